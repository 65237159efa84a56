/*
 * Draws a planned driving route on an AMap map as a chain of polylines, one per traffic segment,
 * each colored by that segment's status string. draw walks every step's traffic segments in order
 * and joins each one to the previous segment's last point, so the chain runs unbroken from
 * startPoint to endPoint. Every polyline added is kept in a list so clear can remove them all from
 * the map. Calling draw twice without clear in between leaves duplicate lines.
 */
package com.bravevel.driver.util;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上按路况分段绘制驾车路线
 */
public class RouteOverLayUtil {

    private static final float ROUTE_WIDTH = 18f;

    private AMap aMap;
    private DrivePath drivePath;
    private LatLng startPoint;
    private LatLng endPoint;
    /**
     * Holds every polyline this instance put on the map; it is emptied only by clear.
     */
    private List<Polyline> polylines = new ArrayList<>();

    /**
     * @param throughPoints 途经点（调用方传null；路线本身已经过途经点，不另外绘制）
     */
    public RouteOverLayUtil(AMap aMap, DrivePath drivePath, LatLng startPoint, LatLng endPoint, List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    /**
     * 起点、各路况分段、终点依次连线，每段按路况着色
     */
    public void draw() {
        LatLng last = startPoint;
        for (DriveStep step : drivePath.getSteps()) {
            for (TMC tmc : step.getTMCs()) {
                List<LatLng> points = new ArrayList<>();
                // Prepending the previous end point closes the gap between consecutive segments.
                // For the first segment that point is startPoint, and a null startPoint is simply
                // skipped.
                if (last != null) {
                    points.add(last);
                }
                for (LatLonPoint point : tmc.getPolyline()) {
                    points.add(new LatLng(point.getLatitude(), point.getLongitude()));
                }
                addLine(points, getStatusColor(tmc.getStatus()));
                // A segment with no points and no previous point gives an empty list, so last
                // keeps its old value.
                last = points.isEmpty() ? last : points.get(points.size() - 1);
            }
        }
        // The final connector from the last drawn point to endPoint uses the unknown-status color,
        // because null matches no status.
        if (last != null && endPoint != null) {
            List<LatLng> points = new ArrayList<>();
            points.add(last);
            points.add(endPoint);
            addLine(points, getStatusColor(null));
        }
    }

    public void clear() {
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
    }

    private void addLine(List<LatLng> points, int color) {
        // Fewer than two points can't form a line; for example, a one-point segment with a null
        // startPoint is dropped.
        if (points.size() < 2) {
            return;
        }
        polylines.add(aMap.addPolyline(new PolylineOptions().addAll(points).width(ROUTE_WIDTH).color(color)));
    }

    /**
     * 畅通绿、缓行黄、拥堵红、严重拥堵深红，未知为蓝
     */
    private int getStatusColor(String status) {
        if ("畅通".equals(status)) {
            return Color.parseColor("#1FB95C");
        } else if ("缓行".equals(status)) {
            return Color.parseColor("#F5B903");
        } else if ("拥堵".equals(status)) {
            return Color.parseColor("#F63D24");
        } else if ("严重拥堵".equals(status)) {
            return Color.parseColor("#A8090A");
        }
        return Color.parseColor("#3B6DFF");
    }
}
