/*
 * Serializable holder of bank card details, so an instance can go through Java serialization, for
 * example as an Android Intent extra. All six fields are Strings, set and read only through
 * accessors, and stay null until set.
 */
package com.bravevel.driver.data.entity;

import java.io.Serializable;

/**
 * 银行卡信息
 */
public class BankCardEntity implements Serializable {
    /**
     * A String keeps leading zeros and long digit runs exactly.
     */
    private String bankNumber;  // 银行卡号
    private String bankName;  // 开户银行
    private String bankLineNumber;  // 联行号
    private String bankOpenAccountName;  // 开户支行
    private String driverName;  // 持卡人
    private String idcard;  // 身份证号

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankLineNumber() {
        return bankLineNumber;
    }

    public void setBankLineNumber(String bankLineNumber) {
        this.bankLineNumber = bankLineNumber;
    }

    public String getBankOpenAccountName() {
        return bankOpenAccountName;
    }

    public void setBankOpenAccountName(String bankOpenAccountName) {
        this.bankOpenAccountName = bankOpenAccountName;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }
}
