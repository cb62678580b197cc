/*
 * Robolectric tests of the homestay workbench, the order tabs, the waiting-for-confirmation list
 * and the order detail, all driven by view id on the stub Phone after Homestay.login. The helpers
 * read a screen: counts joins the texts of the five workbench figures, assertStatus checks that
 * every row in the order list shows one status label and colour, seconds parses the countdown, and
 * dialogMessage requires exactly one dialog to be open. Accepting, refusing and cancelling change
 * the orders on the stub backend, so a later refresh shows fewer rows. The last test checks Order
 * equality directly.
 */
package com.tz.mzd.guemain;

import static com.tz.mzd.guemain.Homestay.column;
import static com.tz.mzd.guemain.Homestay.count;
import static com.tz.mzd.guemain.Homestay.rowTexts;
import static com.tz.mzd.guemain.Homestay.textsOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.tz.mzd.guemain.order.bean.Order;
import com.tz.mzd.guemain.order.detail.OrderDetailActivity;
import com.tz.mzd.guemain.workbench.WaitApplyActivity;
import com.tz.mzd.guemain.workbench.WaitSureOrderActivity;
import com.tz.mzd.util.time.TimeUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import stub.host.Phone;

/** Jobs 11-13 and the order detail (issue 8): workbench, orders by status, orders waiting for confirmation. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private Phone phone;

    @After
    public void tearDown() {
        if (phone != null) phone.stop();
    }

    private List<String> counts() {
        List<String> counts = new ArrayList<>();
        for (String lay : new String[]{"scan_count_lay", "deal_count_lay", "cancel_count_lay", "ticket_give_count_lay", "ticket_use_count_Lay"}) {
            // Each figure reads as its label and number, each followed by "|", such as "浏览量|37|".
            counts.add(textsOf(phone.view(lay)));
        }
        return counts;
    }

    private boolean shown(String id) {
        return phone.view(id).isShown();
    }

    private String dialogMessage() {
        // Exactly one dialog must be open before its message view is read, so a second dialog that
        // piled up fails here.
        assertEquals(1, phone.shownDialogs().size());
        return phone.text("msg");
    }

    @Test
    public void workbenchShowsTheHomestayAndTheCountsOfThePeriodPicked() throws Exception {
        phone = Homestay.login();
        assertEquals(GueContentActivity.class, phone.top().getClass());
        assertEquals("山水间民宿|13900000001|", textsOf(phone.view("workbench_head")));
        assertEquals("今天  " + TimeUtil.Companion.getTodayStr(), phone.text("workbench_time"));
        // The five figures are for today, the period chosen on first open.
        assertEquals(List.of("浏览量|37|", "成交订单|1|", "取消订单|1|", "赠送门票|3|", "使用门票|1|"), counts());

        phone.tap("workbench_time");
        phone.tap("yesterday");
        phone.tap("sure_time");
        assertEquals("昨天  " + TimeUtil.Companion.getYesterday(), phone.text("workbench_time"));
        assertEquals(List.of("浏览量|52|", "成交订单|2|", "取消订单|0|", "赠送门票|1|", "使用门票|0|"), counts());
        // leaving the picker without a choice keeps the period
        phone.tap("workbench_time");
        // Back closes the period picker with no choice, and the figures still show yesterday's
        // values.
        phone.back();
        assertEquals("昨天  " + TimeUtil.Companion.getYesterday(), phone.text("workbench_time"));
        assertEquals("浏览量|52|", counts().get(0));
        // a range of its own: yesterday and today
        phone.tap("workbench_time");
        phone.tap("start_time");
        LocalDate day = LocalDate.now().minusDays(1);
        phone.date(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        phone.tap("end_time");
        day = LocalDate.now();
        phone.date(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        phone.tap("sure_time");
        assertTrue(phone.text("workbench_time").startsWith("自定义  "));
        // The custom range covers yesterday and today, and each figure is the sum of the two. For
        // example, views 52 + 37 = 89 and deals 2 + 1 = 3.
        assertEquals(List.of("浏览量|89|", "成交订单|3|", "取消订单|1|", "赠送门票|4|", "使用门票|1|"), counts());

        phone.tap("reply");
        assertEquals(WaitApplyActivity.class, phone.top().getClass());
        phone.back();
        phone.tap("assess");
        assertEquals(WaitSureOrderActivity.class, phone.top().getClass());
    }

    private void assertStatus(String label, String color, int orders) {
        // The adapter count is checked against the expected total, and every row currently on
        // screen must carry the same label and colour.
        assertEquals(orders, count(phone, "order_list_rec"));
        List<TextView> statuses = column(phone, "order_list_rec", "item_order_num");
        // An empty column would let the loop below pass with nothing checked, so at least one row
        // must be on screen.
        assertFalse(statuses.isEmpty());
        for (TextView status : statuses) {
            assertEquals(label, status.getText().toString());
            assertEquals(Color.parseColor(color), status.getCurrentTextColor());
        }
    }

    @Test
    public void eachOrderTabListsItsOwnStatusWhetherTappedOrSwipedAndPages() throws Exception {
        phone = Homestay.login();
        phone.bottom("order");
        assertEquals(10, count(phone, "order_list_rec"));
        // Tabs 1 to 4 each filter by one status. Their counts, 4 + 4 + 5 + 2, add up to the 15
        // orders that tab 0 shows in full. Switching by tab tap and by page swipe must give the
        // same result.
        phone.tab("order_tab", 1);
        assertStatus("待确认", "#FF4400", 4);
        phone.page("order_vp", 2);
        assertStatus("待入住", "#3075EF", 4);
        phone.page("order_vp", 3);
        assertStatus("已完成", "#333333", 5);
        phone.tab("order_tab", 4);
        assertStatus("已取消", "#999999", 2);

        // all 15 orders: 10 a page, load more appends, refresh starts again
        phone.page("order_vp", 0);
        // Passing true loads more: the first page of 10 grows to all 15. Passing false refreshes
        // and starts again at 10.
        phone.pull("refresh", true);
        assertEquals(15, count(phone, "order_list_rec"));
        phone.pull("refresh", false);
        assertEquals(10, count(phone, "order_list_rec"));
        assertTrue(rowTexts(phone, "order_list_rec").get(0).contains("MS100001"));

        phone.row("order_list_rec", 0);
        assertEquals(OrderDetailActivity.class, phone.top().getClass());
        assertTrue(phone.texts().containsAll(List.of("待确认", "MS100001", "山景大床房", "¥388.00", "1晚", "张伟", "13712340001")));
    }

    @Test
    public void aWaitingOrderLeavesTheWaitingListsOnceAcceptedOrRefused() throws Exception {
        phone = Homestay.login();
        phone.tap("assess");
        assertEquals(4, count(phone, "wait_sure_order_rec"));
        // The waiting list holds only orders with the waiting status, and it has the same four as
        // order tab 1.
        for (TextView status : column(phone, "wait_sure_order_rec", "item_order_num")) assertEquals("待确认", status.getText().toString());

        phone.row("wait_sure_order_rec", 0);
        assertTrue(phone.texts().containsAll(List.of("MS100001", "待确认")));
        assertTrue(shown("order_detail_accept") && shown("order_detail_refuse"));
        assertFalse(shown("order_detail_cancel"));
        phone.tap("order_detail_accept");
        assertEquals("确定接单吗?", dialogMessage());
        phone.tap("enter");
        assertTrue(phone.texts().contains("待入住"));
        // Once the order is accepted, the accept and refuse bar is hidden and the cancel button
        // appears.
        assertFalse(shown("order_detail_sure_lay"));
        assertTrue(shown("order_detail_cancel"));

        phone.back();
        phone.pull("refresh", false);
        assertEquals(3, count(phone, "wait_sure_order_rec"));
        // The detail changed the order on the backend, and a refresh of the list drops it.
        for (String row : rowTexts(phone, "wait_sure_order_rec")) assertFalse(row.contains("MS100001"));

        // Each pass refuses the top order and refreshes, so the count goes 3, 2, 1 and then ends
        // at 0.
        for (int left = 3; left > 0; left--) {
            assertEquals(left, count(phone, "wait_sure_order_rec"));
            phone.row("wait_sure_order_rec", 0);
            phone.tap("order_detail_refuse");
            assertEquals("确定拒绝该订单吗?", dialogMessage());
            phone.tap("enter");
            assertTrue(phone.texts().contains("已取消"));
            assertFalse(shown("order_detail_sure_lay") || shown("order_detail_cancel"));
            phone.back();
            phone.pull("refresh", false);
        }
        assertEquals(0, count(phone, "wait_sure_order_rec"));
        // With no rows left, the list shows its empty-state layout.
        assertTrue(shown("no_data_layout"));

        phone.back();
        phone.bottom("order");
        phone.tab("order_tab", 1);
        // Order tab 1 reads from the same backend, so it is empty as well.
        assertEquals(0, count(phone, "order_list_rec"));
        assertTrue(shown("no_data_layout"));
    }

    private static long seconds(String shown) {
        // Strips the brackets and splits on ":". For example, "(71:30:05)" gives 71 * 3600 + 30 *
        // 60 + 5 = 257405 seconds. The hour part can go above 23.
        String[] hms = shown.replaceAll("[()]", "").split(":");
        return Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
    }

    @Test
    public void detailAsksBeforeEachActionAndCountsDownTheTimeLeftToConfirm() throws Exception {
        phone = Homestay.login();
        phone.bottom("order");
        phone.tab("order_tab", 1);
        phone.row("order_list_rec", 0);
        // MS100001 was booked today at 09:12; it may be taken until three days later
        long left = Duration.between(LocalDateTime.now(), LocalDate.now().atTime(9, 12).plusDays(3)).getSeconds();
        long shownLeft = seconds(phone.text("order_down_time"));
        // The tolerance is under a minute, to allow for the time between reading the clock here
        // and drawing the countdown.
        assertTrue(shownLeft + " s shown, " + left + " s left", Math.abs(shownLeft - left) < 60);
        phone.pass(5);
        // Moving the phone's clock five seconds lowers the countdown by 5, within one second.
        assertEquals(shownLeft - 5, seconds(phone.text("order_down_time")), 1);

        phone.tap("order_detail_refuse");
        assertEquals("确定拒绝该订单吗?", dialogMessage());
        phone.tap("cancel");
        // Choosing cancel closes the dialog and leaves the order waiting, with its bar and
        // countdown still shown.
        assertTrue(phone.shownDialogs().isEmpty());
        assertTrue(phone.texts().contains("待确认"));
        assertTrue(shown("order_detail_sure_lay") && shown("order_down_time"));

        // an order waiting for check-in can be cancelled, and has no time to confirm
        phone.back();
        phone.tab("order_tab", 2);
        phone.row("order_list_rec", 0);
        assertTrue(phone.texts().containsAll(List.of("MS100005", "待入住")));
        assertTrue(shown("order_detail_cancel"));
        assertFalse(shown("order_detail_sure_lay") || shown("order_down_time"));
        phone.tap("order_detail_cancel");
        assertEquals("确定取消该订单吗?", dialogMessage());
        phone.tap("enter");
        assertTrue(phone.texts().contains("已取消"));
        assertFalse(shown("order_detail_cancel") || shown("order_detail_sure_lay"));
    }

    @Test
    public void turningThePhoneKeepsOneOfEachTabAndTheOrderPagesOfTheirStatus() throws Exception {
        phone = Homestay.login();
        phone.bottom("order");
        phone.tab("order_tab", 1);
        // Rotation rebuilds the activity, so its fragment manager is read again from the new top
        // activity.
        phone.rotate();
        FragmentManager manager = ((AppCompatActivity) phone.top()).getSupportFragmentManager();
        List<String> tabs = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) tabs.add(fragment.getClass().getSimpleName());
        // one workbench and one order tab; the order pages belong to the order tab
        assertEquals(1, Collections.frequency(tabs, "WorkbenchFragment"));
        assertEquals(1, Collections.frequency(tabs, "OrderFragment"));
        assertEquals(0, Collections.frequency(tabs, "OrderListFragment"));
        assertFalse(phone.view("workbench_time").isShown());
        // After rotation the order tab still shows page 1 with its own status, and the workbench
        // view is hidden.
        assertStatus("待确认", "#FF4400", 4);
        phone.tab("order_tab", 2);
        assertStatus("待入住", "#3075EF", 4);
    }

    @Test
    public void leavingAPageBeforeItsListArrivesKeepsTheApp() throws Exception {
        phone = Homestay.login();
        phone.bottom("order");
        // Starts a refresh and returns without waiting for its answer.
        phone.pullAndGoOn("refresh", false);
        // the user swipes to the last page at once: the first page is let go before its answer
        ((ViewPager) phone.view("order_vp")).setCurrentItem(4, false);
        phone.settle();
        // The last page still fills with its own two cancelled orders, and the late answer for the
        // first page does not break the app.
        assertStatus("已取消", "#999999", 2);
    }

    @Test
    public void ordersOfOneNumberAndStatusAreOneOrder() {
        Order booked = new Order("山景大床房", "", "MS100001", "", "", 9, 0, "today 09:12:00", "388.00", 1, "待确认");
        Order reloaded = new Order("山景大床房", "", "MS100001", "", "", 9, 1, "today 09:12:05", "388.00", 1, "待确认");
        // The two orders differ in the seventh argument and in the time string, but they share a
        // number and a status, so a HashSet keeps only one of them.
        assertEquals(1, new HashSet<>(List.of(booked, reloaded)).size());
    }
}
