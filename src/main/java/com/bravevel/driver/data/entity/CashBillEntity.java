/*
 * One withdrawal record: when it was created, a status code, the amount, and the account it went
 * to in name and payment.
 */
package com.bravevel.driver.data.entity;

/**
 * 邀请奖励提现记录
 */
public class CashBillEntity {
    private long createTime;
    /**
     * Only 2 is labelled in this class; the default for an unset status is 0.
     */
    private int status;  // 2失败
    /**
     * A double amount can carry binary rounding error when summed, so format it before display.
     */
    private double amount;
    private String name;
    private String payment;  // 提现账号

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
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
}
