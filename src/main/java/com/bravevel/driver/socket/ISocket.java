/*
 * Contract for a push connection: open and close it, send raw text or a serialized AndaMessage,
 * register a listener, and run a periodic liveness check through timerOperation.
 */
package com.bravevel.driver.socket;

import com.bravevel.driver.client.message.AndaMessage;

public interface ISocket {

    /** 判断网络是否连接成功 */
    boolean isSocketOpen();

    /** 连接网络 */
    void connectSocket() throws Exception;

    /** 关闭网络链接 */
    void closeSocket();

    /** 发送消息 */
    void sendMessage(String msg);

    void sendMessage(AndaMessage msg);

    /** 设置监听 */
    void setSocketListener(ISocketListener listener);

    /** 计时器检验 */
    boolean timerOperation();

}
