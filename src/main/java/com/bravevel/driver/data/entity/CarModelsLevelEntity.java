/*
 * Vehicle level with its fare rules: start fare and start distance, unit prices beyond them, night
 * and return-trip pricing, and a text describing the night period. All fields are public and
 * boxed, so any absent value is null and must be null-checked before arithmetic.
 */
package com.bravevel.driver.data.entity;

/**
 * 车辆类型
 */
public class CarModelsLevelEntity {

    public String uuid;

    public String appid;

    public Long createTime;

    public Long updateTime;

    public String updater;

    public String carLevelName;

    public Integer status;

    public Integer startDuration;

    public Integer freeWaitTime;
    /**
     * 起步里程
     */
    public Double startTrip;

    /**
     * 起步价
     */
    public Double startFare;

    /**
     * 超出里程单价
     */
    public Double beyondTripFare;

    /**
     * 超出时长单价
     */
    public Double beyondTimeFare;

    /**
     * 超出等待时长单价
     */
    public Double beyondWaitFare;

    /**
     * 夜间里程单价
     */
    public Double nightTripFare;

    /**
     * 回头车里程
     */
    public Double haulBackTrip;

    /**
     * 回头车每公里加价
     */
    public Double haulBackTripFare;

    /**
     * 夜间时段说明
     */
    public String nightTimeStr;
}
