/*
 * Formats the current time as a dotted year.month.day string in the default time zone.
 */
package com.tz.mzd.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class TimeUtil {

    companion object {
        fun getCurrentTimeString(): String {
            // The cast throws if the default instance is not a SimpleDateFormat.
            val formatter = DateFormat.getInstance() as SimpleDateFormat
            formatter.applyPattern("yyyy.MM.dd")
            return formatter.format(Date(System.currentTimeMillis()))
        }
    }

}
