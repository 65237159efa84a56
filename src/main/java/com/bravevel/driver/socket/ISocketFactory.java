/*
 * Builds an ISocket from a URL and a transport type. The WebSocket type yields SocketClient and
 * the TCP type yields NettyClient, while the point variant builds PointNettyClient for TCP only.
 * Any other type, and the WebSocket type in createPointSocket, returns null, so callers must check
 * the result. A malformed URL throws URISyntaxException from the URI constructor.
 */
package com.bravevel.driver.socket;

import com.bravevel.driver.client.NettyClient;
import com.bravevel.driver.client.point.PointNettyClient;
import com.bravevel.driver.socket.point.PointSocketService;

import java.net.URI;
import java.net.URISyntaxException;

public class ISocketFactory {

    public static final String TYPE_WEB_SOCKET = "webSocket";
    public static final String TYPE_TCP = "tcp";

    /**
     * @param type TYPE_WEB_SOCKET or TYPE_TCP
     */
    public static ISocket createSocket(SocketService socketService, String url, String type) throws URISyntaxException {
        ISocket iSocket = null;
        // Switching on a String throws NullPointerException when type is null, before any case is
        // tried.
        switch (type) {
            case TYPE_WEB_SOCKET:
                iSocket = new SocketClient(new URI(url), socketService);
                break;
            case TYPE_TCP:
                iSocket = new NettyClient(new URI(url), socketService);
                break;
            default:
                break;
        }
        return iSocket;
    }

    public static ISocket createPointSocket(PointSocketService socketService, String url, String type) throws URISyntaxException {
        ISocket iSocket = null;
        switch (type) {
            case TYPE_WEB_SOCKET:
                break;
            case TYPE_TCP:
                iSocket = new PointNettyClient(new URI(url), socketService);
                break;
        }
        return iSocket;
    }

}
