/*
 * Keeps one Netty TCP connection to a point server for an Android driver client, and turns
 * incoming frames into service calls and EventBus events. Connecting, sending framed strings and
 * shutting down run on a private HandlerThread, so these steps happen one at a time in queue
 * order. The constructor queues pipeline setup before anything else can be queued. Inbound bytes
 * are split on the "_$_" delimiter, decoded by JacksonDecoder and handed back through
 * onReceiveMsg, which refreshes the liveness state that timerOperation reads and then dispatches
 * on the header message type. The channel, bootstrap and service fields are shared between the
 * worker thread, Netty's event loop and callers.
 */
package com.bravevel.driver.client.point;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.bravevel.driver.client.NettyClientUtil;
import com.bravevel.driver.client.codec.JacksonDecoder;
import com.bravevel.driver.client.codec.JacksonEncoder;
import com.bravevel.driver.client.message.AndaMessage;
import com.bravevel.driver.client.message.AndaMessageCommon;
import com.bravevel.driver.client.message.PushCommon;
import com.bravevel.driver.client.message.body.RespLogin;
import com.bravevel.driver.event.DispatchEvent;
import com.bravevel.driver.event.DutyEvent;
import com.bravevel.driver.event.OrderEvent;
import com.bravevel.driver.socket.ISocket;
import com.bravevel.driver.socket.ISocketListener;
import com.bravevel.driver.socket.SocketEvent;
import com.bravevel.driver.socket.message.GetLocationOrderResponseMessage;
import com.bravevel.driver.socket.message.UploadLocationResponseMessage;
import com.bravevel.driver.socket.point.PointSocketService;
import com.bravevel.driver.socket.utils.InfoUtils;
import com.bravevel.utils.Logger;
import com.bravevel.utils.RxUtil;
import com.bravevel.utils.TypeUtil;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerAdapter;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;
import io.netty.util.ReferenceCountUtil;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;

public class PointNettyClient extends ChannelHandlerAdapter implements JacksonDecoder.MsgListener, ISocket {

    /**
     * Fallbacks that the constructor uses when the URI has no host or no explicit port.
     */
    private static final String DEFAULT_HOST = "203.0.113.10";
    private static final int DEFAULT_PORT = 10021;


    private Bootstrap bootstrap;
    private Channel channel;
    private String host;
    private int port;
    private PointSocketService mService;
    private ISocketListener mListener;
    /**
     * Bundle key under which sendMessage stores the text that the MESSAGE_SEND case reads back.
     */
    private final String ACTION_SEND_MSG = "action_send_msg";
    private Handler mWorkHandler;
    private final int MESSAGE_INIT = 1;
    private final int MESSAGE_CONNECT = 2;
    private final int MESSAGE_SEND = 3;
    private final int MESSAGE_DISCONNECT = 4;

    /**
     * receiveStamp is the wall-clock time of the last received frame, and heartBeatCount counts
     * the overdue timerOperation checks since then; onReceiveMsg resets both.
     */
    private long receiveStamp;
    private int heartBeatCount;

    //登录成功
    private boolean isSocketLogin;


    /**
     * URI.getHost returns null and getPort returns -1 when the URI lacks them; the two checks
     * below replace those values with the defaults.
     */
    public PointNettyClient(URI uri, PointSocketService service) {
        this.mService = service;
        this.host = uri.getHost();
        this.port = uri.getPort();
        KLog.d("Point host = " + host + " | port = " + port);
        if (TextUtils.isEmpty(host)) {
            host = DEFAULT_HOST;
        }
        if (port == -1) {
            port = DEFAULT_PORT;
        }
        // Starts the worker thread and queues bootstrap setup first, so later connect or send
        // messages find the bootstrap already built.
        init();
    }

    private void init() {
        HandlerThread thread = new HandlerThread(PointNettyClient.class.getName());
        thread.start();
        // The Looper belongs to the new HandlerThread, so handleMessage runs on that thread and
        // not on the caller's thread.
        mWorkHandler = new Handler(thread.getLooper(), mWorkHandlerCallback);
        mWorkHandler.sendEmptyMessage(MESSAGE_INIT);
    }

