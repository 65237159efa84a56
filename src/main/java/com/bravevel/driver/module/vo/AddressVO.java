/*
 * Holds a picked address with its detail text and nullable coordinates; extending LitePal's
 * DataSupport lets instances be stored through LitePal, and Serializable lets them be passed
 * whole.
 */
package com.bravevel.driver.module.vo;

import com.amap.api.maps.model.LatLng;
import com.bravevel.utils.TypeUtil;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class AddressVO extends DataSupport implements Serializable {
    private String address;
    private String addressDetail;
    /**
     * Boxed so an unset coordinate stays null rather than 0.0.
     */
    private Double lat;
    private Double lng;

    public String getAddress() {
        return TypeUtil.getValue(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return TypeUtil.getValue(addressDetail);
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    /**
     * Builds a map point only when both coordinates are set; if either is null it returns null, so
     * callers must check before drawing.
     */
    public LatLng getLatLng() {
        if (lat != null && lng != null) {
            return new LatLng(lat, lng);
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        return "AddressVO{" +
                ", address='" + address + '\'' +
                ", addressDetail='" + addressDetail + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                '}';
    }
}
