/*
 * Robolectric tests of the carpool "mine" screen and the route-code screen. The first opens
 * MainPoolActivity and checks the driver and car details. It then checks that the route-code row
 * shows a gate dialog whose confirm dials the shown number, and that the passenger-evaluation row
 * opens EvaluationActivity. The second decodes the QR bitmap the route-code screen draws and
 * compares its text with the configured address plus the driver uuid.
 */
package com.bravevel.driver.carpool;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.configurl.ParseUtils;
import com.bravevel.driver.module.main.mine.evaluation.EvaluationActivity;
import com.bravevel.driver.module.mainpool.MainPoolActivity;
import com.bravevel.driver.module.mainpool.routecode.RouteCodeActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MinePoolTest extends CarpoolTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** 拼车“我的”：司机和车辆信息；没有会员有效期时行程码不能用，只能联系客服；乘客评价打开评价页。 */
    @Test
    public void mineShowsDriverAndGatesRouteCode() {
        // Blocks until the system-config request completes, so the screen starts after that config
        // has been fetched.
        Application.getAppComponent().getUserRepository().sysConfig().toBlocking().first();
        // A throwaway caller: start() launches from it, and started() recovers that intent, so the
        // real screen is built with the extras start() put in.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MainPoolActivity.start(caller, "");
        MainPoolActivity a = Robolectric.buildActivity(MainPoolActivity.class, started(caller, MainPoolActivity.class)).setup().get();
        // Only the driver name is waited for; the other labels are asserted straight after, so
        // they must be filled by then too.
        waitUntil(() -> text(a, R.id.tv_driver_name).equals("李永强"));
        assertEquals("粤G66666", text(a, R.id.tv_licence_plate));
        assertEquals("黑色•别克 GL8", text(a, R.id.tv_car_type));
        assertEquals("200天", text(a, R.id.tv_mine_days));

        click(a.findViewById(R.id.ll_route_code));
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals("暂无使用权限，请联系客服开通4000000000", ((TextView) gate.findViewById(R.id.dialog_content)).getText().toString());
        click(gate.findViewById(R.id.dialog_submit));
        // The gate's submit button starts a dial intent whose data is tel: plus the number shown
        // in the dialog text.
        assertEquals("tel:4000000000", shadowOf(a).getNextStartedActivity().getDataString());

        // Lets more than 510 ms of wall-clock time pass before the next click.
        long later = System.currentTimeMillis() + 510;
        waitUntil(() -> System.currentTimeMillis() > later);
        click(a.findViewById(R.id.rl_passengers_evaluation));
        waitUntil(() -> started(a, EvaluationActivity.class) != null);
    }

    /** 行程码页：配置里的地址加司机 uuid 生成二维码。 */
    @Test
    public void routeCodeShowsQrCode() throws Exception {
        ParseUtils.getInstance().loadConfig(Application.getContext());
        // The test polls getConfig after loadConfig until the config is there, before the screen
        // that reads it opens.
        waitUntil(() -> ParseUtils.getInstance().getConfig() != null);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RouteCodeActivity.start(caller);
        RouteCodeActivity a = Robolectric.buildActivity(RouteCodeActivity.class, started(caller, RouteCodeActivity.class)).setup().get();
        BitmapDrawable qr = (BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_route_qr)).getDrawable();
        Bitmap b = qr.getBitmap();
        // getPixels fills one ARGB int per pixel, row by row, which is the layout
        // RGBLuminanceSource takes.
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // HybridBinarizer turns the luminance into black and white and QRCodeReader reads the
        // code. decode throws when it finds none, which fails the test.
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
        // The expected text is the configured faceCJ address followed by ?driverUuid=drv-2001.
        assertEquals(ParseUtils.getInstance().getConfig().getFaceCJ() + "?driverUuid=drv-2001", content);
    }
}
