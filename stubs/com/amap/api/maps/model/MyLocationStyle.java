// Stand-in for the AMap map SDK (not served): how the own-position dot would be drawn.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    private int radiusFillColor;
    private float strokeWidth;

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }
}
