// Stand-in for the AMap search SDK (not served): one leg of a drive path.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DriveStep {
    private final List<TMC> tmcs = new ArrayList<>();

    DriveStep(List<LatLonPoint> polyline) {
        tmcs.add(new TMC("未知", polyline));
    }

    public List<TMC> getTMCs() {
        return tmcs;
    }
}
