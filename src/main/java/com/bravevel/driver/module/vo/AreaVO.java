/*
 * Holds an operating area with its code, parent, type, city and centre point, converting from an
 * AreaEntity through createFrom and back through toEntity. The map point and the city-and-name
 * label are computed from the stored fields on each call.
 */
package com.bravevel.driver.module.vo;

import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.data.entity.AreaEntity;

public class AreaVO {

    private int parent;
    private int code;
    private String name;
    private String operateUuid;
    private int type;
    private double lat;
    private double lng;
    private String cityName;
    private long updateTime;
    private String areaCityAndName;


    /**
     * Copies each field of the entity, including updateTime; areaCityAndName is left unset because
     * its getter rebuilds it.
     */
    public static AreaVO createFrom(AreaEntity entity) {
        AreaVO vo = new AreaVO();
        vo.parent = entity.getParent();
        vo.code = entity.getCode();
        vo.name = entity.getName();
        vo.operateUuid = entity.getOperateUuid();
        vo.type = entity.getType();
        vo.lat = entity.getLat();
        vo.lng = entity.getLng();
        vo.cityName = entity.getCityName();
        vo.updateTime = entity.getUpdateTime();
        return vo;
    }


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

    /**
     * Coordinates are primitives, so an area with no position yields a point at 0,0 rather than
     * null.
     */
    public LatLng getLatlng() {
        return new LatLng(lat, lng);
    }

    /**
     * Rebuilds the label on every call, overwriting any value set through the setter; cityName "A"
     * and name "B" give "A·B", and a null city gives "null·B".
     */
    public String getAreaCityAndName(){
        areaCityAndName=cityName+"·"+name;
        return areaCityAndName;
    }

    public void setAreaCityAndName(String areaCityAndName){
        this.areaCityAndName=areaCityAndName;
    }

    public long getUpdateTime(){return updateTime;}

    public void setUpdateTime(long updateTime){this.updateTime=updateTime;}


    /**
     * Cache for toEntity; null until the first conversion.
     */
    private AreaEntity mEntity;

    /**
     * Builds the entity once and returns that same object afterwards, so setter changes made after
     * the first call do not reach it; updateTime is not copied.
     */
    public AreaEntity toEntity() {
        if (mEntity != null) {
            return mEntity;
        }
        mEntity = new AreaEntity();
        mEntity.setOperateUuid(operateUuid);
        mEntity.setParent(parent);
        mEntity.setName(name);
        mEntity.setCode(code);
        mEntity.setLat(lat);
        mEntity.setLng(lng);
        mEntity.setType(type);
        mEntity.setCityName(cityName);
        return mEntity;
    }

}
