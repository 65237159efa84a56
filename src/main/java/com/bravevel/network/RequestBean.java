/*
 * Mutable envelope with getters and setters so the JSON parser can fill it. reqUrl is the one
 * field set on the client side, and RequestError reads returnCode, msg and reqUrl from it.
 */
package com.bravevel.network;

/**
 * 接口返回的外层数据：returnCode 为 10000 表示成功，data 是业务数据的 JSON 字符串；
 * 其它 returnCode 表示失败，msg 是服务端给出的说明。
 */
public class RequestBean {

    private int returnCode;
    private String data;
    private String msg;
    /**
     * 请求地址，不由服务端返回，由 FastJsonResponseBodyConverter 在失败时填入
     */
    private String reqUrl;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getReqUrl() {
        return reqUrl;
    }

    public void setReqUrl(String reqUrl) {
        this.reqUrl = reqUrl;
    }
}
