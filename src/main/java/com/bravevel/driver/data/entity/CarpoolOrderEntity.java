/*
 * Full carpool order with passenger, driver, status, fares, seats, and origin and destination
 * details. Coordinates are Strings and must be parsed before numeric use. passOrders holds further
 * CarpoolOrderEntity objects, so one order can carry a list of orders of the same type.
 */
package com.bravevel.driver.data.entity;

import java.util.List;

public class CarpoolOrderEntity {


    public String uuid;
    public PassengerEntity passenger;
    public DriverEntity driver;
    //订单状态：2-待乘车，3-已乘车，4-进行中，5-已支付，6-待评价，7-已完成
    public Integer subStatus;
    //出发时间
    public Long deparTime;
    //拼车类型：0-无优惠，1-早，2-晚
    public Integer typeTime;
    //拼车类型：0-响应拼，1-固定拼
    public Integer typeTrip;
    public Integer passengerCom;
    public String driverCom;
    public String comment;
    //下单时间
    public Long createTime;
    public Integer payType;
    public Float totalFare;
    /**
     * fare is a primitive double and reads 0.0 when absent, while the Float fare fields read null.
     */
    public double fare;
    public Float estimatedTotalFare;
    public Float routeFare;
    public Integer seat;
    public Integer resSeat;
    public String originBuscircle;
    public String originCity;
    public String originAddress;
    public String originDetailAddress;
    public String originLng;
    public String originLat;
    public Integer pasNum;
    public String floatTime;
    public String destBuscircle;
    public String destCity;
    public String destAddress;
    public String destDetailAddress;
    public String destLng;
    public String destLat;
    public List<CarpoolOrderEntity> passOrders;
    public String remark;
    public String cancelReason;
}
