/*
 * One wallet ledger entry that carries both withdrawal fields and order-income fields in a single
 * shape; transType decides which set applies. For order income the passenger and trip fields
 * (avatar, peopleCount, departTime, addresses, orderFare, passUuid) describe the ride. For a
 * withdrawal, name and payment describe the account. Every field is filled through setters, and
 * any field that is not set stays 0 or null.
 */
package com.bravevel.driver.data.entity;

/**
 * 钱包收支明细（拼车）
 */
public class CashListEntity {
    private long createTime;
    private double amount;
    private int transType;  // 1订单收入 其他为提现
    /**
     * Holds either an order number or a transaction number, so read its meaning from transType,
     * not from its own format.
     */
    private String mark;  // 订单编号/交易单号
    private int status;
    private String name;
    private String payment;
    private String avatar;  // 乘客头像
    /**
     * Primitive int, 0 when not set.
     */
    private int peopleCount;
    /**
     * departTime and createTime are longs that default to 0, which formats as the epoch rather
     * than as an empty value.
     */
    private long departTime;
    private String originAddress;
    private String destAddress;
    private int payStatus;
    private double orderFare;
    /**
     * A String reference back to the passenger's order, null when the entry has none set.
     */
    private String passUuid;  // 乘客订单uuid

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getTransType() {
        return transType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    public long getDepartTime() {
        return departTime;
    }

    public void setDepartTime(long departTime) {
        this.departTime = departTime;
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

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public double getOrderFare() {
        return orderFare;
    }

    public void setOrderFare(double orderFare) {
        this.orderFare = orderFare;
    }

    public String getPassUuid() {
        return passUuid;
    }

    public void setPassUuid(String passUuid) {
        this.passUuid = passUuid;
    }
}
