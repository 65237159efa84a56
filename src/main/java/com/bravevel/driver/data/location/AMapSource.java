/*
 * Declares the map and location operations the app consumes, mostly as RxJava Observables. They
 * cover fetching and refreshing the current location, keyword search with optional area, district
 * and paging limits, and turning a LatLng into one or several addresses. They also cover driving
 * route search between two points and stopping the location client.
 */
package com.bravevel.driver.data.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.bravevel.driver.data.entity.AddressEntity;

import java.util.List;

import rx.Observable;

public interface AMapSource {

    //获取当前位置
    Observable<AMapLocation> getMyLocation();

    //刷新当前位置
    void refreshLocation();

    //开始搜索
    Observable<List<AddressEntity>> search(String keyword);

    Observable<List<AddressEntity>> search(String keyword, String area);

    Observable<List<AddressEntity>> search(String district, String town, String keyword, int page);

    //得到该点的地址信息
    Observable<AddressEntity> geocodeSearch(LatLng latLng);

    Observable<List<AddressEntity>> geocodeSearchList(LatLng latLng);

    //开始位置计算
    Observable<DriveRouteResult> routeSearch(LatLonPoint start, LatLonPoint end, boolean avoidjam);

    void finishLocateClient();

    /**
     * Unlike the other queries, this one returns an AMapLocation directly rather than through an
     * Observable.
     */
    AMapLocation getLocationInfo();
}
