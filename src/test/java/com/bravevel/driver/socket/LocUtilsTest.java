/*
 * Exercises LocUtils, the singleton that filters AMap fixes and builds UploadLocationMessage from
 * them. It also folds in driver data held by InfoUtils and order data given through
 * updateFromOrder. A PointSocketService is created so that buildUploadLocationMessage has a
 * service context, and the repositories come from the app's dagger component. LocUtils and
 * InfoUtils live for the whole process, so the test resets LocUtils first and clears the order
 * again in finally.
 */
package com.bravevel.driver.socket;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.entity.UploadOrderEntity;
import com.bravevel.driver.socket.message.UploadLocationMessage;
import com.bravevel.driver.socket.point.PointSocketService;
import com.bravevel.driver.socket.utils.InfoUtils;
import com.bravevel.driver.socket.utils.LocUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class LocUtilsTest extends ServerTestBase {

    /**
     * Area code and city are fixed, so only position, accuracy and location type differ between
     * fixes.
     */
    private static AMapLocation fix(double lat, double lng, float accuracy, int type) {
        AMapLocation l = new AMapLocation("gps");
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(accuracy);
        l.setLocationType(type);
        l.setAdCode("440802");
        l.setCity("湛江市");
        return l;
    }

    /**
     * 定位的取舍和上传位置报文：没有司机资料或定位时不建报文；前 10 个定位定下起点，之后距离是离上次上传的公里数；
     * 进行中的订单改用订单的点和里程
     */
    @Test
    public void uploadPacketFollowsFixesAndOrder() {
        AppComponent app = Application.getAppComponent();
        // The singleton outlives a single test, so state left by earlier tests must be dropped
        // first.
        LocUtils.getInstance().reset(); // 新进程的样子
        ServiceController<PointSocketService> service = Robolectric.buildService(PointSocketService.class).create();
        try {
            LocUtils loc = LocUtils.getInstance();
            InfoUtils.getInstance().setDriverEntity(loginAs(TAXI_DRIVER));
            loc.updateFromOrder(null);
            // 精度差、类型 6 的定位不要
            loc.onLocationChanged(fix(21.3, 110.3, 500, 1));
            loc.onLocationChanged(fix(21.3, 110.3, 10, 6));
            // With only rejected fixes no message is built, even though a driver is set.
            assertNull(loc.buildUploadLocationMessage(service.get(), app.getDutyRepository(), app.getDispatchRepository()));

            // Ten accepted fixes fill the window that sets the start point.
            for (int i = 0; i < 10; i++) {
                loc.onLocationChanged(fix(21.2, 110.3, 10, 1));
            }
            // The user repository stores the fix's city without its trailing 市.
            assertEquals("湛江", app.getUserRepository().getCity());
            UploadLocationMessage first = loc.buildUploadLocationMessage(service.get(), app.getDutyRepository(), app.getDispatchRepository());
            assertEquals(21.2, first.getLat(), 0);
            assertEquals("440802", first.getAdcode());
            assertEquals("drv-1001", first.getDriverUuid());
            // The first message, taken right after the start point is set, reports a distance of 0
            // km.
            assertEquals(0, first.getDistance(), 0);

            // Moving 0.01° of latitude is about 111 km × 0.01 ≈ 1.11 km, so the next distance is
            // checked as 1.1 within 0.05.
            loc.onLocationChanged(fix(21.21, 110.3, 10, 1));
            UploadLocationMessage second = loc.buildUploadLocationMessage(service.get(), app.getDutyRepository(), app.getDispatchRepository());
            assertEquals(1.1, second.getDistance(), 0.05);

            UploadOrderEntity order = new UploadOrderEntity();
            order.currentPoint = new LatLng(21.25, 110.35);
            order.orderUuid = "order-x";
            order.mileage = 3.5;
            order.orderStatus = 20400;
            // While an order is set, the message takes the order's current point, uuid and mileage
            // instead of the last fix.
            loc.updateFromOrder(order);
            UploadLocationMessage onOrder = loc.buildUploadLocationMessage(service.get(), app.getDutyRepository(), app.getDispatchRepository());
            assertEquals(21.25, onOrder.getLat(), 0);
            assertEquals("order-x", onOrder.getOrderUuid());
            assertEquals(3.5, onOrder.getMileage(), 0);

            // Clearing the driver data makes building return null again, even with an order still
            // set.
            InfoUtils.getInstance().clear();
            assertNull(loc.buildUploadLocationMessage(service.get(), app.getDutyRepository(), app.getDispatchRepository()));
        } finally {
            // Clearing the order here keeps the singleton from carrying it into other tests, even
            // when an assertion fails.
            LocUtils.getInstance().updateFromOrder(null);
            service.destroy();
        }
    }
}
