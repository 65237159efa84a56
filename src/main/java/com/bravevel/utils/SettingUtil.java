/*
 * Reports whether either the GPS or the network location provider is enabled; a missing location
 * service gives false.
 */
package com.bravevel.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * 系统设置状态
 */
public class SettingUtil {

    /**
     * 系统定位服务（GPS 或网络定位）是否打开
     */
    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
