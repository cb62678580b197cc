/*
 * Holds three integer totals, each of which is zero unless it is given.
 */
package com.tz.mzd.main.statistics.bean

data class Title(
    val order_total: Int = 0,
    val ticket_total: Int = 0,
    val use_total: Int = 0
)
