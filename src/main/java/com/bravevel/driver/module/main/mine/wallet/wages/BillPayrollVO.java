package com.bravevel.driver.module.main.mine.wallet.wages;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class BillPayrollVO {
    
    /**
     * These names must equal BillPayedEntity's property names, or fromEntity leaves the field
     * null.
     */
    @JSONField(name = "didNotPay")
    private String didNotPay;      //未支付
    
    @JSONField(name = "attendanceDay")
    private Integer attendanceDay;  //出勤天数
    
    @JSONField(name = "alreadyPay")
    private String alreadyPay;      //已支付
    
    /**
     * Copies the entity by round-tripping through JSON text: names are matched through the
     * JSONField annotations. A null entity gives a fresh object with every field null.
     */
    public static BillPayrollVO fromEntity(BillPayedEntity entity) {
        if (null == entity) {
            return new BillPayrollVO();
        }
        // fastjson leaves null properties out of the output by default, so a null field in the
        // entity stays null after parsing.
        String strJson = JSON.toJSONString(entity);
        Log.v("", "loadpayData BillPayrollVO createFrom strJson=" + strJson);
        return JSON.parseObject(strJson, BillPayrollVO.class);
    }
    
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
