/*
 * Track point for point-based mileage: the position in lat and lon, the fix time, the motion
 * readings and a match status. All fields are primitives that default to 0.
 */
package com.bravevel.driver.data.entity;

/**
 * 轨迹点（按点计程时使用）
 */
public class PointEntity {
    private double lat;
    /**
     * Longitude is named lon here, while other classes in this package use lng, so any mapping
     * code must use the right name.
     */
    private double lon;
    /**
     * Primitive long, 0 when not set.
     */
    private long loctime;
    private float speed;
    private float bearing;
    private float accuracy;
    /**
     * No values are defined in this class; an unset point reads 0.
     */
    private int matchStatus;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public long getLoctime() {
        return loctime;
    }

    public void setLoctime(long loctime) {
        this.loctime = loctime;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }
}
