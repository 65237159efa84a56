/*
 * Single-field holder for a pay type, kept as a String code.
 */
package com.bravevel.driver.data.entity;

/**
 * 支付方式
 */
public class PayTypeEntity {
    private String payType;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