    private Handler.Callback mWorkHandlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_INIT:
                    // Builds the bootstrap only; no connection is opened until MESSAGE_CONNECT.
                    NioEventLoopGroup group = new NioEventLoopGroup();
                    bootstrap = new Bootstrap();
                    bootstrap.channel(NioSocketChannel.class);
                    bootstrap.group(group);
                    bootstrap.remoteAddress(host, port);
                    bootstrap.handler(new ChannelInitializer() {
                        @Override
                        protected void initChannel(Channel ch) throws Exception {
                            SocketChannel socketChannel = (SocketChannel) ch;
                            initPipeline(socketChannel);
                        }

                        protected void initPipeline(SocketChannel ch) throws Exception {
                            ChannelPipeline pipeline = ch.pipeline();
                            // Inbound order is as follows: frames are split on "_$_" with a
                            // 65535-byte limit, each frame is decoded and reported to
                            // onReceiveMsg, and the result then reaches this client as the last
                            // handler. The encoder acts only on outbound writes and is built with
                            // the same delimiter.
                            pipeline.addLast(new DelimiterBasedFrameDecoder(65535, Unpooled.copiedBuffer("_$_".getBytes())))
                                    .addLast(new JacksonDecoder(PointNettyClient.this))
                                    .addLast(new JacksonEncoder("_$_"))
                                    .addLast(PointNettyClient.this);
                        }

                    });
                    break;
                case MESSAGE_CONNECT:


