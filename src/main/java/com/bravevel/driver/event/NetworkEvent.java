/*
 * Network event in which code 1 reports a Wi-Fi change. Its payloads are limited to data and
 * extra.
 */
package com.bravevel.driver.event;

public class NetworkEvent extends BaseEvent {
    public static final int CODE_1 = 1;//wifi变化
    public static final int CODE_2 = 2;

    public NetworkEvent(int type) {
        super(type);
    }

    public NetworkEvent(int type, Object data) {
        super(type, data);
    }

    public NetworkEvent(int type, Object data, Object extra) {
        super(type, data, extra);
    }
}
