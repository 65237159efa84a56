/*
 * General UI event with codes 1 and 2 and constructors for zero, one or two payloads. extra2 is
 * always null.
 */
package com.bravevel.driver.event;

public class UIEvent extends BaseEvent {
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;


    public UIEvent(int type) {
        super(type);
    }

    public UIEvent(int type, Object data) {
        super(type, data);
    }

    public UIEvent(int type, Object data, Object extra) {
        super(type, data, extra);
    }
}
