// Stand-in for the AMap navigation SDK (not served): one straight leg of a calculated route.
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviStep {
    private final List<NaviLatLng> coords;
    private final int length;

    public AMapNaviStep(List<NaviLatLng> coords, int length) {
        this.coords = coords;
        this.length = length;
    }

    public List<NaviLatLng> getCoords() {
        return coords;
    }

    /** Metres. */
    public int getLength() {
        return length;
    }
}
