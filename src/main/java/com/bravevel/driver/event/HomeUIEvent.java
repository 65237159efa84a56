/*
 * Home-screen UI event with codes 3, 4 and 13 to 15. Its constructors take at most data and extra,
 * so extra2 is always null.
 */
package com.bravevel.driver.event;

public class HomeUIEvent extends BaseEvent {

    public static final int CODE_13 = 13;//排班状态改编哦
    public static final int CODE_14 = 14;//有排班 关闭上下班按钮

    public static final int CODE_15 = 15;//列队

    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;

    public HomeUIEvent(int type) {
        super(type);
    }

    public HomeUIEvent(int type, Object data) {
        super(type, data);
    }

    public HomeUIEvent(int type, Object data, Object extra) {
        super(type, data, extra);
    }

}
