/*
 * Static helpers shared by the map screens. setUpNaviMap turns off map controls and applies
 * configNaviViewOptions to a navigation view. The start and end marker helpers both go through one
 * private addMarker, which places a pin icon or does nothing when there is no coordinate.
 */
package com.bravevel.driver.module.amap.assist;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.bravevel.driver.R;

/**
 * 导航地图的公共设置：导航界面样式、地图手势、起终点标记
 */
public class MapUtils {

    /**
     * 导航界面：隐藏SDK自带的导航布局，自车图标，锁车跟随
     */
    public static void configNaviViewOptions(Context context, AMapNaviViewOptions options) {
        options.setLayoutVisible(false);
        options.setAutoLockCar(true);
        // The car bitmap is decoded again from resources on every call.
        options.setCarBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_car));
    }

    /**
     * 导航地图：关闭缩放控件、旋转和倾斜手势，隐藏logo，并应用导航界面样式
     */
    public static void setUpNaviMap(Context context, AMap aMap, AMapNaviView naviView) {
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setLogoBottomMargin(-50);
        // The view options are read from the view, changed and written back with setViewOptions.
        AMapNaviViewOptions options = naviView.getViewOptions();
        configNaviViewOptions(context, options);
        naviView.setViewOptions(options);
    }

    /**
     * 添加起点标记
     */
    public static Marker addStartMarker(Context context, LatLng latLng, AMap aMap) {
        return addMarker(latLng, R.drawable.map_kaishi, aMap);
    }

    /**
     * 添加终点标记
     */
    public static Marker addEndMarker(Context context, LatLng latLng, AMap aMap) {
        return addMarker(latLng, R.drawable.map_zhongdian, aMap);
    }

    private static Marker addMarker(LatLng latLng, int iconRes, AMap aMap) {
        // A null coordinate adds nothing and returns null, so callers must null-check the result
        // before calling remove, as ANavigateFragment does.
        if (latLng == null) {
            return null;
        }
        // 图标底部中点对准坐标
        return aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(iconRes))
                .anchor(0.5f, 0.95f)
                .zIndex(200));
    }
}
