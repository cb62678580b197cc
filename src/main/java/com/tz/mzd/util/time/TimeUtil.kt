/*
 * Each range function reads the current time into a fresh Calendar, moves one copy to the period's
 * first day and, where needed, another to its last day, then formats both with the pattern
 * yyyy.MM.dd and joins them with a hyphen. Only the date is printed, so the time of day left in
 * the calendars has no effect on the output. No state is shared between calls and each call builds
 * its own formatter, so the functions can be called in any order. The default time zone and locale
 * at call time decide which day counts as today. getTimeString stands apart: it maps a preset
 * label to a key.
 */
package com.tz.mzd.util.time

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

// Builds "start-end" date range strings (yyyy.MM.dd) for the preset time filters
class TimeUtil {
    companion object {
         /**
          * Start and end are the same day, so on 2024.03.15 this returns "2024.03.15-2024.03.15".
          */
         fun getTodayStr(): String {
            val simpleDateFormat = DateFormat.getDateInstance() as SimpleDateFormat
            simpleDateFormat.applyPattern("yyyy.MM.dd")
            val str = simpleDateFormat.format(Date(System.currentTimeMillis()))
            return "$str-$str"
        }

         fun getYesterday(): String {
            val date = Date(System.currentTimeMillis())
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = date
            // Subtracting one DATE carries across month and year boundaries, so on 2024.03.01 both
            // ends become 2024.02.29.
            calendar.add(Calendar.DATE, -1)
            val simpleDateFormat = DateFormat.getDateInstance() as SimpleDateFormat
            simpleDateFormat.applyPattern("yyyy.MM.dd")
            return "${simpleDateFormat.format(calendar.time)}-${simpleDateFormat.format(calendar.time)}"
        }

         /**
          * On Wednesday 2024.03.13 the Sunday is 2024.03.17 and six days back is Monday
          * 2024.03.11, giving "2024.03.11-2024.03.17"; on a Sunday, today itself is the end.
          */
         fun getThisWeek(): String {
            val calendar = Calendar.getInstance()
            val calendar2 = Calendar.getInstance()
            // Weeks start on Monday, so field 7 (DAY_OF_WEEK) set to 1 (SUNDAY) is the Sunday that
            // ends this week, today included; its Monday is six days before it
            calendar.firstDayOfWeek = Calendar.MONDAY
            calendar2.firstDayOfWeek = Calendar.MONDAY
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            calendar2.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            calendar.add(Calendar.DATE, -6)
            calendar2.add(Calendar.DATE, 0)
            val simpleDateFormat = DateFormat.getDateInstance() as SimpleDateFormat
            simpleDateFormat.applyPattern("yyyy.MM.dd")
            val str = simpleDateFormat.format(calendar.time)
            return "$str-${simpleDateFormat.format(calendar2.time)}"
        }

         fun getLastWeek(): String {
            val calendar = Calendar.getInstance()
            val calendar2 = Calendar.getInstance()
            calendar.firstDayOfWeek = Calendar.MONDAY
            calendar2.firstDayOfWeek = Calendar.MONDAY
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            calendar2.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            // The Sunday that ends this Monday-first week. Last week ends seven days before it and
            // began on the Monday six days earlier.
            calendar.add(Calendar.DATE, -13)
            // On 2024.03.13 the Sunday 2024.03.17 gives a start of 2024.03.04 (minus 13) and an
            // end of 2024.03.10 (minus 7), so the result is "2024.03.04-2024.03.10".
            calendar2.add(Calendar.DATE, -7)
            val simpleDateFormat = DateFormat.getDateInstance() as SimpleDateFormat
            simpleDateFormat.applyPattern("yyyy.MM.dd")
            val str = simpleDateFormat.format(calendar.time)
            return "$str-${simpleDateFormat.format(calendar2.time)}"
        }

         fun getThisMonth(): String {
            val calendar = Calendar.getInstance()
            val calendar2 = Calendar.getInstance()
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            // The maximum comes from calendar2's own month, so on 2024.02.10 the end is day 29 and
            // the result is "2024.02.01-2024.02.29".
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.getActualMaximum(Calendar.DAY_OF_MONTH))
            val simpleDateFormat = DateFormat.getDateInstance() as SimpleDateFormat
            simpleDateFormat.applyPattern("yyyy.MM.dd")
            val str = simpleDateFormat.format(calendar.time)
            return "$str-${simpleDateFormat.format(calendar2.time)}"
        }

         fun getLastMonth(): String {
            val calendar = Calendar.getInstance()
            val calendar2 = Calendar.getInstance()
            // Stepping back from the 31st clamps to the shorter month before day 1 is set.
            calendar.add(Calendar.MONTH, -1)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar2.add(Calendar.MONTH, -1)
            // The maximum is read after the step back, so it is the previous month's length: on
            // 2024.03.31 the result is "2024.02.01-2024.02.29".
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.getActualMaximum(Calendar.DAY_OF_MONTH))
            val simpleDateFormat = DateFormat.getDateInstance() as SimpleDateFormat
            simpleDateFormat.applyPattern("yyyy.MM.dd")
            val str = simpleDateFormat.format(calendar.time)
            return "$str-${simpleDateFormat.format(calendar2.time)}"
        }

         /**
          * On 2024.06.01 this returns "2024.01.01-2024.12.31".
          */
         fun getThisYear(): String {
            val calendar = Calendar.getInstance()
            val calendar2 = Calendar.getInstance()
            calendar.set(Calendar.DAY_OF_YEAR, 1)
            // Its maximum is 365, or 366 in leap years.
            calendar2.set(Calendar.DAY_OF_YEAR, calendar2.getActualMaximum(Calendar.DAY_OF_YEAR))
            val simpleDateFormat = DateFormat.getDateInstance() as SimpleDateFormat
            simpleDateFormat.applyPattern("yyyy.MM.dd")
            val str = simpleDateFormat.format(calendar.time)
            return "$str-${simpleDateFormat.format(calendar2.time)}"
        }

         fun getLastYear(): String {
            val calendar = Calendar.getInstance()
            val calendar2 = Calendar.getInstance()
            // On 2024.02.29 the date clamps to 2023.02.28.
            calendar.add(Calendar.YEAR, -1)
            calendar.set(Calendar.DAY_OF_YEAR, 1)
            calendar2.add(Calendar.YEAR, -1)
            // The maximum is read after the year step, so it gives last year's length: during 2025
            // day 366 of 2024 makes the end 2024.12.31.
            calendar2.set(Calendar.DAY_OF_YEAR, calendar2.getActualMaximum(Calendar.DAY_OF_YEAR))
            val simpleDateFormat = DateFormat.getDateInstance() as SimpleDateFormat
            simpleDateFormat.applyPattern("yyyy.MM.dd")
            val str = simpleDateFormat.format(calendar.time)
            return "$str-${simpleDateFormat.format(calendar2.time)}"
        }

         /**
          * The match is on exact label text. Each of the eight preset labels gets a key named
          * after one of the range functions above, and any other input, including an empty string,
          * falls through to "custom".
          */
         fun getTimeString(str: String): String {
            return when (str) {
                "今天" -> "today"
                "昨天" -> "yesterday"
                "上周" -> "last_week"
                "本周" -> "this_week"
                "上月" -> "last_month"
                "本月" -> "this_month"
                "去年" -> "last_year"
                "今年" -> "this_year"
                else -> "custom"
            }
        }
    }

}
