/*
 * Wraps the AMap location client and its search services behind RxJava Observables for the rest of
 * the driver app. The constructor starts continuous high-accuracy location, and each successful
 * fix that reaches a listener here is kept in the static mAmapLocation and, when it has an ad
 * code, saved as JSON in SP. getMyLocation hands out that cached fix or waits for the next one.
 * search, geocodeSearch, geocodeSearchList and routeSearch each send one asynchronous SDK request
 * per subscription and emit from the SDK callback. POI results get a distance in meters from a
 * camera center read from SP under the AddressLocalSource keys.
 */
package com.bravevel.driver.data.location;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.AddressEntity;
import com.bravevel.driver.data.entity.UserLocationEntity;
import com.bravevel.driver.util.AddressUtil;
import com.bravevel.driver.util.DistanceComparator;
import com.bravevel.driver.util.PoiDistanceComparator;
import com.bravevel.driver.util.SysConfigUtils;
import com.bravevel.utils.Logger;
import com.bravevel.utils.SP;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;

/**
 * Singleton, so one location client and one cached fix serve every injected user; the static
 * mAmapLocation is also shared beyond the instance.
 */
@Singleton
public class AMapManager implements AMapLocationListener, AMapSource {
    /**
     * Milliseconds between location fixes, so the client reports about four fixes a minute while
     * running.
     */
    public static final int LOCATION_INTERVAL = 15000;
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mLocationClient;

    /**
     * Holds the Observable most recently built by getMyLocation; refreshLocation clears it.
     */
    private Observable<AMapLocation> mGetLocationObservable;
    private long mLastGetLocation;
    /**
     * Last successful fix, or null until the first fix with error code 0 arrives; failed fixes
     * never overwrite it.
     */
    public static AMapLocation mAmapLocation = null;
    /**
     * Filled by field injection after the constructor returns, and used by saveLocationInfo and by
     * the distance step in the POI searches.
     */
    @Inject
    public SP mSP;
    private final Context mContext;

