// Stands in for the app's own server: the location ("point") socket that PointNettyClient
// connects to (Netty TCP, JSON frames ending in "_$_": login, heartbeat, location upload, pushes).
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerAdapter;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;

import static stub.server.Store.obj;

/**
 * 位置长连接：{"header":{"messageType","appid","clientId","messageId"},"body":{...}}，应答的类型是请求类型 + 1
 * （200 登录 → 201，100 心跳 → 101，500 上传位置 → 501，400 订单位置 → 401）；300 是推送，App 回 301。
 */
class PointSocketServer {

    static final String DELIMITER = "_$_";

    private final StubServer server;
    private final Store store;
    private final EventLoopGroup boss = new NioEventLoopGroup(1);
    private final EventLoopGroup workers = new NioEventLoopGroup(2);
    private Channel channel;
    /** 连接 -> 司机 uuid */
    private final Map<Channel, String> drivers = new HashMap<>();

    private PointSocketServer(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    static PointSocketServer open(StubServer server, InetSocketAddress address) throws Exception {
        PointSocketServer s = new PointSocketServer(server);
        try {
            s.channel = new ServerBootstrap()
                    .group(s.boss, s.workers)
                    .channel(NioServerSocketChannel.class)
                    .childHandler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            ch.pipeline()
                                    .addLast(new DelimiterBasedFrameDecoder(65535, Unpooled.copiedBuffer(DELIMITER.getBytes(StandardCharsets.UTF_8))))
                                    .addLast(new StringDecoder(StandardCharsets.UTF_8))
                                    .addLast(new StringEncoder(StandardCharsets.UTF_8))
                                    .addLast(s.new Handler());
                        }
                    })
                    .bind(address).sync().channel();
        } catch (Exception e) {
            s.close();
            throw e;
        }
        return s;
    }

    int boundPort() {
        return ((InetSocketAddress) channel.localAddress()).getPort();
    }

    void close() {
        if (channel != null) {
            channel.close();
        }
        boss.shutdownGracefully();
        workers.shutdownGracefully();
    }

    private class Handler extends ChannelHandlerAdapter {

        @Override
        public void channelRead(ChannelHandlerContext ctx, Object frame) {
            JSONObject msg;
            try {
                msg = JSON.parseObject((String) frame);
            } catch (RuntimeException e) {
                return;
            }
            JSONObject header = msg.getJSONObject("header");
            JSONObject body = msg.getJSONObject("body") == null ? new JSONObject() : msg.getJSONObject("body");
            if (header == null) {
                return;
            }
            int type = header.getIntValue("messageType");
            String clientId = header.getString("clientId");
            synchronized (store) {
                if (type == 200) {
                    JSONObject d = store.driverByToken(body.getString("token"));
                    if (d != null) {
                        drivers.put(ctx.channel(), d.getString("uuid"));
                        d.put("_device", body.getString("deviceBrand") + " " + body.getString("deviceModel"));
                    }
                    reply(ctx.channel(), 201, d == null ? clientId : d.getString("uuid"), null,
                            obj("success", d != null, "errCode", d != null ? 0 : -1001, "reason", d != null ? "" : "token无效"));
                    if (d != null) {
                        for (JSONObject p : server.pendingPushes(d.getString("uuid"))) {
                            sendPush(ctx.channel(), d.getString("uuid"), p);
                        }
                    }
                } else if (type == 100) {
                    reply(ctx.channel(), 101, clientId, null, new JSONObject());
                } else if (type == 301) {
                    server.pushAnswered(body.getString("resultMark"));
                } else if (type == 400) {
                    reply(ctx.channel(), 401, clientId, null, orderPosition(store, body.getString("orderUuid")));
                } else if (type == 500) {
                    String uuid = drivers.get(ctx.channel());
                    JSONObject d = uuid == null ? null : store.drivers.get(uuid);
                    if (d == null) {
                        // 没登录的连接：让 App 重新登录
                        reply(ctx.channel(), 201, clientId, null, obj("success", false, "errCode", -1001, "reason", "未登录"));
                        return;
                    }
                    JSONObject p = body.getJSONArray("positions") == null || body.getJSONArray("positions").isEmpty()
                            ? new JSONObject() : body.getJSONArray("positions").getJSONObject(0);
                    reply(ctx.channel(), 501, clientId, null, location(store, d, p));
                }
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            synchronized (store) {
                drivers.remove(ctx.channel());
            }
            super.channelInactive(ctx);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }

    private static void reply(Channel ch, int type, String clientId, String messageId, JSONObject body) {
        JSONObject header = obj("messageType", type, "appid", "", "clientId", clientId, "messageId", messageId);
        ch.writeAndFlush(obj("header", header, "body", body).toJSONString() + DELIMITER);
    }

    /** 推送（300）：消息类（30401）在这条连接上用 40401，其余 operateCode 就是 opCode */
    private static void sendPush(Channel ch, String driverUuid, JSONObject content) {
        int op = content.getIntValue("opCode") == 30401 ? 40401 : content.getIntValue("opCode");
        reply(ch, 300, driverUuid, content.getString("pushUuid"), obj("operateCode", op, "data", content.get("data")));
    }

    boolean push(String driverUuid, JSONObject content) {
        boolean sent = false;
        for (Map.Entry<Channel, String> e : drivers.entrySet()) {
            if (e.getValue().equals(driverUuid) && e.getKey().isActive()) {
                sendPush(e.getKey(), driverUuid, content);
                sent = true;
            }
        }
        return sent;
    }

    /**
     * 司机上传的位置（UploadPostion）：记下司机的位置和听单状态；带着进行中的订单时记下订单里程、算出实时车费。
     * 订单已不属于这个司机（被改派）时 errorCode 30500。
     */
    static JSONObject location(Store store, JSONObject d, JSONObject p) {
        if (p.containsKey("lat") && p.getDoubleValue("lat") != 0) {
            d.put("_lat", p.getDoubleValue("lat"));
            d.put("_lng", p.getDoubleValue("lng"));
            d.put("_angle", p.getDoubleValue("angle"));
            d.put("_speed", p.getDoubleValue("speed"));
            d.put("_adcode", p.getString("adcode"));
            d.put("_locatedAt", System.currentTimeMillis());
        }
        String orderUuid = p.getString("orderUuid");
        JSONObject order = orderUuid == null ? null : store.orders.get(orderUuid);
        if (order == null) {
            return obj("orderUuid", orderUuid, "totalFare", 0);
        }
        if (!d.getString("uuid").equals(order.getString("driverUuid"))) {
            return obj("orderUuid", orderUuid, "totalFare", 0, "errorCode", 30500);
        }
        if (order.getIntValue("subStatus") == 20400) {
            if (p.getDoubleValue("mileage") > order.getDoubleValue("tripDistance")) {
                order.put("tripDistance", p.getDoubleValue("mileage"));
            }
            OrderRoutes.computeFare(store, order, 0, 0, 0);
        }
        return obj("orderUuid", orderUuid, "totalFare", order.getDoubleValue("totalFare"));
    }

    /** 订单司机的最新位置、已行驶里程和车费（GetLocationOrderResponseMessage） */
    static JSONObject orderPosition(Store store, String orderUuid) {
        JSONObject order = orderUuid == null ? null : store.orders.get(orderUuid);
        JSONObject d = order == null || order.getString("driverUuid") == null ? null : store.drivers.get(order.getString("driverUuid"));
        if (d == null) {
            return obj("orderUuid", orderUuid);
        }
        return obj("orderUuid", orderUuid, "lat", d.getDoubleValue("_lat"), "lng", d.getDoubleValue("_lng"),
                "mileage", order.getDoubleValue("tripDistance"), "totalFare", order.getDoubleValue("totalFare"));
    }
}
