/*
 * Login body sent together with a Header. All six fields are set once in the constructor and can
 * only be read afterwards, through the getters a JSON serializer uses.
 */
package com.bravevel.driver.client.message.body;

import com.bravevel.driver.client.message.Body;

/**
 * 登录报文体
 */
public class Login implements Body {
    private int clientType;//客户端类型：司机端为 2
    private String token;
    private String deviceModel;
    private String systemVersion;
    private String deviceBrand;
    private String appVersion;

    /**
     * Argument order matters. The four device strings are all of type String, so swapping
     * deviceModel, systemVersion, deviceBrand or appVersion still compiles and sends the wrong
     * values silently.
     */
    public Login(int clientType, String token, String deviceModel, String systemVersion, String deviceBrand, String appVersion) {
        this.clientType = clientType;
        this.token = token;
        this.deviceModel = deviceModel;
        this.systemVersion = systemVersion;
        this.deviceBrand = deviceBrand;
        this.appVersion = appVersion;
    }

    public int getClientType() {
        return clientType;
    }

    public String getToken() {
        return token;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
