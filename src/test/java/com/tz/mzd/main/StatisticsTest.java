/*
 * Tests the scenic merchant's statistics tab, its detail screen, and leaving the app with two back
 * presses. Each test logs in through Scenic and reads results from views and from a receipt file
 * set through the printer property. One test also asks the backend directly through
 * Scenic.backendTotals. In the data used here, both lists show ten rows first, a pull up adds the
 * eleventh, and a newly confirmed period starts again at ten. The last test installs a
 * SecurityManager to catch System.exit and restores the previous one in a finally block.
 */
package com.tz.mzd.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tz.mzd.main.statistics.DatePickActivity;
import com.tz.mzd.main.statistics.bean.ItemScenic;
import com.tz.mzd.main.statistics.detail.StatisticsDetailActivity;
import com.tz.mzd.util.IAdapter;
import com.tz.mzd.util.time.TimeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stub.host.Phone;

/** Jobs 7 (statistics, period, printing), 8 (detail of one homestay) and 18 (back twice to leave). */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Not started here; Scenic.login starts it, so a test can change phone settings such as
     * printer before that.
     */
    private final Phone phone = new Phone(System.out);
    private File printer;

    @Before
    public void printerOut() throws Exception {
        printer = new File(folder.getRoot(), "printer.txt");
        System.setProperty("mzd.printer.out", printer.getPath());
    }

    @After
    public void stop() {
        phone.stop();
        System.clearProperty("mzd.printer.out");
    }

    /**
     * Counts the items in the list's adapter, which includes rows scrolled out of view.
     */
    private int rows() {
        return ((RecyclerView) phone.view("sta_rec")).getAdapter().getItemCount();
    }

    private String printed() throws Exception {
        return printer.exists() ? new String(Files.readAllBytes(printer.toPath()), StandardCharsets.UTF_8) : "";
    }

    @Test
    public void todaysListPagesRefreshesAndPrintsTheSummary() throws Exception {
        Scenic.login(phone);
        assertTrue(phone.top() instanceof ContentActivity);
        // The label joins the period name and its range with two spaces.
        String today = TimeUtil.Companion.getTodayStr();
        assertEquals("今天  " + today, phone.text("sta_time"));
        // Totals read booked/given/checked.
        assertEquals("4/17/12", Scenic.shownTotals(phone));
        assertEquals(10, rows());
        assertTrue(phone.texts().contains("山水间民宿"));

        // A pull with true loads the next page, adding one row for eleven in all.
        phone.pull("fresh_layout", true);
        assertEquals(11, rows());
        // a period picked (the one shown, confirmed as it opens) starts the pages again
        phone.tap("sta_time");
        phone.tap("sure_time");
        assertEquals("今天  " + today, phone.text("sta_time"));
        assertEquals(10, rows());
        phone.pull("fresh_layout", true);
        assertEquals(11, rows());
        // A pull with false refreshes the list and drops it back to the first ten rows.
        phone.pull("fresh_layout", false);
        assertEquals(10, rows());

        phone.tap("sta_print");
        // Printing asks first; cancel closes the dialog and prints nothing.
        assertEquals("是否打印当前结果明细账单", phone.text("msg"));
        phone.tap("cancel");
        assertTrue(phone.shownDialogs().isEmpty());
        assertEquals("", printed());

        phone.tap("sta_print");
        phone.tap("enter");
        // The receipt writes days with dashes: the first ten characters of the today label,
        // yyyy.MM.dd, become yyyy-MM-dd and serve as both start and end.
        String day = today.substring(0, 10).replace('.', '-');
        String receipt = printed();
        assertTrue(receipt, receipt.startsWith("青山湖景区民宿统计单\n\n统计时间:" + day + " 至 " + day + "\n"));
        assertTrue(receipt, receipt.contains("\n订房成交:4单\n赠送门票:17张\n已核销:12张\n"));
        // Each homestay prints one line of its own booked/given/checked counts.
        assertTrue(receipt, receipt.contains("\n山水间民宿  1/3/1\n") && receipt.contains("\n望山楼  0/1/1\n"));
        assertTrue(receipt, receipt.contains("\n操作员:13800000001\n感谢使用\n"));
    }

    @Test
    public void periodPickerRefusesAnOpenRangeAndReturnsEveryPeriodAsLabelAndRange() throws Exception {
        Scenic.login(phone);
        phone.tap("sta_time");
        assertTrue(phone.top() instanceof DatePickActivity);
        phone.newToasts();
        // a quick option, then the end of a range of one's own: the range is custom
        phone.tap("yesterday");
        phone.tap("end_time");
        phone.back();
        phone.tap("sure_time");
        assertEquals(List.of("请选择开始时间!"), phone.newToasts());
        // the picker opens on the quick option shown; a start date of one's own makes the range custom
        phone.back();
        phone.tap("sta_time");
        phone.tap("start_time");
        // With only a start date chosen, confirming asks for the end and the picker stays open.
        phone.date(2020, 3, 1);
        phone.tap("sure_time");
        assertEquals(List.of("请选择结束时间!"), phone.newToasts());
        assertTrue(phone.top() instanceof DatePickActivity);
        phone.tap("end_time");
        phone.date(2020, 3, 5);
        phone.tap("sure_time");
        assertTrue(phone.top() instanceof ContentActivity);
        assertEquals("自定义  2020.03.01-2020.03.05", phone.text("sta_time"));
        // A range with no data shows zero totals, no rows and the empty layout, and it still
        // prints with its range.
        assertEquals("0/0/0", Scenic.shownTotals(phone));
        assertEquals(0, rows());
        assertTrue(phone.view("no_data_layout").isShown());
        phone.tap("sta_print");
        phone.tap("enter");
        assertTrue(printed(), printed().contains("统计时间:2020-03-01 至 2020-03-05\n"));

        // the picker opens on the range shown; leaving it changes nothing
        phone.tap("sta_time");
        // The picker is refilled from the custom range shown.
        assertEquals("2020.03.01", phone.text("start_time"));
        assertEquals("2020.03.05", phone.text("end_time"));
        phone.back();
        assertEquals("自定义  2020.03.01-2020.03.05", phone.text("sta_time"));

        // Each row holds the button id, the label it shows, and the range TimeUtil gives for it;
        // the range also serves as the backend query.
        String[][] options = {
                {"today", "今天", TimeUtil.Companion.getTodayStr()}, {"yesterday", "昨天", TimeUtil.Companion.getYesterday()},
                {"this_week", "本周", TimeUtil.Companion.getThisWeek()}, {"last_week", "上周", TimeUtil.Companion.getLastWeek()},
                {"this_month", "本月", TimeUtil.Companion.getThisMonth()}, {"last_month", "上月", TimeUtil.Companion.getLastMonth()},
                {"this_year", "今年", TimeUtil.Companion.getThisYear()}, {"last_year", "去年", TimeUtil.Companion.getLastYear()}};
        for (String[] option : options) {
            phone.tap("sta_time");
            phone.tap(option[0]);
            phone.tap("sure_time");
            assertTrue(option[0], phone.top() instanceof ContentActivity);
            assertEquals(option[1] + "  " + option[2], phone.text("sta_time"));
            // The shown totals must match what the backend returns for the same range; the option
            // id names any failure.
            assertEquals(option[0], Scenic.backendTotals(phone, option[2]), Scenic.shownTotals(phone));
            // Only today is known to have data, so only there must the empty layout be hidden.
            if (option[0].equals("today")) assertFalse(phone.view("no_data_layout").isShown());
        }
        // the summary printed is the one of the period shown
        int before = printed().length();
        phone.tap("sta_print");
        phone.tap("enter");
        // last_year is the loop's final option, so the period shown and printed is all of last
        // year, from the first of January to the last of December.
        String year = TimeUtil.Companion.getLastYear().substring(0, 4);
        assertTrue(printed(), printed().substring(before).contains("\n统计时间:" + year + "-01-01 至 " + year + "-12-31\n"));
    }

    @Test
    public void withoutPrinterPrintingSaysTheServiceIsUnavailable() throws Exception {
        // Set before login starts the phone; without a printer, the confirmed print raises a toast
        // and writes nothing.
        phone.printer = false;
        Scenic.login(phone);
        phone.newToasts();
        phone.tap("sta_print");
        phone.tap("enter");
        assertTrue(phone.newToasts().contains("打印服务不可用!"));
        assertEquals("", printed());
    }

    /** The item texts of the detail page in view. */
    private List<String> pageRows() {
        // A ViewPager keeps neighbouring pages as children; the page in view is the one whose left
        // edge equals the pager's scroll position.
        ViewPager pager = (ViewPager) phone.view("sta_detail_vp");
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() != pager.getScrollX()) continue;
            ViewGroup list = page.findViewById(phone.id("detail_list_rec"));
            for (int j = 0; j < list.getChildCount(); j++) {
                rows.add(((TextView) list.getChildAt(j).findViewById(phone.id("ticket_name_count"))).getText().toString());
            }
        }
        return rows;
    }

    @Test
    public void detailShowsTheHomestayEachTabItsOwnTypeAndReloadsOnANewPeriod() throws Exception {
        Scenic.login(phone);
        // Row 0 of today's list is 山水间民宿.
        phone.row("sta_rec", 0);
        assertTrue(phone.top() instanceof StatisticsDetailActivity);
        assertEquals("山水间民宿", phone.text("guesthouse_name"));
        assertEquals("今天  " + TimeUtil.Companion.getTodayStr(), phone.text("statistics_detail_time"));
        // Each tab lists only its own kind of row. Tab 1 adds up to 2+1=3 tickets and tab 2 to 1,
        // matching this homestay's 1/3/1 receipt line.
        assertEquals(List.of("湖景双床房*2"), pageRows());
        phone.tab("statistics_detail_tab", 1);
        assertEquals(List.of("景区成人票*2", "景区成人票*1"), pageRows());
        phone.tab("statistics_detail_tab", 2);
        assertEquals(List.of("景区成人票*1"), pageRows());

        // The range ends today and starts seven days back, both in the format the label shows.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        Calendar day = Calendar.getInstance();
        String end = format.format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, -7);
        String start = format.format(day.getTime());
        phone.tap("statistics_detail_time");
        phone.tap("start_time");
        // Calendar months start at 0, so one is added for the picker.
        phone.date(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        // Adds the seven days back on to reach today for the end date.
        day.add(Calendar.DAY_OF_MONTH, 7);
        phone.tap("end_time");
        phone.date(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        phone.tap("sure_time");
        assertEquals("自定义  " + start + "-" + end, phone.text("statistics_detail_time"));
        // the checked tickets of the week: one today, one four days ago
        assertEquals(List.of("景区成人票*1", "景区成人票*2"), pageRows());
    }

    /** The rows of the detail page in view (the host's view() looks on the page in view first). */
    private int detailRows() {
        return ((RecyclerView) phone.view("detail_list_rec")).getAdapter().getItemCount();
    }

    @Test
    public void detailPagesOnAfterANewPeriod() throws Exception {
        Scenic.login(phone);
        phone.tap("sta_time");
        phone.tap("yesterday");
        phone.tap("sure_time");
        // 望山楼 gave eleven tickets yesterday
        List<String> names = new ArrayList<>();
        // The list order is not assumed; the row is found by seller name in the adapter's data.
        for (Object row : ((IAdapter<?, ?>) ((RecyclerView) phone.view("sta_rec")).getAdapter()).getData()) names.add(((ItemScenic) row).getSeller_name());
        phone.row("sta_rec", names.indexOf("望山楼"));
        phone.tab("statistics_detail_tab", 1);
        // Ten rows at first, then all of them after one pull.
        assertEquals(10, detailRows());
        phone.pull("fresh_layout", true);
        assertEquals(11, detailRows());
        phone.tap("statistics_detail_time");
        // Confirming the same period again reloads the first page, and paging works from there.
        phone.tap("sure_time");
        assertEquals(10, detailRows());
        phone.pull("fresh_layout", true);
        assertEquals(11, detailRows());
    }

    /**
     * Thrown from checkExit to stop System.exit and carry its status out to the test.
     */
    private static final class Exit extends SecurityException {
        final int status;

        Exit(int status) {
            this.status = status;
        }
    }

    @Test
    public void backOnceWarnsAndASecondPressWithinTwoSecondsLeaves() throws Exception {
        Scenic.login(phone);
        Activity content = phone.top();
        phone.newToasts();
        phone.back();
        assertEquals(List.of("再次点击退出app!"), phone.newToasts());
        // the app reads the wall clock (System.currentTimeMillis), which Robolectric does not hold for app classes
        Thread.sleep(2100);
        phone.back();
        assertEquals(List.of("再次点击退出app!"), phone.newToasts());
        // Two presses more than two seconds apart leave the content screen open.
        assertFalse(content.isFinishing());

        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, so only the exit is intercepted.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit(status);
            }
        });
        try {
            // This press comes within two seconds of the previous one, so the app calls
            // System.exit with status 0, which reaches the Exit catch.
            phone.back();
            fail("the app stayed");
        } catch (Exit exit) {
            assertEquals(0, exit.status);
        } finally {
            // Restores the previous manager even when an assertion fails.
            System.setSecurityManager(previous);
        }
    }
}
