/*
 * Plain bean holding one latitude and longitude pair and an adCode string; nothing is validated,
 * so unset coordinates stay 0.0 and adCode stays null.
 */
package com.bravevel.driver.data.entity;

/**
 * 最近一次定位（保存在SP的LAST_LOCTION_INFO）
 */
public class UserLocationEntity {
    private double lat;
    private double lng;
    private String adCode;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
