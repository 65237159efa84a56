/*
 * Gives a string-only view of a bill line. fromEntity serializes a BillDetailsEntity to JSON and
 * reads it back into this class, so every numeric field arrives as its text form. Each field maps
 * to the JSON key of the same name. Entity properties with no matching field here, such as
 * driverOrderUuid and status, are dropped in the round trip.
 */
package com.bravevel.driver.module.main.mine.wallet.wagesdetails;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class BillDetailsVO {

    /**
     * The explicit names pin the JSON keys, so renaming a Java field does not change which key it
     * reads.
     */
    @JSONField(name = "orderUuid")
    String orderUuid;
    @JSONField(name = "tppFee")
    String tppFee;
    @JSONField(name = "originAddress")
    String originAddress;
    @JSONField(name = "billCode")
    String billCode;
    @JSONField(name = "billDate")
    String billDate;
    @JSONField(name = "billDetailCode")
    String billDetailCode;
    @JSONField(name = "billAmount")
    String billAmount;
    @JSONField(name = "orderAmount")
    String orderAmount;
    @JSONField(name = "payType")
    String payType;
    @JSONField(name = "orderTime")
    String orderTime;
    @JSONField(name = "destAddress")
    String destAddress;
    @JSONField(name = "billStatus")
    String billStatus;


    /**
     * A null entity yields an empty instance with every field null, not null itself. Otherwise,
     * for example, billAmount 12.5 becomes "12.5" and payType 2 becomes "2". Entity fields that
     * are null are left out of the JSON and stay null here.
     */
    public static BillDetailsVO fromEntity(BillDetailsEntity entity) {
        return entity == null ? new BillDetailsVO() : JSON.parseObject(JSON.toJSONString(entity), BillDetailsVO.class);
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getTppFee() {
        return tppFee;
    }

    public void setTppFee(String tppFee) {
        this.tppFee = tppFee;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getBillDetailCode() {
        return billDetailCode;
    }

    public void setBillDetailCode(String billDetailCode) {
        this.billDetailCode = billDetailCode;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }
}
