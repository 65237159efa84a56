/*
 * Payment event with two bare codes, 1 and 2. It carries at most data and extra, so extra2 is
 * always null.
 */
package com.bravevel.driver.event;

public class PayEvent extends BaseEvent {
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;


    public PayEvent(int type) {
        super(type);
    }

    public PayEvent(int type, Object data) {
        super(type, data);
    }

    public PayEvent(int type, Object data, Object extra) {
        super(type, data, extra);
    }
}
