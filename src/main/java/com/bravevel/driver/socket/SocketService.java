/*
 * Keeps one push WebSocket alive while the driver is logged in. A main-thread Handler timer is
 * started in onCreate and reposted after every run at getMessageTimeout() intervals. On each run
 * it connects when no socket is open and the network is up, sends a heartbeat while the socket
 * reports it usable, reconnects otherwise, and disconnects after logout. The running instance sits
 * in a static field that the static helpers read. EventBus SocketEvents request a connection,
 * query an order's location, or switch LocUtils to and from order positions.
 */
package com.bravevel.driver.socket;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.bravevel.driver.common.AppConfig;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.configurl.MyConfig;
import com.bravevel.driver.configurl.ParseUtils;
import com.bravevel.driver.data.analyze.AnalyzeRepository;
import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.entity.AndaMessageEntity;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.UploadOrderEntity;
import com.bravevel.driver.data.message.MessageRepository;
import com.bravevel.driver.data.offline.OfflineRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.MessageEvent;
import com.bravevel.driver.socket.message.GetLocationOrderMessage;
import com.bravevel.driver.socket.message.HeartBeatMessage;
import com.bravevel.driver.socket.message.LoginMessage;
import com.bravevel.driver.socket.message.PushResponseMessage;
import com.bravevel.driver.socket.utils.LocUtils;
import com.bravevel.utils.Logger;
import com.bravevel.utils.NetworkUtil;
import com.bravevel.utils.SP;

import java.net.URI;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单推送长连接服务（SocketClient，WebSocket）：登录状态下保持连接，连接后发送登录报文，
 * 计时发送心跳，应答推送；并处理订单相关的 SocketEvent（101 获取订单司机最新位置，102/103 订单位置）。
 */
public class SocketService extends Service {

    @Inject public UserRepository userRepository;
    @Inject public DutyRepository dutyRepository;
    @Inject public MessageRepository messageRepository;
    @Inject public DispatchRepository dispatchRepository;
    @Inject public OfflineRepository offlineRepository;
    @Inject public AnalyzeRepository analyzeRepository;
    @Inject public SP sharedPrefs;

    private static final String protocol = ISocketFactory.TYPE_WEB_SOCKET;//协议类型
    /**
     * Set in onCreate and cleared in onDestroy, so a non-null value means the service has been
     * created and not yet destroyed.
     */
    private static SocketService mSocket;//静态内部服务
    /**
     * Static, so it can be set before the service exists. onCreate calls it, or start calls it at
     * once if the service already runs. clearReadyListener drops it.
     */
    private static ServiceReadyListener listener;
    private ISocket socket;
    private static String socketUrl = "";

    /**
     * onCreate runs once per service instance, so a service that already runs notifies the
     * listener here instead. startService is called in both cases.
     */
    public static void start(Context context, ServiceReadyListener listener) {
        SocketService.listener = listener;
        if (isRunning() && listener != null) {
            listener.onServiceReady();
        }
        startService(context);
    }

    public static void startService(Context context) {
        context.startService(new Intent(Intent.ACTION_MAIN).setClass(context, SocketService.class));
    }

    public static void startIfNotRunning(Context context) {
        if (!isRunning()) {
            startService(context);
        }
    }

    public static SocketService getInstance() {
        return mSocket;
    }

    public static void clearReadyListener() {
        listener = null;
    }

    public static boolean isRunning() {
        return mSocket != null;
    }

    /**
     * 推送长连接与位置长连接在同一主机（AppConfig.POINT_URL），端口为位置长连接端口 + 1
     */
    private static String getSocketUrl() {
        URI pointUri = URI.create(AppConfig.POINT_URL);
        return "ws://" + pointUri.getHost() + ":" + (pointUri.getPort() + 1);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so isRunning is already true while the rest of setup runs.
        mSocket = this;
        socketUrl = getSocketUrl();
        KLog.d("SocketService 已启动！" + "\n wsUrl = " + socketUrl);

        //注册事件
        EventBus.getDefault().register(this);

        //注入当前对象
        Application.getAppComponent().injectSocketService(this);
        //通知已经启动，可以调用指令
        if (listener != null) {
            // Runs after injection, so the repositories are set by the time the listener is
            // called.
            listener.onServiceReady();
        }

        //启动计时器
        handler.postDelayed(timerRunnable, getMessageTimeout());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.d("SocketService 已销毁！");
        //反注册事件
        EventBus.getDefault().unregister(this);
        //关闭回调
        handler.removeCallbacks(timerRunnable);
        // The timer callbacks are removed before the socket is closed, so no later tick can
        // reconnect it.
        disconnectSocket();
        mSocket = null;
    }

    /**
     * SocketClient 连接时阻塞到握手结束，所以连接放在子线程执行
     */
    private void connectSocket() {
        // Any previous socket is closed first, so the service holds at most one socket.
        disconnectSocket();
        KLog.e("执行 connect～");
        try {
            // The final local copy makes the thread connect the instance it was made for, even if
            // the field is replaced or cleared before the thread runs.
            final ISocket connecting = ISocketFactory.createSocket(this, socketUrl, protocol);
            // Stored in the field before the handshake starts, so a later disconnectSocket reaches
            // this instance.
            socket = connecting;
            new Thread(() -> {
                try {
                    connecting.connectSocket();
                } catch (Exception e) {
                    KLog.e("SocketService 启动长连接 出现异常！");
                    e.printStackTrace();
                }
            }).start();
        } catch (Exception e) {
            KLog.e("SocketService 启动长连接 出现异常！");
            e.printStackTrace();
        }
    }

