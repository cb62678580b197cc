/*
 * Holds one named count with its seller name and time string, none defaulted.
 */
package com.tz.mzd.main.statistics.bean

data class TypeBean(
    val seller_name: String,
    val name: String,
    val num: Int,
    val time: String
)
