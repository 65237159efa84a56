/*
 * Converts each inbound frame into a UTF-8 string, which an earlier handler has already split on
 * the delimiter. It hands the string to the MsgListener when one was given, then passes the same
 * string on to the next handler in the Netty pipeline.
 */
package com.bravevel.driver.client.codec;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;
import io.netty.util.CharsetUtil;

import java.util.List;

/**
 * 解码：把分隔符拆好的一帧（UTF-8 的 json 文本）交给 MsgListener，文本再传给下一个处理器
 */
public class JacksonDecoder extends MessageToMessageDecoder<ByteBuf> {

    private MsgListener listener;

    public JacksonDecoder(MsgListener listener) {
        this.listener = listener;
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf msg, List<Object> out) throws Exception {
        String message = msg.toString(CharsetUtil.UTF_8);
        if (listener != null) {
            listener.onReceiveMsg(message);
        }
        // Adding the string to out is what forwards it. MessageToMessageDecoder releases the
        // source ByteBuf after decode returns, so only the String outlives this call.
        out.add(message);
    }

    public interface MsgListener {
        void onReceiveMsg(String message);
    }
}
