// Stand-in for the AMap map SDK (not served): a line kept in the map's list; nothing is drawn.
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    private final List<Polyline> owner;

    /** Made by AMap.addPolyline, which passes the list the line lives in. */
    public Polyline(PolylineOptions options, List<Polyline> owner) {
        // Options are dropped here, unlike the SDK.
        this.owner = owner;
    }

    public void remove() {
        owner.remove(this);
    }
}
