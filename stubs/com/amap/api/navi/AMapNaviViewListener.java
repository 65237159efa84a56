// Stand-in for the AMap navigation SDK (not served): the navigation view callbacks the app's screens implement.
package com.amap.api.navi;

public interface AMapNaviViewListener {
    void onNaviViewLoaded();

    void onLockMap(boolean isLock);

    void onNaviViewShowMode(int showMode);

    void onMapTypeChanged(int mapType);
}
