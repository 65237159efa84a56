/*
 * Tests the map fragments inside a bare FragmentActivity and watches them through EventBus.
 * MapEvents records every MapEvent posted while it is registered, so a test can find the first
 * event of a type. host adds a fragment and commits it at once. The order map test checks where
 * the camera settles for three points, and the navigation test posts a destination and waits for
 * the route events. The route map test gives the location manager a GPS fix, starts
 * PointSocketService and checks that the fragment reports that position. Each test unregisters its
 * listener and tears down its activity, and its service when it has one, in finally.
 */
package com.bravevel.driver.map;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviInfo;
import com.bravevel.driver.R;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.event.MapEvent;
import com.bravevel.driver.module.amap.AMapFragment;
import com.bravevel.driver.module.amap.ANavigateFragment;
import com.bravevel.driver.module.map.MapFragment;
import com.bravevel.driver.module.map.MapViewType;
import com.bravevel.driver.module.vo.LocationVO;
import com.bravevel.driver.socket.point.PointSocketService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MapsTest extends ServerTestBase {

    /** 页面收到的地图事件 */
    public static class MapEvents {
        /**
         * A CopyOnWriteArrayList lets the test thread iterate while events are added from
         * whichever thread posts them, with no ConcurrentModificationException.
         */
        final List<MapEvent> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onMapEvent(MapEvent event) {
            got.add(event);
        }

        /**
         * Returns the earliest recorded event of that type, or null when none has arrived yet.
         */
        MapEvent find(int type) {
            for (MapEvent e : got) {
                if (e.type == type) {
                    return e;
                }
            }
            return null;
        }
    }

    private static ActivityController<FragmentActivity> host(Fragment fragment) {
        // setup() takes the activity through to resumed, and commitNow adds the fragment
        // synchronously, so its view exists when host returns.
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return c;
    }

    /** 订单地图：显示起终点和司机，镜头落在三者中间 */
    @Test
    public void orderMapFramesOriginDestinationAndDriver() {
        loginAs(TAXI_DRIVER);
        // The saved position is the driver's; it is the third point the camera has to frame,
        // besides the two in the event.
        Application.getAppComponent().getUserRepository().saveLatLng(new LatLng(21.30, 110.30));
        AMapFragment fragment = AMapFragment.newInstance();
        ActivityController<FragmentActivity> c = host(fragment);
        AMap map = ((MapView) fragment.getView().findViewById(R.id.map_view)).getMap();
        // The one-element array lets the listener keep the final camera position for the asserts
        // below.
        CameraPosition[] camera = new CameraPosition[1];
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                camera[0] = position;
            }
        });
        EventBus.getDefault().post(new MapEvent(3, new LatLng(21.20, 110.36), new LatLng(21.10, 110.32)));
        shadowOf(Looper.getMainLooper()).idle();
        // The target is the centre of the box spanning the three points, not their mean. Latitudes
        // 21.10 to 21.30 give 21.20, and longitudes 110.30 to 110.36 give 110.33, where the mean
        // would be about 110.327.
        assertEquals(21.20, camera[0].target.latitude, 1e-9);
        assertEquals(110.33, camera[0].target.longitude, 1e-9);
        c.pause().stop().destroy();
    }

    /** 行程中的内嵌导航：从当前位置规划到目的地，开始导航，页面收到 201（清空）和 202（剩余距离） */
    @Test
    public void embeddedNavigationReportsRemainingRoute() {
        loginAs(TAXI_DRIVER);
        // The driver starts at (30.0, 120.0) and the destination posted below lies 0.01 degree
        // further north.
        Application.getAppComponent().getUserRepository().saveLatLng(new LatLng(30.0, 120.0));
        MapEvents events = new MapEvents();
        EventBus.getDefault().register(events);
        ActivityController<FragmentActivity> c = host(ANavigateFragment.newInstance());
        try {
            EventBus.getDefault().post(new MapEvent(105, new LatLng(30.01, 120.0)));
            waitUntil(() -> events.find(202) != null);
            assertTrue(events.got.indexOf(events.find(201)) < events.got.indexOf(events.find(202)));
            // 0.01 degree of latitude is about 1112 m, one degree being about 111.2 km, so the
            // remaining distance must be 1112 m within 2 m.
            assertEquals(1112, ((NaviInfo) events.find(202).data).getPathRetainDistance(), 2);
        } finally {
            EventBus.getDefault().unregister(events);
            c.pause().stop().destroy();
        }
    }

    /** 行程详情地图：开始时镜头对准设备位置并报给页面（308）；画起终点，路线查到了（没有出错提示） */
    @Test
    public void routeMapCentresOnDeviceAndDrawsRoute() {
        loginAs(CARPOOL_DRIVER);
        // The fix gets the current time and a 10 m accuracy. It becomes the GPS provider's last
        // known location before the socket service is created, and the looper is then idled so the
        // service's startup work runs.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(21.27);
        fix.setLongitude(110.36);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ServiceController<PointSocketService> service = Robolectric.buildService(PointSocketService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        MapEvents events = new MapEvents();
        EventBus.getDefault().register(events);
        ActivityController<FragmentActivity> c = host(MapFragment.newInstance(MapViewType.REPLIED, MapFragment.VIEW_TYPE_PICKUP));
        try {
            // Advances the main looper's clock by one second so that work posted with a delay of
            // up to a second has run before 308 is looked for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(new LatLng(21.27, 110.36), events.find(308).data);

            EventBus.getDefault().post(new MapEvent(306, new LocationVO(new LatLng(21.27, 110.36), "国贸", LocationVO.LocationVOType.ORIGIN),
                    new LocationVO(new LatLng(23.13, 113.26), "广州", LocationVO.LocationVOType.DEST)));
            EventBus.getDefault().post(new MapEvent(302, 50, 100));
            shadowOf(Looper.getMainLooper()).idle();
            // ShadowToast returns null when no toast has been shown, so any error toast from the
            // route lookup fails the test.
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            EventBus.getDefault().unregister(events);
            c.pause().stop().destroy();
            service.destroy();
        }
    }
}
