/*
 * Withdrawal account holder: a display name plus the account text in payment, both nullable
 * Strings filled through setters.
 */
package com.bravevel.driver.data.entity;

/**
 * 提现账户（邀请奖励）
 */
public class CashBankEntity {
    private String name;
    private String payment;  // 提现账号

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
