package com.bravevel.driver.data.entity;

/**
 * All numeric fields are boxed; money, balance and the timestamps may each be null.
 */
public class DriverAccountEntity {
    public String uuid;
    public String mobile;
    public String driverUuid;
    public Integer type;
    public Double money;
    public Double balance;
    public Integer status;
    public Integer payType;
    public String orderUuid;
    public String serialNumber;
    public String remark;
    public Long createTime;
    public Long updateTime;
    public String updater;

}
