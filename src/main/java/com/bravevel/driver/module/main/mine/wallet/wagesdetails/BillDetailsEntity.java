/*
 * Holds one settlement line of a bill and builds a list of them from a JSON array. parseList reads
 * each array element as its own JSON object and copies fields by name onto a new entity. status is
 * not among those fields, so it stays 0 until a caller sets it. Amounts become primitives, while
 * dates, pay type and bill status stay boxed so that an absent key remains null.
 */
package com.bravevel.driver.module.main.mine.wallet.wagesdetails;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BillDetailsEntity {

    private String driverOrderUuid; //订单UUID
    private String orderUuid; //订单UUID
    private double tppFee; //附加费
    private String originAddress;  //起点地址
    private String billCode; //结算单号
    /**
     * Millisecond value copied from the billDate key; null when the key is absent.
     */
    private Long billDate;
    private double billAmount;
    private double orderAmount;
    /**
     * Boxed so a missing payType stays null, which the adapter shows with the same label as 5.
     */
    private Integer payType;

    private String billDetailCode; //结算明细编码
    private Long orderTime;
    private String destAddress; //终点地址
    private Integer billStatus; //结算订单状态
    /**
     * Not filled by parseList; the screen sets it before binding, and the adapter picks the
     * settled label and color when it is 1.
     */
    private int status;

    public String getDriverOrderUuid() {
        return driverOrderUuid;
    }

    public void setDriverOrderUuid(String driverOrderUuid) {
        this.driverOrderUuid = driverOrderUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public double getTppFee() {
        return tppFee;
    }

    public void setTppFee(double tppFee) {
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

    public Long getBillDate() {
        return billDate;
    }

    public void setBillDate(Long billDate) {
        this.billDate = billDate;
    }

    public String getBillDetailCode() {
        return billDetailCode;
    }

    public void setBillDetailCode(String billDetailCode) {
        this.billDetailCode = billDetailCode;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public Long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(Long orderTime) {
        this.orderTime = orderTime;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public Integer getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(Integer billStatus) {
        this.billStatus = billStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Expects JSON array text. Each element is first taken as a String and then parsed again, so
     * elements must be JSON objects. Example: [{"billCode":"A1","billAmount":12.5}] gives one
     * entity with billCode A1, billAmount 12.5, tppFee 0 and billDate null.
     */
    public static List<BillDetailsEntity> parseList(String details) {
        // Logs the raw input at verbose level with an empty tag.
        Log.v("","loadBillDetails create data="+details);

        List<BillDetailsEntity> billDetailsEntities = new ArrayList<>();
        List<String> detailList = JSONObject.parseArray(details,String.class);
        for (int i = 0; i < detailList.size(); i++) {
            BillDetailsEntity billDetails = new BillDetailsEntity();
            String detailStr = detailList.get(i);

            JSONObject jsonObject = JSONObject.parseObject(detailStr);

            String driverOrderUuid = jsonObject.getString("driverOrderUuid");
            String orderUuid = jsonObject.getString("orderUuid");
            // The amounts are read as double; an absent or null amount reads as 0.
            double tppFee = jsonObject.getDoubleValue("tppFee");
            String originAddress = jsonObject.getString("originAddress");
            String billCode = jsonObject.getString("billCode");
            // Unlike the amounts, getLong returns null for a missing key, and that null is stored
            // as is.
            Long billMills = jsonObject.getLong("billDate");
            String billDetailCode =jsonObject.getString("billDetailCode");
            double billAmount = jsonObject.getDoubleValue("billAmount");
            double orderAmount = jsonObject.getDoubleValue("orderAmount");
            Integer payType = jsonObject.getInteger("payType");

            Long orderTime = jsonObject.getLong("orderTime");
            String destAddress =jsonObject.getString("destAddress");
            // Stored on the entity, but the screen shows the separate status field, which it
            // overwrites from its intent extra.
            Integer billStatus = jsonObject.getInteger("billStatus");

            billDetails.setDriverOrderUuid(driverOrderUuid);
            billDetails.setOrderUuid(orderUuid);
            billDetails.setTppFee(tppFee);
            billDetails.setOriginAddress(originAddress);
            billDetails.setBillCode(billCode);
            billDetails.setBillDate(billMills);
            billDetails.setBillDetailCode(billDetailCode);
            billDetails.setBillAmount(billAmount);
            billDetails.setOrderAmount(orderAmount);

            billDetails.setPayType(payType);
            billDetails.setOrderTime(orderTime);
            billDetails.setDestAddress(destAddress);
            billDetails.setBillStatus(billStatus);
            // Entities are added in array order, so list position matches the input element index.
            billDetailsEntities.add(billDetails);
            Log.v("","loadBillDetails create str "+billDetails.getDestAddress() + ", entity1="+detailList.get(i));
        }


        return billDetailsEntities;
    }

}
