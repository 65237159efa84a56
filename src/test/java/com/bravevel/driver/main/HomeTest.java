/*
 * Tests the home page of MainActivity against the server. The first test keeps a SocketService
 * alive and asks the server to push a test message. It waits until the message list shows that
 * message, opens it, and checks that the detail screen gets its content and that the item then
 * leaves the list. The second test starts from an order already under way. It checks the order
 * card's start and end, and that confirming the reminder dialog opens the begin screen for that
 * order's uuid. Both tests poll with waitUntil because the answers arrive asynchronously.
 */
package com.bravevel.driver.main;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.module.main.MainActivity;
import com.bravevel.driver.module.main.mine.message.MessageDetailActivity;
import com.bravevel.driver.module.order.begin.OrderBeginActivity;
import com.bravevel.driver.order.OrderTestBase;
import com.bravevel.driver.socket.SocketService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home page of the main screen: pushed messages, and the card of the order under way. */
public class HomeTest extends OrderTestBase {

    private MainActivity main;

    @Test
    public void pushedMessageIsListedAndOpened() {
        ServiceController<SocketService> push = Robolectric.buildService(SocketService.class).create();
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView list = main.findViewById(R.id.recycler_view);
            // Requested only once the socket service and the screen both exist, so the pushed
            // message has somewhere to arrive.
            call("token/push/test");
            waitUntil(() -> withText(list, "推送测试") != null);
            View item = (View) withText(list, "推送测试").getParent();
            item.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The detail intent is read right after the click, before the list changes; the
            // CONTENT extra carries the message body.
            assertEquals("这是一条测试推送", Ui.opened(main, MessageDetailActivity.class).getStringExtra("CONTENT"));
            // opened, the message is read and leaves the home page
            waitUntil(() -> withText(list, "推送测试") == null);
        } finally {
            push.destroy();
        }
    }

    @Test
    public void orderUnderWayShowsCardAndContinues() {
        String uuid = orderAt(20100);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View card = main.findViewById(R.id.layout_order);
        waitUntil(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("国贸大厦", ((TextView) card.findViewById(R.id.tv_start)).getText().toString());
        assertEquals("湛江西站", ((TextView) card.findViewById(R.id.tv_end)).getText().toString());
        waitUntil(() -> Ui.alert("您有订单仍在进行中") instanceof SweetAlertDialog);
        Ui.alert("您有订单仍在进行中").findViewById(R.id.confirm_button).performClick();
        // Loops on Ui.opened, which drains started intents, until the begin screen for this very
        // order shows up; begin screens for other orders are passed over.
        waitUntil(() -> {
            Intent begin = Ui.opened(main, OrderBeginActivity.class);
            return begin != null && uuid.equals(begin.getStringExtra("ORDER_UUID"));
        });
    }
}
