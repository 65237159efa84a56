package com.bravevel.driver.data.entity;

/**
 * Most figures arrive as Strings; only dispatchMileage and perfScore are Doubles, and those may be
 * null.
 */
public class AssessmentEntity {
    //总收入
    public String totalIncome;
    //收入
    public String income;
    //在线里程
    public String onlineMileage;
    //接载里程
    public String serviceMileage;
    //派单里程
    public Double dispatchMileage;
    //在线时长
    public String onlineTime;
    //接载时长
    public String onserviceTime;
    //派单量
    public String countConfirm;
    //完成量
    public String countComplete;
    //投诉量
    public String complainCnt;
    //接载成功率
    public String successOrderRate;
    //平均评分
    public String averageScore;
    //绩效评分
    public Double perfScore;
}
