/*
 * Pairs a city name with an operate uuid as a plain bean; both fields are package-private, so code
 * in the same package can bypass the accessors.
 */
package com.bravevel.driver.data.entity;

public class OperateEntity {
    String cityName;
    String operateUuid;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getOperateUuid() {
        return operateUuid;
    }

    public void setOperateUuid(String operateUuid) {
        this.operateUuid = operateUuid;
    }
}
