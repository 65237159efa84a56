/*
 * Robolectric tests of the passenger-order popup a carpool driver sees. Each test creates a route
 * and a passenger order, then opens the popup with PoolPopupActivity.start after saving the route
 * as the driver's current order. Grabbing a free order gives the passenger sub-status 20100 and
 * opens PoolNewActivity for the route. Grabbing an order that was confirmed onto the route by a
 * direct call fails with the server's message, opens nothing, and leaves the route's seats at 5.
 */
package com.bravevel.driver.carpool;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.data.entity.UploadOrderEntity;
import com.bravevel.driver.module.order.poolnewlist.PoolNewActivity;
import com.bravevel.driver.module.order.popupzx.PoolPopupActivity;
import com.bravevel.driver.socket.utils.LocUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PoolPopupTest extends CarpoolTestBase {

    /** 听单栏拉到的乘客订单弹窗，如 DutyPoolFragment 所开；司机当前行程由首页存下。 */
    private PoolPopupActivity popup(String route, String pass) {
        Application.getAppComponent().getUserRepository().saveCurDriverOrderUuid(route);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PoolPopupActivity.start(caller, pass, 1);
        PoolPopupActivity a = Robolectric.buildActivity(PoolPopupActivity.class, started(caller, PoolPopupActivity.class)).setup().get();
        // Waiting for the start label means the order has loaded before a test reads or taps the
        // popup.
        waitUntil(() -> ((TextView) a.findViewById(R.id.tv_start)).getText().toString().equals("天河城"));
        return a;
    }

    @Test
    public void grabAddsPassengerToRouteAndOpensPassengerList() {
        String route = newRoute();
        String pass = newPass("抢单乘客");
        UploadOrderEntity here = new UploadOrderEntity(); // 司机在天河城附近定到位
        here.currentPoint = new LatLng(23.14, 113.33);
        // Feeds a point through the order path and then leaves order mode. These are the calls
        // SocketService makes for events 102 and 103, and they give LocUtils a position before the
        // popup opens.
        LocUtils.getInstance().updateFromOrder(here);
        LocUtils.getInstance().updateFromOrder(null);
        PoolPopupActivity a = popup(route, pass);
        assertEquals("实时 | 1人拼车", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // 播报等路线算出距离再念
        waitUntil(() -> ShadowLog.getLogsForTag("SpeechUtil").stream().anyMatch(l -> l.msg.contains("text=实时，")));
        // The wait matches any real-time announcement; this check then requires that it includes
        // the distance phrase 距你.
        assertTrue(ShadowLog.getLogsForTag("SpeechUtil").stream().anyMatch(l -> l.msg.contains("text=实时，距你")));
        assertEquals("抢单乘客", ((TextView) a.findViewById(R.id.tv_pass_name)).getText().toString());

        click(a.findViewById(R.id.tv_grab));
        waitUntil(a::isFinishing);
        // After the grab, the server holds the passenger order at sub-status 20100.
        assertEquals(20100, pass(pass).getIntValue("subStatus"));
        Intent next = started(a, PoolNewActivity.class);
        // The passenger list opens for the route saved in popup(), under DRIVER_POOL_ORDERUUID.
        assertEquals(route, next.getStringExtra("DRIVER_POOL_ORDERUUID"));
    }

    @Test
    public void grabOfTakenOrderFailsWithServerMessage() {
        String route = newRoute();
        String pass = newPass("已被接走");
        PoolPopupActivity a = popup(route, pass);
        // The confirm is sent after the popup has loaded, so the popup still shows the order as
        // free when grab is tapped.
        ok(call("token/intercity/order/confirm", "driverOrderUuid", route, "passOrderUuid", pass));

        click(a.findViewById(R.id.tv_grab));
        waitUntil(a::isFinishing);
        assertEquals("订单已被其他司机接走", ShadowToast.getTextOfLatestToast());
        assertNull(started(a, PoolNewActivity.class));
        assertEquals(5, route(route).getIntValue("seats"));
    }
}
