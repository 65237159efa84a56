/*
 * Tests the list of passengers already taken onto a route. Each test places two passengers at
 * different stages, opens the list, and finds a row by the passenger's nickname. Sliding a waiting
 * passenger's row marks them picked up and moves the route to mainStatus 20. The all-arrived
 * button ends every passenger and the route. Another row's phone button asks the server for a
 * virtual number and shows it in a dialog.
 */
package com.bravevel.driver.carpool;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.module.order.poolnewlist.PoolNewActivity;
import com.bravevel.view.HeadView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class PoolNewTest extends CarpoolTestBase {

    /**
     * Set by each test before open, which passes it to PoolNewActivity.start.
     */
    private String route;
    /**
     * Kept after open so tests can reach the screen's buttons and check whether it is finishing.
     */
    private PoolNewActivity a;

    /** 本次行程的乘客，如抢单弹窗和首页所开，等到两位乘客都显示出来。 */
    private View open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PoolNewActivity.start(caller, route);
        a = Robolectric.buildActivity(PoolNewActivity.class, started(caller, PoolNewActivity.class)).setup().get();
        TextView title = ((HeadView) a.findViewById(R.id.head_view)).getTitleView();
        // Both tests place exactly two passengers, and the title's count shows the list has
        // loaded.
        waitUntil(() -> title.getText().toString().equals("已接订单（2个）"));
        return a.findViewById(R.id.refresh);
    }

    @Test
    public void pickUpThenDropOffAllPassengers() {
        route = newRoute();
        String waiting = passAt(route, 20100);
        String aboard = passAt(route, 20400);
        // Sliding the 20100 row advances that passenger by one step, to 20200.
        slide(rowOf(open(), "乘客20100").findViewById(R.id.slide_view));
        waitUntil(() -> pass(waiting).getIntValue("subStatus") == 20200);
        assertEquals(20, route(route).getIntValue("mainStatus"));

        // Types 2 and 3 take the waiting passenger on to 20400, like the other one, before
        // everyone arrives.
        ok(call("token/intercity/order/updatePassOrderStatus", "driverOrderUuid", route, "passOrderUuid", waiting, "type", "2"));
        ok(call("token/intercity/order/updatePassOrderStatus", "driverOrderUuid", route, "passOrderUuid", waiting, "type", "3"));
        // All-arrived sets both passengers to 40100 and the route to mainStatus 40, then the
        // screen closes.
        click(a.findViewById(R.id.tv_all_arrive));
        waitUntil(a::isFinishing);
        assertEquals(40100, pass(waiting).getIntValue("subStatus"));
        assertEquals(40100, pass(aboard).getIntValue("subStatus"));
        assertEquals(40, route(route).getIntValue("mainStatus"));
    }

    @Test
    public void callPassengerThroughVirtualNumber() {
        route = newRoute();
        passAt(route, 20100);
        passAt(route, 20200);
        click(rowOf(open(), "乘客20200").findViewById(R.id.iv_route_phone));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pass_phone));
        // The dialog loads asynchronously, and its content view can be missing until then. The
        // number must be 170 followed by eight digits.
        waitUntil(() -> {
            View number = ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text);
            return number != null && ((TextView) number).getText().toString().matches("170\\d{8}");
        });
    }

    /**
     * Scans rows from position 0 with no upper bound until the nickname matches, so the named
     * passenger must be in the list.
     */
    private static View rowOf(View list, String name) {
        for (int i = 0; ; i++) {
            View row = row(list, i);
            if (((TextView) row.findViewById(R.id.tv_pass_name)).getText().toString().equals(name)) {
                return row;
            }
        }
    }
}
