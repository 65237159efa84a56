/*
 * Tests the two feedback screens. Taxi feedback lists sent items on the same screen, while carpool
 * feedback needs a label and a minimum length and has a separate history screen. Each test signs
 * in the matching driver, types text and checks whether the send button is enabled. It then
 * submits and waits for the toast and the listed entry.
 */
package com.bravevel.driver.setting;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.module.main.mine.help.feedback.FeedbackActivity;
import com.bravevel.driver.module.mainpool.minepool.couple.CoupleBackActivity;
import com.bravevel.driver.module.mainpool.minepool.couple.history.CoupleHistoryActivity;
import com.bravevel.view.HeadView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackTest extends SettingTestBase {

    /** Taxi feedback: nothing to send until text is typed; a sent one heads the driver's list of feedback. */
    @Test
    public void taxiFeedbackIsSentAndListed() {
        loginAs(TAXI_DRIVER);
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = a.findViewById(R.id.et_content);
        View push = a.findViewById(R.id.btn_push);
        assertFalse(push.isEnabled());
        // The nanoTime suffix makes the text differ between runs, so the list check finds this
        // run's entry rather than an older one.
        String text = "导航播报声音太小 " + System.nanoTime();
        content.setText(text);
        assertTrue(push.isEnabled());
        // The counter shows the typed length out of 100, here the length in chars of the text just
        // set.
        assertEquals(text.length() + "/100", ((TextView) a.findViewById(R.id.tv_account)).getText().toString());
        click(push);
        waitUntil(() -> a.getString(R.string.push_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", content.getText().toString());
        RecyclerView list = a.findViewById(R.id.recycler_view);
        waitUntil(() -> text.equals(text(list, 0, R.id.tv_content)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_tag).getVisibility());
    }

    /** Carpool feedback needs a label and at least 10 characters (emoji are dropped); it then closes, and the history lists it. */
    @Test
    public void carpoolFeedbackWithLabelThenHistory() {
        loginAs(CARPOOL_DRIVER);
        FragmentActivity a = Robolectric.buildActivity(CoupleBackActivity.class).setup().get();
        RecyclerView tags = a.findViewById(R.id.recycler_view);
        // The four labels load from the server before the screen can be used.
        waitUntil(() -> tags.getAdapter().getItemCount() == 4);
        EditText content = a.findViewById(R.id.et_content);
        View push = a.findViewById(R.id.btn_push);
        String text = "拼车订单乘客未到达上车点" + System.nanoTime() % 1000;
        content.setText(text);
        // Text alone keeps the button disabled until a label row is clicked.
        assertFalse(push.isEnabled());
        click(row(tags, 1));
        assertTrue(push.isEnabled());
        content.setText("太慢了");
        // The field drops the appended emoji, leaving three characters. That is below the ten
        // needed, so the button goes disabled again.
        content.getText().append("\uD83D\uDE00");
        assertEquals("太慢了", content.getText().toString());
        assertFalse(push.isEnabled());
        content.setText(text);
        click(push);
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());

        click(((HeadView) a.findViewById(R.id.head_view)).getRightTextView());
        assertEquals(CoupleHistoryActivity.class.getName(), nextActivity(a));
        // The history screen is built fresh rather than from the captured intent. It loads entries
        // from the server with this run's entry in row 0 and the chosen label shown with it.
        CoupleHistoryActivity history = Robolectric.buildActivity(CoupleHistoryActivity.class).setup().get();
        RecyclerView list = recycler(history.findViewById(R.id.recycler_view_couple));
        waitUntil(() -> text.equals(text(list, 0, R.id.tv_describe)));
        assertEquals("订单问题", text(list, 0, R.id.tv_tags));
        assertEquals(View.GONE, history.findViewById(R.id.tv_empty).getVisibility());
    }
}
