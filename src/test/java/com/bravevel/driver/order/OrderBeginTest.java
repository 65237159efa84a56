/*
 * Tests the screen where the driver starts towards the passenger. begin() builds
 * OrderBeginActivity directly, with the order's uuid and VO as extras, for an order created by the
 * base class at a given subStatus. The tests check that a slide moves the order on and opens the
 * ongoing screen, that the phone icon fetches a number into a dialog, and that a slide after the
 * passenger has cancelled is refused.
 */
package com.bravevel.driver.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.module.order.begin.OrderBeginActivity;
import com.bravevel.driver.module.order.ongoing.OrderOngoingActivity;

import org.junit.Test;

import cn.pedant.SweetAlert.SweetAlertDialog;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderBeginTest extends OrderTestBase {

    private Activity begin(String uuid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderBeginActivity.class);
        intent.putExtra("ORDER_UUID", uuid);
        intent.putExtra("ORDER_VO", orderVO(uuid));
        return Robolectric.buildActivity(OrderBeginActivity.class, intent).setup().get();
    }

    @Test
    public void slideStartsToPickup() {
        String uuid = orderAt(20100);
        Activity activity = begin(uuid);
        assertEquals("国贸大厦", ((TextView) activity.findViewById(R.id.tv_start)).getText().toString());
        slide(activity.findViewById(R.id.slide_view));
        // Peeking waits without consuming the intent, and the next line then pops that same
        // intent.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderOngoingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("REPORT", false));
        // On the server the slide moves the order from subStatus 20100 to 20200.
        assertEquals(20200, order(uuid).getIntValue("subStatus"));
    }

    @Test
    public void passengerIsCalledThroughASecretNumber() {
        Activity activity = begin(orderAt(20100));
        activity.findViewById(R.id.iv_phone).performClick();
        // The dialog is first awaited by its title. The number in the content is then checked only
        // by its prefix.
        waitUntil(() -> "号码获取成功".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText()));
        assertTrue(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText().startsWith("170"));
    }

    @Test
    public void slideAfterPassengerCancelledIsRefused() {
        String uuid = orderAt(20100);
        Activity activity = begin(uuid);
        // The screen was built before the cancel, so it still offers the slide. The test expects
        // the error toast and no started screen.
        call("stub/passenger/cancel", "orderUuid", uuid);
        slide(activity.findViewById(R.id.slide_view));
        waitUntil(() -> "订单状态错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
