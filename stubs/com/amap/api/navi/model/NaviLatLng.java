// Stand-in for the AMap navigation SDK (not served): a latitude/longitude value.
package com.amap.api.navi.model;

/**
 * Unlike the SDK's NaviLatLng, this stub has no setLatitude or setLongitude, so a point never
 * changes once made.
 */
public class NaviLatLng {
    private double latitude;
    private double longitude;

    public NaviLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NaviLatLng)) return false;
        NaviLatLng other = (NaviLatLng) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.valueOf(latitude).hashCode() + Double.valueOf(longitude).hashCode();
    }

    @Override
    public String toString() {
        return "NaviLatLng [latitude=" + latitude + ", longitude=" + longitude + "]";
    }
}
