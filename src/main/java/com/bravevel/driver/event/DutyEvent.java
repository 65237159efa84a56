/*
 * Duty event whose codes are grouped by tens: 1–2, 11–12, 21–22, 31–33, 41 and 51. It has no
 * four-argument constructor, so extra2 is always null. The same code values appear in other event
 * classes, so a receiver must check the class before the type.
 */
package com.bravevel.driver.event;

public class DutyEvent extends BaseEvent {
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;

    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;

    public static final int CODE_21 = 21;
    public static final int CODE_22 = 22;

    public static final int CODE_31 = 31;
    public static final int CODE_32 = 32;
    public static final int CODE_33 = 33;

    public static final int CODE_41 = 41;

    public static final int CODE_51 = 51;

    public DutyEvent(int type) {
        super(type);
    }

    public DutyEvent(int type, Object data) {
        super(type, data);
    }

    public DutyEvent(int type, Object data, Object extra) {
        super(type, data, extra);
    }
}
