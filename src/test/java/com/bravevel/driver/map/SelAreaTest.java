/*
 * Tests route selection for a carpool driver. SelAreaActivity is built from the intent that its
 * start helper records with AddressType.POOL_ROUTE, and the header's right text acts as confirm.
 * Confirming before any pick only shows a toast. Once the list holds two routes, picking the first
 * fills the origin field, and confirming finishes the screen with a toast saying the change awaits
 * review.
 */
package com.bravevel.driver.map;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.config.AddressType;
import com.bravevel.driver.module.selarea.SelAreaActivity;
import com.bravevel.view.HeadView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SelAreaTest extends ServerTestBase {

    /** 拼车司机换线路：定位到车队，列出开通的线路，选一条提交审核（选的是司机现在的线路，服务端不变） */
    @Test
    public void carpoolDriverPicksRoute() {
        loginAs(CARPOOL_DRIVER);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SelAreaActivity.start(caller, AddressType.POOL_ROUTE);
        SelAreaActivity a = Robolectric.buildActivity(SelAreaActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_address_list);
        HeadView head = a.findViewById(R.id.head_view);

        // 还没选线路就确定
        head.getRightTextView().performClick();
        // This is checked right after setup, before the test waits for the route list to load.
        assertEquals("请选择线路", ShadowToast.getTextOfLatestToast());

        waitUntil(() -> {
            // Measure and layout are repeated on every poll because the RecyclerView only attaches
            // rows during layout, and its data arrives later.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
            return list.getChildCount() == 2;
        });
        TextView first = list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("湛江市—广州市", first.getText().toString());
        // Clicking the row itself, not its title, selects the route and copies the title into
        // tv_origin_area.
        list.getChildAt(0).performClick();
        assertEquals("湛江市—广州市", ((TextView) a.findViewById(R.id.tv_origin_area)).getText().toString());

        head.getRightTextView().performClick();
        // The screen finishes only after the submit completes, so the toast is read after that
        // wait.
        waitUntil(a::isFinishing);
        assertEquals("线路修改已提交，请等待审核", ShadowToast.getTextOfLatestToast());
    }
}
