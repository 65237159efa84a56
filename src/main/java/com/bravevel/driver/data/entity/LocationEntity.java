/*
 * Public-field holder for one location fix. Every field is primitive or a String, so an instance
 * never written reads lat and lng as 0.0 and its texts as null.
 */
package com.bravevel.driver.data.entity;

/**
 * Description 当前定位（LocUtils定位后写入，UserLocalSource以JSON保存在SP的LOCATION）
 */
public class LocationEntity {
    public double lat;
    public double lng;
    /**
     * 行政区域代码
     */
    public String adcode;
    /**
     * POI名称，没有时为地址
     */
    public String address;
    /**
     * 完整地址
     */
    public String allAddress;
    /**
     * 方向角
     */
    public float angle;
    public float speed;
    public float accuracy;
    /**
     * GPS精度状态，1为信号正常
     */
    public int gpsAccuracyStatus;
    /**
     * 定位时间
     */
    public long timeStmap;
}
