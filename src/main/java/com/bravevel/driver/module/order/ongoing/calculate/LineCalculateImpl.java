/*
 * Keeps a running mileage total instead of storing points: each accepted point adds its
 * straight-line distance from the previous one, so calculate() only reports the current total.
 * addTraceLocation converts its input to a PointEntity and passes it to addPoint, where all
 * filtering and accumulation happen under the object lock.
 */
package com.bravevel.driver.module.order.ongoing.calculate;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.TraceLocation;
import com.bravevel.driver.data.analyze.AnalyzeRepository;
import com.bravevel.driver.data.entity.PointEntity;

/**
 * 功能:按定位点连线累计里程（每加入一个点即累加与上一个点的直线距离）
 */
public class LineCalculateImpl implements ICalculate {

    private final AnalyzeRepository analyzeRepository;
    private final String orderUuid;
    private PointEntity lastPoint;
    private double distance;
    private int size;

    public LineCalculateImpl(AnalyzeRepository analyzeRepository, String orderUuid) {
        this.analyzeRepository = analyzeRepository;
        this.orderUuid = orderUuid;
    }

    @Override
    public synchronized void addPoint(PointEntity point) {
        // Points with a zero coordinate are dropped before lastPoint is touched, so they neither
        // count toward size nor create a leg.
        if (point == null || point.getLat() == 0 || point.getLon() == 0) {
            return;
        }
        // The first accepted point only sets lastPoint. Example: points A, B and C with legs of
        // 100.4 m and 200.7 m give 301.1, reported as 301, with size 3.
        if (lastPoint != null) {
            distance += AMapUtils.calculateLineDistance(new LatLng(lastPoint.getLat(), lastPoint.getLon()),
                    new LatLng(point.getLat(), point.getLon()));
        }
        lastPoint = point;
        size++;
    }

    @Override
    public void addTraceLocation(TraceLocation location) {
        if (location == null) {
            return;
        }
        PointEntity point = new PointEntity();
        point.setLat(location.getLatitude());
        point.setLon(location.getLongitude());
        point.setBearing(location.getBearing());
        point.setSpeed(location.getSpeed());
        point.setLoctime(location.getTime());
        addPoint(point);
    }

    @Override
    public void calculate(int lineId, OnCalculateListener listener) {
        if (listener != null) {
            listener.onCalculate(0, getDistance());
        }
    }

    @Override
    public synchronized int getDistance() {
        return (int) distance;
    }

    @Override
    public synchronized int getSize() {
        return size;
    }
}
