/*
 * Converts AMap location, POI and reverse-geocode results into the app's AddressEntity and LatLng,
 * and trims region names out of address text. The methods hold no state and do not depend on each
 * other. stripRegion rejects a null location, while the others read straight from their argument.
 */
package com.bravevel.driver.util;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.bravevel.driver.data.entity.AddressEntity;

public class AddressUtil {
    public static final String KEY_LAST_CAMERA_CENTER_LAT = "AddressLocalSource#LAST_CAMERA_CENTER_LAT";
    public static final String KEY_LAST_CAMERA_CENTER_LNG = "AddressLocalSource#LAST_CAMERA_CENTER_LNG";

    private AddressUtil() {
    }

    /**
     * 去除地址中的省，市，区等
     */
    public static String stripRegion(AMapLocation location) {
        if (location == null) {
            throw new IllegalArgumentException("参数不能为空");
        }
        // Each replace removes every occurrence, in the order province, city, district. For
        // example, address "ProvACityBDistC12Rd" with province "ProvA", city "CityB" and district
        // "DistC" becomes "12Rd".
        return location.getAddress().replace(location.getProvince(), "").replace(location.getCity(), "").replace(location.getDistrict(), "");
    }

    public static AddressEntity fromPoiItem(PoiItem poi) {
        AddressEntity entity = new AddressEntity();
        entity.setAddressTitle(poi.getTitle());
        entity.setAddress(poi.getSnippet());
        entity.setProvince(poi.getProvinceName());//省
        entity.setCity(poi.getCityName());//城市
        entity.setDistrict(poi.getAdName());//区
        // Latitude and longitude are taken from the POI's LatLonPoint, and the distance is copied
        // exactly as the POI reports it.
        entity.setLat(poi.getLatLonPoint().getLatitude());
        entity.setLng(poi.getLatLonPoint().getLongitude());
        entity.setAdCode(poi.getAdCode());//区域代码
        entity.setPoiId(poi.getPoiId());//poi的id
        entity.setDistance(poi.getDistance());
        return entity;
    }

    public static AddressEntity fromRegeocodeAddress(RegeocodeAddress regeocodeAddress) {
        AddressEntity entity = new AddressEntity();
        // When a building name exists, it becomes both the title and the address. Otherwise the
        // title drops the first match of province, city, district and township, in that order.
        // replaceFirst treats each name as a regex, and an empty township becomes an empty pattern
        // that changes nothing.
        String addressTitle = TextUtils.isEmpty(regeocodeAddress.getBuilding()) ?
                regeocodeAddress.getFormatAddress()
                        .replaceFirst(regeocodeAddress.getProvince(), "")
                        .replaceFirst(regeocodeAddress.getCity(), "")
                        .replaceFirst(regeocodeAddress.getDistrict(), "")
                        .replaceFirst(TextUtils.isEmpty(regeocodeAddress.getTownship()) ? "" : regeocodeAddress.getTownship(), "") : regeocodeAddress.getBuilding();
        // The address strips only province and city, so it keeps district and township. With
        // province P, city C, district D and township T, the format "PCDTStreet9" gives title
        // "Street9" and address "DTStreet9".
        String address = TextUtils.isEmpty(regeocodeAddress.getBuilding()) ?
                regeocodeAddress.getFormatAddress()
                        .replaceFirst(regeocodeAddress.getProvince(), "")
                        .replaceFirst(regeocodeAddress.getCity(), "") :
                regeocodeAddress.getBuilding();
        entity.setAddressTitle(addressTitle);
        entity.setAddress(address);
        entity.setProvince(regeocodeAddress.getProvince());
        // An empty city falls back to the province name.
        entity.setCity(TextUtils.isEmpty(regeocodeAddress.getCity()) ? regeocodeAddress.getProvince() : regeocodeAddress.getCity());
        entity.setDistrict(regeocodeAddress.getDistrict());
        // Coordinates come from the first nearby POI, not from the geocoded point. With no POI
        // the coordinates are left unset.
        if (!regeocodeAddress.getPois().isEmpty()) {
            entity.setLat(regeocodeAddress.getPois().get(0).getLatLonPoint().getLatitude());
            entity.setLng(regeocodeAddress.getPois().get(0).getLatLonPoint().getLongitude());
        }
        entity.setAdCode(regeocodeAddress.getAdCode());
        return entity;
    }

    public static LatLng toLatLng(AMapLocation location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }
}
