/*
 * Tests the order detail screen on a tall h800dp configuration. detail() builds the screen with
 * uuid and VO extras, root() gives the decor view searched by withText, status() reads the status
 * label, and balance() reads the driver's balance from the server. The tests cover cash
 * confirmation and its balance change, the payment reminder and the paid slide, cancellation with
 * a reason, a single complaint per order, and cash on the taxi car leading to the pay screen.
 * Orders start at subStatus 30100, 20100 or 40100.
 */
package com.bravevel.driver.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.dialog.PayQRBigDialog;
import com.bravevel.driver.module.order.cancel.OrderCancelActivity;
import com.bravevel.driver.module.order.complain.OrderComplainActivity;
import com.bravevel.driver.module.order.detail.OrderDetailActivity;
import com.bravevel.driver.module.order.pay.OrderPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall phone, so the detail's buttons below the header are on screen. */
@Config(qualifiers = "h800dp")
public class OrderDetailTest extends OrderTestBase {

    private Activity detail(String uuid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("ORDER_UUID", uuid);
        intent.putExtra("ORDER_VO", orderVO(uuid));
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String status(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_status)).getText().toString();
    }

    private double balance() {
        return ok(call("token/user/info/detail")).getDoubleValue("balance");
    }

    /** 快车（isPumping 3）：现金收款，确认后车费入账，从余额扣抽成、发补贴 */
    @Test
    public void cashReceivedCompletesOrder() {
        String uuid = orderAt(30100);
        // The balance is read before the screen opens, so the whole change caused by the confirm
        // is measured.
        double before = balance();
        Activity activity = detail(uuid);
        assertEquals("未支付", status(activity));
        assertEquals("10.00元", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());
        withText(root(activity), "收到现金支付").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The message quotes a fare of 10.00, a commission of 1.00 and a subsidy of 0.50. The
        // balance check below uses the same three numbers.
        assertEquals("乘客需支付现金10.00元，请确认收足款项后再点击确认！确认后将从余额扣除抽成1.00元，发放补贴0.50元。",
                ((TextView) confirm.findViewById(R.id.dialog_content)).getText().toString());
        confirm.findViewById(R.id.dialog_submit).performClick();
        waitUntil(() -> "已支付".equals(status(activity)));
        assertEquals("已确认收款", ShadowToast.getTextOfLatestToast());
        assertEquals(40, order(uuid).getIntValue("mainStatus"));
        // For example, a starting balance of 100.0 must become 100 + 10 - 1 + 0.5 = 109.5. The
        // 0.001 tolerance absorbs floating-point error.
        assertEquals(before + 10 - 1 + 0.5, balance(), 0.001);
    }

    @Test
    public void hurryThenSlidePaidOnceThePassengerPaid() {
        String uuid = orderAt(30100);
        Activity activity = detail(uuid);
        // the payment QR code for the passenger to scan
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PayQRBigDialog);
        withText(root(activity), "催乘客付款").performClick();
        waitUntil(() -> "已提醒乘客付款".equals(ShadowToast.getTextOfLatestToast()));

        View slider = activity.findViewById(R.id.order_detail_slide_view);
        slide(slider);
        // An unpaid order makes the slide show an error toast and keeps the screen open. After
        // stub/pay, the same slider finishes it.
        waitUntil(() -> "乘客尚未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
        call("stub/pay", "orderUuid", uuid);
        slide(slider);
        waitUntil(activity::isFinishing);
    }

    @Test
    public void cancelWithReason() {
        String uuid = orderAt(20100);
        Activity activity = detail(uuid);
        withText(root(activity), "取消订单").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderCancelActivity.class.getName(), intent.getComponent().getClassName());

        // The first cancel screen is submitted with no reason and only shows a toast. A second
        // screen built from the same intent is used for the real submit.
        Robolectric.buildActivity(OrderCancelActivity.class, intent).setup().get().findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());

        Activity cancel = Robolectric.buildActivity(OrderCancelActivity.class, intent).setup().get();
        // The reason form is filled only after tv_description has text.
        waitUntil(() -> ((TextView) cancel.findViewById(R.id.tv_description)).length() > 0);
        ((TextView) cancel.findViewById(R.id.et_reason)).setText("车坏了");
        cancel.findViewById(R.id.tv_submit).performClick();
        waitUntil(cancel::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // The order ends at mainStatus 90 with the typed text as cancelReason.
        // NavigateByStatusTest maps mainStatus 90 to the detail screen.
        assertEquals(90, order(uuid).getIntValue("mainStatus"));
        assertEquals("车坏了", order(uuid).getString("cancelReason"));
    }

    @Test
    public void complainOncePerOrder() {
        String uuid = orderAt(40100);
        Activity activity = detail(uuid);
        assertEquals("已支付", status(activity));
        withText(root(activity), "投诉").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderComplainActivity.class.getName(), intent.getComponent().getClassName());

        Robolectric.buildActivity(OrderComplainActivity.class, intent).setup().get().findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择投诉原因", ShadowToast.getTextOfLatestToast());

        Activity complain = Robolectric.buildActivity(OrderComplainActivity.class, intent).setup().get();
        android.support.v7.widget.RecyclerView tags = complain.findViewById(R.id.recycler_view);
        // The complaint tags arrive later, so the first tag is clicked only once a row exists.
        waitUntil(() -> tags.getChildCount() > 0);
        tags.getChildAt(0).performClick();
        ((TextView) complain.findViewById(R.id.et_remark)).setText("乘客辱骂司机");
        complain.findViewById(R.id.tv_submit).performClick();
        waitUntil(complain::isFinishing);
        assertEquals("投诉已提交", ShadowToast.getTextOfLatestToast());

        // A third screen built from the same intent after the submit shows tv_result. Its text
        // holds the earlier remark followed by a pending-result line.
        Activity again = Robolectric.buildActivity(OrderComplainActivity.class, intent).setup().get();
        TextView result = again.findViewById(R.id.tv_result);
        waitUntil(result::isShown);
        assertTrue(result.getText().toString().contains("乘客辱骂司机\n处理结果：处理中"));
    }

    /** 出租车（isPumping 1）：收了现金也要经支付页付 */
    @Test
    public void cashOnAnOnlinePaidCarGoesToThePayScreen() {
        // Putting the driver in the taxi car changes the cash flow. Confirming opens
        // OrderPayActivity, and the order is not completed.
        drive("粤G8T001");
        String uuid = orderAt(30100);
        Activity activity = detail(uuid);
        withText(root(activity), "收到现金支付").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.order_pay_title_notice),
                ((TextView) confirm.findViewById(R.id.dialog_content)).getText().toString());
        confirm.findViewById(R.id.dialog_submit).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), intent.getComponent().getClassName());
        Activity pay = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        // The pay screen shows 12.00 for this order.
        assertEquals("12.00元", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        waitUntil(() -> withText(root(pay), "支付宝支付") != null);
        ((View) withText(root(pay), "支付宝支付").getParent()).performClick();
        // the payment service on this machine answers unpaid
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed payment the order remains at mainStatus 30.
        assertEquals(30, order(uuid).getIntValue("mainStatus"));
    }
}
