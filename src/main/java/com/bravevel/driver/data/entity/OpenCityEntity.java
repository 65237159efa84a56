/*
 * City entry with a String adcode, short spelling, state, size and current-city flag.
 */
package com.bravevel.driver.data.entity;

public class OpenCityEntity {

    public boolean isCurrent;

    public String adcode;
    public String cityName;
    public String jianpin;
    public int state;
    public long size;
}
