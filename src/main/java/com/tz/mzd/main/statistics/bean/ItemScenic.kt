/*
 * Holds one seller's row of counts; every field has a default value.
 */
package com.tz.mzd.main.statistics.bean

data class ItemScenic(
    val seller_name: String = "",
    val seller_id: Int = -1,
    val order_num: String = "",
    val ticket_num: Int = 0,
    val use_num: String = ""
)
