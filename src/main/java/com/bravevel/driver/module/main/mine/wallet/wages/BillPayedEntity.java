/*
 * Holds the wage summary shown above the bill list: unpaid and paid values as text and attendance
 * days as an Integer. BillPayrollVO.fromEntity copies it by JSON name, and
 * MyWagesActivity.showPayedInfo displays all three values.
 */
package com.bravevel.driver.module.main.mine.wallet.wages;

public class BillPayedEntity {
    
    private String didNotPay;               //未支付
    private Integer attendanceDay;          //出勤天数
    private String alreadyPay;              //已支付
    
    public String getDidNotPay() {
        return didNotPay;
    }
    
    public void setDidNotPay(String didNotPay) {
        this.didNotPay = didNotPay;
    }
    
    public Integer getAttendanceDay() {
        return attendanceDay;
    }
    
    public void setAttendanceDay(Integer attendanceDay) {
        this.attendanceDay = attendanceDay;
    }
    
    public String getAlreadyPay() {
        return alreadyPay;
    }
    
    public void setAlreadyPay(String alreadyPay) {
        this.alreadyPay = alreadyPay;
    }
}
