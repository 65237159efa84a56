/*
 * Message event with three bare codes, 1 to 3. Its constructors accept at most two payloads, so
 * extra2 is always null.
 */
package com.bravevel.driver.event;

public class MessageEvent extends BaseEvent {
    public static final int CODE_1 =1;
    public static final int CODE_2 =2;
    public static final int CODE_3 =3;

    public MessageEvent(int type) {
        super(type);
    }

    public MessageEvent(int type, Object data) {
        super(type, data);
    }

    public MessageEvent(int type, Object data, Object extra) {
        super(type, data, extra);
    }
}
