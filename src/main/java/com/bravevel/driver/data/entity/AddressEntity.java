/*
 * Plain data object for an address. Extending LitePal's DataSupport lets instances be saved and
 * queried as table rows, with each field mapped to a column. Apart from getLatlng, every accessor
 * reads or writes one field with no checks.
 */
package com.bravevel.driver.data.entity;

import com.amap.api.maps.model.LatLng;
import org.litepal.crud.DataSupport;

/**
 * 地址（搜索结果、历史地址），历史地址以LitePal保存
 */
public class AddressEntity extends DataSupport {
    private String title;  // 标题
    private String addressTitle;  // 地址名称
    private String address;  // 详细地址
    private String province;
    private String city;
    private String district;
    /**
     * Latitude and longitude are plain doubles that default to 0, so an unset address reads as
     * 0,0.
     */
    private double lat;
    private double lng;
    private String adCode;
    private String poiId;
    private float distance;  // 与地图中心的距离（米）
    private String tag;
    /**
     * updateTime is an ordinary long; nothing in this class sets it automatically.
     */
    private long updateTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Builds a fresh LatLng from the stored fields on each call; unset coordinates give LatLng(0,
     * 0).
     */
    public LatLng getLatlng() {
        return new LatLng(lat, lng);
    }
}
