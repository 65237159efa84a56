/*
 * Login reply body that a JSON parser fills through the empty constructor and setters. success
 * tells whether the login was accepted.
 */
package com.bravevel.driver.client.message.body;

import com.bravevel.driver.client.message.Body;

/**
 * 登录应答报文体
 */
public class RespLogin implements Body {
    private boolean success;
    private String reason;
    /**
     * errCode stays 0 unless setErrCode is called, because the two-argument constructor sets only
     * success and reason.
     */
    private int errCode;

    public RespLogin() {
    }

    public RespLogin(boolean success, String reason) {
        this.success = success;
        this.reason = reason;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
