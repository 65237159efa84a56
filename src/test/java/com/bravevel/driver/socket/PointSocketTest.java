/*
 * Runs PointSocketService against the test server from OrderTestBase. The first test supplies a
 * last known GPS location and advances virtual time so the service's timer connects, logs in and
 * uploads. It then polls the server's user detail for those coordinates and waits for an order
 * grab push that arrives on EventBus through this link. The second test sets duty status to true
 * and points the service at a local socket that accepts connections but never writes. It checks
 * that the third silent timer tick raises the network-limited notification.
 */
package com.bravevel.driver.socket;

import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.order.OrderTestBase;
import com.bravevel.driver.socket.point.PointSocketService;
import com.bravevel.driver.socket.utils.InfoUtils;
import com.bravevel.driver.socket.utils.NetLimitUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
        // The service reads the last known GPS location from LocationManager, so the shadow's
        // value is what should reach the server.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // PushSocketTest's subscriber is reused and registered before the service is created so no
        // early event is missed.
        PushSocketTest.Events events = new PushSocketTest.Events();
        EventBus.getDefault().register(events);
        ServiceController<PointSocketService> service = Robolectric.buildService(PointSocketService.class).create();
        try {
            // 计时器连接（连接在 100 毫秒后的工作线程上），连上后取用户资料、登录
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5200));
            waitUntil(() -> "drv-1001".equals(InfoUtils.getInstance().getUserUuid()));
            // Each poll advances 5 s so the upload timer fires again, then reads the user detail
            // until the uploaded lat and lng match exactly.
            waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                JSONObject me = ok(call("token/user/info/detail"));
                return me.getDoubleValue("lat") == 21.2345 && me.getDoubleValue("lng") == 110.4321;
            });

            // The order is created on the server; with no push service running, its grab push must
            // come through the point link.
            String uuid = newOrder(1);
            waitUntil(() -> events.find(SocketPushType.ORDER_GRAB_PUSH, uuid) != null);
            // find only returns a push whose orderUuid matches, so the cast data belongs to this
            // order.
            SocketPushContent push = (SocketPushContent) events.find(SocketPushType.ORDER_GRAB_PUSH, uuid).data;
            assertEquals(uuid, push.data.orderDetailBean.uuid);
        } finally {
            EventBus.getDefault().unregister(events);
            service.destroy();
        }
    }

    /** 听单中，网络可用，位置长连接连上了却一直收不到报文：第三次无报文的计时判为不可用，提示“应用网络受限” */
    @Test
    public void silentLinkWarnsNetworkLimited() throws Exception {
        Application.getAppComponent().getDutyRepository().reqDutyStatus(true).toBlocking().first();
        // Port 0 picks a free port, and the backlog of 5 lets the client connect even though
        // nothing ever accepts or replies.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {  // 连得上，从不应答
            ServiceController<PointSocketService> service = Robolectric.buildService(PointSocketService.class).create();
            // The static URL is replaced after create but before any looper time passes, so the
            // timer's first connect uses the silent socket.
            ReflectionHelpers.setStaticField(PointSocketService.class, "pointUrl", "tcp://127.0.0.1:" + silent.getLocalPort());
            NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            try {
                // The first tick connects, and the next two are silent ticks; the socket must
                // still count as open after each one.
                for (int tick = 0; tick < 3; tick++) {  // 连上，然后两次无报文的计时
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5200));
                    waitUntil(() -> ReflectionHelpers.<ISocket>getField(service.get(), "socket").isSocketOpen());
                }
                // Two silent ticks are not yet enough for the warning.
                assertNull(shadowOf(nm).getNotification(NetLimitUtils.NOTIFICATION_ID));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5200));
                // The third silent tick posts the notification under NetLimitUtils.NOTIFICATION_ID
                // with this title.
                assertEquals("应用网络受限", shadowOf(shadowOf(nm).getNotification(NetLimitUtils.NOTIFICATION_ID)).getContentTitle());
            } finally {
                service.destroy();
            }
        }
    }
}
