/*
 * Builds a new AndaMessage on each call from a header type, a client id, a message id and a body
 * of type B, and keeps no state between calls.
 */
package com.bravevel.driver.client.message;

/**
 * 报文工厂
 **/
public class MessageFactory<B> {

    /**
     * 创建报文
     *
     * @param clientId 客户端标示
     * @return 报文
     */
    public AndaMessage<B> createMessage(int messageType, String clientId, String messageId, B body) {

        AndaMessage<B> message = new AndaMessage<>();
        message.setHeader(new Header(messageType, clientId, messageId));
        message.setBody(body);
        return message;
    }
}
