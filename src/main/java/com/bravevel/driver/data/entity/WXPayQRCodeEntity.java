/*
 * Plain bean carrying the single codeUrl string, read and written only through its accessors.
 */
package com.bravevel.driver.data.entity;

/**
 * 微信支付二维码
 */
public class WXPayQRCodeEntity {
    private String codeUrl;  // 二维码内容

    public String getCodeUrl() {
        return codeUrl;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }
}
