/*
 * Collects trace points and computes trip mileage on demand by summing straight-line distances
 * between consecutive points with AMapUtils. Points arrive through addTraceLocation, or through
 * addPoint, which first converts a PointEntity. calculate() then recomputes the whole sum from the
 * stored list and caches it for getDistance().
 */
package com.bravevel.driver.module.order.ongoing.calculate;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.TraceLocation;
import com.bravevel.driver.data.analyze.AnalyzeRepository;
import com.bravevel.driver.data.entity.PointEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:按导航轨迹点计算里程（轨迹点之间的距离之和）
 */
public class CalculateImpl implements ICalculate {

    /**
     * Every access to this list is synchronized on the list itself, so points can be added on one
     * thread while another thread calculates or reads the size.
     */
    private final List<TraceLocation> traceLocations = new ArrayList<>();
    private final Context context;
    private final AnalyzeRepository analyzeRepository;
    private final String orderUuid;
    private int distance;

    public CalculateImpl(Context context, AnalyzeRepository analyzeRepository, String orderUuid) {
        this.context = context;
        this.analyzeRepository = analyzeRepository;
        this.orderUuid = orderUuid;
    }

    @Override
    public void addTraceLocation(TraceLocation location) {
        // A latitude or longitude of exactly 0 is treated as invalid and dropped, so such a point
        // never adds a leg to the sum.
        if (location == null || location.getLatitude() == 0 || location.getLongitude() == 0) {
            return;
        }
        synchronized (traceLocations) {
            traceLocations.add(location);
        }
    }

    @Override
    public void addPoint(PointEntity point) {
        if (point == null) {
            return;
        }
        TraceLocation location = new TraceLocation();
        location.setLatitude(point.getLat());
        location.setLongitude(point.getLon());
        location.setBearing(point.getBearing());
        location.setSpeed(point.getSpeed());
        location.setTime(point.getLoctime());
        addTraceLocation(location);
    }

    @Override
    public void calculate(int lineId, OnCalculateListener listener) {
        double total = 0;
        synchronized (traceLocations) {
            // Starts at index 1 and pairs each point with the one before it. With fewer than two
            // points the loop never runs and the result is 0. Example: legs of 120.6 m and 80.7 m
            // give 201.3, which is cached as 201.
            for (int i = 1; i < traceLocations.size(); i++) {
                TraceLocation last = traceLocations.get(i - 1);
                TraceLocation current = traceLocations.get(i);
                total += AMapUtils.calculateLineDistance(new LatLng(last.getLatitude(), last.getLongitude()),
                        new LatLng(current.getLatitude(), current.getLongitude()));
            }
        }
        distance = (int) total;
        if (listener != null) {
            // The listener is always given code 0 here, together with the truncated distance just
            // stored.
            listener.onCalculate(0, distance);
        }
    }

    @Override
    public int getDistance() {
        return distance;
    }

    @Override
    public int getSize() {
        synchronized (traceLocations) {
            return traceLocations.size();
        }
    }
}
