/*
 * Robolectric tests of the ride-hailing order popup, opened directly with an order uuid and its
 * OrderVO. One test closes the popup before the pickup route returns. One grabs a real-time order,
 * which opens OrderBeginActivity after the grab wait. One grabs a cancelled order, which shows the
 * failure panel and closes itself. One accepts a distributed order at once. Orders are created and
 * read back on the server through the base's newOrder, order and call helpers.
 */
package com.bravevel.driver.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.module.order.begin.OrderBeginActivity;
import com.bravevel.driver.module.order.popup.OrderPopupActivity;
import com.bravevel.driver.module.vo.OrderVO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderPopupTest extends OrderTestBase {

    /**
     * Returns the controller before any lifecycle call, so each test decides how far to drive it.
     */
    private ActivityController<OrderPopupActivity> popup(String uuid, OrderVO vo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPopupActivity.class);
        intent.putExtra("ORDER_UUID", uuid);
        intent.putExtra("ORDER_VO", vo);
        return Robolectric.buildActivity(OrderPopupActivity.class, intent);
    }

    /** The popup is closed before the route to the pickup is found: the late result is dropped. */
    @Test
    public void popupClosedBeforeTheRouteIsFound() {
        String uuid = newOrder(1);
        // The whole lifecycle ends before any async result arrives. Idling afterwards delivers the
        // pending callbacks to the destroyed activity, and the test passes as long as none of them
        // throws.
        popup(uuid, orderVO(uuid)).create().start().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grabOpensDriveToPickup() {
        String uuid = newOrder(1);
        Activity activity = popup(uuid, orderVO(uuid)).setup().get();
        TextView grab = activity.findViewById(R.id.tv_grab);
        assertEquals("湛江西站", ((TextView) activity.findViewById(R.id.tv_end)).getText().toString());
        // The button starts disabled and is enabled only after three seconds of main-looper time.
        assertFalse(grab.isEnabled());
        TextView title = activity.findViewById(R.id.tv_title);
        // real-time orders show how far away the pickup is
        waitUntil(() -> title.getText().toString().startsWith("实时 | 距你"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(grab.isEnabled());
        grab.performClick();
        // The server records driver drv-1001 while the popup is still waiting for the grab result.
        waitUntil(() -> "drv-1001".equals(order(uuid).getString("driverUuid")));
        // the grab result is checked once the ten-second wait is over
        waitUntil(() -> "正在抢单... 5".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText()));
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderBeginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(uuid, next.getStringExtra("ORDER_UUID"));
        // After starting OrderBeginActivity, the popup finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grabOfAnOrderGoneShowsWhy() {
        String uuid = newOrder(2);
        OrderVO vo = orderVO(uuid);
        // The OrderVO is built before the cancel, so the popup opens with the order still shown as
        // available.
        call("stub/passenger/cancel", "orderUuid", uuid);
        Activity activity = popup(uuid, vo).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.findViewById(R.id.tv_grab).performClick();
        waitUntil(() -> "订单已被抢走".equals(((TextView) activity.findViewById(R.id.tv_fail)).getText().toString()));
        assertEquals("抢单失败", ((TextView) activity.findViewById(R.id.tv_fail_title)).getText().toString());
        // the page closes when the failure countdown ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void distributedOrderIsAccepted() {
        String uuid = newOrder(1);
        OrderVO vo = orderVO(uuid);
        // A distributed order shows an accept button with a 15-second countdown and is clicked at
        // once, without the three-second wait.
        vo.setDistribute(true);
        Activity activity = popup(uuid, vo).setup().get();
        TextView grab = activity.findViewById(R.id.tv_grab);
        assertEquals("接受\n15", grab.getText().toString());
        grab.performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(OrderBeginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Accepting leaves the order at sub-status 20100.
        assertEquals(20100, order(uuid).getIntValue("subStatus"));
    }
}
