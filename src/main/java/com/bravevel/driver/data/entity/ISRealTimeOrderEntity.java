/*
 * Serializable answer to whether an in-progress order exists. orderStatus is an Integer, so a
 * missing status reads as null rather than 0.
 */
package com.bravevel.driver.data.entity;

import java.io.Serializable;

/**
 * 是否有进行中的即时单
 */
public class ISRealTimeOrderEntity implements Serializable {
    /**
     * Together with busiUuid and vehLvUuid, this names the order and the business line and vehicle
     * level it belongs to, matching the same-named fields in OrderEntity.
     */
    private String orderUuid;
    private Integer orderStatus;
    private String busiUuid;
    private String vehLvUuid;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getBusiUuid() {
        return busiUuid;
    }

    public void setBusiUuid(String busiUuid) {
        this.busiUuid = busiUuid;
    }

    public String getVehLvUuid() {
        return vehLvUuid;
    }

    public void setVehLvUuid(String vehLvUuid) {
        this.vehLvUuid = vehLvUuid;
    }
}
