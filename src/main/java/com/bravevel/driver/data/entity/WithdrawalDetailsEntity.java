/*
 * Public-field record mixing types: cash, cashFee, status, handlingBy, processTime and createTime
 * are boxed and may be null, collectType defaults to 0, and handlingOn is a Date rather than a
 * long.
 */
package com.bravevel.driver.data.entity;

import java.util.Date;

public class WithdrawalDetailsEntity {
    public String uuid;
    public String userUuid;
    public String serialNum;
    public Double cash;
    public String reason;
    public Double cashFee;
    public Integer status;
    public String collectName;
    public String collectAccount;
    public int collectType;
    public String payName;
    public String payAccount;
    public String payType;
    public String updater;
    public Integer handlingBy;
    public Long processTime;
    public Long createTime;
    public Date handlingOn;
}
