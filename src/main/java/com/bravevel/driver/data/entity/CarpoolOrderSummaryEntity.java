/*
 * Subset of CarpoolOrderEntity's fields covering status, departure time, trip types, fare, seats
 * and cities, with no people, addresses or coordinates.
 */
package com.bravevel.driver.data.entity;

public class CarpoolOrderSummaryEntity {
    public String uuid;
    //订单状态：2-待乘车，3-已乘车，4-进行中，5-已支付，6-待评价，7-已完成
    public Integer subStatus;
    //出发时间
    public Long deparTime;
    //拼车类型：0-无优惠，1-早，2-晚
    public Integer typeTime;
    //拼车类型：0-响应拼，1-固定拼
    public Integer typeTrip;
    public Float totalFare;
    public Integer seat;
    public Integer resSeat;
    public String originBuscircle;
    public String originCity;
    public String destBuscircle;
    public String destCity;
}
