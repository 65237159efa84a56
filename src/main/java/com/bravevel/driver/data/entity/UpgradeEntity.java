/*
 * Update-check result: a flag for whether an update exists, a flag for whether it is forced, the
 * version text and its tip, and the download location split into base URL and file name.
 */
package com.bravevel.driver.data.entity;

/**
 * 版本更新信息
 */
public class UpgradeEntity {
    private int update;  // 1有更新
    /**
     * Stored independently of update; both ints default to 0 when absent.
     */
    private int forceFlag;  // 1强制更新
    private String versionNo;
    private String versionTip;  // 更新内容
    /**
     * The location comes in two parts, and joining them is left to the caller; either part may be
     * null.
     */
    private String androidBaseUrl;
    private String androidFileName;

    public int getUpdate() {
        return update;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public int getForceFlag() {
        return forceFlag;
    }

    public void setForceFlag(int forceFlag) {
        this.forceFlag = forceFlag;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getVersionTip() {
        return versionTip;
    }

    public void setVersionTip(String versionTip) {
        this.versionTip = versionTip;
    }

    public String getAndroidBaseUrl() {
        return androidBaseUrl;
    }

    public void setAndroidBaseUrl(String androidBaseUrl) {
        this.androidBaseUrl = androidBaseUrl;
    }

    public String getAndroidFileName() {
        return androidFileName;
    }

    public void setAndroidFileName(String androidFileName) {
        this.androidFileName = androidFileName;
    }
}
