/*
 * Plain JSON-mapped header carried by every AndaMessage, with no checks on any field.
 */
package com.bravevel.driver.client.message;

/**
 * 报文头：messageType 报文类型（100心跳 200登录 300推送 301推送应答 400订单位置 500上传位置，应答为请求类型+1），
 * appid 应用标识，clientId 司机uuid，messageId 报文标识（推送时为推送uuid）
 **/
public class Header {
    /**
     * Answers use the request type plus one; for example, a login of 200 is answered with 201.
     */
    private int messageType;
    private String appid;
    private String clientId;
    private String messageId;

    public Header() {
    }

    /**
     * Leaves messageId null until setMessageId is called, so a message built only with this
     * constructor carries no message id.
     */
    public Header(int messageType, String appid, String clientId) {
        this.messageType = messageType;
        this.appid = appid;
        this.clientId = clientId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
