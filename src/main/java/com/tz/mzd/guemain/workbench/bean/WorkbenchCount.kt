/*
 * Wraps one StatisticsInfo as the workbench count payload.
 */
package com.tz.mzd.guemain.workbench.bean

data class WorkbenchCount(val StatisticsInfo: StatisticsInfo)
