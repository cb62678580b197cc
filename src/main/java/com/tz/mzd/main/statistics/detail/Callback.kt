/*
 * Declares a single callback that receives a time string.
 */
package com.tz.mzd.main.statistics.detail

interface Callback {
    fun getTime(time: String)
}
