/*
 * Uploaded real-time point with lat, lng and uploadTime. All are primitives, so an unset point
 * reads as 0.0, 0.0 at time 0.
 */
package com.bravevel.driver.data.entity;

/**
 * 实时轨迹点
 */
public class RealPointEntity {
    private double lat;
    private double lng;
    private long uploadTime;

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

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }
}
