/*
 * Mutable bean for one bill line: fourteen private fields, each exposed through its own getter and
 * setter with no validation or conversion, so the object holds exactly what callers put in.
 */
package com.bravevel.driver.data.entity.carpool;

public class BillDetailsPoolEntity {

    private String driverOrderUuid;
    private String orderUuid;
    private String billCode;
    /**
     * billDate and orderTime are boxed Long, so they start null, and unboxing them into a long or
     * using them in arithmetic throws NullPointerException until they are set.
     */
    private Long billDate;
    private String billDetailCode;
    /**
     * Amounts are primitive doubles that default to 0.0, so an unset amount cannot be told apart
     * from a real zero.
     */
    private double billAmount;
    private double orderAmount;
    /**
     * payType and billStatus are boxed Integer: null means not set, and == between two Integer
     * objects compares references, so use equals or intValue when comparing them.
     */
    private Integer payType;
    private Long orderTime;
    private String destAddress;
    private Integer billStatus;
    private String originAddress;
    private double tppFee;
    /**
     * Unset, this reads 0, which matches neither of the two values the field comment lists.
     */
    private int wagesDetailStatus;      //工资单状态 1 ：未出账   2：已出账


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

    public int getWagesDetailStatus() {
        return wagesDetailStatus;
    }

    public void setWagesDetailStatus(int wagesDetailStatus) {
        this.wagesDetailStatus = wagesDetailStatus;
    }
}
