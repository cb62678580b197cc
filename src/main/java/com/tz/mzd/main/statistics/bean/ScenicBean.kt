/*
 * Pairs one Title of totals with a mutable list of ItemScenic rows.
 */
package com.tz.mzd.main.statistics.bean

data class ScenicBean(
    val title: Title,
    val list: MutableList<ItemScenic>
)
