// Stand-in for the AMap search SDK (not served): no road data, so a drive route is the straight
// line from start through the passed points to the end (haversine length, town driving speed);
// the answer comes on the main thread.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.HostGeocoder;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    /** Metres a second assumed for the drive time (30 km/h). */
    private static final double SPEED = 30 / 3.6;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final List<LatLonPoint> passedByPoints;

        /**
         * mode, avoidPolygons and avoidRoad are dropped here, so every query gets the same
         * straight route; the AMap SDK plans the route by that strategy and around those areas and
         * roads.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedByPoints = passedByPoints;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        handler.post(() -> {
            DriveRouteResult result = null;
            int code = AMapException.CODE_AMAP_SUCCESS;
            if (query == null || query.fromAndTo == null || query.fromAndTo.from == null || query.fromAndTo.to == null) {
                code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
            } else {
                List<LatLonPoint> points = new ArrayList<>();
                points.add(query.fromAndTo.from);
                if (query.passedByPoints != null) {
                    points.addAll(query.passedByPoints);
                }
                points.add(query.fromAndTo.to);
                List<DriveStep> steps = new ArrayList<>();
                float total = 0;
                for (int i = 1; i < points.size(); i++) {
                    LatLonPoint a = points.get(i - 1);
                    LatLonPoint b = points.get(i);
                    float length = (float) HostGeocoder.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
                    List<LatLonPoint> line = new ArrayList<>();
                    line.add(a);
                    line.add(b);
                    steps.add(new DriveStep(line));
                    total += length;
                }
                DrivePath path = new DrivePath(total, Math.round(total / SPEED), steps);
                result = new DriveRouteResult(query, Collections.singletonList(path));
            }
            if (listener != null) {
                listener.onDriveRouteSearched(result, code);
            }
        });
    }
}
