/*
 * Keeps a TCP push connection through Netty. connectSocket builds a pipeline that splits incoming
 * bytes on the _$_ delimiter, decodes each frame into text that reaches onReceiveMsg, and encodes
 * outgoing messages with the delimiter added. This object is also the last handler in the
 * pipeline. The channel is only known once channelActive runs, so sends before then are dropped
 * silently, and channelActive is also when SocketService is told the link is open. timerOperation
 * lets the caller detect a silent server by counting checks that passed without any message.
 */
package com.bravevel.driver.client;

import com.socks.library.KLog;
import com.bravevel.driver.client.codec.JacksonDecoder;
import com.bravevel.driver.client.codec.JacksonEncoder;
import com.bravevel.driver.client.message.AndaMessage;
import com.bravevel.driver.socket.ISocket;
import com.bravevel.driver.socket.ISocketListener;
import com.bravevel.driver.socket.SocketService;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerAdapter;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;
import io.netty.util.ReferenceCountUtil;

import java.net.URI;

/**
 * 推送长连接的 TCP 实现（与 SocketClient 的 WebSocket 实现可经 ISocketFactory 切换）：
 * 帧以 _$_ 结尾，收到的每帧 json 文本交给 ISocketListener
 */
public class NettyClient extends ChannelHandlerAdapter implements JacksonDecoder.MsgListener, ISocket {

    private static final String DELIMITER = "_$_";

    private String host;
    private int port;
    private SocketService socketService;
    private ISocketListener mListener;
    private EventLoopGroup group;
    private Channel channel;

    /**
     * Starts at 0, so every timer check counts as timed out until the first message arrives.
     */
    private long receiveStamp;
    private int heartBeatCount;

    public NettyClient(URI uri, SocketService socketService) {
        this.host = uri.getHost();
        this.port = uri.getPort();
        this.socketService = socketService;
        KLog.d("host = " + host + " | port = " + port);
    }

    @Override
    public boolean isSocketOpen() {
        return channel != null && channel.isOpen();
    }

    /**
     * 异步连接，连接成功后在 channelActive 中通知 SocketService
     */
    @Override
    public void connectSocket() throws Exception {
        // A new event loop group is created on every connect. closeSocket is what shuts it down.
        group = new NioEventLoopGroup();
        Bootstrap bootstrap = new Bootstrap();
        bootstrap.group(group);
        bootstrap.channel(NioSocketChannel.class);
        bootstrap.handler(new ChannelInitializer<SocketChannel>() {
            @Override
            protected void initChannel(SocketChannel ch) throws Exception {
                // Frames are at most 65535 bytes before a delimiter is found. A longer run ends in
                // an exception, which exceptionCaught handles by closing the channel.
                ch.pipeline().addLast(new DelimiterBasedFrameDecoder(65535, Unpooled.copiedBuffer(DELIMITER.getBytes())))
                        .addLast(new JacksonDecoder(NettyClient.this))
                        .addLast(new JacksonEncoder(DELIMITER))
                        .addLast(NettyClient.this);
            }
        });
        // This returns at once. Success is reported only through channelActive.
        bootstrap.connect(host, port);
    }

    @Override
    public void closeSocket() {
        if (group != null) {
            group.shutdownGracefully();
        }
        group = null;
        channel = null;
        // With the service cleared, a late channelActive no longer calls back, and timerOperation
        // falls back to a 5000 ms timeout.
        socketService = null;
    }

    @Override
    public void sendMessage(String msg) {
        if (isSocketOpen()) {
            channel.writeAndFlush(msg);
        }
    }

    @Override
    public void sendMessage(AndaMessage msg) {
        if (isSocketOpen()) {
            channel.writeAndFlush(msg);
        }
    }

    @Override
    public void setSocketListener(ISocketListener listener) {
        this.mListener = listener;
    }

    /**
     * 与 SocketClient 相同：超过消息超时的检查累计 3 次返回 false，收到消息清零
     */
    @Override
    public boolean timerOperation() {
        // Example with a 5000 ms timeout: with no message for longer than that, successive checks
        // raise the count to 1, 2 and then 3, and the third check returns false. Any message
        // resets the count to 0.
        if (System.currentTimeMillis() - receiveStamp > (socketService != null ? socketService.getMessageTimeout() : 5000)) {
            heartBeatCount++;
            if (heartBeatCount > 2) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onReceiveMsg(String message) {
        receiveStamp = System.currentTimeMillis();
        heartBeatCount = 0;
        if (mListener != null) {
            mListener.onMessage(message);
        }
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        channel = ctx.channel();
        super.channelActive(ctx);
        KLog.d("-----> 长连接 连接成功");
        if (socketService != null) {
            socketService.onSocketOpened();
        }
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // Anything that reaches this last handler is released here, not passed on, so its buffer
        // is freed.
        ReferenceCountUtil.release(msg);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        KLog.e("-----> 长连接出现异常：" + cause.getMessage());
        // Closing makes isSocketOpen false, so later sends are skipped and the caller's timer
        // check is left to notice the dead link.
        ctx.close();
    }
}
