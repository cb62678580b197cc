/*
 * Groups a mutable list of TypeBean entries under a single name string.
 */
package com.tz.mzd.main.statistics.bean

data class ScenicDetailBean(
    val name: String,
    val list: MutableList<TypeBean>
)
