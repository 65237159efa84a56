/*
 * WebSocket implementation of ISocket that parses each JSON frame by its type field and routes it.
 * Pushes are acknowledged through SocketService and then handed either to the service or to
 * SocketPushUtil. Location replies are posted as OrderEvents on EventBus, and login replies set a
 * flag. Every received frame resets the heartbeat counter, so a periodic caller of timerOperation
 * learns the link is dead after three consecutive checks with no frame inside the timeout. onClose
 * drops the SocketService reference.
 */
package com.bravevel.driver.socket;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.bravevel.driver.client.message.AndaMessage;
import com.bravevel.driver.event.OrderEvent;
import com.bravevel.driver.socket.message.GetLocationOrderResponseMessage;
import com.bravevel.driver.socket.message.LoginResponseMessage;
import com.bravevel.driver.socket.message.PushMessage;
import com.bravevel.driver.socket.message.UploadLocationResponseMessage;
import com.bravevel.driver.socket.message.base.Message;
import com.bravevel.utils.TypeUtil;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class SocketClient extends WebSocketClient implements ISocket {

    private SocketService socketService;
    /**
     * Time of the last received frame in epoch milliseconds. It starts at 0, so before the first
     * frame every timerOperation check counts as a miss.
     */
    private long lastMessageTime;
    /**
     * Consecutive checks that found the timeout exceeded; onMessage resets it to 0.
     */
    private int missedHeartbeats;
    private boolean loggedIn;

    public SocketClient(URI serverUri, SocketService socketService) {
        super(serverUri);
        this.socketService = socketService;
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        // A fresh connection counts as not logged in until a LOGIN_RESPONSE frame arrives.
        loggedIn = false;
        socketService.onSocketOpened();
        KLog.d("-----> 正在启动长连接");
    }

    @Override
    public void onMessage(String message) {
        // Any frame, not only a heartbeat reply, counts as proof of life for timerOperation.
        lastMessageTime = System.currentTimeMillis();
        missedHeartbeats = 0;
        KLog.d("-----> 收到 长连接推送消息");
        logRawMessage(message);
        handleMessage(message);
    }

    private void logRawMessage(String message) {
        try {
            KLog.v(message);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.e("-----> 收到的推送消息 不是json格式");
        }

    }


    @Override
    public void onClose(int code, String reason, boolean remote) {
        KLog.d("-----> 长连接被关闭");
        KLog.d("----->\n" + "code = " + code + "\nreason = " + reason + "\nremote = " + remote);
        // From here on, timerOperation falls back to its 5000 ms default timeout.
        socketService = null;
    }

    @Override
    public void onError(Exception ex) {
        KLog.d("-----> 长连接出现异常");
        logError(ex);
    }

    private void logError(Exception ex) {
        if (ex != null) {
            String errorMessage = ex.getMessage();
            // When the exception's own message is empty, the direct cause's message is used
            // instead; nothing is logged if both are empty.
            if (TextUtils.isEmpty(errorMessage) && ex.getCause() != null) {
                errorMessage = ex.getCause().getMessage();
            }
            if (!TextUtils.isEmpty(errorMessage)) {
                KLog.e("-----> 异常原因：" + errorMessage);
            }
        }
    }

    @Override
    public boolean timerOperation() {
        //超过时间间隔的次数大于2时返回false
        if (elapsedSinceLastMessage() > (socketService != null ? socketService.getMessageTimeout() : 5000)) {
            missedHeartbeats++;
            if (missedHeartbeats > 2) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setSocketListener(ISocketListener listener) {
    }

    /**
     * 距上次收到推送消息的时长
     */
    private long elapsedSinceLastMessage() {
        return System.currentTimeMillis() - lastMessageTime;
    }

    private void handleMessage(String rawMessage) {
        try {
            // The frame is parsed twice: first into the base Message only to read its type, then
            // into the concrete class that type selects. Types without a case are ignored, and
            // parse errors or null values land in the catch, which only logs.
            Message message = JSON.parseObject(rawMessage, Message.class);
            switch (message.getType()) {
                case PUSH:
                    // A push wraps a second JSON document inside its content string, which is
                    // parsed into SocketPushContent.
                    PushMessage push = JSON.parseObject(rawMessage, PushMessage.class);
                    SocketPushContent pushContent = JSON.parseObject(push.getContent(), SocketPushContent.class);
                    KLog.d("-----> 收到 推送报文：pushUuid = " + pushContent.pushUuid);
                    // The push is confirmed by its uuid before dispatch, so it stays acknowledged
                    // even if handling fails afterwards.
                    socketService.confirmPush(pushContent.pushUuid);

                    // The null check keeps the comparison from unboxing a null Integer.
                    // SPECIAL_PUSH content goes raw to the service; everything else goes to
                    // SocketPushUtil.
                    if (pushContent.opCode != null&&pushContent.opCode==SocketPushType.SPECIAL_PUSH) {
                        socketService.onSpecialPush(push.getContent(),pushContent.pushUuid);
                    } else {
                        SocketPushUtil.dispatchPush(pushContent);
                    }
                    break;
                case LOGIN_RESPONSE:
                    LoginResponseMessage loginResponse = JSON.parseObject(rawMessage, LoginResponseMessage.class);
                    loggedIn = loginResponse.getSuccess();
                    KLog.d("-----> 收到 登录反馈报文：isSocketLogin ＝ " + loggedIn);
                    break;
                case HEART_BEAT:
                    KLog.d("-----> 收到 心跳反馈报文");
                    break;
                case UPLOAD_LOCATION_RESPONSE:
                    KLog.d("-----> 收到 上传位置反馈报文");
                    UploadLocationResponseMessage uploadLocationResponse = JSON.parseObject(rawMessage,
                            UploadLocationResponseMessage.class);
                    // Only replies that carry an order uuid post an event; code 5 carries the uuid
                    // and the fare converted by TypeUtil.
                    if (!TextUtils.isEmpty(uploadLocationResponse.getOrderUuid())) {
                        EventBus.getDefault().post(new OrderEvent(5, uploadLocationResponse.getOrderUuid(),
                                TypeUtil.getValue(uploadLocationResponse.getTotalFare())));
                    }
                    break;
                case GET_LOCATION_ORDER_RESPONSE:
                    KLog.d("-----> 收到 获取最近一次\"上传的位置信息\"的反馈报文");
                    GetLocationOrderResponseMessage getLocationOrderResponse = JSON.parseObject(rawMessage,
                            GetLocationOrderResponseMessage.class);
                    // Code 4 carries the whole parsed reply to subscribers.
                    EventBus.getDefault().post(new OrderEvent(4, getLocationOrderResponse));
                    break;
            }
        } catch (Exception e) {
            KLog.d("-----> 解析推送消息 出现异常");
            e.printStackTrace();
        }
    }

    @Override
    public boolean isSocketOpen() {
        return isOpen();
    }

    @Override
    public void connectSocket() throws InterruptedException {
        // Blocks the calling thread until the handshake completes or fails.
        connectBlocking();
    }

    @Override
    public void closeSocket() {
        close();
    }

    @Override
    public void sendMessage(String msg) {
        send(msg);
    }

    @Override
    public void sendMessage(AndaMessage msg) {
        // The message is serialized with fastjson and sent as a single text frame.
        String msgJson = JSON.toJSONString(msg);
        Log.v("", "DRIVER_POSITION_PUSH driver socket =" + msgJson.length());
        sendMessage(msgJson);
    }

}
