/*
 * Drives the in-progress order screen through its states against the server and checks both the
 * screen and the server's copy of the order. Each test first moves a new order to a starting
 * subStatus with orderAt and then opens the screen with ongoing. It then acts through the slider,
 * clicks, posted map events or a push message, and waits for the title or a field to change.
 * Server checks go through order(uuid), which reads the state after the screen's own request has
 * finished.
 */
package com.bravevel.driver.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.bravevel.driver.R;
import com.bravevel.driver.client.NettyClientUtil;
import com.bravevel.driver.client.message.PushCommon;
import com.bravevel.driver.event.MapEvent;
import com.bravevel.driver.module.order.ongoing.OrderOngoingActivity;
import com.bravevel.driver.module.order.price.PriceCheckActivity;
import com.bravevel.view.HeadView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderOngoingTest extends OrderTestBase {

    /**
     * Builds and fully sets up the ongoing screen. The ORDER_VO extra is read from the server at
     * call time, so it must be called after the order has reached its starting subStatus.
     */
    private Activity ongoing(String uuid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderOngoingActivity.class);
        intent.putExtra("ORDER_UUID", uuid);
        intent.putExtra("ORDER_VO", orderVO(uuid));
        intent.putExtra("REPORT", true);
        return Robolectric.buildActivity(OrderOngoingActivity.class, intent).setup().get();
    }

    private static String title(Activity activity) {
        return ((HeadView) activity.findViewById(R.id.head_view)).getTitleView().getText().toString();
    }

    /** A navigation fix, as the navigation view reports it while driving. */
    private static void fix(double lat, double lng) {
        AMapNaviLocation location = new AMapNaviLocation();
        location.setCoord(new NaviLatLng(lat, lng));
        location.setAccuracy(10);
        EventBus.getDefault().post(new MapEvent(203, location));
    }

    /**
     * Walks one order from 20200 to 20500. The first slide moves it to 20300, the late button
     * turns on late billing, and the second slide starts the trip. Two fixes then log distance,
     * and the third slide ends the trip and opens the price check.
     */
    @Test
    public void arriveWaitLateBillingDepartAndArriveWithDistance() {
        String uuid = orderAt(20200);
        Activity activity = ongoing(uuid);
        assertEquals("去接乘客", title(activity));
        slide(activity.findViewById(R.id.slide_view));
        waitUntil(() -> "等待中".equals(title(activity)));
        assertEquals(20300, order(uuid).getIntValue("subStatus"));

        View late = activity.findViewById(R.id.tv_late);
        assertEquals(View.VISIBLE, late.getVisibility());
        late.performClick();
        waitUntil(() -> "开始计算超时等待费".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, order(uuid).getIntValue("isLateBilling"));

        slide(activity.findViewById(R.id.slide_view));
        waitUntil(() -> "行程中".equals(title(activity)));
        // about 1.1 km driven; the trace is summed on the next five-second tick
        fix(21.2707, 110.3594);
        fix(21.2807, 110.3594);
        // Advancing the main looper five seconds fires the periodic tick. The two fixes differ by
        // 0.01 degree of latitude, which at about 111 km per degree gives the 1.11 km checked
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        slide(activity.findViewById(R.id.slide_view));
        // The price screen is started only after the arrive request returns, so the test waits for
        // it before taking the started intent.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PriceCheckActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(20500, order(uuid).getIntValue("subStatus"));
        assertEquals(1.11, order(uuid).getDoubleValue("tripDistance"), 0.01);
    }

    /**
     * A destination change pushed for the order raises a confirmation dialog whose accept button
     * counts down from 30 s. Accepting closes the dialog, and the new destination then appears at
     * the top of the trip screen.
     */
    @Test
    public void passengerChangesDestination() {
        String uuid = orderAt(20400);
        Activity activity = ongoing(uuid);
        waitUntil(() -> "行程中".equals(title(activity)));
        PushCommon push = new PushCommon();
        push.setOperateCode(20208);
        push.setData("{\"orderUuid\":\"" + uuid + "\",\"destAddress\":\"湛江吴川机场\",\"destAddressDetail\":\"T1\","
                + "\"destLat\":21.481,\"destLng\":110.664}");
        // The push goes straight to the client's push handler without any socket. Idling the main
        // looper lets the posted dialog show before it is looked up.
        NettyClientUtil.dealwithPushContent(push);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("同意（30s）", ((TextView) dialog.findViewById(R.id.dialog_submit)).getText().toString());
        dialog.findViewById(R.id.dialog_submit).performClick();
        assertTrue(!dialog.isShowing());
        TextView top = activity.findViewById(R.id.tv_top_start);
        waitUntil(() -> "湛江吴川机场".equals(top.getText().toString()));
    }
}
