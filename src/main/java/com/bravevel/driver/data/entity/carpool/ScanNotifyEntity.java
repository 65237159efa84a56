/*
 * Plain bean wrapping a single content string, set and read only through its accessor pair.
 */
package com.bravevel.driver.data.entity.carpool;

/**
 * 扫码支付通知
 */
public class ScanNotifyEntity {
    private String content;  // 播报内容

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
