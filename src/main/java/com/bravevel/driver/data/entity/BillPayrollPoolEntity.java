/*
 * Plain bean for one payroll bill entry and its driver, built entirely from paired getters and
 * setters with no logic. Every numeric field is a boxed type, so a value that was never set reads
 * as null rather than zero.
 */
package com.bravevel.driver.data.entity;

public class BillPayrollPoolEntity {
    //银行卡号
    private String bankNumber;

    //账单编号
    private String billCode;
    //账单日期
    private Long billDate;
    //账单详情编号
    private String billDetailCode;
    //账单金额
    private Double billAmount;
    //账单状态 0未支付 1已支付  2 已重新支付
    private Integer billStatus;
    //使用状态
    private Integer detailStatus;
    //司机姓名
    private String driverName;
    //未付账单
    private Integer didNotPay;
    //已付账单
    private Integer alreadyPay;
    //出勤天数
    private Integer attendanceDay;
    //订单时间
    private String orderTime;

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    /**
     * Returns null when unset, and assigning it straight to an int then throws
     * NullPointerException.
     */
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

    /**
     * billDate is a Long while orderTime is a String, so the two dates arrive in different forms
     * and each needs its own handling for display.
     */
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

    /**
     * billAmount is a Double, so summing amounts can show binary rounding, for example 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    public Double getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(Double billAmount) {
        this.billAmount = billAmount;
    }

    /**
     * The field comment lists 0, 1 and 2, but the setter accepts any Integer, including null,
     * without checking.
     */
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

    /**
     * alreadyPay and didNotPay are separate counts, and nothing here keeps them consistent with
     * billStatus.
     */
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
}
