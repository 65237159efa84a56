/*
 * Area record used both as a plain value and as a LitePal row; as a DataSupport subclass its
 * fields become table columns. Coordinates are doubles and updateTime is a long, all 0 until set.
 * The display label is derived, not stored input: getAreaCityAndName overwrites its field from
 * cityName and name each time it is read.
 */
package com.bravevel.driver.data.entity;

import org.litepal.crud.DataSupport;

/**
 * 城际拼车区域，历史区域以LitePal保存
 */
public class AreaEntity extends DataSupport {
    private int parent;
    private int code;
    private String name;
    private String operateUuid;
    private int type;
    private double lat;
    private double lng;
    private String cityName;
    /**
     * Primitive long, so a record never given a time reads as 0 rather than null.
     */
    private long updateTime;
    /**
     * Holds the joined label. A value passed to the setter is replaced on the next getter call, so
     * setting it alone has no lasting effect on what is read.
     */
    private String areaCityAndName;

    public int getParent() {
        return parent;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOperateUuid() {
        return operateUuid;
    }

    public void setOperateUuid(String operateUuid) {
        this.operateUuid = operateUuid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Rebuilt from cityName and name on each call, as AreaVO does, e.g. "A·B".
     */
    public String getAreaCityAndName() {
        // Plain string concatenation: a null part shows as the text "null", e.g. cityName null and
        // name "X" gives "null·X".
        areaCityAndName = cityName + "·" + name;
        return areaCityAndName;
    }

    public void setAreaCityAndName(String areaCityAndName) {
        this.areaCityAndName = areaCityAndName;
    }
}
