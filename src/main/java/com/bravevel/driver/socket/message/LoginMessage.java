/*
 * Login message of type LOGIN. It records which side it comes from (passenger, driver or server),
 * the app id from AppConfig, and a token filled in later through setToken.
 */
package com.bravevel.driver.socket.message;

import com.bravevel.driver.common.AppConfig;
import com.bravevel.driver.socket.message.base.Message;
import com.bravevel.driver.socket.message.base.MessageType;

/**
 * 登录报文
 */
public class LoginMessage extends Message {
    private String token;
    private String appid;
    private From from;//数据来源

    public enum From{
        PASSENGER,DRIVER,SERVER
    }

    /**
     * The only constructor requires a source. The token stays null until setToken is called, and
     * appid can still be overridden with setAppid.
     */
    public LoginMessage(From from) {
        super.setType(MessageType.LOGIN);
        this.appid = AppConfig.APP_ID;
        this.from = from;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public From getFrom() {
        return from;
    }

    public void setFrom(From from) {
        this.from = from;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
