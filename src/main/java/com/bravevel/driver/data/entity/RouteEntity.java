/*
 * Public-field LitePal model of a route between origin and destination cities and business
 * circles, with status, prices and times; saving and querying come from DataSupport.
 */
package com.bravevel.driver.data.entity;

import org.litepal.crud.DataSupport;

public class RouteEntity extends DataSupport {

    public String originBuscircle;
    public String originCity;
    public String originBuscircleUuid;
    public int originPositionType;
    public String updateTime;
    public String uuid;
    public int status;
    public String appid;
    public String destBuscircle;
    public String destBuscircleUuid;
    public int destPositionType;
    public int dateType;
    public String destCity;
    public long createTime;
    public String destCityUuid;
    public String originCityUuid;
    public String originCityId;
    public String destCityId;

    public String updater;
    public double dayPrice;
    public double nightPrice;
    public long dearptime;
    /**
     * nightTime is text while createTime and dearptime are longs, so times here are not held in
     * one form.
     */
    public String  nightTime;
}
