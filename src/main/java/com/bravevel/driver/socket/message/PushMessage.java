/*
 * Incoming push whose content is itself a JSON string and needs a second parse to be read.
 */
package com.bravevel.driver.socket.message;

import com.bravevel.driver.socket.message.base.Message;

/**
 * 推送报文，content 为推送内容（SocketPushContent）的 json 字符串
 */
public class PushMessage extends Message {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
