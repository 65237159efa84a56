/*
 * Holds one address for display and selection, built either from a stored AddressEntity or from an
 * AMap location result. It can be turned back into a new AddressEntity. Most string getters pass
 * through TypeUtil.getValue, while adCode and the coordinates are returned as stored.
 */
package com.bravevel.driver.module.vo;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.data.entity.AddressEntity;
import com.bravevel.utils.TypeUtil;

/**
 * 地址视图对象（地址搜索列表、当前位置），可由AddressEntity或定位结果创建
 */
public class AddressPoolVO {

    private String title;
    private String address;
    private String province;
    private String city;
    private String district;
    private double lat;
    private double lng;
    private String adCode;
    private String poiId;
    /**
     * Only the entity path sets distance and poiId; an object built from a location keeps 0 and
     * null for them.
     */
    private float distance;

    /**
     * The title is the entity's addressTitle, or its title when addressTitle is empty. The entity
     * must be non-null.
     */
    public static AddressPoolVO createFrom(AddressEntity entity) {
        AddressPoolVO vo = new AddressPoolVO();
        vo.title = TextUtils.isEmpty(entity.getAddressTitle()) ? entity.getTitle() : entity.getAddressTitle();
        vo.address = entity.getAddress();
        vo.province = entity.getProvince();
        vo.city = entity.getCity();
        vo.district = entity.getDistrict();
        vo.lat = entity.getLat();
        vo.lng = entity.getLng();
        vo.adCode = entity.getAdCode();
        vo.poiId = entity.getPoiId();
        vo.distance = entity.getDistance();
        return vo;
    }

    /**
     * 当前位置：POI名称作为标题，没有时使用地址
     */
    public static AddressPoolVO createFrom(AMapLocation location) {
        AddressPoolVO vo = new AddressPoolVO();
        // The fallback only covers an empty POI name; if the address is empty as well, the title
        // is empty too.
        vo.title = TextUtils.isEmpty(location.getPoiName()) ? location.getAddress() : location.getPoiName();
        vo.address = location.getAddress();
        vo.province = location.getProvince();
        vo.city = location.getCity();
        vo.district = location.getDistrict();
        vo.lat = location.getLatitude();
        vo.lng = location.getLongitude();
        vo.adCode = location.getAdCode();
        return vo;
    }

    /**
     * A new entity on every call, carrying the title as addressTitle.
     */
    public AddressEntity toEntity() {
        AddressEntity entity = new AddressEntity();
        entity.setTitle(title);
        // The title is written to both title and addressTitle, so createFrom on the returned
        // entity picks the same title back up.
        entity.setAddressTitle(title);
        entity.setAddress(address);
        entity.setProvince(province);
        entity.setCity(city);
        entity.setDistrict(district);
        entity.setLat(lat);
        entity.setLng(lng);
        entity.setAdCode(adCode);
        entity.setPoiId(poiId);
        entity.setDistance(distance);
        return entity;
    }

    public String getTitle() {
        return TypeUtil.getValue(title);
    }

    public String getAddress() {
        return TypeUtil.getValue(address);
    }

    public String getCity() {
        return TypeUtil.getValue(city);
    }

    public String getDistrict() {
        return TypeUtil.getValue(district);
    }

    /**
     * This getter does not go through TypeUtil.getValue, so a null adCode comes back as null.
     */
    public String getAdCode() {
        return adCode;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /**
     * A new LatLng is built on every call; an object that never received coordinates gives 0, 0.
     */
    public LatLng getLatlng() {
        return new LatLng(lat, lng);
    }
}
