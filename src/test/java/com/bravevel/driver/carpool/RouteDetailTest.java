/*
 * Exercises the driver's route detail screen in three cases: ending every order, cancelling the
 * route, and the refusals while the one passenger order is at sub-status 20200. Each test creates
 * a route and a passenger order through the base-class helpers and opens the screen as its callers
 * do. It then checks what the screen shows (labels, toasts, finishing) and the route and passenger
 * records read back with route() and pass().
 */
package com.bravevel.driver.carpool;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.module.carpool.detail.DetailRouteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class RouteDetailTest extends CarpoolTestBase {

    /** 行程详情，如 CarpoolFragment/ListPoolFragment 所开，等到行程显示出来。 */
    private DetailRouteActivity open(String route, String seats) {
        // start() needs a live caller Activity; the Intent it issues is fetched with started() and
        // used to build the screen, so the extras are exactly those start() puts.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DetailRouteActivity.start(caller, route);
        DetailRouteActivity a = Robolectric.buildActivity(DetailRouteActivity.class, started(caller, DetailRouteActivity.class)).setup().get();
        // Waiting on the seats label rather than on any view makes sure the route has loaded with
        // its passenger counted before a test clicks anything.
        waitUntil(() -> ((TextView) a.findViewById(R.id.tv_route_seats)).getText().toString().equals(seats));
        return a;
    }

    @Test
    public void arriveAllEndsRouteAndPassengerOrders() {
        String route = newRoute();
        String pass = passAt(route, 20400);
        DetailRouteActivity a = open(route, "坐席:1/6座位");
        assertEquals("1个订单", ((TextView) a.findViewById(R.id.tv_order_going)).getText().toString());
        assertEquals("广州市", ((TextView) a.findViewById(R.id.tv_home_origin_address)).getText().toString());

        click(a.findViewById(R.id.tv_complete_allroute));
        waitUntil(a::isFinishing);
        assertEquals(40, route(route).getIntValue("mainStatus"));
        assertEquals(40100, pass(pass).getIntValue("subStatus"));
    }

    @Test
    public void cancelRouteAfterConfirmPutsPassengerBack() {
        String route = newRoute();
        String pass = passAt(route, 20100);
        DetailRouteActivity a = open(route, "坐席:1/6座位");
        click(a.findViewById(R.id.tv_cancel_allroute));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first answer keeps the route, so its mainStatus must still be 10 before the second
        // attempt.
        click(dialog.findViewById(R.id.dialog_cancel)); // 再等等
        assertEquals(10, route(route).getIntValue("mainStatus"));
        click(a.findViewById(R.id.tv_cancel_allroute));
        // Each click opens a new dialog, so the latest one is the second.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit)); // 确认取消
        waitUntil(a::isFinishing);
        assertEquals("行程已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(90, route(route).getIntValue("mainStatus"));
        assertEquals(10, pass(pass).getIntValue("mainStatus"));
    }

    @Test
    public void startedRouteWithPassengerNotAboardCanNeitherEndNorSearch() {
        String route = newRoute();
        passAt(route, 20200);
        DetailRouteActivity a = open(route, "坐席:1/6座位");
        click(a.findViewById(R.id.tv_complete_allroute));
        // Ending is refused with a toast, and the screen stays open.
        waitUntil(() -> "还有乘客未上车".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        slide(a.findViewById(R.id.slide_view));
        assertEquals("行程已开始，暂不能搜索", ShadowToast.getTextOfLatestToast());
        assertEquals(20, route(route).getIntValue("mainStatus"));
    }
}
