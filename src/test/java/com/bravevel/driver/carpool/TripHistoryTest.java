/*
 * Checks the two lists of finished trips reached from the driver's own pages. A route is ended
 * through the server call directly, and then the trip record list and the trip bill list are
 * opened in turn. Each list must show that route in row 0, and a row click must open the matching
 * detail screen with the count, payment state and fare.
 */
package com.bravevel.driver.carpool;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.module.carpool.detail.DetailRouteActivity;
import com.bravevel.driver.module.mainpool.MainPoolActivity;
import com.bravevel.driver.module.order.listpool.ListPoolActvitiy;
import com.bravevel.driver.module.order.listpool.detailpool.DetailPoolActivity;
import com.bravevel.driver.util.Navigate;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class TripHistoryTest extends CarpoolTestBase {

    /**
     * Reads the text of one TextView under v; a ClassCastException follows if id is not a
     * TextView.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** “我的”打开行程记录：最近结束的行程在最上面，点开是它的行程详情；行程账单里点开它，详情页显示人数、支付状态和收入。 */
    @Test
    public void historyListsFinishedRouteAndItsDetail() {
        String route = newRoute();
        passAt(route, 20400);
        // Ending the route before the list opens is what puts it at the top as finished; ok() is
        // applied to the reply of the call.
        ok(call("token/intercity/order/allArrive", "driverOrderUuid", route));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Navigate.openListPool(caller, 0);
        ListPoolActvitiy a = Robolectric.buildActivity(ListPoolActvitiy.class, started(caller, ListPoolActvitiy.class)).setup().get();
        View list = a.findViewById(R.id.refresh);
        waitUntil(() -> text(row(list, 0), R.id.tv_status).equals("已完成"));
        assertEquals("1人同行", text(row(list, 0), R.id.tv_seats));
        assertEquals("广州市", text(row(list, 0), R.id.tv_start));
        click(row(list, 0).findViewById(R.id.layout_order));
        assertEquals(route, started(a, DetailRouteActivity.class).getStringExtra("DRIVER_POOL_ORDERUUID"));

        // “我的”→“行程账单”：结束的行程和乘客付的车费，点开是账单详情
        MainPoolActivity.start(caller, "");
        MainPoolActivity mine = Robolectric.buildActivity(MainPoolActivity.class, started(caller, MainPoolActivity.class)).setup().get();
        click(mine.findViewById(R.id.rl_route_bill));
        ListPoolActvitiy bills = Robolectric.buildActivity(ListPoolActvitiy.class, started(mine, ListPoolActvitiy.class)).setup().get();
        View billList = bills.findViewById(R.id.refresh);
        // The fare is the route's orderFare double joined to a string, so a fare of 25 must read
        // "25.0元".
        waitUntil(() -> text(row(billList, 0), R.id.tv_order_fare).equals(route(route).getDouble("orderFare") + "元"));
        click(row(billList, 0).findViewById(R.id.layout_order));
        Intent detail = started(bills, DetailPoolActivity.class);
        DetailPoolActivity d = Robolectric.buildActivity(DetailPoolActivity.class, detail).setup().get();
        assertEquals("1人同行", text(d.getWindow().getDecorView(), R.id.tv_people_count));
        assertEquals("已支付", text(d.getWindow().getDecorView(), R.id.tv_status));
        // The detail shows the same double with a ¥ prefix, for example ¥25.0.
        assertEquals("¥" + route(route).getDouble("orderFare"), text(d.getWindow().getDecorView(), R.id.tv_price));
    }
}
