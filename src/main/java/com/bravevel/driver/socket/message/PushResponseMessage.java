/*
 * Acknowledgement for one push. The constructor fixes the type to PUSH_RESPONSE, and pushUuid has
 * only a getter, so it is set once at construction.
 */
package com.bravevel.driver.socket.message;

import com.bravevel.driver.socket.message.base.Message;
import com.bravevel.driver.socket.message.base.MessageType;

/**
 * 推送应答报文
 */
public class PushResponseMessage extends Message {
    private String pushUuid;

    public PushResponseMessage(String pushUuid) {
        setType(MessageType.PUSH_RESPONSE);
        this.pushUuid = pushUuid;
    }

    public String getPushUuid() {
        return pushUuid;
    }
}
