// Stand-in for the AMap navigation SDK (not served): no road data, so a route is the straight line from
// start through the way points to the end (town driving speed); an emulated drive moves along it.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {
    /** Metres a second assumed for route times (30 km/h). */
    private static final double SPEED = 30 / 3.6;
    /** Error code of a route asked without a start or an end. */
    private static final int ERROR_NO_POINTS = 2;

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private AMapNaviPath naviPath;
    private List<AMapNaviGuide> guides = new ArrayList<>();
    private NaviInfo naviInfo;
    private int routeId;
    private int emulatorSpeed = 60;
    private long gpsWeakInterval;
    private double driven;

    private final Runnable emulatorTick = new Runnable() {
        @Override
        public void run() {
            if (naviPath == null) {
                return;
            }
            driven = Math.min(naviPath.getAllLength(), driven + emulatorSpeed / 3.6);
            AMapNaviLocation location = locate(driven);
            naviInfo = infoAt(driven);
            for (AMapNaviListener listener : listeners) {
                listener.onLocationChange(location);
                listener.onNaviInfoUpdate(naviInfo);
            }
            if (driven >= naviPath.getAllLength()) {
                for (AMapNaviListener listener : listeners) {
                    listener.onArriveDestination();
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    /** A listener hears onInitNaviSuccess once it is added, on the main thread. */
    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        handler.post(() -> {
            if (listeners.contains(listener)) {
                listener.onInitNaviSuccess();
            }
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /**
     * strategy is ignored here, unlike the SDK, which uses it to choose among route preferences
     * such as avoiding congestion or tolls.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            handler.post(() -> {
                for (AMapNaviListener listener : listeners) {
                    listener.onCalculateRouteFailure(ERROR_NO_POINTS);
                    listener.onCalculateRouteFailure(new AMapCalcRouteResult(ERROR_NO_POINTS, null));
                }
            });
            return false;
        }
        stopNavi();
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.add(to.get(to.size() - 1));
        List<AMapNaviStep> steps = new ArrayList<>();
        List<AMapNaviGuide> newGuides = new ArrayList<>();
        int total = 0;
        for (int i = 1; i < points.size(); i++) {
            List<NaviLatLng> coords = new ArrayList<>();
            coords.add(points.get(i - 1));
            coords.add(points.get(i));
            int length = Math.round(distance(points.get(i - 1), points.get(i)));
            steps.add(new AMapNaviStep(coords, length));
            newGuides.add(new AMapNaviGuide());
            total += length;
        }
        naviPath = new AMapNaviPath(steps, total, (int) Math.round(total / SPEED));
        guides = newGuides;
        driven = 0;
        naviInfo = infoAt(0);
        final int[] ids = {++routeId};
        handler.post(() -> {
            for (AMapNaviListener listener : listeners) {
                listener.onCalculateRouteSuccess(ids);
                listener.onCalculateRouteSuccess(new AMapCalcRouteResult(0, ids));
            }
        });
        return true;
    }

    public AMapNaviPath getNaviPath() {
        return naviPath;
    }

    public List<AMapNaviGuide> getNaviGuideList() {
        return guides;
    }

    public NaviInfo getNaviInfo() {
        return naviInfo;
    }

    /** Kilometres an hour. */
    public void setEmulatorNaviSpeed(int speed) {
        emulatorSpeed = Math.max(1, speed);
    }

    /** NaviType.EMULATOR drives the route once a second; NaviType.GPS only reports the route left. */
    public boolean startNavi(int naviType) {
        if (naviPath == null) {
            return false;
        }
        handler.removeCallbacks(emulatorTick);
        if (naviType == NaviType.EMULATOR) {
            handler.postDelayed(emulatorTick, 1000);
        } else {
            final NaviInfo info = naviInfo;
            handler.post(() -> {
                for (AMapNaviListener listener : listeners) {
                    listener.onNaviInfoUpdate(info);
                }
            });
        }
        return true;
    }

    public void stopNavi() {
        handler.removeCallbacks(emulatorTick);
    }

    /**
     * Returns true without starting any positioning, unlike the SDK, which turns on GPS for
     * navigation.
     */
    public boolean startGPS() {
        return true;
    }

    /**
     * The interval is only stored; nothing here ever reports a weak GPS signal, unlike the SDK.
     */
    public void setGpsWeakDetecedInterval(long interval) {
        gpsWeakInterval = interval;
    }

    private static float distance(NaviLatLng a, NaviLatLng b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
    }

    private NaviInfo infoAt(double metres) {
        NaviInfo info = new NaviInfo();
        int left = (int) Math.round(naviPath.getAllLength() - metres);
        info.setPathRetainDistance(left);
        info.setPathRetainTime((int) Math.round(left / SPEED));
        double start = 0;
        for (AMapNaviStep step : naviPath.getSteps()) {
            if (metres < start + step.getLength() || step == naviPath.getSteps().get(naviPath.getSteps().size() - 1)) {
                info.setCurStepRetainDistance((int) Math.max(0, Math.round(start + step.getLength() - metres)));
                break;
            }
            start += step.getLength();
        }
        return info;
    }

    private AMapNaviLocation locate(double metres) {
        double start = 0;
        NaviLatLng a = null;
        NaviLatLng b = null;
        double fraction = 1;
        for (AMapNaviStep step : naviPath.getSteps()) {
            a = step.getCoords().get(0);
            b = step.getCoords().get(1);
            if (metres <= start + step.getLength()) {
                fraction = step.getLength() == 0 ? 1 : (metres - start) / step.getLength();
                break;
            }
            start += step.getLength();
        }
        AMapNaviLocation location = new AMapNaviLocation();
        if (a != null) {
            location.setCoord(new NaviLatLng(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * fraction,
                    a.getLongitude() + (b.getLongitude() - a.getLongitude()) * fraction));
            double dy = b.getLatitude() - a.getLatitude();
            double dx = (b.getLongitude() - a.getLongitude()) * Math.cos(Math.toRadians(a.getLatitude()));
            location.setBearing((float) ((Math.toDegrees(Math.atan2(dx, dy)) + 360) % 360));
        }
        location.setSpeed(emulatorSpeed);
        location.setAccuracy(5);
        location.setMatchStatus(1);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
