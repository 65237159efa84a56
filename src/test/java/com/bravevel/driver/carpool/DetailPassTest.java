/*
 * Tests the passenger order detail screen. It is opened the way the home passenger list opens it,
 * through Navigate.openDetailPass, and the header title shows the order's stage. Two slides carry
 * a passenger from picked-up through waiting to on board, and each step is checked on the server.
 * Cancelling from the menu ends the order, frees its seat and opens the cancel-reasons screen.
 */
package com.bravevel.driver.carpool;

import android.app.Activity;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.module.order.cancelpool.PoolCancelActivity;
import com.bravevel.driver.module.order.detailpass.DetailPassActivity;
import com.bravevel.driver.util.Navigate;
import com.bravevel.view.HeadView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DetailPassTest extends CarpoolTestBase {

    private DetailPassActivity a;
    private TextView title;

    /** 乘客订单详情，如首页的乘客列表经 Navigate.openDetailPass 所开。 */
    private void open(String pass, String route, String shown) {
        // A bare activity acts as the caller, so the intent built by openDetailPass can be taken
        // from it and replayed.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Navigate.openDetailPass(caller, pass, route);
        a = Robolectric.buildActivity(DetailPassActivity.class, started(caller, DetailPassActivity.class)).setup().get();
        title = ((HeadView) a.findViewById(R.id.head_view)).getTitleView();
        // The title text marks both that the order has loaded and which stage the screen is in.
        waitUntil(() -> title.getText().toString().equals(shown));
    }

    @Test
    public void slidesTakePassengerFromPickupPointOnBoard() {
        String route = newRoute();
        String pass = passAt(route, 20200);
        open(pass, route, "去接乘客");
        assertEquals("乘客20200", ((TextView) a.findViewById(R.id.tv_pass_name)).getText().toString());
        assertEquals("天河城", ((TextView) a.findViewById(R.id.tv_start)).getText().toString());

        slide(a.findViewById(R.id.slide_view));
        waitUntil(() -> title.getText().toString().equals("待乘客上车"));
        // Each slide advances the order by one sub-status, here from 20200 to 20300.
        assertEquals(20300, pass(pass).getIntValue("subStatus"));
        slide(a.findViewById(R.id.slide_view));
        waitUntil(() -> title.getText().toString().equals("行程中"));
        assertEquals(20400, pass(pass).getIntValue("subStatus"));
        // The spoken reminder is checked through the SpeechUtil log tag.
        assertTrue(ShadowLog.getLogsForTag("SpeechUtil").stream().anyMatch(l -> l.msg.endsWith("请提醒乘客点击确认上车")));
    }

    @Test
    public void cancelPassengerOpensCancelReasons() {
        String route = newRoute();
        String pass = passAt(route, 20100);
        // At 20100 only the confirm has run, and the title reads the accepted stage.
        open(pass, route, "已接单");
        click(a.findViewById(R.id.iv_set_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit)); // 确认取消
        waitUntil(a::isFinishing);
        // Cancelling sets the order's mainStatus to 90. The seat returns to the route, so all 6
        // are free again.
        assertEquals(90, pass(pass).getIntValue("mainStatus"));
        assertEquals(6, route(route).getIntValue("seats"));
        // The detail screen hands the cancelled order's uuid to the reasons screen.
        assertEquals(pass, started(a, PoolCancelActivity.class).getStringExtra("ORDER_UUID"));
    }
}
