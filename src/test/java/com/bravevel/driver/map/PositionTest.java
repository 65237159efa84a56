/*
 * Checks the origin of the app's location. hostFix writes a GPS fix into the shadow
 * LocationManager of the Robolectric application. The first test calls the AMapManager from the
 * app component directly. With its static cached location cleared, getMyLocation fails. After a
 * fix it emits that fix and the same object is returned by getLocationInfo. After a new fix and
 * one LOCATION_INTERVAL of looper time, it emits the new position. The second test starts the
 * point socket service and checks that the position-picking screen returns the current fix as its
 * result, and that "show" mode hides the confirm text.
 */
package com.bravevel.driver.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.bravevel.driver.R;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.data.location.AMapManager;
import com.bravevel.driver.module.amap.AMapPositionActivity;
import com.bravevel.driver.socket.point.PointSocketService;
import com.bravevel.view.HeadView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PositionTest extends ServerTestBase {

    private static void hostFix(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Each call replaces the last known GPS location, so the most recent hostFix is what any
        // later read sees.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** 设备定位：没有定位结果时报错；有了就给出位置；设备移动后给出新的位置 */
    @Test
    public void deviceLocationComesFromTheHost() {
        AMapManager maps = Application.getAppComponent().getAMapManager();
        // The field is static, so a value left by an earlier test in the same JVM would otherwise
        // be visible here.
        AMapManager.mAmapLocation = null; // 新进程：还没有定位过
        // One-element arrays let the subscriber lambdas store results that the test reads back,
        // because lambdas may only capture effectively final locals.
        Throwable[] error = new Throwable[1];
        maps.getMyLocation().subscribe(l -> { }, e -> error[0] = e);
        waitUntil(() -> error[0] != null);
        assertEquals("定位失败，没有可用的定位结果", error[0].getMessage());

        hostFix(21.27, 110.36);
        AMapLocation[] got = new AMapLocation[1];
        maps.getMyLocation().subscribe(l -> got[0] = l);
        waitUntil(() -> got[0] != null);
        assertEquals(21.27, got[0].getLatitude(), 0);
        // The emitted location is the same one the manager then reports from getLocationInfo.
        assertEquals(got[0], maps.getLocationInfo());

        hostFix(21.3, 110.4);
        // The main looper is advanced by exactly one LOCATION_INTERVAL after the move. The next
        // subscription is expected to emit the new latitude of 21.3, not 21.27.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AMapManager.LOCATION_INTERVAL));
        AMapLocation[] moved = new AMapLocation[1];
        maps.getMyLocation().subscribe(l -> moved[0] = l);
        waitUntil(() -> moved[0] != null);
        assertEquals(21.3, moved[0].getLatitude(), 0);
    }

    /** 选点页：把位置服务定到的当前位置作为结果返回；"show" 只显示传入的点 */
    @Test
    public void currentPositionIsReturned() {
        loginAs(TAXI_DRIVER);
        hostFix(21.27, 110.36);
        ServiceController<PointSocketService> service = Robolectric.buildService(PointSocketService.class).create();
        // Idling runs the service's main-looper work before the activity is built, so the fix at
        // 21.27 and 110.36 can reach the screen.
        shadowOf(Looper.getMainLooper()).idle();
        AMapPositionActivity a = Robolectric.buildActivity(AMapPositionActivity.class).setup().get();
        ((HeadView) a.findViewById(R.id.head_view)).getRightTextView().performClick();
        assertTrue(a.isFinishing());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(21.27, result.getDoubleExtra("latitude", 0), 0);
        assertEquals(110.36, result.getDoubleExtra("longitude", 0), 0);
        // The service is destroyed before the second launch, so "show" mode is checked without it
        // running.
        service.destroy();

        AMapPositionActivity shown = Robolectric.buildActivity(AMapPositionActivity.class, new Intent().putExtra("show", true)
                .putExtra("latitude", 21.2).putExtra("longitude", 110.3).putExtra("address", "湛江西站")).setup().get();
        // In show mode only the passed point and address are used, and the confirm text is GONE.
        assertEquals(View.GONE, ((HeadView) shown.findViewById(R.id.head_view)).getRightTextView().getVisibility());
    }
}
