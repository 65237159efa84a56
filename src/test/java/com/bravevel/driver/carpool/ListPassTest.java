/*
 * Tests the route's passenger list. The route detail screen opens it through its order-count link,
 * and the list shows one row per passenger with its stage and party size. Cancelling a passenger
 * already on board is refused with a toast and the order keeps its state. Tapping a row opens that
 * passenger's detail with both the order and route uuids.
 */
package com.bravevel.driver.carpool;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.module.carpool.detail.DetailRouteActivity;
import com.bravevel.driver.module.order.detailpass.DetailPassActivity;
import com.bravevel.driver.module.order.listpass.ListPassActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class ListPassTest extends CarpoolTestBase {

    /**
     * The row's stage label sits in the view with id tv_date.
     */
    private static String status(View list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_date)).getText().toString();
    }

    /** 行程详情点“N个订单”打开行程的乘客列表；乘客已上车时不能取消，点一行打开乘客订单详情。 */
    @Test
    public void listShowsPassengersOfRouteAndOpensOne() {
        String route = newRoute();
        String waiting = passAt(route, 20100);
        // Rows follow creation order: position 0 is this 20100 passenger and position 1 is the
        // on-board one.
        String aboard = passAt(route, 20400);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DetailRouteActivity.start(caller, route);
        DetailRouteActivity detail = Robolectric.buildActivity(DetailRouteActivity.class, started(caller, DetailRouteActivity.class)).setup().get();
        // The link becomes visible only once the route's orders have loaded.
        waitUntil(() -> detail.findViewById(R.id.tv_order_going).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.tv_order_going));
        ListPassActivity a = Robolectric.buildActivity(ListPassActivity.class, started(detail, ListPassActivity.class)).setup().get();
        View list = a.findViewById(R.id.refresh);
        // Waiting on the second row ensures both rows are bound before either is read.
        waitUntil(() -> status(list, 1).equals("行程中"));
        assertEquals("已接单", status(list, 0));
        assertEquals("1人同行", ((TextView) row(list, 0).findViewById(R.id.tv_seats)).getText().toString());

        click(row(list, 1).findViewById(R.id.iv_set_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit));
        // The refusal comes back asynchronously, so the toast is polled for.
        waitUntil(() -> "乘客已上车，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        // The server still holds 20400, so the refused cancel changed nothing.
        assertEquals(20400, pass(aboard).getIntValue("subStatus"));

        click(row(list, 0).findViewById(R.id.layout_order));
        Intent next = started(a, DetailPassActivity.class);
        // The detail intent carries the passenger uuid under DETAIL_PASS_ENTITY and the route uuid
        // under DRIVER_POOL_ORDERUUID.
        assertEquals(waiting, next.getStringExtra("DETAIL_PASS_ENTITY"));
        assertEquals(route, next.getStringExtra("DRIVER_POOL_ORDERUUID"));
    }
}
