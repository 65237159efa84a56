/*
 * Robolectric tests of the carpool home screen against routes and passenger orders set up through
 * the test base. The first test checks the route labels and the order count, then the popup and
 * spoken notice for a new passenger order. It also checks that closing the popup stops the order
 * being pulled again, and that a quick second tap on the duty button only shows a toast. The
 * second test checks the empty-orders view.
 */
package com.bravevel.driver.carpool;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.module.carpool.CarpoolActivity;
import com.bravevel.driver.module.order.popupzx.PoolPopupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CarpoolHomeTest extends CarpoolTestBase {

    private static String text(CarpoolActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** 拼车主页：地图首页显示线路、行程和乘客数，听单栏拉到新的乘客订单时弹出抢单页，新订单的通知被播报。 */
    @Test
    public void homeShowsRouteAndPopsUpNewPassengerOrder() {
        String route = newRoute();
        passAt(route, 20100);
        // Built after the passenger is placed, so the first load already counts it, and the wait
        // below expects exactly 1.
        CarpoolActivity a = Robolectric.buildActivity(CarpoolActivity.class).setup().get();
        waitUntil(() -> text(a, R.id.tv_order_num).equals("1"));
        assertEquals("湛江市", text(a, R.id.tv_route_start));
        assertEquals("广州市", text(a, R.id.tv_route_end));
        assertEquals("1/6座位", text(a, R.id.tv_car_seats));
        assertEquals("听单中", text(a, R.id.tv_on_duty));

        String pass = newPass("新乘客");
        // A one-slot array, because the lambda cannot assign a local variable; it keeps the intent
        // found by the check that succeeds.
        Intent[] popup = new Intent[1];
        waitUntil(() -> (popup[0] = started(a, PoolPopupActivity.class)) != null);
        assertEquals(pass, popup[0].getStringExtra("ORDER_UUID"));
        // The spoken text shows up only in SpeechUtil's log, so the test polls those entries.
        waitUntil(() -> ShadowLog.getLogsForTag("SpeechUtil").stream().anyMatch(l -> l.msg.contains("新乘客订单：天河城到海田汽车站")));

        // 关掉弹窗：听单栏上报拒单，这一单不再拉给司机
        PoolPopupActivity p = Robolectric.buildActivity(PoolPopupActivity.class, popup[0]).setup().get();
        waitUntil(() -> ((TextView) p.findViewById(R.id.tv_pass_name)).getText().toString().equals("新乘客"));
        click(p.findViewById(R.id.img_close));
        assertTrue(p.isFinishing());
        waitUntil(() -> call("token/intercity/pull/newOrder").getString("data").isEmpty());

        // 出车按钮 15 秒内只能点一次
        click(a.findViewById(R.id.tv_on_duty));
        // The second click comes straight after the first, so only the too-frequent toast results.
        click(a.findViewById(R.id.tv_on_duty));
        assertEquals("您的操作过于频繁，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    /** 行程还没有乘客：主页显示“暂无订单”。 */
    @Test
    public void routeWithoutPassengersShowsNoOrders() {
        newRoute();
        CarpoolActivity a = Robolectric.buildActivity(CarpoolActivity.class).setup().get();
        waitUntil(() -> text(a, R.id.tv_route_start).equals("湛江市"));
        waitUntil(() -> a.findViewById(R.id.ll_no_bill).getVisibility() == View.VISIBLE); // 乘客单另有一次回复
    }
}
