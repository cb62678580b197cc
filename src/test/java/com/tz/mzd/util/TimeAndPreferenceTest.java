/*
 * Checks under Robolectric that TimeUtil's preset ranges, written as "yyyy.MM.dd-yyyy.MM.dd", span
 * the right days of the current calendar, and that the preference wrapper keeps one phone per kind
 * number, returns an empty name for kind 3 and resets on clearAll.
 */
package com.tz.mzd.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tz.mzd.util.shared.ISharedPreference;
import com.tz.mzd.util.time.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TimeAndPreferenceTest {
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");

    private long days(String range) throws Exception {
        String[] ends = range.split("-");
        // Counts both ends: "2024.01.01-2024.01.07" gives 6 days of milliseconds, divided to 6,
        // plus 1 is 7.
        return (format.parse(ends[1]).getTime() - format.parse(ends[0]).getTime()) / 86_400_000L + 1;
    }

    @Test
    public void presetRangesCoverTheirPeriods() throws Exception {
        Calendar now = Calendar.getInstance();
        String today = format.format(now.getTime());
        assertEquals(today + "-" + today, TimeUtil.Companion.getTodayStr());
        assertEquals(1, days(TimeUtil.Companion.getYesterday()));
        assertEquals(7, days(TimeUtil.Companion.getThisWeek()));
        assertEquals(7, days(TimeUtil.Companion.getLastWeek()));
        // weeks run Monday to Sunday: this one holds today, the last one ends the day before it
        Calendar monday = Calendar.getInstance();
        monday.setTime(format.parse(TimeUtil.Companion.getThisWeek().split("-")[0]));
        assertEquals(Calendar.MONDAY, monday.get(Calendar.DAY_OF_WEEK));
        // Days from this week's Monday through today, both counted, so a Sunday gives 7 and a
        // Monday gives 1.
        long intoTheWeek = days(TimeUtil.Companion.getThisWeek().split("-")[0] + "-" + today);
        assertTrue(intoTheWeek >= 1 && intoTheWeek <= 7);
        // The day before this week's Monday is the Sunday that must close last week's range.
        monday.add(Calendar.DAY_OF_MONTH, -1);
        assertTrue(TimeUtil.Companion.getLastWeek().endsWith("-" + format.format(monday.getTime())));
        assertEquals(now.getActualMaximum(Calendar.DAY_OF_MONTH), days(TimeUtil.Companion.getThisMonth()));
        // The first 8 characters are "yyyy.MM.", so this month's range must start on its day 01.
        assertTrue(TimeUtil.Companion.getThisMonth().startsWith(today.substring(0, 8) + "01-"));
        int lastYear = now.get(Calendar.YEAR) - 1;
        assertEquals(lastYear + ".01.01-" + lastYear + ".12.31", TimeUtil.Companion.getLastYear());
        assertEquals("this_week", TimeUtil.Companion.getTimeString("本周"));
        // An explicit range that matches no preset label maps to "custom".
        assertEquals("custom", TimeUtil.Companion.getTimeString("2024.01.01-2024.01.02"));
    }

    @Test
    public void profileValuesKeepOneSlotPerMerchantKind() {
        ISharedPreference preference = ISharedPreference.getInstance(new WeakReference<>(RuntimeEnvironment.getApplication()));
        preference.savePhone(1, "13900000001");
        preference.savePhone(2, "13800000001");
        preference.saveName(3, "ignored");
        assertEquals("13900000001", preference.getPhone(1));
        assertEquals("13800000001", preference.getPhone(2));
        assertEquals("", preference.getName(3));
        // After clearAll the saved phone reads back empty and the message flag falls to 0.
        preference.clearAll();
        assertEquals("", preference.getPhone(1));
        assertEquals(0, preference.getIsNeedMessage());
    }
}
