/*
 * Drives the liveness counters of the push WebSocket client and the point TCP client without a
 * server behind them. Each timerOperation call counts one silent tick and returns false once the
 * link is judged unusable. Any received frame resets that count.
 */
package com.bravevel.driver.socket;

import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.client.point.PointNettyClient;

import org.junit.Test;

import java.net.URI;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LivenessTest extends ServerTestBase {

    /** 两条长连接：久无报文时每次计时记一次，第三次判为不可用（重连）；收到任何报文（心跳应答）清零 */
    @Test
    public void thirdSilentTickDropsTheLinkAndAnyFrameClearsIt() {
        SocketClient push = new SocketClient(URI.create("ws://127.0.0.1:1/"), null);
        PointNettyClient point = new PointNettyClient(URI.create("tcp://127.0.0.1:1"), null);
        try {
            // The first two silent ticks leave each client usable; the third returns false.
            assertTrue(push.timerOperation());
            assertTrue(point.timerOperation());
            assertTrue(push.timerOperation());
            assertTrue(point.timerOperation());
            assertFalse(push.timerOperation());
            assertFalse(point.timerOperation());

            // One incoming frame per client clears the count: a heartbeat JSON for push and a
            // messageType 101 frame for point. After it, the next tick is true again.
            push.onMessage("{\"type\":\"HEART_BEAT\",\"heartBeatTime\":1}");
            point.onReceiveMsg("{\"header\":{\"messageType\":101},\"body\":{}}");
            assertTrue(push.timerOperation());
            assertTrue(point.timerOperation());
        } finally {
            point.closeSocket();
        }
    }
}
