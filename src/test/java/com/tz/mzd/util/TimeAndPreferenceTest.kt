package com.tz.mzd.util

import com.tz.mzd.util.shared.ISharedPreference
import com.tz.mzd.util.time.TimeUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class TimeAndPreferenceTest {
    private val format = SimpleDateFormat("yyyy.MM.dd")

    private fun days(range: String): Long {
        val (start, end) = range.split("-").map { format.parse(it).time }
        return (end - start) / 86_400_000L + 1
    }

    @Test
    fun presetRangesCoverTheirPeriods() {
        val today = format.format(Calendar.getInstance().time)
        assertEquals("$today-$today", TimeUtil.getTodayStr())
        assertEquals(1, days(TimeUtil.getYesterday()))
        assertEquals(7, days(TimeUtil.getThisWeek()))
        assertEquals(7, days(TimeUtil.getLastWeek()))
        val month = Calendar.getInstance()
        assertEquals(month.getActualMaximum(Calendar.DAY_OF_MONTH).toLong(), days(TimeUtil.getThisMonth()))
        assertEquals(true, TimeUtil.getThisMonth().startsWith(today.substring(0, 8) + "01-"))
        assertEquals(true, TimeUtil.getLastYear().startsWith("${month.get(Calendar.YEAR) - 1}.01.01-${month.get(Calendar.YEAR) - 1}.12.31"))
        assertEquals("this_week", TimeUtil.getTimeString("本周"))
        assertEquals("custom", TimeUtil.getTimeString("2024.01.01-2024.01.02"))
    }

    @Test
    fun profileValuesKeepOneSlotPerMerchantKind() {
        val preference = ISharedPreference.getInstance(WeakReference(RuntimeEnvironment.getApplication()))
        preference.savePhone(1, "13800000001")
        preference.savePhone(2, "13900000002")
        preference.saveName(3, "ignored")
        assertEquals("13800000001", preference.getPhone(1))
        assertEquals("13900000002", preference.getPhone(2))
        assertEquals("", preference.getName(3))
        preference.clearAll()
        assertEquals("", preference.getPhone(1))
        assertEquals(0, preference.getIsNeedMessage())
    }
}
