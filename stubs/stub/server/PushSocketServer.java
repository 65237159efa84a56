// Stands in for the app's own server: the order-push WebSocket that SocketClient connects to
// (login, heartbeat, pushes and their answers, an order's latest driver position).
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static stub.server.Store.obj;

/**
 * 推送长连接：每帧一个 JSON，type 为 LOGIN / HEART_BEAT / PUSH / PUSH_RESPONSE / GET_LOCATION_ORDER ...
 * 登录（token）成功后这条连接就归这个司机，推送发给司机的连接；司机应答前推送一直留着，重新登录时再发。
 */
class PushSocketServer extends WebSocketServer {

    private final StubServer server;
    private final Store store;
    /** 连接 -> 司机 uuid */
    private final Map<WebSocket, String> drivers = new HashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private Exception startError;

    private PushSocketServer(StubServer server, InetSocketAddress address) {
        super(address);
        this.server = server;
        this.store = server.store;
        setReuseAddr(true);
    }

    static PushSocketServer open(StubServer server, InetSocketAddress address) throws Exception {
        PushSocketServer s = new PushSocketServer(server, address);
        s.start();
        if (!s.started.await(10, TimeUnit.SECONDS) || s.startError != null) {
            s.close();
            throw s.startError != null ? s.startError : new IllegalStateException("push socket did not start");
        }
        return s;
    }

    int boundPort() {
        return getPort();
    }

    void close() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (store) {
            drivers.remove(conn);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            // 服务本身出错（比如端口被占）：启动失败
            startError = ex;
            started.countDown();
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JSONObject msg;
        try {
            msg = JSON.parseObject(message);
        } catch (RuntimeException e) {
            return;
        }
        String type = msg.getString("type");
        synchronized (store) {
            if ("LOGIN".equals(type)) {
                JSONObject d = store.driverByToken(msg.getString("token"));
                if (d != null) {
                    drivers.put(conn, d.getString("uuid"));
                }
                conn.send(obj("type", "LOGIN_RESPONSE", "success", d != null,
                        "msg", d != null ? "" : "token无效").toJSONString());
                if (d != null) {
                    for (JSONObject p : server.pendingPushes(d.getString("uuid"))) {
                        if (!pointOnly(p)) {
                            send(conn, p);
                        }
                    }
                }
            } else if ("HEART_BEAT".equals(type)) {
                conn.send(obj("type", "HEART_BEAT", "heartBeatTime", System.currentTimeMillis()).toJSONString());
            } else if ("PUSH_RESPONSE".equals(type)) {
                server.pushAnswered(msg.getString("pushUuid"));
            } else if ("GET_LOCATION_ORDER".equals(type)) {
                JSONObject out = PointSocketServer.orderPosition(store, msg.getString("orderUuid"));
                out.put("type", "GET_LOCATION_ORDER_RESPONSE");
                conn.send(out.toJSONString());
            } else if ("UPLOAD_LOCATION".equals(type) && drivers.containsKey(conn)) {
                JSONObject out = PointSocketServer.location(store, store.drivers.get(drivers.get(conn)), msg);
                out.put("type", "UPLOAD_LOCATION_RESPONSE");
                conn.send(out.toJSONString());
            }
        }
    }

    /** 发给司机的连接；没有登录着的连接时返回 false */
    boolean push(String driverUuid, JSONObject content) {
        boolean sent = false;
        for (Map.Entry<WebSocket, String> e : drivers.entrySet()) {
            if (e.getValue().equals(driverUuid) && e.getKey().isOpen() && !pointOnly(content)) {
                send(e.getKey(), content);
                sent = true;
            }
        }
        return sent;
    }

    /** 改目的地（20208）、调度（20401、20402）App 只在位置长连接上处理：这些不走这条连接 */
    static boolean pointOnly(JSONObject content) {
        int op = content.getIntValue("opCode");
        return op == 20208 || op == 20401 || op == 20402;
    }

    private static void send(WebSocket conn, JSONObject content) {
        // content 是 SocketPushContent，作为 JSON 文本放在 PUSH 报文的 content 里
        conn.send(obj("type", "PUSH", "content", content.toJSONString()).toJSONString());
    }
}
