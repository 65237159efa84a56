package com.bravevel.driver.socket;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.bravevel.driver.order.OrderTestBase;
import com.bravevel.driver.socket.point.PointSocketService;
import com.bravevel.driver.socket.utils.InfoUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PointSocketTest extends OrderTestBase {

    /** 位置长连接：连上后取用户资料并登录，计时上传定位；没有推送长连接时推送也从这里来 */
    @Test
    public void locationIsUploadedAndPushArrives() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(21.2345);
        fix.setLongitude(110.4321);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        PushSocketTest.Events events = new PushSocketTest.Events();
        EventBus.getDefault().register(events);
        ServiceController<PointSocketService> service = Robolectric.buildService(PointSocketService.class).create();
        try {
            // 计时器连接（连接在 100 毫秒后的工作线程上），连上后取用户资料、登录
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5200));
            waitUntil(() -> "drv-1001".equals(InfoUtils.getInstance().getUserUuid()));
            waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                JSONObject me = ok(call("token/user/info/detail"));
                return me.getDoubleValue("lat") == 21.2345 && me.getDoubleValue("lng") == 110.4321;
            });

            String uuid = newOrder(1);
            waitUntil(() -> events.find(SocketPushType.ORDER_GRAB_PUSH, uuid) != null);
            SocketPushContent push = (SocketPushContent) events.find(SocketPushType.ORDER_GRAB_PUSH, uuid).data;
            assertEquals(uuid, push.data.orderDetailBean.uuid);
        } finally {
            EventBus.getDefault().unregister(events);
            service.destroy();
        }
    }
}
