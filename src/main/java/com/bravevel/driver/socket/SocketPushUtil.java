/*
 * Turns a decoded push into EventBus events. It first settles a single order uuid, then posts an
 * OrderEvent whose code equals the opCode, so subscribers filter by SocketPushType value. Pushes
 * with a null opCode, the special opCode, or no order uuid after that step post nothing at all,
 * reminders included.
 */
package com.bravevel.driver.socket;

import android.text.TextUtils;
import android.util.Log;

import com.bravevel.driver.event.MessageEvent;
import com.bravevel.driver.event.OrderEvent;
import com.bravevel.utils.Logger;

import org.greenrobot.eventbus.EventBus;

public class SocketPushUtil {

    public static void dispatchPush(SocketPushContent pushContent) {
        // The null test also protects the switch below, which would throw when unboxing a null
        // opCode.
        if (pushContent.opCode != null&&pushContent.opCode!=SocketPushType.SPECIAL_PUSH) {
            if (pushContent.data != null) {
                // The order detail's uuid wins over data.orderUuid when a detail is present, and
                // the result overwrites any top-level orderUuid. It is then copied back into data
                // so both fields agree; for example, detail uuid "A" and data.orderUuid "B" give
                // "A" in both. Without data, the top-level orderUuid from the JSON is kept.
                pushContent.orderUuid = pushContent.data.orderDetailBean == null ?
                        pushContent.data.orderUuid : pushContent.data.orderDetailBean.uuid;
                pushContent.data.orderUuid = pushContent.orderUuid;
            }
            // Every opCode needs a non-empty uuid to get past this check, even
            // RESERVATION_REMINDER, whose event carries no order.
            if (!TextUtils.isEmpty(pushContent.orderUuid)) {
                Log.v("SocketPushUtil", "dealwithNewOrder SocketPushUtil=" + pushContent.opCode);
                switch (pushContent.opCode) {
                    case SocketPushType.ORDER_GRAB_PUSH:
                        Logger.info("-----> 可抢订单推送");
                        // The whole pushContent, not only its uuid, becomes the event payload for
                        // each order case.
                        EventBus.getDefault().post(new OrderEvent(SocketPushType.ORDER_GRAB_PUSH, pushContent));
                        break;
                    case SocketPushType.ORDER_DISPATCH:
                        Logger.info("-----> 订单派送");
                        EventBus.getDefault().post(new OrderEvent(SocketPushType.ORDER_DISPATCH, pushContent));
                        break;
                    case SocketPushType.ORDER_PASSENGER_CANCEL:
                        Logger.info("-----> 乘客取消订单");
                        Log.v("OrderOngoingFragment", "mTraceRun socket ORDER_PASSENGER_CANCEL ");
                        EventBus.getDefault().post(new OrderEvent(SocketPushType.ORDER_PASSENGER_CANCEL, pushContent));
                        break;
                    case SocketPushType.USER_PAID:
                        Logger.info("-----> 用户已支付");
                        EventBus.getDefault().post(new OrderEvent(SocketPushType.USER_PAID, pushContent));
                        break;
                    case SocketPushType.ORDER_REASSIGNED:
                        Logger.info("-----> 订单被改派");
                        EventBus.getDefault().post(new OrderEvent(SocketPushType.ORDER_REASSIGNED, pushContent));
                        break;
                    case SocketPushType.ORDER_REROUTED:
                        Logger.info("-----> 收到改派订单");
                        EventBus.getDefault().post(new OrderEvent(SocketPushType.ORDER_REROUTED, pushContent));
                        break;
                    case SocketPushType.GRAB_ORDER_SUCCESS:
                        Logger.info("-----> 抢单成功");
                        EventBus.getDefault().post(new OrderEvent(SocketPushType.GRAB_ORDER_SUCCESS, pushContent));
                        break;
                    case SocketPushType.GRAB_ORDER_FAIL:
                        Logger.info("-----> 抢单失败");
                        EventBus.getDefault().post(new OrderEvent(SocketPushType.GRAB_ORDER_FAIL, pushContent));
                        break;
                    case SocketPushType.RESERVATION_REMINDER: //预约提醒
                        Logger.info("-----> 预约提醒");
                        // Posts a MessageEvent with code 3 and no push payload.
                        EventBus.getDefault().post(new MessageEvent(3));
                        break;
                    case SocketPushType.IGNORED_PUSH:
                        // A known code that posts nothing and, unlike the default branch, logs
                        // nothing.
                        break;
                    default:
                        // Unrecognised opCodes are only logged; no event is posted.
                        Logger.info("-----> 未知类型的消息，需处理 opCode = " + pushContent.opCode);
                        break;
                }
            }
        }
    }
}
