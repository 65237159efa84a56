/*
 * Builds push messages by wrapping the operate code and data in a Push, then passing it to
 * MessageFactory with header type 300.
 */
package com.bravevel.driver.client.message;

import com.bravevel.driver.client.message.body.Push;

/**
 * send push msg
 **/
public class PushMessageFactory<D> {

    public AndaMessage<Push<D>> createPushMessage(String clientId, String messageId, int operateCode, D data) {
        MessageFactory<Push<D>> messageFactory = new MessageFactory<>();

        return messageFactory.createMessage(300, clientId, messageId, new Push<>(operateCode, data));
    }

}
