// Stand-in for the AMap search SDK (not served): the searches ask the host's own android.location.Geocoder.
package com.amap.api.services.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class HostGeocoder {
    private HostGeocoder() {
    }

    /** Addresses near a point; null when the host has no geocoder or it can't be reached. */
    public static List<Address> near(Context context, double lat, double lng, int max) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(lat, lng, max);
            return list == null ? new ArrayList<>() : list;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Addresses matching a name; null when the host has no geocoder or it can't be reached. */
    public static List<Address> named(Context context, String name, int max) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocationName(name, max);
            return list == null ? new ArrayList<>() : list;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** A found place as a PoiItem; distance in metres from (fromLat, fromLng) when given. */
    public static PoiItem toPoiItem(Address address, Double fromLat, Double fromLng) {
        String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
        String title = address.getFeatureName() != null ? address.getFeatureName() : line;
        LatLonPoint point = new LatLonPoint(address.getLatitude(), address.getLongitude());
        // The id is the coordinate text, not an id from the AMap service.
        PoiItem item = new PoiItem(address.getLatitude() + "," + address.getLongitude(), point, title, line);
        item.setProvinceName(address.getAdminArea());
        item.setCityName(address.getLocality());
        item.setAdName(address.getSubLocality());
        if (fromLat != null && fromLng != null) {
            item.setDistance((int) Math.round(distance(fromLat, fromLng, address.getLatitude(), address.getLongitude())));
        }
        return item;
    }

    /** Metres along the earth's surface (haversine). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
