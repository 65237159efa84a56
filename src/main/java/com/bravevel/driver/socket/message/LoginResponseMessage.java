/*
 * Reply to the login message; success reports whether the server accepted the login.
 */
package com.bravevel.driver.socket.message;

import com.bravevel.driver.socket.message.base.Message;

/**
 * 登录应答报文
 */
public class LoginResponseMessage extends Message {
    private boolean success;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
