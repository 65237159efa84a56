/*
 * Heartbeat message of type HEART_BEAT, optionally tagged with a client uuid through the inherited
 * setter.
 */
package com.bravevel.driver.socket.message;

import com.bravevel.driver.socket.message.base.Message;
import com.bravevel.driver.socket.message.base.MessageType;

/**
 * 心跳数据报文
 */
public class HeartBeatMessage extends Message {
    /**
     * 心跳时间
     */
    private long heartBeatTime = System.currentTimeMillis();

    public HeartBeatMessage() {
        setType(MessageType.HEART_BEAT);
    }

    public HeartBeatMessage(String clientUuid) {
        setType(MessageType.HEART_BEAT);
        setClientUuid(clientUuid);
    }

    /**
     * Returns the wall-clock milliseconds recorded when this object was constructed, not when it
     * was sent.
     */
    public long getHeartBeatTime() {
        return heartBeatTime;
    }
}
