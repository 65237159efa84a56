package com.bravevel.driver.carpool;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.module.order.poolnewlist.PoolNewActivity;
import com.bravevel.view.HeadView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PoolNewTest extends CarpoolTestBase {

    /** 本次行程的乘客：滑动出发去接乘客，经隐私号码联系乘客，全部乘客上车后全部送达。 */
    @Test
    public void pickUpCallAndDropOffPassengers() {
        String route = newRoute();
        String waiting = passAt(route, 20100);
        String aboard = passAt(route, 20400);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PoolNewActivity.start(caller, route);
        PoolNewActivity a = Robolectric.buildActivity(PoolNewActivity.class, started(caller, PoolNewActivity.class)).setup().get();
        TextView title = ((HeadView) a.findViewById(R.id.head_view)).getTitleView();
        waitUntil(() -> title.getText().toString().equals("已接订单（2个）"));
        View list = a.findViewById(R.id.recycler_view);
        View row = rowOf(list, "乘客20100");

        slide(row.findViewById(R.id.slide_view));
        waitUntil(() -> pass(waiting).getIntValue("subStatus") == 20200);

        row.findViewById(R.id.iv_route_phone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pass_phone).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString().startsWith("170"));

        a.findViewById(R.id.tv_all_arrive).performClick();
        waitUntil(() -> "还有乘客未上车".equals(ShadowToast.getTextOfLatestToast()));
        ok(call("token/intercity/order/updatePassOrderStatus", "driverOrderUuid", route, "passOrderUuid", waiting, "type", "2"));
        ok(call("token/intercity/order/updatePassOrderStatus", "driverOrderUuid", route, "passOrderUuid", waiting, "type", "3"));
        a.findViewById(R.id.tv_all_arrive).performClick();
        waitUntil(a::isFinishing);
        assertEquals(40100, pass(waiting).getIntValue("subStatus"));
        assertEquals(40100, pass(aboard).getIntValue("subStatus"));
        assertTrue(route(route).getIntValue("mainStatus") == 40);
    }

    private static View rowOf(View list, String name) {
        for (int i = 0; ; i++) {
            View row = row(list, i);
            if (((TextView) row.findViewById(R.id.tv_pass_name)).getText().toString().equals(name)) {
                return row;
            }
        }
    }
}
