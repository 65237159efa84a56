/*
 * Holds a dispatch record with its destination, and exposes the destination as a map point.
 */
package com.bravevel.driver.module.vo;

import com.amap.api.maps.model.LatLng;
import com.bravevel.utils.TypeUtil;

import java.io.Serializable;

public class DispatchVO implements Serializable {
    public String uuid;
    public Integer endRange;
    public Double actualTrip;
    public String endAddress;
    public Double endLat;
    public Double endLng;

    /**
     * Returns null when either coordinate is missing or exactly zero, so endLat 0.0 with any
     * endLng gives no point.
     */
    public LatLng getEndLatLng(){
        if (endLat != null && endLng != null && endLat != 0 && endLng != 0) {
            return new LatLng(endLat, endLng);
        } else {
            return null;
        }
    }

    public String getUuid() {
        return TypeUtil.getValue(uuid);
    }
}
