/*
 * Summarises one order; every field is boxed, so any may be null, and unboxing an absent value
 * throws a NullPointerException.
 */
package com.bravevel.driver.data.entity;

public class OrderSummaryEntity {
    public String uuid;
    public Long deparTime;
    public Integer typeTime;
    public String originAddress;
    public String destAddress;
    public Integer actualPasNum;
    /** 总费用 */
    public Float totalFare;
    public Integer typeTrip;
    /** 订单状态 */
    public Integer mainStatus;
    /** 子订单状态 */
    public Integer subStatus;
    /** 支付状态 */
    public Integer payStatus;
    /** 司机收入 */
    public Double drvTotalFare;

}
