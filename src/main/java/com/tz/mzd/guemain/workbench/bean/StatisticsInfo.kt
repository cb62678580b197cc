/*
 * Holds a workbench's statistics counts, each an Int that defaults to zero.
 */
package com.tz.mzd.guemain.workbench.bean

data class StatisticsInfo(val Pageviews:Int = 0,
                          val TransactionNum:Int = 0,
                          val Cancel:Int = 0,
                          val Gift:Int = 0,
                          val use:Int = 0 )
