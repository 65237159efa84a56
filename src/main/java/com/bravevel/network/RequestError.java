/*
 * Unchecked exception wrapping the failed RequestBean, so Rx subscribers can read the server's
 * returnCode and message.
 */
package com.bravevel.network;

/**
 * 业务错误：服务端返回的 returnCode 不是 10000 时，由 FastJsonResponseBodyConverter 抛出，
 * 在 Rx 链的 onError 中收到。
 */
public class RequestError extends RuntimeException {

    private final RequestBean requestBean;

    public RequestError(RequestBean requestBean) {
        // The server message becomes the exception message, so getMessage() and getMsg() return
        // the same text.
        super(requestBean.getMsg());
        this.requestBean = requestBean;
    }

    public int getReturnCode() {
        return requestBean.getReturnCode();
    }

    public String getMsg() {
        return requestBean.getMsg();
    }

    @Override
    public String toString() {
        return "RequestError{returnCode=" + requestBean.getReturnCode() + ", msg=" + requestBean.getMsg()
                + ", reqUrl=" + requestBean.getReqUrl() + "}";
    }
}
