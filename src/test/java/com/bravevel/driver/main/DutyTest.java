/*
 * Drives the main screen's duty button against the server. The test forces the server off duty,
 * opens MainActivity, waits for the duty status to be stored and shown, and taps to go on duty. It
 * then checks that a new order opens the order popup and that a second tap goes off duty. Every
 * tap goes through clickDuty, which clears the duty fragment's click throttle first. Every server
 * check goes through serverDuty, whose "data" reads "1" once on duty and "2" once off. The second
 * test covers a refused tap that the driver confirms in a dialog.
 */
package com.bravevel.driver.main;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.bravevel.driver.R;
import com.bravevel.driver.module.main.MainActivity;
import com.bravevel.driver.module.order.popup.OrderPopupActivity;
import com.bravevel.driver.order.OrderTestBase;
import com.bravevel.driver.socket.SocketService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The duty bar of the main screen: on duty, an order pushed by the stand-in pops up, off duty. */
public class DutyTest extends OrderTestBase {

    private MainActivity main;

    /**
     * Clears the throttle of the fragment in fl_main_duty so back-to-back taps both count. It then
     * idles the main looper so the click's posted work runs before the caller's next wait.
     */
    private void clickDuty() {
        Ui.unhurried(main.getSupportFragmentManager().findFragmentById(R.id.fl_main_duty));
        main.findViewById(R.id.tv_on_duty).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String dutyText() {
        return ((TextView) main.findViewById(R.id.tv_on_duty)).getText().toString();
    }

    private String serverDuty() {
        return call("token/duty/status").getString("data");
    }

    @Test
    public void onDutyPushedOrderPopsUpThenOffDuty() {
        // Puts the server off duty first, so the first tap always turns duty on, whatever state an
        // earlier test left.
        call("token/duty/off");
        // Created before the screen so that the new order can reach the app over the socket, and
        // destroyed in finally so it cannot outlive the test even when an assertion fails.
        ServiceController<SocketService> push = Robolectric.buildService(SocketService.class).create();
        try {
            // 出车 is the layout's own text too: tap once the duty status asked for on resume has come back (and been stored)
            Hawk.delete("isOnDuty");
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitUntil(() -> Hawk.contains("isOnDuty") && "出车".equals(dutyText()));
            clickDuty();
            waitUntil(() -> "听单中".equals(dutyText()));
            assertEquals("1", serverDuty());

            String uuid = newOrder(1);
            // Polls because Ui.opened drains the started intents on every call. A popup for some
            // other order is skipped, and the wait goes on until the popup carrying this uuid
            // appears.
            waitUntil(() -> {
                Intent popup = Ui.opened(main, OrderPopupActivity.class);
                return popup != null && uuid.equals(popup.getStringExtra("ORDER_UUID"));
            });

            clickDuty();
            waitUntil(() -> "出车".equals(dutyText()) && "2".equals(serverDuty()));
            assertEquals("2", serverDuty());
        } finally {
            push.destroy();
        }
    }

    /** With a trip still unpaid the server refuses (20002); the driver confirms and goes on duty all the same. */
    @Test
    public void refusedWhileTripUnpaidThenForced() {
        orderAt(30100);
        call("token/duty/off");
        Hawk.delete("isOnDuty");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> Hawk.contains("isOnDuty") && "出车".equals(dutyText()));
        clickDuty();
        waitUntil(() -> Ui.alert("您有待乘客支付的订单，确定要出车吗？") instanceof SweetAlertDialog);
        // The refusal leaves the server off duty ("2") until the driver confirms in the dialog;
        // after the confirm it turns "1".
        assertEquals("2", serverDuty());
        Ui.alert("您有待乘客支付的订单，确定要出车吗？").findViewById(R.id.confirm_button).performClick();
        waitUntil(() -> "听单中".equals(dutyText()));
        assertEquals("1", serverDuty());
    }
}
