/*
 * Tests the cancel-reasons screen that follows a cancelled passenger order. An order is cancelled
 * through the API, and the screen is opened with its uuid and awaited until the reasons list has
 * five items. One test attaches a photo from the gallery, picks the second reason and submits. It
 * checks that the server stored that reason and a picture URL. The other test submits with no
 * reason and expects a refusal toast with the screen left open.
 */
package com.bravevel.driver.carpool;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.bravevel.driver.R;
import com.bravevel.driver.module.order.cancelpool.PoolCancelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class PoolCancelTest extends CarpoolTestBase {

    /** 取消原因页，如取消乘客订单成功后所开，等到原因列表显示出来。 */
    private PoolCancelActivity open(String pass) {
        // A bare activity acts as caller, so the intent built by PoolCancelActivity.start can be
        // replayed.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PoolCancelActivity.start(caller, pass);
        PoolCancelActivity a = Robolectric.buildActivity(PoolCancelActivity.class, started(caller, PoolCancelActivity.class)).setup().get();
        RecyclerView reasons = a.findViewById(R.id.recycler_view);
        // The reasons load asynchronously; five items means the list is ready to tap.
        waitUntil(() -> reasons.getAdapter().getItemCount() == 5);
        return a;
    }

    private String cancelledPass() {
        String route = newRoute();
        String pass = passAt(route, 20100);
        // The order is cancelled first, because the screen only collects reasons for an order that
        // is already cancelled.
        ok(call("token/intercity/order/cancelPassOrder", "driverOrderUuid", route, "passOrderUuid", pass));
        return pass;
    }

    @Test
    public void reasonAndPhotoAreSubmitted() throws Exception {
        String pass = cancelledPass();
        PoolCancelActivity a = open(pass);
        // A few-byte file in the app's cache directory serves as the picked photo.
        File photo = new File(a.getCacheDir(), "cancel.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        click(a.findViewById(R.id.iv_cancel_picture));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 从相册选择
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picker result is delivered by hand, with the file's URI as the chosen image.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The presenter logs the upload's success, and that log is the only signal the test waits
        // on.
        waitUntil(() -> ShadowLog.getLogsForTag("PoolCancelPresenter").stream().anyMatch(l -> l.msg.startsWith("uploadJoinPicture sucess")));

        // Row 1 is the reason later checked as the stored cancelReason.
        click(row(a.findViewById(R.id.recycler_view), 1));
        click(a.findViewById(R.id.tv_submit));
        waitUntil(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("联系不上乘客", pass(pass).getString("cancelReason"));
        // The uploaded picture's URL is stored on the order under cancelVoiceUrl.
        assertNotNull(pass(pass).getString("cancelVoiceUrl"));
    }

    @Test
    public void submitWithoutReasonIsRefused() {
        PoolCancelActivity a = open(cancelledPass());
        // No reason is selected, so submit only shows a toast.
        click(a.findViewById(R.id.tv_submit));
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
