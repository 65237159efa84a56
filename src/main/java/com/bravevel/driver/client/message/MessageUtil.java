/*
 * Reads required header fields with checks, and builds outgoing messages whose header type is
 * fixed by each builder and whose body is a new typed object.
 */
package com.bravevel.driver.client.message;

import android.text.TextUtils;

import com.bravevel.driver.client.message.body.HeartBeat;
import com.bravevel.driver.client.message.body.Push;
import com.bravevel.driver.client.message.body.RespLogin;

public class MessageUtil {

    public static String getClientId(AndaMessage message) {
        // TextUtils.isEmpty is true for both null and "", so either case raises a
        // NullPointerException whose message is the field name.
        if (TextUtils.isEmpty(message.getHeader().getClientId())) {
            throw new NullPointerException("clientId");
        }
        return message.getHeader().getClientId();
    }

    public static String getMessageId(AndaMessage message) {
        if (TextUtils.isEmpty(message.getHeader().getMessageId())) {
            throw new NullPointerException("messageId");
        }
        return message.getHeader().getMessageId();
    }

    public static int getMessageType(AndaMessage message) {
        // A message type of 0, the int default when a header never set it, is treated as missing.
        if (message.getHeader().getMessageType() == 0) {
            throw new NullPointerException("messageType");
        }
        return message.getHeader().getMessageType();
    }

    public static String getAppid(AndaMessage message) {
        return message.getHeader().getAppid();
    }

    public static AndaMessage<HeartBeat> buildHeartBeart() {
        // Passes null client and message ids, so the heartbeat header carries only type 100.
        return buildHeartBeart(null, null);
    }

    public static AndaMessage<HeartBeat> buildHeartBeart(String clientId, String messageId) {
        AndaMessage<HeartBeat> message = new AndaMessage<>();
        message.setHeader(new Header(100, clientId, messageId));
        message.setBody(new HeartBeat());
        return message;
    }

    public static AndaMessage<RespLogin> buildRespLogin(String clientId, String messageId, boolean success, String reason) {
        AndaMessage<RespLogin> message = new AndaMessage<>();
        message.setHeader(new Header(201, clientId, messageId));
        message.setBody(new RespLogin(success, reason));
        return message;
    }

    /**
     * The header type is fixed at 202 and the body is left null.
     */
    public static AndaMessage<Object> buildNeedLogin(String clientId, String messageId, int messageType) {
        AndaMessage<Object> message = new AndaMessage<>();
        message.setHeader(new Header(202, clientId, messageId));
        message.setBody(null);
        return message;
    }

    /**
     * Uses header type 300, the same type that PointNettyClient dispatches as a push; the operate
     * code and data go into a new Push body.
     */
    public static <D> AndaMessage<Push<D>> buildPush(String clientId, String messageId, int operateCode, D data) {
        AndaMessage<Push<D>> message = new AndaMessage<>();
        message.setHeader(new Header(300, clientId, messageId));
        Push<D> push = new Push<>();
        push.setOperateCode(operateCode);
        push.setData(data);
        message.setBody(push);
        return message;
    }


}
