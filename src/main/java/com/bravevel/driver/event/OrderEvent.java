/*
 * Order lifecycle event. Single-digit codes drive navigation, service, pushed orders and
 * cancellation, while 11 and 12 report passenger speech and finished address parsing. The 202xx
 * codes give cancellation and reassignment reasons, the 302xx codes cover boarding and the
 * start-driving button, and 100 marks a new order. Unlike its siblings it can post itself to the
 * default EventBus.
 */
package com.bravevel.driver.event;

import org.greenrobot.eventbus.EventBus;

public class OrderEvent extends BaseEvent {
    public static final int CODE_1 = 1;//开始导航
    public static final int CODE_2 = 2;//开始服务
    public static final int CODE_3 = 3;//修改报备点

    public static final int CODE_4 = 4;//推送订单
    public static final int CODE_5 = 5;//取消订单
    public static final int CODE_6 = 6;//服务用户任务

    public static final int CODE_11 = 11;//有用户说话
    public static final int CODE_12 = 12;//地址解析完成

    public static final int CODE_20201 = 20201;//取消司机
    public static final int CODE_20202 = 20202;//取消顾客
    public static final int CODE_20203 = 20203;//取消系统
    public static final int CODE_20204 = 20204;//改派取消
    public static final int CODE_20205 = 20205;//同人拼车
    public static final int CODE_20206 = 20206;//转他人执行取消
    public static final int CODE_20207 = 20207;//改派人已被接单
    public static final int CODE_20208 = 20208;//其他司机抢单成功

    public static final int CODE_30202 = 30202;//乘客已上车
    public static final int CODE_30203 = 30203;//开始代驾按钮


    public static final int CODE_100 = 100;//新订单

    public static final int CODE_1111111 = 1111111;//下个代驾接单成功

    public OrderEvent(int type) {
        super(type);
    }

    public OrderEvent(int type, Object data) {
        super(type, data);
    }

    public OrderEvent(int type, Object data, Object extra) {
        super(type, data, extra);
    }

    public OrderEvent(int type, Object data, Object extra, Object extra2) {
        super(type, data, extra, extra2);
    }

    /**
     * Delivers this instance to subscribers registered on EventBus.getDefault(). All fields are
     * final, so choose the constructor with the needed payloads before posting.
     */
    public void post() {
        EventBus.getDefault().post(this);
    }
}
