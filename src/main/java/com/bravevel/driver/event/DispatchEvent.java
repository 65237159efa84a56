/*
 * Dispatch event with one code for dispatch-list status updates and one for dispatch notices. It
 * carries at most data and extra.
 */
package com.bravevel.driver.event;

public class DispatchEvent extends BaseEvent {
    public static final int CODE_1 = 1;//调派单列表状态通知
    public static final int CODE_2 = 2;//调派通知

    public DispatchEvent(int type) {
        super(type);
    }

    public DispatchEvent(int type, Object data) {
        super(type, data);
    }

    public DispatchEvent(int type, Object data, Object extra) {
        super(type, data, extra);
    }
}
