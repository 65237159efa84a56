/*
 * Holds a message that is waiting for delivery, together with its ids and an absolute expiry time;
 * the ids are copied from the message header at construction.
 */
package com.bravevel.driver.client.message;

public class UndeliveredMessage {

    private String messageId;
    private AndaMessage andaMessage;
    private String clientId;
    private long expireTimeMillis;

    public UndeliveredMessage() {
    }

    /**
     * The second argument is a duration, not a point in time: called at now = 1000 with 30000, it
     * stores 31000, while setExpireTimeMillis stores its argument as given. The message must carry
     * a header.
     */
    public UndeliveredMessage(AndaMessage andaMessage, long expireTimeMillis) {
        this.andaMessage = andaMessage;
        this.messageId = andaMessage.getHeader().getMessageId();
        this.clientId = andaMessage.getHeader().getClientId();
        this.expireTimeMillis = System.currentTimeMillis() + expireTimeMillis;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public long getExpireTimeMillis() {
        return expireTimeMillis;
    }

    public void setExpireTimeMillis(long expireTimeMillis) {
        this.expireTimeMillis = expireTimeMillis;
    }

    public AndaMessage getAndaMessage() {
        return andaMessage;
    }

    public void setAndaMessage(AndaMessage andaMessage) {
        this.andaMessage = andaMessage;
    }
}
