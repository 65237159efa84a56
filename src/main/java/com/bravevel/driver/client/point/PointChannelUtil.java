/*
 * Small Netty helpers for the point client: a short channel id for logs, writing and logging typed
 * messages, and closing with a logged result.
 */
package com.bravevel.driver.client.point;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.bravevel.driver.client.message.AndaMessage;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.util.ReferenceCountUtil;

public class PointChannelUtil {

    public static String shortChannelId(ChannelHandlerContext ctx) {
        return ctx.channel().id().asShortText();
    }

    public static <B> void dealSendMessage(Channel channel, AndaMessage<B> message){
        // writeAndFlush is asynchronous, so the write may still be pending when the logging below
        // runs.
        channel.writeAndFlush(message);
        ReferenceCountUtil.release(message);
        KLog.d("-----> Point 发送报文：");
        KLog.v(JSON.toJSONString(message));
        Log.v("PointChannelUtil", "timerUploadOperation_driver channel =" + JSON.toJSONString(message));
    }

    public static void close(ChannelHandlerContext ctx) {
        ChannelFuture future = ctx.close();
        // isSuccess is read right after ctx.close() returns, without waiting on the future.
        if (future.isSuccess()) {
            KLog.d("-----> Point 关闭Channel 成功");
        } else {
            KLog.e("-----> Point 关闭Channel 失败. clientId = " + shortChannelId(ctx));
        }
    }

}
