/*
 * Checks SocketService, the push link. After the service's timer connects and logs in, orders
 * created on the server arrive on EventBus as OrderEvent, and message pushes arrive as
 * MessageEvent. Events is the subscriber shared with PointSocketTest, and find picks one order
 * event out of everything received.
 */
package com.bravevel.driver.socket;

import android.os.Looper;

import com.bravevel.driver.event.MessageEvent;
import com.bravevel.driver.event.OrderEvent;
import com.bravevel.driver.order.OrderTestBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PushSocketTest extends OrderTestBase {

    /** 收下总线上的订单事件（DutyPresenter 处理的那些）和消息事件 */
    public static class Events {
        /**
         * Copy-on-write lists let find iterate on the test thread while posts from other threads
         * keep adding.
         */
        final List<OrderEvent> got = new CopyOnWriteArrayList<>();
        final List<MessageEvent> messages = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onOrderEvent(OrderEvent event) {
            got.add(event);
        }

        @Subscribe
        public void onMessageEvent(MessageEvent event) {
            messages.add(event);
        }

        /** 这种事件；推送的订单不是 orderUuid 时跳过（出车时还会推来等着的别的订单） */
        OrderEvent find(int type, String orderUuid) {
            // Returns the first match in arrival order; a null orderUuid matches any event of that
            // type. The cast assumes every event of the requested type carries SocketPushContent.
            for (OrderEvent e : got) {
                if (e.type == type && (orderUuid == null || orderUuid.equals(((SocketPushContent) e.data).orderUuid))) {
                    return e;
                }
            }
            return null;
        }
    }

    @Test
    public void newOrderIsPushedToDriverOnDuty() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        ServiceController<SocketService> service = Robolectric.buildService(SocketService.class).create();
        try {
            // 计时器：登录状态下连接，连上后发登录报文
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // 登录之后发出的请求有了应答，登录已处理
            waitUntil(() -> {
                // The SocketEvent is posted again on each poll until an OrderEvent of type 4 comes
                // back, which shows the login has been handled.
                EventBus.getDefault().post(new SocketEvent(101, "no-order"));
                return events.find(4, null) != null;
            });

            String uuid = newOrder(1);
            waitUntil(() -> events.find(SocketPushType.ORDER_GRAB_PUSH, uuid) != null);
            SocketPushContent push = (SocketPushContent) events.find(SocketPushType.ORDER_GRAB_PUSH, uuid).data;
            assertEquals(uuid, push.data.orderDetailBean.uuid);
            // The pushed order also carries loops set to 1.
            assertEquals(Integer.valueOf(1), push.data.loops);

            // 消息类推送（听单自检的测试推送）：存进消息表，通知消息页
            call("token/push/test");
            // The server's test push becomes one MessageEvent of type 1 whose data joins title and
            // body with a comma.
            waitUntil(() -> !events.messages.isEmpty());
            assertEquals(1, events.messages.get(0).type);
            assertEquals("系统消息,这是一条测试推送", events.messages.get(0).data);
        } finally {
            EventBus.getDefault().unregister(events);
            service.destroy();
        }
    }
}
