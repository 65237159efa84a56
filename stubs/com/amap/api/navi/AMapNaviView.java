// Stand-in for the AMap navigation SDK (not served): a plain view holding a map model; no map rendering.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.OverviewButtonView;
import com.amap.api.navi.view.TrafficButtonView;
import com.amap.api.navi.view.ZoomButtonView;
import com.amap.api.navi.view.ZoomInIntersectionView;

public class AMapNaviView extends FrameLayout {
    private final AMap map = new AMap();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
    private AMapNaviViewListener listener;
    private int naviMode;
    private boolean trafficLine;

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMapNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The view tells its listener it is ready once the main thread has run on. */
    public void onCreate(Bundle savedInstanceState) {
        handler.post(() -> {
            if (listener != null) {
                listener.onNaviViewLoaded();
            }
        });
    }

    /**
     * Empty in this stub, and so is onPause, unlike the SDK view, which passes these lifecycle
     * calls on to its map.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        map.clear();
        listener = null;
    }

    public AMap getMap() {
        return map;
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public AMapNaviViewOptions getViewOptions() {
        return viewOptions;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        if (options != null) {
            this.viewOptions = options;
        }
    }

    public void setNaviMode(int naviMode) {
        this.naviMode = naviMode;
    }

    public void setTrafficLine(boolean enabled) {
        this.trafficLine = enabled;
    }

    /**
     * This and the other setLazy methods ignore the view they are given, unlike the SDK, which
     * fills each bound view with live guidance while navigating.
     */
    public void setLazyNextTurnTipView(NextTurnTipView view) {
    }

    public void setLazyDriveWayView(DriveWayView view) {
    }

    public void setLazyOverviewButtonView(OverviewButtonView view) {
    }

    public void setLazyTrafficButtonView(TrafficButtonView view) {
    }

    public void setLazyZoomButtonView(ZoomButtonView view) {
    }

    public void setLazyZoomInIntersectionView(ZoomInIntersectionView view) {
    }
}
