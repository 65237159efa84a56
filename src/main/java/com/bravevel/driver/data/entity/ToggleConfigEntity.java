/*
 * Holds one int switch; an unset instance reads 0, which the field comment maps to off.
 */
package com.bravevel.driver.data.entity;

/**
 *  开关的配置
 */
public class ToggleConfigEntity {

    private int uploadLogStatus;  //上传日志 0:关闭 1:开启

    public int getUploadLogStatus() {
        return uploadLogStatus;
    }

    public void setUploadLogStatus(int uploadLogStatus) {
        this.uploadLogStatus = uploadLogStatus;
    }
}
