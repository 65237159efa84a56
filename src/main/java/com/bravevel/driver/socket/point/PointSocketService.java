/*
 * Android service that keeps a TCP connection to AppConfig.POINT_URL alive and reports the
 * driver's position over it. A static instance, set in onCreate and cleared in onDestroy, lets
 * callers check isRunning and reach the send methods through getInstance. A main-thread Handler
 * reruns timerRunnable every getUploadInterval milliseconds: while the user is logged in it
 * reconnects a closed socket, otherwise sends a position (header code 500) or a heartbeat (100),
 * and records the duty log. When the user is logged out it drops the connection. EventBus
 * SocketEvents trigger reconnects and immediate uploads, while login (200), push replies (301) and
 * order position requests (400) are built with createHeader and sent through sendAndaMessage.
 */
package com.bravevel.driver.socket.point;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.bravevel.driver.client.message.AndaMessage;
import com.bravevel.driver.client.message.Header;
import com.bravevel.driver.client.message.body.GetPosition;
import com.bravevel.driver.client.message.body.HeartBeat;
import com.bravevel.driver.client.message.body.Login;
import com.bravevel.driver.client.message.body.RespPush;
import com.bravevel.driver.client.message.body.UploadPostion;
import com.bravevel.driver.client.message.body.UploadPostionList;
import com.bravevel.driver.common.AppConfig;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.configurl.MyConfig;
import com.bravevel.driver.configurl.ParseUtils;
import com.bravevel.driver.data.analyze.AnalyzeRepository;
import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.entity.AndaMessageEntity;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.ToggleConfigEntity;
import com.bravevel.driver.data.message.MessageRepository;
import com.bravevel.driver.data.offline.OfflineRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.MessageEvent;
import com.bravevel.driver.socket.ISocket;
import com.bravevel.driver.socket.ISocketFactory;
import com.bravevel.driver.socket.SocketEvent;
import com.bravevel.driver.socket.message.UploadLocationMessage;
import com.bravevel.driver.socket.utils.InfoUtils;
import com.bravevel.driver.socket.utils.LocUtils;
import com.bravevel.driver.socket.utils.NetLimitUtils;
import com.bravevel.driver.util.DeviceUtil;
import com.bravevel.utils.BackgroundUtil;
import com.bravevel.utils.Logger;
import com.bravevel.utils.NetworkUtil;
import com.bravevel.utils.RxUtil;
import com.bravevel.utils.SP;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PointSocketService extends Service {

    @Inject public UserRepository userRepository;
    @Inject public DutyRepository dutyRepository;
    @Inject public MessageRepository messageRepository;
    @Inject public DispatchRepository dispatchRepository;
    @Inject public OfflineRepository offlineRepository;
    @Inject public AnalyzeRepository analyzeRepository;
    @Inject public SP sharedPrefs;

    private static final String protocol = "tcp";//协议类型
    /**
     * Set in onCreate and cleared in onDestroy. isRunning and getInstance both read it, so it is
     * non-null only between those two calls.
     */
    private static PointSocketService mSocket;//静态内部服务
    /**
     * Static so that start can record it before the service exists. Both start and onCreate notify
     * it, and clearReadyListener removes it.
     */
    private static ServiceReadyListener listener;
    /**
     * The current connection, and every send goes through it. It is null before the first connect,
     * after disconnectSocket and after onDestroy.
     */
    private ISocket socket;
    /**
     * Copied from AppConfig.POINT_URL in onCreate and read by connectSocket.
     */
    private static String pointUrl = "";

    /**
     * If the service already exists, Android will not call onCreate again, so the listener is
     * notified here. Otherwise onCreate notifies it after injection. The start request is issued
     * in both cases.
     */
    public static void start(Context context, ServiceReadyListener listener) {
        PointSocketService.listener = listener;
        if (isRunning() && listener != null) {
            listener.onServiceReady();
        }
        startService(context);
    }

    public static void startService(Context context) {
        context.startService(
                new Intent(Intent.ACTION_MAIN).setClass(context, PointSocketService.class));
    }

    /**
     * Checks the static instance, so a start request is issued only before onCreate has run or
     * after onDestroy has cleared it.
     */
    public static void startIfNotRunning(Context context) {
        if (!isRunning()) {
            startService(context);
        }
    }

    public static PointSocketService getInstance() {
        return mSocket;
    }

    public static void clearReadyListener() {
        listener = null;
    }

    public static boolean isRunning() {
        return mSocket != null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published first so that a listener notified further down can reach this instance through
        // getInstance.
        mSocket = this;
        pointUrl = AppConfig.POINT_URL;
        KLog.d("Point SocketService 已启动！" + "\n wsPointUrl = " + pointUrl);

        //注册事件
        EventBus.getDefault().register(this);

        //注入当前对象
        Application.getAppComponent().injectPointSocketService(this);
        //通知已经启动，可以调用指令
        if(listener != null){
            // Notified only after injection, so a listener that calls methods such as
            // fetchUserInfo finds the repositories set.
            listener.onServiceReady();
        }

        // LocUtils is initialised with the injected preferences and user repository, so this must
        // follow the injection call.
        LocUtils.getInstance().init(sharedPrefs, userRepository);
        LocUtils.getInstance().startLocation(this);

        //启动计时器
        handler.postDelayed(timerRunnable, getUploadInterval());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.d("Point SocketService 已销毁！");
        // Teardown releases, in turn, the foreground state, the event subscription, location
        // updates, the connection and the pending timer run.
        stopForegroundService();
        //反注册事件
        EventBus.getDefault().unregister(this);
        LocUtils.getInstance().stopLocation();
        disconnectSocket();
        //关闭回调
        handler.removeCallbacks(timerRunnable);
        InfoUtils.getInstance().clear();
        socket = null;
        // Clearing the static instance makes isRunning false, so startIfNotRunning will start the
        // service again.
        mSocket = null;
        dispatchRepository.destoryNavi();
        offlineRepository.destroy();
    }

    /**
     * Any existing socket is torn down first, so at most one connection is held. If creation
     * throws, socket stays null. If connectSocket throws, the created socket remains, and the next
     * timer tick checks isSocketOpen and reconnects if it reports closed.
     */
    private void connectSocket() {
        disconnectSocket();
        KLog.e("执行 connect Point～");
        try {
            socket = ISocketFactory.createPointSocket(this, pointUrl, protocol);
            socket.connectSocket();
        } catch (Exception e) {
            KLog.e("PointSocketService 启动长连接 出现异常！");
            e.printStackTrace();
        }
    }

    /**
     * The finally block nulls socket even when closeSocket throws, so callers can treat a null
     * socket as disconnected.
     */
    private void disconnectSocket() {
        KLog.e("执行 disconnect Point～");
        try {
            if (socket != null) {
                socket.closeSocket();
            }
        } catch (Exception e) {
            KLog.e("PointSocketService 断开长连接 出现异常！");
            e.printStackTrace();
        } finally {
            socket = null;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs on the main thread, the same thread as the timer Handler, so these two paths do not
     * read and replace socket concurrently.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent socketEvent) {
        switch (socketEvent.type) {
            case 1://未连接则连接；已连接则获取用户信息，token 变化时重连
                if (socket == null || !socket.isSocketOpen()) {
                    connectSocket();
                    // Leaving the switch here skips the token check, because a fresh connection is
                    // being made anyway.
                    break;
                }

                userRepository.getUserInfo()
                        .compose(RxUtil.applySchedulers())
                        .subscribe(PointSocketService.this::reconnectIfTokenChanged, PointSocketService::onUserInfoError);
                break;
            // Builds a position message at once and uploads it outside the timer schedule.
            // uploadLocation sends nothing if the builder returns null.
            case 201:
                Log.v("", "DRIVER_POSITION_PUSH UPLOAD_LOCATION_RIGHT_NOW *** setUpload_");
                UploadLocationMessage locationMessage = LocUtils.getInstance().buildUploadLocationMessage(this, dutyRepository, dispatchRepository);
                uploadLocation(locationMessage);
                break;
            default:
                break;
        }
    }

    /**
     * Compares the token cached in InfoUtils with the one just fetched. Any difference, including
     * a null cached token, forces a fresh connection.
     */
    private void reconnectIfTokenChanged(DriverEntity userInfo) {
        String token = InfoUtils.getInstance().getToken();
        String newToken = userInfo.token;
        if (!newToken.equals(token)) {
            connectSocket();
        }
    }

    /**
     * Errors from the user info fetch are ignored, and the connection is left as it was.
     */
    static void onUserInfoError(Throwable throwable) {

    }

    /**
     * Created while the service is constructed on the main thread, so timerRunnable also runs
     * there.
     */
    private Handler handler = new Handler();
    private Runnable timerRunnable = new Runnable() {

        @Override
        public void run() {
            //先删除任务，保证只有一个任务在执行
            handler.removeCallbacks(timerRunnable);
            //----计时器任务--------------------------------------------------------
            if (userRepository.isLogin()) {
                Log.v("PointSocketService", "isLogin ------------ mPointClient ="
                        + (socket == null ? "null" : socket.isSocketOpen()));

                // appStatus is set on every branch and then written to the duty log. It comes from
                // the uploaded location message when there is one, and from
                // BackgroundUtil.getAppState otherwise.
                int appStatus;
                if (socket == null || !socket.isSocketOpen()) {
                    // Reconnects only when the network is reachable. Otherwise it waits for the
                    // next tick, getUploadInterval milliseconds later.
                    if (NetworkUtil.isNetworkAvailable(PointSocketService.this)) {
                        connectSocket();
                    }

                    appStatus = BackgroundUtil.getAppState(PointSocketService.this);
                } else {
                    // timerOperation reports whether the open socket is still usable, and a false
                    // result is handled as a dead link.
                    boolean isSocketAvailable = socket.timerOperation();
                    Log.v("PointSocketService", "isSocketAvailable -- isSocketAvailable=" + isSocketAvailable);

                    if (isSocketAvailable) {
                        appStatus = uploadTimerLocation();
                    } else {
                        // Before reconnecting, NetLimitUtils gets the chance to notify about a
                        // restricted network, using the user and duty repositories.
                        NetLimitUtils.notifyIfLimited(PointSocketService.this, userRepository, dutyRepository);
                        connectSocket();
                        appStatus = BackgroundUtil.getAppState(PointSocketService.this);
                    }
                }

                //更新上班时记录
                dutyRepository.updateDutyLog(false, appStatus);
            } else {
                // When logged out, the connection is dropped but the timer keeps rescheduling, so
                // a later login reconnects on the next tick.
                if (socket != null) {
                    disconnectSocket();
                }
            }

            //循环执行计时器任务
            handler.postDelayed(timerRunnable, getUploadInterval());
        }
    };

    private boolean isUploadLogEnabled() {
        boolean isToggle = false;
        ToggleConfigEntity toggleConfig = userRepository.getToggleConfigEntity();
        if (null != toggleConfig) {
            isToggle = 1 == toggleConfig.getUploadLogStatus();
        }
        return isToggle;
    }

    /**
     * Returns the app status for the duty log. When a location message can be built, it is
     * uploaded and its own appStatus is used. When the builder returns null, a heartbeat is sent
     * instead, so a tick whose socket passes timerOperation sends one of the two.
     */
    private int uploadTimerLocation() {
        int appStatus;
        UploadLocationMessage timerUploadOperation = LocUtils.getInstance().buildUploadLocationMessage(this, dutyRepository, dispatchRepository);
        if (timerUploadOperation != null) {
            //经纬度不为空 上传服务器
            Log.v("PointSocketService", "timerUploadOperation_driver  ----- setUpload_ " + "latLng="+timerUploadOperation.getLat()
                    +", "+timerUploadOperation.getLng());
            appStatus = timerUploadOperation.getAppStatus();
            uploadLocation(timerUploadOperation);
        } else {
            Log.v("PointSocketService", "timerUploadOperation == null ------------");
            appStatus = BackgroundUtil.getAppState(this);
            sendHeartBeat();
        }
        return appStatus;
    }

    /**
     * 心跳报文
     */
    public void sendHeartBeat() {
        // Header code 100 marks this as a heartbeat, and no body fields are set here.
        Header header = createHeader(100);
        HeartBeat body = new HeartBeat();
        Log.v("PointSocketService", "timerUploadOperation_driver send 100 心跳报文 body=" + JSON.toJSONString(body) +", header="+JSON.toJSONString(header));

        sendAndaMessage(new AndaMessage(header, body));
    }

    /**
     * 上传位置信息
     */
    public void uploadLocation(UploadLocationMessage uploadLocationMessage) {
        userRepository.getUserInfoFromLocal();
        if (uploadLocationMessage != null) {
            // Header code 500 pairs with the position body filled in below.
            Header header = createHeader(500);
            UploadPostion body = new UploadPostion();
            body.setAdcode(uploadLocationMessage.getAdcode());
            body.setLocationUuid(uploadLocationMessage.getLocationUuid());
            body.setDriverUuid(uploadLocationMessage.getDriverUuid());
            body.setVehicleUuid(uploadLocationMessage.getVehicleUuid());
            body.setVehLvUuid(uploadLocationMessage.getVehLvUuid());
            body.setOrderUuid(uploadLocationMessage.getOrderUuid());
            body.setPassengerUuid(uploadLocationMessage.getPassengerUuid());
            body.setDistance(uploadLocationMessage.getDistance());
            body.setLat(uploadLocationMessage.getLat());
            body.setLng(uploadLocationMessage.getLng());
            body.setAngle(uploadLocationMessage.getAngle());
            body.setAppid(uploadLocationMessage.getAppid());
            body.setMileage(uploadLocationMessage.getMileage());
            // The upload time is the moment of sending, not a value taken from the message.
            body.setUploadTime(System.currentTimeMillis());
            body.setOrderStatus(uploadLocationMessage.getOrderStatus());
            body.setSpeed(uploadLocationMessage.getSpeed());
            body.setIsListen(uploadLocationMessage.getIsListen());
            body.setDepend(uploadLocationMessage.getDepend());
            body.setAppStatus(uploadLocationMessage.getAppStatus());
            body.setDispatchUuid(uploadLocationMessage.getDispatchUuid());
            body.setIsNavigation(uploadLocationMessage.getIsNavigation());
            // The single position is wrapped through UploadPostionList.createFrom before sending.
            AndaMessage msg = new AndaMessage<>(header, UploadPostionList.createFrom(body));
            Log.v("PointSocketService", "timerUploadOperation_driver send 500 地址报文 msg=" + JSON.toJSONString(msg));

            sendAndaMessage(msg);
        }
    }

    /**
     * TextUtils.isEmpty covers both null and empty, so either case falls back to the uuid stored
     * under USER_UUID in preferences.
     */
    public Header createHeader(int msgcode) {
        String mUuid = InfoUtils.getInstance().getUserUuid();
        if (TextUtils.isEmpty(mUuid)) {
            mUuid = sharedPrefs.getString("USER_UUID");
        }
        return new Header(msgcode, AppConfig.APP_ID, mUuid);
    }

    /**
     * All sends pass through here. Any exception, including one from a null socket before the
     * first connect, is caught and logged, and the message is dropped without retry.
     */
    private void sendAndaMessage(AndaMessage msg){
        Log.v("PointSocketService", "timerUploadOperation_driver sendAndaMessage");
        try {
            socket.sendMessage(msg);
            Log.v("PointSocketService", "timerUploadOperation_driver end");
        } catch (Exception e) {
            KLog.e("发送消息失败！");
            e.printStackTrace();
        }
    }

    /**
     * 获取司机最新位置（订单）报文
     */
    public void requestRecentPosition(String mOrderUuid) {
        // A null or empty order uuid sends nothing.
        if (!TextUtils.isEmpty(mOrderUuid)) {
            Header header = createHeader(400);
            GetPosition body = new GetPosition(1, mOrderUuid);
            AndaMessage msg = new AndaMessage<>(header, body);
            Log.v("SocketService", "timerUploadOperation_driver send 400 最近位置(订单) body=" + JSON.toJSONString(body) +", header="+JSON.toJSONString(header));

            sendAndaMessage(msg);
        }
    }

    /**
     * 推送应答
     */
    public void sendPushResponse(String resultMark) {
        // Acknowledges a push with header code 301 and puts the given result mark in the body.
        Header header = createHeader(301);
        RespPush body = new RespPush(resultMark);
        AndaMessage msg = new AndaMessage<>(header, body);
        Log.v("PointSocketService", "timerUploadOperation_driver send 301 推送反馈 body=" + JSON.toJSONString(body) +", header="+JSON.toJSONString(header));

        sendAndaMessage(msg);
    }

    /**
     * 刷新用户资料并发送登录报文
     */
    public void fetchUserInfo() {
        // Refreshes the driver entity and sends login from handleLoginInfo. A failed fetch is
        // ignored by onFetchUserInfoError, so no login is sent.
        userRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::handleLoginInfo, PointSocketService::onFetchUserInfoError);
    }

    private void handleLoginInfo(DriverEntity entity) {
        Log.v("PointSocketService", "dealwithLoginAction getUserInfo");
        // Stored before sendLogin runs, because sendLogin reads the token back from InfoUtils.
        InfoUtils.getInstance().setDriverEntity(entity);
        sendLogin();
    }

    static void onFetchUserInfoError(Throwable throwable) {

    }

    /**
     * Parses the JSON text passed as type into an AndaMessageEntity, sets its uuid to the token
     * and saves it. A null or empty token returns before parsing, so nothing is stored.
     */
    public void saveMessage(String type, String mToken) {
        if (TextUtils.isEmpty(mToken)) {
            return;
        }

        final AndaMessageEntity andaMessageEntity = JSON.parseObject(type, AndaMessageEntity.class);
        andaMessageEntity.setUuid(mToken);
        messageRepository.saveMessage(andaMessageEntity)
                .subscribe(result -> onMessageSaved(andaMessageEntity, result),
                        PointSocketService::onSaveMessageError);
    }

    /**
     * Runs whether the save reported true or false. It posts MessageEvent 1 with the text
     * typeStr,report, or typeStr,content when the report is empty. For example, typeStr A and
     * content B with no report give A,B.
     */
    static void onMessageSaved(AndaMessageEntity andaMessageEntity, Boolean result) {
        KLog.d("-----> Point 保存消息成功：" + result);
        StringBuilder sb = new StringBuilder();
        if (andaMessageEntity != null) {
            sb.append(andaMessageEntity.getTypeStr());
            sb.append(",");
            sb.append(TextUtils.isEmpty(andaMessageEntity.getReport()) ? andaMessageEntity.getContent() : andaMessageEntity.getReport());
        }
        EventBus.getDefault().post(new MessageEvent(1, sb.toString()));
    }

    static void onSaveMessageError(Throwable throwable) {
        Logger.error("-----> Point 保存消息出现异常");
    }

    /**
     * 发送登录消息
     */
    public void sendLogin() {
        // Login uses header code 200 and a body with the cached token plus device model, system
        // version, brand and app version.
        String userToken = InfoUtils.getInstance().getToken();
        Header header = createHeader(200);
        Login body = new Login(2, userToken,
                DeviceUtil.getDeviceModel(), DeviceUtil.getSystemVersion(), DeviceUtil.getDeviceBrand(), DeviceUtil.getAppVersion(this));
        AndaMessage msg = new AndaMessage<>(header, body);
        Log.v("PointSocketService", "timerUploadOperation_driver send 200 登录报文 header="+JSON.toJSONString(header));

        sendAndaMessage(msg);
    }

    /**
     * Called from onDestroy. Passing true also removes any foreground notification.
     */
    public void stopForegroundService() {
        stopForeground(true);
    }

    /**
     * Returns an interval in milliseconds with a floor of 5000. A missing config or a value below
     * 5000 keeps 5000, so 3000 gives 5000 and 8000 gives 8000. It is read on every tick, so a
     * config change applies to the next scheduling.
     */
    public int getUploadInterval() {
        int mInterval = 5000;
        MyConfig myConfig = ParseUtils.getInstance().getConfig();
        if (myConfig != null && myConfig.getInterval() >= 5000) {
            Log.v("PointSocketService", "getInterval config interval=" + myConfig.getInterval());
            mInterval = myConfig.getInterval();
        }
        return mInterval;
    }

    /**
     * Fired once the service is created and injected, or at once from start when the service
     * already runs.
     */
    public interface ServiceReadyListener {
        void onServiceReady();
    }

}
