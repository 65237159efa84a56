/*
 * Plain mutable bean: fifteen private fields, each read and written only through its own getter
 * and setter, with no validation, no derived values and no defaults beyond Java's 0, 0.0 and null.
 * Callers fill it field by field, so any field not set keeps that default.
 */
package com.bravevel.driver.data.entity;

public class SearchOrderEntity {
    /**
     * The setters never compare these two, so departTimeEarly can hold a larger value than
     * departTimeLast; both read 0 until set.
     */
    private long departTimeEarly;
    private long departTimeLast;
    private String passOrderUuid;
    private String passUuid;
    private String originAddress;
    private String destAddress;
    private int actualPassNum;
    private String avatar;
    /**
     * Money is held in double, so arithmetic on fees can carry binary rounding, e.g. 0.1 + 0.2
     * gives 0.30000000000000004; round before showing or comparing amounts.
     */
    private double thankFee;
    private double distance; // 出发地目的地距离(千米)
    /**
     * Like distance, these are stored exactly as passed, with no unit or sign check.
     */
    private double startDistance;
    private double endDistance;
    private double totalFare; // 总车费
    /**
     * Stored alongside the order data; nothing in this class links it to the other fields.
     */
    private int nowPage;
    /**
     * Kept as an int rather than a boolean, so any integer can be stored; the class gives no
     * meaning to particular values.
     */
    private int isInvited;

    public long getDepartTimeEarly() {
        return departTimeEarly;
    }

    public void setDepartTimeEarly(long departTimeEarly) {
        this.departTimeEarly = departTimeEarly;
    }

    public long getDepartTimeLast() {
        return departTimeLast;
    }

    public void setDepartTimeLast(long departTimeLast) {
        this.departTimeLast = departTimeLast;
    }

    public String getPassOrderUuid() {
        return passOrderUuid;
    }

    public void setPassOrderUuid(String passOrderUuid) {
        this.passOrderUuid = passOrderUuid;
    }

    public String getPassUuid() {
        return passUuid;
    }

    public void setPassUuid(String passUuid) {
        this.passUuid = passUuid;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public double getStartDistance() {
        return startDistance;
    }

    public void setStartDistance(double startDistance) {
        this.startDistance = startDistance;
    }

    public double getEndDistance() {
        return endDistance;
    }

    public void setEndDistance(double endDistance) {
        this.endDistance = endDistance;
    }

    public int getNowPage() {
        return nowPage;
    }

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public int getIsInvited() {
        return isInvited;
    }

    public void setIsInvited(int isInvited) {
        this.isInvited = isInvited;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }
}
