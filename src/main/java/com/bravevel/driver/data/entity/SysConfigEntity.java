/*
 * Server-supplied configuration. Every value, including the numeric-looking thresholds and times,
 * is a String, so callers must parse it and handle null or non-numeric text.
 */
package com.bravevel.driver.data.entity;

/**
 * 系统配置
 */
public class SysConfigEntity {
    /**
     * No unit is stated for this in the class; parse it before using it as a duration.
     */
    private String phoneHideKeepTime;  // 隐藏号码保留时间
    private String naviStrategy;  // 导航策略
    /**
     * Unlike naviRetryThreshold, no unit is noted for this value here.
     */
    private String naviRetryFailThreshold;
    private String naviRetryThreshold;  // 秒
    /**
     * Kept as text, so any formatting of the number is preserved as sent.
     */
    private String serverPhone;  // 客服电话
    private String billArrivalExplain;  // 账单到账说明

    public String getPhoneHideKeepTime() {
        return phoneHideKeepTime;
    }

    public void setPhoneHideKeepTime(String phoneHideKeepTime) {
        this.phoneHideKeepTime = phoneHideKeepTime;
    }

    public String getNaviStrategy() {
        return naviStrategy;
    }

    public void setNaviStrategy(String naviStrategy) {
        this.naviStrategy = naviStrategy;
    }

    public String getNaviRetryFailThreshold() {
        return naviRetryFailThreshold;
    }

    public void setNaviRetryFailThreshold(String naviRetryFailThreshold) {
        this.naviRetryFailThreshold = naviRetryFailThreshold;
    }

    public String getNaviRetryThreshold() {
        return naviRetryThreshold;
    }

    public void setNaviRetryThreshold(String naviRetryThreshold) {
        this.naviRetryThreshold = naviRetryThreshold;
    }

    public String getServerPhone() {
        return serverPhone;
    }

    public void setServerPhone(String serverPhone) {
        this.serverPhone = serverPhone;
    }

    public String getBillArrivalExplain() {
        return billArrivalExplain;
    }

    public void setBillArrivalExplain(String billArrivalExplain) {
        this.billArrivalExplain = billArrivalExplain;
    }
}
