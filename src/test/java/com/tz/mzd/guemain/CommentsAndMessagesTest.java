/*
 * Robolectric tests that log in as a homestay merchant through Homestay and drive the
 * reply-waiting list, the reply screen, the comment centre and the message centre on the stub
 * Phone by view id. Each test builds its own Phone and tearDown stops it, so a sent reply or a
 * read message never carries over into another test. Lists are checked with Homestay's count and
 * rowTexts, where one row is its visible texts joined by "|". images counts the pictures inside
 * one comment row.
 */
package com.tz.mzd.guemain;

import static com.tz.mzd.guemain.Homestay.count;
import static com.tz.mzd.guemain.Homestay.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.tz.mzd.guemain.mine.AssessmentActivity;
import com.tz.mzd.guemain.mine.apply.ApplyAssessmentActivity;
import com.tz.mzd.guemain.mine.message.MessageActivity;
import com.tz.mzd.guemain.order.detail.OrderDetailActivity;
import com.tz.mzd.guemain.workbench.WaitApplyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.host.Phone;

/** Jobs 14 and 15: guest comments and replies, messages. */
@RunWith(RobolectricTestRunner.class)
public class CommentsAndMessagesTest {
    private Phone phone;

    @After
    public void tearDown() {
        // The null check covers a test that fails before login has returned a Phone.
        if (phone != null) phone.stop();
    }

    private int images(String list, int row) {
        RecyclerView rows = (RecyclerView) phone.view(list);
        // Each comment row holds its own RecyclerView of images, and its child count is the number
        // of images drawn for that row.
        return ((RecyclerView) rows.getChildAt(row).findViewById(phone.id("item_img_rec"))).getChildCount();
    }

    @Test
    public void repliesAreSentFromBothCommentListsWhichReloadWithThem() throws Exception {
        phone = Homestay.login();
        phone.tap("reply");
        assertEquals(WaitApplyActivity.class, phone.top().getClass());
        // the comments waiting for a reply, newest first, with their images
        assertEquals(3, count(phone, "wait_apply_rec"));
        List<String> rows = rowTexts(phone, "wait_apply_rec");
        // The fields of a row come out in view order: masked name, score, room, comment text, each
        // followed by "|".
        assertTrue(rows.get(0).startsWith("张**|5|山景大床房|房间干净,推窗就是山景,老板很热情。|"));
        assertEquals(2, images("wait_apply_rec", 0));
        assertEquals(0, images("wait_apply_rec", 1));

        // With several rows on screen, the tap lands on the first reply button, which belongs to
        // the newest comment.
        phone.tap("item_reply_assessment");
        assertEquals(ApplyAssessmentActivity.class, phone.top().getClass());
        assertTrue(phone.texts().containsAll(List.of("张**", "房间干净,推窗就是山景,老板很热情。")));
        assertEquals(2, ((RecyclerView) phone.view("assessment_img_rec")).getAdapter().getItemCount());
        phone.type("assessment_content", "感谢入住,欢迎再来!");
        phone.menu("sure");
        assertEquals(WaitApplyActivity.class, phone.top().getClass());
        // After the reply is sent, the list reloads without the answered comment, so three rows
        // become two and the next comment moves to the top.
        assertEquals(2, count(phone, "wait_apply_rec"));
        assertTrue(rowTexts(phone, "wait_apply_rec").get(0).startsWith("李**|"));

        // the comment centre lists them all, with the replies
        phone.back();
        phone.bottom("gue_mine");
        phone.tap("assessment_center");
        assertEquals(AssessmentActivity.class, phone.top().getClass());
        // The comment centre holds answered and unanswered comments together, six for this
        // homestay, so the reply sent above stays in the list.
        assertEquals(6, count(phone, "assessment_rec"));
        assertTrue(rowTexts(phone, "assessment_rec").get(0).endsWith("商家回复:感谢入住,欢迎再来!|"));
        phone.tap("item_reply_assessment");
        assertTrue(phone.texts().contains("李**"));
        phone.type("assessment_content", "早餐会继续改进,谢谢建议。");
        phone.menu("sure");
        assertEquals(AssessmentActivity.class, phone.top().getClass());
        String second = rowTexts(phone, "assessment_rec").get(1);
        // The reply sent from the comment centre shows on the second row, the comment of the same
        // guest, with the reply as that row's last text.
        assertTrue(second, second.startsWith("李**|") && second.endsWith("商家回复:早餐会继续改进,谢谢建议。|"));
    }

    @Test
    public void aRefusedReplyKeepsTheReplyScreenOpen() throws Exception {
        phone = Homestay.login();
        phone.tap("reply");
        phone.tap("item_reply_assessment");
        // The result is discarded to clear earlier toasts, so the next call returns only the toast
        // from the refusal.
        phone.newToasts();
        phone.type("assessment_content", "  ");
        phone.menu("sure");
        assertEquals(List.of("回复内容不能为空"), phone.newToasts());
        assertEquals(ApplyAssessmentActivity.class, phone.top().getClass());
        // The blank text stays in the field, which shows the screen stayed open and was not
        // rebuilt.
        assertEquals("  ", phone.text("assessment_content"));
        phone.back();
        // The waiting list still has three rows, so the blank reply was never sent.
        assertEquals(3, count(phone, "wait_apply_rec"));
    }

    @Test
    public void aMessageOpensItsOrderAndIsMarkedRead() throws Exception {
        phone = Homestay.login();
        phone.bottom("gue_mine");
        phone.tap("message_center");
        assertEquals(MessageActivity.class, phone.top().getClass());
        List<String> rows = rowTexts(phone, "message_rec");
        assertEquals(3, rows.size());
        assertTrue(rows.get(0).contains("微信支付 ¥388.00"));

        phone.row("message_rec", 0);
        assertEquals(OrderDetailActivity.class, phone.top().getClass());
        assertTrue(phone.texts().containsAll(List.of("MS100001", "张伟", "待确认")));
        phone.back();
        rows = rowTexts(phone, "message_rec");
        // Opening a message marks it read, and the list shown after back drops it, going from
        // three rows to two.
        assertEquals(2, rows.size());
        assertFalse(rows.toString().contains("¥388.00"));
    }

    /** Pages of ten: after a reply the list starts again from its first page, and so does the next load. */
    private void replyThenLoadMore(String list, String refresh, int afterReply) throws Exception {
        // Each list loads ten rows per page. With twelve comments, load more adds the last two,
        // and a reply reloads page one.
        assertEquals(10, count(phone, list));
        phone.pull(refresh, true);
        assertEquals(12, count(phone, list));
        phone.tap("item_reply_assessment");
        phone.type("assessment_content", "谢谢您的评价");
        phone.menu("sure");
        assertEquals(10, count(phone, list));
        phone.pull(refresh, true);
        // The second load more shows whether paging restarted from page one. The waiting list gets
        // 11, because the answered comment has left it, while the comment centre gets all 12.
        assertEquals(afterReply, count(phone, list));
    }

    @Test
    public void bothCommentListsPageOnAfterAReply() throws Exception {
        // 溪畔人家 has twelve comments, none replied yet
        phone = Homestay.login("13900000004");
        phone.tap("reply");
        // The two lists use different ids for their refresh layout, "fresh" and "refresh", and the
        // helper takes whichever it is given.
        replyThenLoadMore("wait_apply_rec", "fresh", 11);
        phone.back();
        phone.bottom("gue_mine");
        phone.tap("assessment_center");
        replyThenLoadMore("assessment_rec", "refresh", 12);
    }
}
