/*
 * Offline-sync event: code 1 uploads on save, 10 and 11 handle work after login and after a shift
 * handover, and 12 syncs withdrawals. It carries at most data and extra.
 */
package com.bravevel.driver.event;

public class OfflineEvent extends BaseEvent {
    public static final int CODE_1 = 1; //保存时的上传
    public static final int CODE_10 = 10; //登陆成功后的处理

    public OfflineEvent(int type) {
        super(type);
    }

    public static final int CODE_11 = 11; //交完班之后的处理
    public static final int CODE_12 = 12; //提现同步

    public OfflineEvent(int type, Object data) {
        super(type, data);
    }

    public OfflineEvent(int type, Object data, Object extra) {
        super(type, data, extra);
    }

}
