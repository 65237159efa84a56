/*
 * Generic envelope that pairs a Header with a body of type B. The no-argument constructor and
 * setters let a JSON library build it field by field.
 */
package com.bravevel.driver.client.message;

/**
 * 报文：报文头 + 报文体
 **/
public class AndaMessage<B> {
    private Header header;
    private B body;

    public AndaMessage() {
    }

    public AndaMessage(Header header, B body) {
        this.header = header;
        this.body = body;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public B getBody() {
        return body;
    }

    public void setBody(B body) {
        this.body = body;
    }
}
