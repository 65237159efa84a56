/*
 * Carpool route from an origin city and business circle to a destination city and business circle,
 * with day and night prices. The timestamps and status are Strings rather than numbers, and
 * dateType is the only integer field.
 */
package com.bravevel.driver.data.entity;

public class CarpoolEndEntity {

    public String uuid;

    public String updater;

    public String createTime;

    public String updateTime;

    public String appid;

    public String originCity;

    public String originCityId;

    public String originCityUuid;

    public String originBuscircle;

    public String originBuscircleUuid;

    public Double dayPrice;

    public Double nightPrice;

    public String nightTime;

    public String originPositionType;

    public Integer dateType;

    public String destCity;

    public String destCityId;

    public String destCityUuid;

    public String destBuscircle;

    public String destBuscircleUuid;

    public String destPositionType;

    public String status;
}
