/*
 * Decoded content of a push frame. opCode selects how it is handled, and SocketPushUtil fills
 * orderUuid from data.
 */
package com.bravevel.driver.socket;

public class SocketPushContent {

    public String appId;

    public String pushUuid;
    public String title;
    public String alert;
    public Integer opCode;
    public String report;
    public String to;
    public SocketData data;

    public String orderUuid;
}
