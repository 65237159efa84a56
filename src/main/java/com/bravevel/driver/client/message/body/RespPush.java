/*
 * Push acknowledgement body whose only value, the answered push's messageId, is fixed at
 * construction.
 */
package com.bravevel.driver.client.message.body;

import com.bravevel.driver.client.message.Body;

/**
 * 推送应答报文体，resultMark 为所应答推送的 messageId
 */
public class RespPush implements Body {
    private String resultMark;

    public RespPush(String resultMark) {
        this.resultMark = resultMark;
    }

    public String getResultMark() {
        return resultMark;
    }
}
