/*
 * Serializable bean for one order in a pool listing. It holds departure time, status codes,
 * addresses, passenger count, fare as text, the passenger's uuid and avatar, and source markers
 * for driver and passenger. Every member is a private field with a plain getter and setter, with
 * no checks or derived values.
 */
package com.bravevel.driver.data.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping members can then make copies serialized earlier unreadable.
 */
public class OrderPoolEntity implements Serializable{

    /**
     * Primitive fields start at 0 and can never be null, so a value the source left out cannot be
     * told apart from a real 0.
     */
    private long departTime;
    private int status;
    private String originAddress;
    private String destAddress;
    private int peopleCount;
    /**
     * orderFare is kept as text rather than a number, so it must be parsed before any arithmetic.
     */
    private String orderFare;
    /**
     * nowPage is stored on each order rather than on a list, so every item carries its own copy of
     * the page number.
     */
    private int nowPage;
    private String passUuid;
    private String avatar;
    private int source;
    private String driverOrderUuid;
    private int payStatus;
    private int mainStatus;
    private int driverSource;
    private int passSource;
    /**
     * isNewUser is an int flag, not a boolean, so callers compare it against a number.
     */
    private int isNewUser;

    public long getDepartTime() {
        return departTime;
    }

    public void setDepartTime(long departTime) {
        this.departTime = departTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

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

    public int getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    public String getOrderFare() {
        return orderFare;
    }

    public void setOrderFare(String orderFare) {
        this.orderFare = orderFare;
    }

    public int getNowPage() {
        return nowPage;
    }

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public String getPassUuid() {
        return passUuid;
    }

    public void setPassUuid(String passUuid) {
        this.passUuid = passUuid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getMainStatus() {
        return mainStatus;
    }

    public void setMainStatus(int mainStatus) {
        this.mainStatus = mainStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getDriverOrderUuid() {
        return driverOrderUuid;
    }

    public void setDriverOrderUuid(String driverOrderUuid) {
        this.driverOrderUuid = driverOrderUuid;
    }

    public int getDriverSource() {
        return driverSource;
    }

    public void setDriverSource(int driverSource) {
        this.driverSource = driverSource;
    }

    public int getPassSource() {
        return passSource;
    }

    public void setPassSource(int passSource) {
        this.passSource = passSource;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }
}
