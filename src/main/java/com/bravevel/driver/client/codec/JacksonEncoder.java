/*
 * Writes each outbound message as UTF-8 JSON followed by the frame delimiter, so the peer can cut
 * the stream back into frames at that delimiter.
 */
package com.bravevel.driver.client.codec;

import com.alibaba.fastjson.JSON;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;
import io.netty.util.CharsetUtil;

/**
 * 编码：报文对象转成 json（字符串原样发送），UTF-8 写出后追加帧分隔符
 */
public class JacksonEncoder extends MessageToByteEncoder<Object> {

    private byte[] delimiter;

    public JacksonEncoder(String delimiter) {
        this.delimiter = delimiter.getBytes(CharsetUtil.UTF_8);
    }

    @Override
    protected void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out) throws Exception {
        // A String is written as it is rather than serialized again, so JSON text that is already
        // built is not wrapped in quotes.
        String json = msg instanceof String ? (String) msg : JSON.toJSONString(msg);
        out.writeBytes(json.getBytes(CharsetUtil.UTF_8));
        out.writeBytes(delimiter);
    }
}
