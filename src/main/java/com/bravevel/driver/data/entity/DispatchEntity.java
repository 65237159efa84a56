package com.bravevel.driver.data.entity;

/**
 * Every field is boxed, so any of them may be null.
 */
public class DispatchEntity {
    public String uuid;
    public String endAddress;
    public Double actualTrip;
    public Double endLat;
    public Double endLng;
    public Integer endRange;
}
