/*
 * opCode values a push can carry, compared against SocketPushContent.opCode. SocketClient routes
 * SPECIAL_PUSH to SocketService.onSpecialPush. SocketPushUtil maps the others to OrderEvents with
 * the same code, except the reminder, which becomes MessageEvent(3), and the ignored code, which
 * posts nothing.
 */
package com.bravevel.driver.socket;

public class SocketPushType {

    public static final int ORDER_GRAB_PUSH = 20201;            // 可抢订单
    public static final int ORDER_DISPATCH = 20202;             // 订单派送
    public static final int ORDER_PASSENGER_CANCEL = 20203;     // 乘客取消订单
    public static final int USER_PAID = 20204;                  // 用户支付完成
    public static final int ORDER_REASSIGNED = 20205;           // 订单被改派
    public static final int ORDER_REROUTED = 20206;             // 收到改派订单
    public static final int RESERVATION_REMINDER = 20207;       // 预约提醒
    public static final int IGNORED_PUSH = 20208;               // 忽略
    public static final int GRAB_ORDER_SUCCESS = 30202;         // 抢单成功
    public static final int GRAB_ORDER_FAIL = 30203;            // 抢单失败
    public static final int SPECIAL_PUSH=30401;                 // 由SocketService单独处理
}
