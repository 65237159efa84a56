// Stand-in for the AMap map SDK (not served): a marker kept in the map's list; nothing is drawn.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private boolean clickable = true;
    private boolean infoWindowEnable = true;
    private Object object;
    private boolean removed;

    /** Made by AMap.addMarker, which passes the list the marker lives in. */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.owner = owner;
        // Only position and icon are kept; title, anchor, zIndex and draggable are dropped, unlike
        // the SDK.
        this.position = options.position;
        this.icon = options.icon;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setInfoWindowEnable(boolean enable) {
        this.infoWindowEnable = enable;
    }

    /** No info window is ever drawn. */
    public boolean isInfoWindowShown() {
        return false;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            owner.remove(this);
        }
    }

    public void destroy() {
        remove();
        icon = null;
        object = null;
    }
}
