/*
 * Routes a decoded push message: the one operation code with its own payload type is posted
 * straight to EventBus as an OrderEvent, and every other code has its data parsed as SocketData
 * and is handed to SocketPushUtil for dispatch.
 */
package com.bravevel.driver.client;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.client.message.PushCommon;
import com.bravevel.driver.data.entity.ReviseDestEntity;
import com.bravevel.driver.event.OrderEvent;
import com.bravevel.driver.socket.SocketData;
import com.bravevel.driver.socket.SocketPushContent;
import com.bravevel.driver.socket.SocketPushUtil;

import org.greenrobot.eventbus.EventBus;

public class NettyClientUtil {

    /**
     * 处理长连接推送：20208（修改目的地）的 data 为 ReviseDestEntity；
     * 其余操作码的 data 为 SocketData，按 SocketPushUtil 分发
     */
    public static void dealwithPushContent(PushCommon pushCommon) {
        // This check must come first, because parsing this payload as SocketData would not produce
        // the ReviseDestEntity that subscribers get.
        if (pushCommon.getOperateCode() == 20208) {
            EventBus.getDefault().post(new OrderEvent(20208, JSON.parseObject(pushCommon.getData(), ReviseDestEntity.class)));
            return;
        }
        SocketPushContent pushContent = new SocketPushContent();
        pushContent.opCode = pushCommon.getOperateCode();
        pushContent.data = JSON.parseObject(pushCommon.getData(), SocketData.class);
        SocketPushUtil.dispatchPush(pushContent);
    }
}