    /**
     * Builds the location options once (high accuracy, address lookup, LOCATION_INTERVAL) and
     * starts the client right away, so fixes begin arriving as soon as the manager is created.
     */
    @Inject
    public AMapManager(Context context) {
        mContext = context;
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置返回地址信息
        mLocationOption.setNeedAddress(true);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(LOCATION_INTERVAL);
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(mContext);
            mLocationClient.setLocationOption(mLocationOption);
        }
        // Registering this instance routes fixes to onLocationChanged until getMyLocation swaps in
        // its own listener.
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    @Override
    public AMapLocation getLocationInfo() {
        return mAmapLocation;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null fix or a non-zero error code is ignored, so the previous cached fix stays
        // available.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {// 定位成功
                mAmapLocation = amapLocation;
                saveLocationInfo(amapLocation);
            }
        }
    }

    @Override
    public Observable<AMapLocation> getMyLocation() {
            // The body runs on each subscription, not here, and each call replaces
            // mGetLocationObservable with a fresh Observable.
            mGetLocationObservable = Observable.create(
                subscriber -> {
                    // The client is null after finishLocateClient, so it is rebuilt with the
                    // stored options and this listener before starting again.
                    if (mLocationClient == null) {
                        mLocationClient = new AMapLocationClient(mContext);
                        mLocationClient.setLocationOption(mLocationOption);
                        mLocationClient.setLocationListener(this);
                    }
                    mLocationClient.startLocation();
                    // With a cached fix the subscriber gets it at once and completes, without
                    // waiting for a new fix.
                    if (getLocationInfo() != null) {
                        if (getLocationInfo().getErrorCode() == 0) {
                            subscriber.onNext(getLocationInfo());
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new Throwable(getLocationInfo().getErrorInfo()));
                        }
                    } else {
                        // 设置定位监听
                        mLocationClient.setLocationListener(amapLocation -> {
                                if (!subscriber.isUnsubscribed()) {
                                    if (amapLocation != null) {
                                        if (amapLocation.getErrorCode() == 0) {// 定位成功
                                            mAmapLocation = amapLocation;
                                            saveLocationInfo(amapLocation);
                                            subscriber.onNext(amapLocation);
                                            subscriber.onCompleted();
                                        } else {
                                            subscriber.onError(new Throwable(amapLocation.getErrorInfo()));
                                        }
                                    } else {
                                        Log.v("AMapManager", "getMyLocation error_area 定位失败");
                                        // A null fix ends the stream with the app's locate_error
                                        // text instead of an SDK message.
                                        subscriber.onError(new Throwable(mContext.getResources().getString(R.string.locate_error)));
                                    }
                                }
                        });
                    }
                }
             );
        return mGetLocationObservable;
    }

    /**
     * 保存地址信息
     *
     * @param amapLocation
     */
    private void saveLocationInfo(AMapLocation amapLocation) {
        // Fixes without an ad code stay cached in memory but are not persisted, so SP keeps the
        // last fix that had one.
        if (!TextUtils.isEmpty(amapLocation.getAdCode())) {
            // 定位信息以JSON形式存储
            UserLocationEntity userLocationEntity = new UserLocationEntity();
            userLocationEntity.setAdCode(amapLocation.getAdCode());
            userLocationEntity.setLat(amapLocation.getLatitude());
            userLocationEntity.setLng(amapLocation.getLongitude());
            // Stored as JSON with only ad code, latitude and longitude under this exact key, which
            // any reader of the saved location must use.
            mSP.putString("LAST_LOCTION_INFO", JSON.toJSONString(userLocationEntity));
        }
    }

    @Override
    public void refreshLocation() {
        // Only drops the stored Observable; the location client keeps running and the cached fix
        // stays.
        mGetLocationObservable = null;
    }

    @Override
    public void finishLocateClient() {
        // Destroys the client and nulls it so a later getMyLocation builds a new one.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public Observable<List<AddressEntity>> search(String name) {
        // Passes an empty keyword with fixed POI type codes and uses the given name as the city
        // argument, asking for up to 20 results.
        return search("", "150104|150200|060000", name, 20);
    }

    @Override
    public Observable<List<AddressEntity>> search(String name, String city) {
        // Keyword search in a city with no type filter and up to 10 results.
        return search(name, "", city, 10);
    }

    @Override
    public Observable<List<AddressEntity>> search(String name, String type, String city, int pageSize) {
        // Each subscription sends one query for the first page only, limited to the given city.
        return Observable.create(subscriber -> {
            PoiSearch.Query query = new PoiSearch.Query(name, type, city);
            query.setPageSize(pageSize);// 设置每页最多返回多少条poiitem
            query.setPageNum(0);// 设置查第一页
            query.setCityLimit(true);
            PoiSearch poiSearch = new PoiSearch(mContext, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int rcode) {

                }

                @Override
                public void onPoiSearched(PoiResult result, int rcode) {
                    // 1000 is the success code here; any other code ends the stream with the
                    // search_address_error text.
                    if (rcode == 1000) {
                        List<PoiItem> poiItems = result.getPois();
                        List<AddressEntity> pois = new ArrayList<AddressEntity>();
                        for (PoiItem poiItem : poiItems) {
                            AddressEntity poisItem = AddressUtil.fromPoiItem(poiItem);

                            LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(),
                                poiItem.getLatLonPoint().getLongitude());
                            // The camera center is read from SP for every item and turned into
                            // meters by calculateLineDistance; for example, a POI 0.01 degrees of
                            // latitude north of the center gets a distance of about 1112.
                            double lastCenterLat = mSP.getFloat("AddressLocalSource#LAST_CAMERA_CENTER_LAT").floatValue();
                            double lastCenterLng = mSP.getFloat("AddressLocalSource#LAST_CAMERA_CENTER_LNG").floatValue();

                            LatLng latLngCamera = new LatLng(lastCenterLat, lastCenterLng);

                            Log.v("AMapManager", "paseData calculateLineDistance end="+latLngCamera+"-"+latLng+"="+AMapUtils.calculateLineDistance(latLng,latLngCamera));
                            poisItem.setDistance(AMapUtils.calculateLineDistance(latLng,latLngCamera));

                            pois.add(poisItem);
                        }
                        // The whole list is sorted with DistanceComparator and emitted once, then
                        // the stream completes.
                        Collections.sort(pois, new DistanceComparator());
                        subscriber.onNext(pois);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Throwable(mContext.getResources().getString(R.string.search_address_error)));
                    }
                }
            });
            // The request is asynchronous, so nothing is emitted until onPoiSearched runs.
            poiSearch.searchPOIAsyn();

        });
    }

    @Override
    public Observable<AddressEntity> geocodeSearch(LatLng latLng) {
        Log.v("AMapManager", "geoSearch-code latLng="+latLng);
        return Observable.create(subscriber -> {
            GeocodeSearch geocodeSearch = new GeocodeSearch(mContext);
            LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);
            // Reverse-geocodes the point with a 500 meter search radius in AMap coordinates.
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, 500, GeocodeSearch.AMAP)); // 设置模式为AMAP高德，autonavi
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rcode) {

                    Log.v("AMapManager", "geoSearch-code onRegeocodeSearched rCode="+rcode+", result"+result);

                    // These checks only log what came back; the decision about what to emit is
                    // made below.
                    if (result != null) {
                        RegeocodeAddress reqAddress = result.getRegeocodeAddress();
                        Log.v("AMapManager", "geoSearch-code onRegeocodeSearched reqAddress="+reqAddress);

                        if (reqAddress != null) {
                            List<PoiItem> poiItems = reqAddress.getPois();
                            Log.v("AMapManager", "geoSearch-code onRegeocodeSearched poiItems="+((poiItems == null) ? "null" : poiItems.size()));

                            if (poiItems != null && poiItems.size() > 0) {
                                Log.v("AMapManager", "geoSearch-code onRegeocodeSearched json poiItems[0]="+JSON.toJSONString(poiItems.get(0)));
                            }
                        }
                    }

                    // Success needs code 1000, an address and at least one POI; no POIs gives
                    // geocode_search_empty, and a failing code gives geocode_search_error.
                    if (rcode == 1000 && result != null) {
                        List<PoiItem> poiItems = result.getRegeocodeAddress() != null
                            ? result.getRegeocodeAddress().getPois() : null;
                        if (result.getRegeocodeAddress() != null && poiItems != null && poiItems.size() > 0) {
                            Log.v("AMapManager", "geoSearch-code onRegeocodeSearched 1 ");
                            AddressEntity poisItem = AddressUtil
                                .fromRegeocodeAddress(result.getRegeocodeAddress());

                            // When the ad code has six characters and its third and fourth
                            // characters are "90", the district is used as the city, so "419001"
                            // takes the district while "110105" falls back to city, or to province
                            // when city is empty.
                            String adCode = result.getRegeocodeAddress().getAdCode();
                            if (!TextUtils.isEmpty(adCode) && adCode.length() == 6 && "90".equals(adCode.subSequence(2, 4))) {
                                poisItem.setCity(result.getRegeocodeAddress().getDistrict());
                            } else {
                                poisItem.setCity(TextUtils.isEmpty(result.getRegeocodeAddress().getCity()) ? result.getRegeocodeAddress().getProvince() : result.getRegeocodeAddress().getCity());
                            }
                            poisItem.setProvince(result.getRegeocodeAddress().getProvince());
                            poisItem.setDistrict(result.getRegeocodeAddress().getDistrict());
                            // The entity keeps the queried coordinates, not those returned by the
                            // service.
                            poisItem.setLat(latLng.latitude);
                            poisItem.setLng(latLng.longitude);
                            poisItem.setAdCode(adCode);

                            Log.v("AMapManager", "geoSearch-code onRegeocodeSearched json result.getRegeocodeAddress()="+JSON.toJSONString(result.getRegeocodeAddress()));
                            Log.v("AMapManager", "geoSearch-code onRegeocodeSearched json entity="+JSON.toJSONString(poisItem));

                            PoiDistanceComparator comparator = new PoiDistanceComparator();
                            // PoiDistanceComparator orders the POIs so index 0 is the one compared
                            // with the 250 meter limit below.
                            Collections.sort(poiItems, comparator);

                            // 最近的POI在250米以内时使用该POI，否则使用逆地理编码地址
                            if (poiItems.get(0).getDistance() >= 250) {
                                subscriber.onNext(poisItem);
                            } else {
                                // A nearest POI at 120 meters is emitted with the queried
                                // coordinates and the same city, province, district and ad code
                                // rules, while one at 300 meters leaves the reverse-geocoded
                                // address above as the result.
                                AddressEntity firstPoi = AddressUtil.fromPoiItem(poiItems.get(0));
                                firstPoi.setLat(latLng.latitude);
                                firstPoi.setLng(latLng.longitude);

                                if (!TextUtils.isEmpty(adCode) && adCode.length() == 6 && "90".equals(adCode.subSequence(2, 4))) {
                                    firstPoi.setCity(result.getRegeocodeAddress().getDistrict());
                                } else {
                                    firstPoi.setCity(TextUtils.isEmpty(result.getRegeocodeAddress().getCity()) ? result.getRegeocodeAddress().getProvince() : result.getRegeocodeAddress().getCity());
                                }
                                firstPoi.setProvince(result.getRegeocodeAddress().getProvince());
                                firstPoi.setDistrict(result.getRegeocodeAddress().getDistrict());
                                firstPoi.setAdCode(adCode);
                                subscriber.onNext(firstPoi);
                            }

                            // Both branches emit exactly one entity before completing.
                            subscriber.onCompleted();
                        } else {
                            Logger.error("bin-->", "AMapManager#onRegeocodeSearched(): 未解析到地址信息 1");
                            subscriber.onError(new Throwable(mContext
                                .getString(R.string.geocode_search_empty)));
                        }
                    } else {
                        Logger.error("bin-->", "AMapManager#onRegeocodeSearched(): errorCode");
                        subscriber.onError(new Throwable(mContext
                            .getString(R.string.geocode_search_error)));
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult result, int rcode) {
                    // Forward geocoding is never requested here, so this callback only logs.
                    Log.v("AMapManager", "geoSearch-code onGeocodeSearched rCode="+rcode);
                }
            });
        });
    }

    @Override
    public Observable<DriveRouteResult> routeSearch(LatLonPoint startLatLong, LatLonPoint endLatLong, boolean naviAll) {
        return Observable.create(subscriber -> {
            RouteSearch routeSearch = new RouteSearch(mContext);
            final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startLatLong, endLatLong);

            // naviAll forces strategy 2, while any other request uses the strategy from
            // SysConfigUtils.
            int strategy;
            if (naviAll) {
                strategy = 2;
            } else {
                strategy = SysConfigUtils.getInstance().getNaviStrategy();
            }

            // The query has no waypoints or avoid areas and an empty avoid-road name, so only
            // start, end and strategy shape the route.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, strategy, null, null, "");
            routeSearch.calculateDriveRouteAsyn(query);
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult result, int errorCode) {

                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

                    // A result is emitted only for code 1000 with a non-null, non-empty path list;
                    // null or empty paths end the stream with a no-data message.
                    if (errorCode == 1000) {
                        if (result != null && result.getPaths() != null) {
                            if (result.getPaths().size() > 0) {
                                subscriber.onNext(result);
                            } else {
                                subscriber.onError(new Throwable("对不起，没有搜索到相关数据！"));
                            }
                        } else {
                            subscriber.onError(new Throwable("对不起，没有搜索到相关数据！"));
                        }
                    } else if (errorCode == 27) {
                        subscriber.onError(new Throwable("搜索失败,请检查网络连接！"));
                    } else if (errorCode == 32) {
                        subscriber.onError(new Throwable("Key 验证无效！"));
                    } else {
                        subscriber.onError(new Throwable("未知错误，请稍后重试！错误码为" + errorCode));
                    }
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

                }

                @Override
                public void onRideRouteSearched(RideRouteResult result, int errorCode) {

                }
            });
        });
    }

    @Override
    public Observable<List<AddressEntity>> geocodeSearchList(LatLng latLng) {

        return Observable.create(subscriber -> {
            GeocodeSearch geocodeSearch = new GeocodeSearch(mContext);
            LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);
            // Same reverse geocoding as geocodeSearch but with a 10 meter radius, and it returns a
            // list of POIs instead of one address.
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, 10.0f, GeocodeSearch.AMAP));// 设置异步逆地理编码请求
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rcode) {
                    // Emits only when the code is 1000 and at least one POI came back; an empty
                    // POI list ends with geocode_search_empty.
                    if (rcode == 1000) {
                        if (result != null && result.getRegeocodeAddress() != null
                            && result.getRegeocodeAddress().getPois() != null
                            && result.getRegeocodeAddress().getPois().size() > 0) {
                            List<PoiItem> poiItems = result.getRegeocodeAddress()
                                .getPois();

                            ArrayList<AddressEntity> pois = new ArrayList<>();
                            for (PoiItem poiItem : poiItems) {
                                AddressEntity poisItem = AddressUtil.fromPoiItem(poiItem);

                                LatLng latLngNearby = new LatLng(poiItem.getLatLonPoint().getLatitude(),
                                    poiItem.getLatLonPoint().getLongitude());
                                // Distances are measured from the stored camera center, not from
                                // the queried point, so they match the values computed in search.
                                double lastCenterLat = mSP.getFloat("AddressLocalSource#LAST_CAMERA_CENTER_LAT").floatValue();
                                double lastCenterLng = mSP.getFloat("AddressLocalSource#LAST_CAMERA_CENTER_LNG").floatValue();

                                LatLng latLngCamera = new LatLng(lastCenterLat, lastCenterLng);

                                Log.v("", "paseData calculateLineDistance geocodeSearchList end="+latLngCamera+"-"+latLngNearby+"="+AMapUtils.calculateLineDistance(latLngNearby,latLngCamera));
                                poisItem.setDistance(AMapUtils.calculateLineDistance(latLngNearby,latLngCamera));

                                // The city here falls back from city to province only; the "90" ad
                                // code rule from geocodeSearch is not applied.
                                poisItem.setCity(TextUtils.isEmpty(result.getRegeocodeAddress()
                                    .getCity()) ? result
                                    .getRegeocodeAddress().getProvince() : result
                                    .getRegeocodeAddress().getCity());
                                poisItem.setProvince(result.getRegeocodeAddress()
                                    .getProvince());
                                poisItem.setDistrict(result.getRegeocodeAddress().getDistrict());
                                poisItem.setAdCode(result.getRegeocodeAddress().getAdCode());
                                pois.add(poisItem);
                                // Stops after 20 entities, so a response with 35 POIs yields the
                                // first 20 in the order the service returned them, unsorted.
                                if (pois.size() >= 20) {
                                    break;
                                }
                            }
                            subscriber.onNext(pois);
                            subscriber.onCompleted();
                        } else {
                            Logger.error("bin-->", "AMapManager#onRegeocodeSearched(): 未解析到地址信息");
                            subscriber.onError(new Throwable(mContext
                                .getString(R.string.geocode_search_empty)));
                        }
                    } else {
                        Logger.error("bin-->", "AMapManager#onRegeocodeSearched(): errorCode");
                        subscriber.onError(new Throwable(mContext
                            .getString(R.string.geocode_search_error)));
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult result, int rcode) {
                }
            });
        });

    }


}
