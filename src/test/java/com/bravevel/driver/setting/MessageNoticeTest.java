/*
 * Checks the driver's message list and the notice screens. pushed writes messages straight into
 * the local MessageRepository, each with a uuid and a push time, before MessageActivity is built,
 * so the list loads them when it opens. The first test taps each row and reads the next started
 * intent to see which screen each message type opens, then clears them all. The second test starts
 * at MainActivity's notice fragment and follows the bar to NoticeListActivity and the list's rows
 * to their detail or web pages. It builds each next activity from the intent the previous one
 * started.
 */
package com.bravevel.driver.setting;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.data.entity.AndaMessageEntity;
import com.bravevel.driver.data.message.MessageRepository;
import com.bravevel.driver.module.main.MainActivity;
import com.bravevel.driver.module.main.mine.help.feedback.FeedbackActivity;
import com.bravevel.driver.module.main.mine.message.MessageActivity;
import com.bravevel.driver.module.main.mine.message.MessageDetailActivity;
import com.bravevel.driver.module.main.mine.wallet.bill.BillActivity;
import com.bravevel.driver.module.notice.NoticeDetailActivity;
import com.bravevel.driver.module.notice.list.NoticeListActivity;
import com.bravevel.driver.module.order.detail.OrderDetailActivity;
import com.bravevel.driver.module.web.WebActivity;
import com.bravevel.driver.widget.VerticalTextView;
import com.bravevel.view.HeadView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageNoticeTest extends SettingTestBase {

    /** A pushed message as SocketService keeps it (newest first by push time). */
    static void pushed(String uuid, long time, String json) {
        // fastjson parses the lenient JSON with its unquoted keys and single quotes. The uuid and
        // push time are set afterwards, so the JSON carries only the type, title, content and the
        // type's target.
        AndaMessageEntity message = JSON.parseObject(json, AndaMessageEntity.class);
        message.setUuid(uuid);
        message.setPushTime(time);
        // Blocks until the message is saved, so an activity built afterwards reads it.
        Application.getAppComponent().getMessageRepository().saveMessage(message).toBlocking().first();
    }

    /**
     * Clicks a view inside a laid-out row and returns that view. A row that is not laid out comes
     * back null, and the lookup on it throws.
     */
    static View tap(RecyclerView list, int position, int id) {
        View item = row(list, position).findViewById(id);
        click(item);
        return item;
    }

    /** Each kind of message opens what it is about; clearing asks first and empties the list. */
    @Test
    public void messagesOpenTheirTargetsAndClear() {
        loginAs(TAXI_DRIVER);
        // Push times from 5000 down to 1000 put m1 to m5 at positions 0 to 4, newest first, and
        // the later taps rely on that order.
        pushed("m1", 5000, "{type:1,title:'系统通知',content:'今晚系统维护'}");
        pushed("m2", 4000, "{type:2,title:'反馈回复',content:'已处理'}");
        pushed("m3", 3000, "{type:4,title:'订单消息',content:'订单已完成',orderUuid:'order-8001'}");
        pushed("m4", 2000, "{type:5,title:'账单',content:'收入到账'}");
        // The web message's link points at the test server.
        pushed("m5", 1000, "{type:3,title:'活动',content:'新活动',linkUrl:'" + server.baseUrl() + "h5/invite.html'}");
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The list sits inside the refresh view and is found by scanning its children.
        RecyclerView list = recycler(a.findViewById(R.id.ex_refresh_view));
        // Waiting for the last row's title means all five messages have loaded and been laid out.
        waitUntil(() -> "活动".equals(text(list, 4, R.id.tv_title)));
        assertEquals("系统通知", text(list, 0, R.id.tv_title));

        // Type 1 opens MessageDetailActivity, and building it from the same intent shows the
        // content that was passed along.
        tap(list, 0, R.id.layout_item);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        MessageDetailActivity page = Robolectric.buildActivity(MessageDetailActivity.class, detail).setup().get();
        assertEquals("今晚系统维护", ((TextView) page.findViewById(R.id.tv_content)).getText().toString());
        // Types 2, 4, 5 and 3 open the feedback, order detail, bill and web screens. The order
        // detail intent is polled rather than read once, since it may be started later than the
        // tap.
        tap(list, 1, R.id.layout_item);
        assertEquals(FeedbackActivity.class.getName(), nextActivity(a));
        tap(list, 2, R.id.layout_item);
        waitUntil(() -> OrderDetailActivity.class.getName().equals(nextActivity(a)));
        tap(list, 3, R.id.layout_item);
        assertEquals(BillActivity.class.getName(), nextActivity(a));
        tap(list, 4, R.id.layout_item);
        assertEquals(WebActivity.class.getName(), nextActivity(a));

        // The head view's right text clears all messages, but nothing is deleted until the
        // SweetAlert confirm button is pressed.
        click(((HeadView) a.findViewById(R.id.head_view)).getRightTextView());
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitUntil(() -> a.getString(R.string.delete_success).equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast, the empty view shows and the repository holds no messages.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_empty).getVisibility());
        MessageRepository messages = Application.getAppComponent().getMessageRepository();
        assertTrue(messages.getAllMessage().toBlocking().first().isEmpty());
    }

    /** The home page's notice bar shows the server's notices; the list opens a notice's text or its web page. */
    @Test
    public void noticesFromHomeToDetail() {
        loginAs(TAXI_DRIVER);
        // A location fix is stored before MainActivity is built.
        located();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The notice bar belongs to the fragment in fl_main_notice, so its views are looked up in
        // that fragment's view.
        View fragment = main.getSupportFragmentManager().findFragmentById(R.id.fl_main_notice).getView();
        View bar = fragment.findViewById(R.id.layout_notice);
        VerticalTextView notice = fragment.findViewById(R.id.tv_notice);
        // The bar becomes visible once the server's notices have arrived.
        waitUntil(() -> bar.getVisibility() == View.VISIBLE);
        // VerticalTextView rotates its entries. Its current entry is clicked, and that opens the
        // notice list.
        notice.getCurrentView().performClick();
        Intent listIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeListActivity.class.getName(), listIntent.getComponent().getClassName());

        NoticeListActivity a = Robolectric.buildActivity(NoticeListActivity.class, listIntent).setup().get();
        RecyclerView list = a.findViewById(R.id.rec_list);
        // The server has two notices. The first opens NoticeDetailActivity with its text; the
        // second carries a web page address in the URL extra.
        assertEquals(2, list.getAdapter().getItemCount());
        tap(list, 0, R.id.lay_item);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        NoticeDetailActivity page = Robolectric.buildActivity(NoticeDetailActivity.class, detail).setup().get();
        assertEquals("春运期间请提前规划路线，注意行车安全。", ((TextView) page.findViewById(R.id.tv_content)).getText().toString());
        tap(list, 1, R.id.lay_item);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(server.baseUrl() + "h5/priceRules.html", web.getStringExtra("URL"));

        // Closing hides the bar on the home page.
        click(fragment.findViewById(R.id.img_close));
        assertEquals(View.GONE, bar.getVisibility());
    }
}
