/*
 * Models one payroll bill row and turns a JSON array string into a list of rows.
 * parseBillPayrollList splits the array into element strings with fastjson, parses each element as
 * an object, reads twelve keys by name and copies them in through the setters, keeping array
 * order. Fields are public and also have getters and setters. MyWagesActivity hands billDetailCode
 * and detailStatus from a tapped row to the detail screen.
 */
package com.bravevel.driver.module.main.mine.wallet.wages;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BillPayrollEntity {
    
    public String bankNumber;
    /**
     * Unlike BillPayedEntity, where these are strings, the paid and unpaid values are numeric
     * here.
     */
    public Integer didNotPay;
    public String billCode;
    /**
     * Read with getLong; orderTime, by contrast, stays as the raw text from the JSON.
     */
    public Long billDate;
    public String billDetailCode;
    public Double billAmount;
    public Integer billStatus;
    public String driverName;
    public Integer attendanceDay;
    public Integer alreadyPay;
    public String orderTime;
    public Integer detailStatus;
    
    
    public String getBankNumber() {
        return bankNumber;
    }
    
    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }
    
    public Integer getDidNotPay() {
        return didNotPay;
    }
    
    public void setDidNotPay(Integer didNotPay) {
        this.didNotPay = didNotPay;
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
    
    public Double getBillAmount() {
        return billAmount;
    }
    
    public void setBillAmount(Double billAmount) {
        this.billAmount = billAmount;
    }
    
    public Integer getBillStatus() {
        return billStatus;
    }
    
    public void setBillStatus(Integer billStatus) {
        this.billStatus = billStatus;
    }
    
    public String getDriverName() {
        return driverName;
    }
    
    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }
    
    public Integer getAttendanceDay() {
        return attendanceDay;
    }
    
    public void setAttendanceDay(Integer attendanceDay) {
        this.attendanceDay = attendanceDay;
    }
    
    public Integer getAlreadyPay() {
        return alreadyPay;
    }
    
    public void setAlreadyPay(Integer alreadyPay) {
        this.alreadyPay = alreadyPay;
    }
    
    public String getOrderTime() {
        return orderTime;
    }
    
    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }
    
    public Integer getDetailStatus() {
        return detailStatus;
    }
    
    public void setDetailStatus(Integer detailStatus) {
        this.detailStatus = detailStatus;
    }
    
    /**
     * Returns one entity per array element, in the same order; an input of "[]" gives an empty
     * list. A key missing from an element leaves the matching field null, because fastjson's typed
     * getters return null for absent keys.
     */
    public static List<BillPayrollEntity> parseBillPayrollList(String strJson ) {
        List<BillPayrollEntity> billlist = new ArrayList<BillPayrollEntity>();
        // Each element is kept as a string here and parsed again below as its own JSONObject.
        List<String> jsonItems = JSONObject.parseArray(strJson, String.class);
        for (int i = 0; i < jsonItems.size(); i++) {
            BillPayrollEntity entity = new BillPayrollEntity();
            JSONObject jsonOBJ = JSONObject.parseObject(jsonItems.get(i));
            
            // Key names must match the server's field names exactly; a misspelt key silently
            // yields null.
            String bankNumber = jsonOBJ.getString("bankNumber");
            Integer didNotPay = jsonOBJ.getInteger("didNotPay");
            String  billCode = jsonOBJ.getString("billCode");
            Long billDate = jsonOBJ.getLong("billDate");
            String billDetailCode = jsonOBJ.getString("billDetailCode");
            Double billAmount = jsonOBJ.getDouble("billAmount");
            Integer billStatus = jsonOBJ.getInteger("billStatus");
            String driverName = jsonOBJ.getString("driverName");
            Integer attendanceDay = jsonOBJ.getInteger("attendanceDay");
            Integer alreadyPay = jsonOBJ.getInteger("alreadyPay");
            String orderTime = jsonOBJ.getString("orderTime");
            Integer detailStatus = jsonOBJ.getInteger("detailStatus");
            
            // Every field is assigned, even when null, so each entity reflects only its own
            // element.
            entity.setBankNumber(bankNumber);
            entity.setDidNotPay(didNotPay);
            entity.setBillCode(billCode);
            entity.setBillDate(billDate);
            entity.setBillDetailCode(billDetailCode);
            entity.setBillAmount(billAmount);
            entity.setBillStatus(billStatus);
            entity.setDriverName(driverName);
            entity.setAttendanceDay(attendanceDay);
            entity.setAlreadyPay(alreadyPay);
            entity.setOrderTime(orderTime);
            entity.setDetailStatus(detailStatus);
            billlist.add(entity);
            // Logs the row index for every row.
            Log.v("", "startLoadBill create row " + i);
        }
        return billlist;
    }
}
