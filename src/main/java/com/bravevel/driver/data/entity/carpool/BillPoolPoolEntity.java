/*
 * Plain bean for one passenger bill row: the origin and destination addresses, order time, pay
 * type, status and total fare, all set and read through getters and setters. orderTime is kept as
 * a string, so any formatting or parsing happens outside this class.
 */
package com.bravevel.driver.data.entity.carpool;

/**
 * 乘客账单（拼车）
 */
public class BillPoolPoolEntity {
    private String originAddress;
    private String destAddress;
    private String orderTime;
    /**
     * The numeric payType is stored as received; nothing here gives its values a meaning.
     */
    private int payType;
    private int status;  // 1未出账
    private double totalFare;

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }
}
