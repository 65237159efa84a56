/*
 * Holds a passenger's profile as public fields, with face bound to the JSON key avatar.
 */
package com.bravevel.driver.module.vo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 乘客信息实体
 */
public class PassengerVO implements Serializable{

    public String abortRemark;
    public Double balance;
    @JSONField(name = "avatar")
    public String face;
    public Integer isFirst;
    public String mobile;
    public String nickname;
    public Integer orderCount;
    public Integer point;
    public Integer sex;
    public Integer status;
    public String token;
    public String uuid;

    public String getPassengerPhoneEnd() {
        // Returns "" for null, the whole number when it has four characters or fewer, and
        // otherwise the last four, so "12345678" gives "5678".
        return mobile == null ? "" : mobile.length() <= 4 ? mobile : mobile.substring(mobile.length() - 4, mobile.length());
    }

}
