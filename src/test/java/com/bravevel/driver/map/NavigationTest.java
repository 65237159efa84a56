/*
 * Drives the single-route navigation screen from start to finish under Robolectric. A GPS fix is
 * planted in the shadow LocationManager, and the point socket service is created. The main looper
 * is then drained so that the service's posted work runs before the route screen is built from the
 * intent that its start helper records on a blank caller activity. The test checks the labels once
 * a route exists, runs the navigator's emulator mode to the end point and taps finish. The
 * activity controller and the service are destroyed last.
 */
package com.bravevel.driver.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.enums.NaviType;
import com.bravevel.driver.R;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.module.amap.navi.SingleRouteCalculateActivity;
import com.bravevel.driver.socket.point.PointSocketService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NavigationTest extends ServerTestBase {

    @Test
    public void routeIsCalculatedNavigatedAndArrived() {
        loginAs(TAXI_DRIVER);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.0);
        fix.setLongitude(120.0);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        // The fix is at the same coordinates as the route's start point given below, so the device
        // position and the start of the route agree.
        shadowOf((LocationManager) caller.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // 主页面启动的位置服务：开始定位
        ServiceController<PointSocketService> service = Robolectric.buildService(PointSocketService.class).create();
        shadowOf(Looper.getMainLooper()).idle();

        // The end point is 0.01 degrees of latitude north of the start. That is about 1.1 km,
        // which is the distance the labels are expected to show.
        SingleRouteCalculateActivity.start(caller, new LatLng(30.0, 120.0), new LatLng(30.01, 120.0));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ActivityController<SingleRouteCalculateActivity> controller = Robolectric.buildActivity(SingleRouteCalculateActivity.class, intent).setup();
        SingleRouteCalculateActivity a = controller.get();
        TextView surplus = a.findViewById(R.id.tv_navi_surplus);
        TextView distance = a.findViewById(R.id.tv_navi_distance);
        // 路线算好后开始导航，显示剩余距离和时间；GPS 信号好，不提示
        waitUntil(() -> surplus.getText().toString().startsWith("剩余"));
        assertEquals("剩余1.1公里 2分钟", surplus.getText().toString());
        assertEquals("1.1公里  进入", distance.getText().toString());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_navi_gps).getVisibility());

        // 车沿路线开到终点（导航替身的模拟行驶代替移动的设备）
        AMapNavi navi = AMapNavi.getInstance(a);
        // The high emulator speed lets the whole 1.1 km route finish within the three seconds of
        // main-looper time idled below.
        navi.setEmulatorNaviSpeed(3600);
        navi.startNavi(NaviType.EMULATOR);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The remaining distance reads 0 m after the emulated run, while the minutes part still
        // reads 1.
        assertEquals("剩余0米 1分钟", surplus.getText().toString());

        a.findViewById(R.id.tv_navi_finish).performClick();
        assertTrue(a.isFinishing());
        // The activity is taken through its full lifecycle and the service is destroyed, so
        // neither outlives this test.
        controller.pause().stop().destroy();
        service.destroy();
    }
}
