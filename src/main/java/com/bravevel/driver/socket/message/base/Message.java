/*
 * Common fields for every long-connection message. Subclasses that are sent set type in their
 * constructors, and clientUuid identifies the sender.
 */
package com.bravevel.driver.socket.message.base;

/**
 * 长连接报文基类：type 决定报文种类，clientUuid 为客户端（司机）标识
 */
public class Message {
    private MessageType type;
    private String clientUuid;

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }
}
