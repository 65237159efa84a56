/*
 * Serializable bean for an order shown to a driver. It holds the passenger's avatar, nickname and
 * mobile, passenger count, thank fee, distance and estimated fare. It also holds origin and
 * destination with detail text, the earliest departure time and a jurisdiction code. Each private
 * field has only a plain getter and setter, with no checks or derived values.
 */
package com.bravevel.driver.data.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or changing
 * members can make copies serialized earlier unreadable.
 */
public class PullOrderEntity implements Serializable {

    private String avatar;
    private int actualPassNum;
    private double thankFee;
    /**
     * distance and thankFee are stored as given; nothing here computes them from the addresses.
     */
    private double distance;

    private double planFare;//订单预估费用

    private String originAddress;
    private String destAddress;

    /**
     * departTimeEarly is the only departure time kept here, a long with no latest-time partner
     * field.
     */
    private long departTimeEarly;

    private String mobile;

    private String originAddressDetail;
    private String destAddressDetail;

    private String nickname;
    /**
     * jurisdiction is a bare int code with no range check; an unset value reads as 0.
     */
    private int jurisdiction;

    public long getDepartTimeEarly() {
        return departTimeEarly;
    }

    public void setDepartTimeEarly(long departTimeEarly) {
        this.departTimeEarly = departTimeEarly;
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

    public int getActualPassNum() {
        return actualPassNum;
    }

    public void setActualPassNum(int actualPassNum) {
        this.actualPassNum = actualPassNum;
    }

    public double getThankFee() {
        return thankFee;
    }

    public void setThankFee(double thankFee) {
        this.thankFee = thankFee;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getPlanFare() {
        return planFare;
    }

    public void setPlanFare(double planFare) {
        this.planFare = planFare;
    }

    public String getOriginAddressDetail() {
        return originAddressDetail;
    }

    public void setOriginAddressDetail(String originAddressDetail) {
        this.originAddressDetail = originAddressDetail;
    }

    public String getDestAddressDetail() {
        return destAddressDetail;
    }

    public void setDestAddressDetail(String destAddressDetail) {
        this.destAddressDetail = destAddressDetail;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getJurisdiction() {
        return jurisdiction;
    }

    public void setJurisdiction(int jurisdiction) {
        this.jurisdiction = jurisdiction;
    }
}
