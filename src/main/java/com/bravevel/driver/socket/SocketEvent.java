/*
 * EventBus event made of a numeric code and up to two payload objects, with named code constants.
 * The constructors pass the code and zero, one or two payloads to BaseEvent, and subscribers read
 * them back by code.
 */
package com.bravevel.driver.socket;

import com.bravevel.driver.event.BaseEvent;

public class SocketEvent extends BaseEvent {

    public static final int EVENT_CODE_1 = 1;
    public static final int EVENT_CODE_2 = 2;
    public static final int EVENT_CODE_3 = 3;

    public static final int EVENT_CODE_101 = 101;
    public static final int EVENT_CODE_102 = 102;
    public static final int EVENT_CODE_103 = 103;
    public static final int EVENT_CODE_201 = 201;

    public static final int EVENT_CODE_1000 = 1000;

    public SocketEvent(int code) {
        super(code);
    }

    public SocketEvent(int code, Object data) {
        super(code, data);
    }

    public SocketEvent(int code, Object data, Object data1) {
        super(code, data, data1);
    }

}