    private void disconnectSocket() {
        KLog.e("执行 disconnect～");
        try {
            if (socket != null) {
                socket.closeSocket();
            }
        } catch (Exception e) {
            KLog.e("SocketService 断开长连接 出现异常！");
            e.printStackTrace();
        } finally {
            // Cleared even if closeSocket throws, so the next tick treats the service as
            // unconnected and connects afresh.
            socket = null;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Delivered on the main thread, the same thread the Handler timer runs on, so these events and
     * the timer never touch socket at the same time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent socketEvent) {
        switch (socketEvent.type) {
            case 1://未连接则连接
                // Connects only when there is no socket or it is not open, so repeated type 1
                // events leave a live connection alone.
                if (socket == null || !socket.isSocketOpen()) {
                    connectSocket();
                }
                break;
            case 101://获取订单的司机最新位置
                // data must be a String, or the cast throws.
                sendMessage(JSON.toJSONString(new GetLocationOrderMessage((String) socketEvent.data)));
                break;
            case 102://订单进行中：上传的位置取自订单
                // data must be an UploadOrderEntity. Type 103 passes null to leave order mode.
                LocUtils.getInstance().updateFromOrder((UploadOrderEntity) socketEvent.data);
                break;
            case 103://订单结束
                LocUtils.getInstance().updateFromOrder(null);
                break;
            default:
                break;
        }
    }

    /**
     * Built while the service is constructed on the main thread, so it posts to the main looper.
     */
    private Handler handler = new Handler();
    /**
     * 登录状态下：未连接则连接，连接可用则发心跳，不可用则重连；未登录则断开。
     */
    private Runnable timerRunnable = new Runnable() {

        @Override
        public void run() {
            //先删除任务，保证只有一个任务在执行
            handler.removeCallbacks(timerRunnable);
            if (userRepository.isLogin()) {
                if (socket == null || !socket.isSocketOpen()) {
                    // With no network nothing is tried, and the repost below retries on the next
                    // tick.
                    if (NetworkUtil.isNetworkAvailable(SocketService.this)) {
                        connectSocket();
                    }
                } else if (socket.timerOperation()) {
                    sendHeartBeat();
                } else {
                    connectSocket();
                }
            } else if (socket != null) {
                // Logged out with a socket held, it disconnects; with no socket, nothing happens.
                disconnectSocket();
            }
            //循环执行计时器任务
            handler.postDelayed(timerRunnable, getMessageTimeout());
        }
    };

    private void sendMessage(String msg) {
        try {
            // Any exception is logged and the message is dropped, including the one thrown when
            // socket is null. Nothing is queued or retried.
            socket.sendMessage(msg);
        } catch (Exception e) {
            KLog.e("发送消息失败！");
            e.printStackTrace();
        }
    }

    /**
     * 心跳报文
     */
    public void sendHeartBeat() {
        sendMessage(JSON.toJSONString(new HeartBeatMessage(userRepository.getUserUuid())));
    }

    /**
     * 长连接已打开：发送登录报文
     */
    public void onSocketOpened() {
        DriverEntity driver = userRepository.getUserInfoFromLocal();
        LoginMessage loginMessage = new LoginMessage(LoginMessage.From.DRIVER);
        // With no driver stored locally, the login carries a null token but still sends the user
        // uuid.
        loginMessage.setToken(driver == null ? null : driver.token);
        loginMessage.setClientUuid(userRepository.getUserUuid());
        sendMessage(JSON.toJSONString(loginMessage));
    }

    /**
     * 推送应答
     */
    public void confirmPush(String pushUuid) {
        sendMessage(JSON.toJSONString(new PushResponseMessage(pushUuid)));
    }

    /**
     * 特殊推送（SocketPushType.SPECIAL_PUSH）：推送 data 为一条消息，以推送uuid保存后通知消息页
     */
    public void onSpecialPush(String content, String pushUuid) {
        // The "data" field of content holds the message itself as a JSON string, which is parsed a
        // second time below.
        String data = JSON.parseObject(content).getString("data");
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(pushUuid)) {
            return;
        }
        final AndaMessageEntity andaMessageEntity = JSON.parseObject(data, AndaMessageEntity.class);
        andaMessageEntity.setUuid(pushUuid);
        messageRepository.saveMessage(andaMessageEntity)
                .subscribe(result -> {
                    KLog.d("-----> 保存消息成功：" + result);
                    // The event text is typeStr, a comma, then report if it is non-empty, else
                    // content. For typeStr "T", an empty report and content "C", the text is
                    // "T,C".
                    String text = TextUtils.isEmpty(andaMessageEntity.getReport()) ? andaMessageEntity.getContent() : andaMessageEntity.getReport();
                    EventBus.getDefault().post(new MessageEvent(1, andaMessageEntity.getTypeStr() + "," + text));
                }, throwable -> Logger.error("-----> 保存消息出现异常"));
    }

    /**
     * 无消息超时（毫秒），也是计时器周期：配置值不小于 5000 时取配置值，否则 5000
     */
    public int getMessageTimeout() {
        int timeout = 5000;
        MyConfig myConfig = ParseUtils.getInstance().getConfig();
        // A configured 3000 gives 5000, a configured 8000 gives 8000, and no config gives 5000.
        if (myConfig != null && myConfig.getInterval() >= 5000) {
            timeout = myConfig.getInterval();
        }
        return timeout;
    }

    /**
     * Callback for start(). It fires once the service has been created and injected, or at once if
     * the service already runs.
     */
    public interface ServiceReadyListener {
        void onServiceReady();
    }

}
