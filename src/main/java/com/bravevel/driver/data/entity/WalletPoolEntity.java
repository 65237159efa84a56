/*
 * Plain bean for withdrawal data: the account name, the bound account, the isPayment flag, the
 * withdrawable amount and the next withdrawal date. It has no logic beyond getters and setters.
 * Primitive fields default to 0 when never set, so isPayment then reads as not bound and
 * drawReward as 0.0.
 */
package com.bravevel.driver.data.entity;

/**
 * 钱包提现信息（拼车）
 */
public class WalletPoolEntity {
    private String name;
    private String payment;  // 提现账号
    private int isPayment;  // 1已绑定提现账号
    private double drawReward;  // 可提现金额
    private long drawRewardDate;  // 下一提现日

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

    public int getIsPayment() {
        return isPayment;
    }

    public void setIsPayment(int isPayment) {
        this.isPayment = isPayment;
    }

    public double getDrawReward() {
        return drawReward;
    }

    public void setDrawReward(double drawReward) {
        this.drawReward = drawReward;
    }

    public long getDrawRewardDate() {
        return drawRewardDate;
    }

    public void setDrawRewardDate(long drawRewardDate) {
        this.drawRewardDate = drawRewardDate;
    }
}
