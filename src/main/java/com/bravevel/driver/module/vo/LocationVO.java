/*
 * Describes a map point by its coordinates, a display address and a role from LocationVOType. The
 * two createFrom factories build one from an address-pool entry or from an area, and differ only
 * in which text becomes the address.
 */
package com.bravevel.driver.module.vo;

import com.amap.api.maps.model.LatLng;

public class LocationVO {
    /**
     * 起点，终点，车，我的位置
     */
    public static enum LocationVOType {
        ORIGIN, DEST, MY_LOCATION, CAR;
    }

    public LocationVO(LatLng latLng, String address, LocationVOType type) {
        this.latLng = latLng;
        this.address = address;
        this.type = type;
    }

    public static LocationVO createFrom(AddressPoolVO addr, LocationVOType locationVOType) {
        return new LocationVO(addr.getLatlng(), addr.getTitle(), locationVOType);
    }

    /**
     * Uses the area's combined city and name as the address, whereas the AddressPoolVO overload
     * uses the title.
     */
    public static LocationVO createFrom(AreaVO addr, LocationVOType locationVOType) {
        return new LocationVO(addr.getLatlng(), addr.getAreaCityAndName(), locationVOType);
    }

    private LatLng latLng;
    private String address;
    private LocationVOType type;

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public LocationVOType getType() {
        return type;
    }

    public void setType(LocationVOType type) {
        this.type = type;
    }
}