                    Log.v("PointSocketService", "MESSAGE_CONNECT -- 1 host=" + host + ", port=" + port);
                    try {

                        // The port is not checked here because the constructor has already
                        // replaced -1 with the default.
                        if (TextUtils.isEmpty(host)) {
                            throw new Exception("Point Netty host or port is invalid");
                        }
                        // sync blocks the worker thread until the connect attempt finishes and
                        // rethrows any failure, which the catch below logs; in that case channel
                        // keeps its previous value.
                        ChannelFuture future = bootstrap.connect(host, port).sync();
                        if (future.isSuccess()) {
                            Log.v("PointSocketService", "MESSAGE_CONNECT -- isSuccess");
                            channel = future.channel();
                            KLog.d("-----> Point 长连接 连接成功");
                        }
                        // Logs when the channel closes; the worker thread stays free to send
                        // messages meanwhile.
                        future.channel().closeFuture().addListener((ChannelFutureListener) f ->
                                Log.v("PointSocketService", "MESSAGE_CONNECT -- end"));
                    } catch (Exception e) {
                        KLog.e("Point 长连接 连接出现异常");
                        e.printStackTrace();
                    }
                    break;
                case MESSAGE_SEND:
                    // Sends are dropped silently when no channel is open, for example when a send
                    // is queued right after connectSocket and runs before the delayed
                    // MESSAGE_CONNECT.
                    String message = msg.getData().getString(ACTION_SEND_MSG);
                    try {
                        if (channel != null && channel.isOpen()) {
                            // sync makes the worker wait for each write to complete before it
                            // takes the next queued message.
                            channel.writeAndFlush(message).sync();
                        }
                    } catch (Exception e) {
                        KLog.e("Point 发送消息出现异常");
                        e.printStackTrace();
                    }
                    break;
                case MESSAGE_DISCONNECT:
                    close();
                    break;
                default:
                    break;
            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    };

    /**
     * Shuts down the event loop group, drops the references to bootstrap, channel and service, and
     * quits the worker looper; after that, messages sent to mWorkHandler are not handled.
     */
    private void close() {
        Logger.error("-----> Point 触发close！");
        try {
            if (bootstrap != null && bootstrap.group() != null) {
                boolean closeSucc = bootstrap.group().shutdownGracefully().isSuccess();
                if (closeSucc) {
                    KLog.d("-----> Point 主动断开长连接成功");
                }
            }
            bootstrap = null;
            channel = null;
            // Once mService is null, timerOperation falls back to a 5000 ms interval.
            mService = null;
            mWorkHandler.getLooper().quit();
        } catch (Exception e) {
            KLog.e("-----> Point 主动断开长连接 出现异常：" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveMsg(String message) {
        Log.v("PointNettyClient-", "onReceiveMsg message=" + message);
        // Any inbound frame, not just a heartbeat reply, counts as proof of life for
        // timerOperation.
        receiveStamp = System.currentTimeMillis();
        heartBeatCount = 0;
        if (mListener != null) {
            // The listener gets the raw text before it is parsed below.
            mListener.onMessage(message);
        }
        dealwithMessage(message);
    }

    @Override
    public boolean isSocketOpen() {
        Log.v("PointSocketService", "isSocketOpen  ------------ channel =" + (channel == null ? "null" : channel.isOpen()));
        // A channel is assigned only after a successful connect, so this is false before
        // connecting and after close sets it to null.
        return channel != null && channel.isOpen();
    }


    @Override
    public void connectSocket() throws Exception {
        // Queued 100 ms ahead on the worker thread; the call returns before the connection exists,
        // so isSocketOpen stays false until MESSAGE_CONNECT has run.
        mWorkHandler.sendEmptyMessageDelayed(MESSAGE_CONNECT, 100);
    }

    Subscription mSub;

    @Override
    public void closeSocket() {
        // Runs close on the schedulers chosen by RxUtil.applySchedulers, then unsubscribes whether
        // it succeeds or fails.
        mSub = Observable.just("").compose(RxUtil.applySchedulers())
                .subscribe(s -> {
                    close();
                    mSub.unsubscribe();
                }, e -> {
                    Logger.error("-----> Point closeSocket 出错！");
                    mSub.unsubscribe();
                });
    }

    @Override
    public void sendMessage(String message) {
        Log.v("PointNettyClient-", "sendMessage msg=" + message);
        // Empty or null text is ignored; any other text is copied into a Bundle and handed to the
        // worker, so sends keep their call order.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Message msg = new Message();
        Bundle bundle = new Bundle();
        msg.what = MESSAGE_SEND;
        bundle.putString(ACTION_SEND_MSG, message);
        msg.setData(bundle);
        mWorkHandler.sendMessage(msg);
        Log.v("PointNettyClient-", "sendMessage end ");
    }

    @Override
    public void sendMessage(AndaMessage message) {
        // Unlike the String overload, this writes straight from the calling thread, without the
        // open-channel check or the worker queue.
        PointChannelUtil.dealSendMessage(channel, message);
    }

    @Override
    public boolean timerOperation() {
        // Example with the 5000 ms fallback: if no frame has arrived for 6 s, the first two calls
        // raise the count to 1 and 2 and return true, and the third raises it to 3 and returns
        // false. Before the first frame arrives, receiveStamp is 0, so the elapsed time is the
        // full epoch time and every call counts.
        long uploadInterval = mService != null ? mService.getUploadInterval() : 5000;
        if (this.getElapsedTime() > uploadInterval) {
            heartBeatCount++;
            if (heartBeatCount > 2) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void setSocketListener(ISocketListener listener) {
        this.mListener = listener;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        // Each time a connection becomes active, the service is asked to fetch user info, which
        // needs mService to still be set.
        mService.fetchUserInfo();
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // Anything that reaches this last handler is released here and not forwarded.
        ReferenceCountUtil.release(msg);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // Any pipeline exception closes the channel, and isSocketOpen then reports false.
        ctx.close();
    }

    /**
     * 将读完成事件传给下一个处理器
     */
    @Override
    public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
        ctx.fireChannelReadComplete();
    }

    private void dealwithMessage(String message) {
        Log.v("PointNettyClient-", "dealwithMessage  message=" + message);
        try {
            // The body is parsed as a raw String, so each case parses it again into its own type.
            AndaMessageCommon messageCommon = JSON.parseObject(message, AndaMessageCommon.class);
            Log.v("PointNettyClient-", "dealwithMessage PointSocketService getMessageType=" + messageCommon.getHeader().getMessageType());
            switch (messageCommon.getHeader().getMessageType()) {
                case 300:
                    KLog.d("-----> Point 收到 推送报文：pushUuid = " + messageCommon.getHeader().getMessageId());
                    // The push is acknowledged before its operate code or target user is checked,
                    // so a push meant for another user is still acknowledged.
                    String msgUuid = messageCommon.getHeader().getMessageId();
                    //对推送做回应
                    mService.sendPushResponse(msgUuid);

                    PushCommon pushCommon = JSON.parseObject(messageCommon.getBody(), PushCommon.class);

                    // Pushes with code 40401 are kept only when the header client id belongs to
                    // the current user, and they are stored under the push id.
                    if (pushCommon.getOperateCode() == 40401) {
                        Log.v("PointNettyClient-", "dealwithMessage_notice message code=" + pushCommon.getOperateCode());
                        String clientId = messageCommon.getHeader().getClientId();
                        if (!InfoUtils.getInstance().isCurrentUser(clientId)) {
                            KLog.e("-----> Point 不是该用户的消息，不作处理");
                            return;
                        }
                        //保存消息
                        mService.saveMessage(pushCommon.getData(), msgUuid);
                    } else if (pushCommon.getOperateCode() == 60001) {
                        sendForceOffduty(pushCommon);
                    } else if (pushCommon.getOperateCode() == 20401) {
                        //指派通知
                        EventBus.getDefault().post(new DispatchEvent(2));
                    } else if (pushCommon.getOperateCode() == 20402) {
                        //指派结果
                        EventBus.getDefault().post(new DispatchEvent(2, getDispatchCompleteContent(pushCommon.getData())));
                    } else {
                        //根据报文，处理推送
                        NettyClientUtil.dealwithPushContent(pushCommon);
                    }
                    break;
                case 201:
                    // isSocketLogin follows the success flag of the latest login response; errCode
                    // -1001 also posts SocketEvent(3), whatever the flag says.
                    RespLogin login = JSON.parseObject(messageCommon.getBody(), RespLogin.class);
                    isSocketLogin = login.isSuccess();
                    KLog.d("-----> 收到 登录反馈报文：isSocketLogin ＝ " + isSocketLogin);
                    if (login.getErrCode() == -1001) {
                        EventBus.getDefault().post(new SocketEvent(3));
                    }
                    break;
                case 101:
                    KLog.d("-----> Point 收到 心跳反馈报文");
                    break;
                case 600:
                    KLog.d("-----> Point 收到 下线通知（服务端）");
                    break;
                case 401://最近一次“上传的位置信息”的反馈报文
                    Log.v("PointNettyClient", "timerUploadOperation_driver 401 最近一次\"上传的位置信息\"的反馈报文");
                    KLog.d("-----> Point 收到 获取最近一次\"上传的位置信息\"的反馈报文");
                    GetLocationOrderResponseMessage response1 = JSON.parseObject(messageCommon.getBody(), GetLocationOrderResponseMessage.class);
                    EventBus.getDefault().post(new OrderEvent(4, response1));
                    break;
                case 501://上传位置的反馈报文
                    Log.v("PointNettyClient", "timerUploadOperation_driver 501 上传位置反馈报文");
                    KLog.d("-----> Point 收到 上传位置反馈报文");
                    UploadLocationResponseMessage response = JSON.parseObject(messageCommon.getBody(), UploadLocationResponseMessage.class);
                    // Nothing is posted when the response has no order id; the final flag is true
                    // only when errorCode is present and equals 30500.
                    if (!TextUtils.isEmpty(response.getOrderUuid())) {
                        EventBus.getDefault().post(new OrderEvent(5, //上报位置监听
                                response.getOrderUuid(),                                                   //订单ID
                                TypeUtil.getValue(response.getTotalFare()),                               //总金额
                                response.getErrorCode() != null && response.getErrorCode() == 30500));
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any parse failure, including a missing header or body, is logged here, and the rest
            // of the handling for that frame is skipped.
            KLog.d("-----> Point 解析推送消息 出现异常");
            e.printStackTrace();
        }
    }

    private long getElapsedTime() {
        // Time since the last received frame, in milliseconds.
        return System.currentTimeMillis() - this.receiveStamp;
    }

    /**
     * 获取指派结果中的content内容
     */
    private String getDispatchCompleteContent(String content) {
        // Returns "" when the content cannot be parsed; otherwise it returns the "content" field
        // passed through TypeUtil.getValue.
        String dispatchContent = "";
        try {
            JSONObject object = JSON.parseObject(content);
            dispatchContent = TypeUtil.getValue(object.getString("content"));
        } catch (Exception e) {
        }
        return dispatchContent;
    }


    // 远程通知下线
    private void sendForceOffduty(PushCommon pushCommon) {
        // content stays null when there is no push or its data cannot be read as JSON, but
        // DutyEvent(11) is posted in every case.
        String content = null;
        if (pushCommon != null) {
            try {
                content = JSON.parseObject(pushCommon.getData()).getString("content");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        EventBus.getDefault().post(new DutyEvent(11, content));
    }
}
