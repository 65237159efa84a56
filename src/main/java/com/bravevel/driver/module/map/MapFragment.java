/*
 * Runs a map screen that restores the camera to a stored or current position, polls the device
 * location every 2 seconds to move a self marker, and draws origin and destination markers plus a
 * driving route supplied by the presenter. MapPresenter drives it through MapContract.View.
 * showStartEnd adds the markers and asks the presenter for a route, drawDriveRoute draws that
 * route and saves its points, and setCameraZoom then fits the camera around the markers and those
 * points. When the camera stops while the pin view is visible, a debounced runnable reports the
 * center to the presenter 500 ms later. Handler work runs on the main thread, while the
 * touch-resume flag is set back by a Timer thread.
 */
package com.bravevel.driver.module.map;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.RealPointLibEntity;
import com.bravevel.driver.data.entity.UserLocationEntity;
import com.bravevel.driver.data.location.AMapManager;
import com.bravevel.driver.module.vo.CarVO;
import com.bravevel.driver.module.vo.DriverCarVO;
import com.bravevel.driver.module.vo.LocationVO;
import com.bravevel.driver.socket.utils.LocUtils;
import com.bravevel.driver.util.RouteOverLayUtil;
import com.bravevel.utils.DisplayUtil;
import com.bravevel.utils.RxUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * @description 地图容器
 */
public class MapFragment extends BaseFragment implements MapContract.View {

    /**
     * Both injected fields are filled by Dagger in onAttach, so they are ready before onCreateView
     * calls the presenter and initMapView reads aMapManager.
     */
    @Inject
    MapPresenter mPresenter;
    @Inject
    AMapManager aMapManager;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.ll_map_nail)
    LinearLayout mLlMapNail;
    /**
     * Defaults to HOME and is replaced by the ARG_MAP_VIEW_TYPE argument when present, or later by
     * switchMapView.
     */
    private MapViewType mapViewType = MapViewType.HOME;
    public static final int DEFAULT_ZOOM_LEVEL = 17;//缩放比例 [4~20]
    public static final int FALLBACK_ZOOM_LEVEL = 16;
    public static final String ARG_MAP_VIEW_TYPE = "KEY_MAP_VIEW_TYPE";
    public static final String ARG_VIEW_TYPE = "KEY_VIEW_TYPE";
    public static final int VIEW_TYPE_PICKUP = 100;
    public static final int VIEW_TYPE_TRIP = 200;
    /**
     * Read from ARG_VIEW_TYPE; when it equals VIEW_TYPE_TRIP, a touch on the map can stop
     * setCameraZoom from refitting the camera.
     */
    public int type;

    /**
     * Integer.MIN_VALUE marks the value as not yet converted; setCameraZoom converts
     * MAP_PADDING_DP to pixels on its first run and reuses the result.
     */
    private int paddingPx = Integer.MIN_VALUE;
    private static int MAP_PADDING_DP = 70;
    /**
     * Flattened traffic-segment points of the last drawn route; setCameraZoom includes them in one
     * fit and then clears them.
     */
    private List<LatLonPoint> routePoints = new ArrayList<>();

    private LatLng currentLatLng;//当前经纬度
    /**
     * Endpoint markers keyed by their LocationVO. setLocationType runs before each add, so there
     * is at most one ORIGIN and one DEST entry, and setCameraZoom fits every key's position.
     */
    private Map<LocationVO, Marker> locationMarkers = new HashMap<>();
    /**
     * After drawDriveRoute both overlay fields refer to the same overlay; the older overlay is
     * cleared only when the next route is drawn.
     */
    private RouteOverLayUtil currentRouteOverlay;
    private RouteOverLayUtil previousRouteOverlay;
    private Marker myLocationMarker;//自己位置的标记点
    private Marker centerLocationMarker;
    /**
     * Updated on every camera stop; cameraCenterRunnable reports its target when no pending point
     * is waiting.
     */
    private CameraPosition lastCameraPosition;//当前地图地图中心点
    /**
     * One-shot center set by initMapView; cameraCenterRunnable sends it instead of
     * lastCameraPosition and then clears it.
     */
    private LatLng pendingCameraLatLng;
    private LatLng originLatLng;
    private LocationVO originLocation;
    private LocationVO destLocation;
    private LatLng cameraCenter;

    /**
     * Both values go into the arguments Bundle so they survive fragment re-creation; onCreateView
     * reads them back.
     */
    public static MapFragment newInstance(MapViewType mapViewType,int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_MAP_VIEW_TYPE, mapViewType);
        bundle.putInt(ARG_VIEW_TYPE, type);

        MapFragment fragment = new MapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_map, container, false);
        Log.v("MapFragment", "showHead_imgUrl onCreateView");
        // Views must be bound here, before initMapView, setupCameraListener and
        // registerMapTouchListener use mMapView and mLlMapNail.
        ButterKnife.bind(this, rootView);
        if (getArguments().getSerializable(ARG_MAP_VIEW_TYPE) != null) {
            mapViewType = (MapViewType) getArguments().getSerializable(ARG_MAP_VIEW_TYPE);
        }
        type = getArguments().getInt(ARG_VIEW_TYPE);
        mPresenter.loadNearbyCars();
        initMapView(savedInstanceState);
        setupCameraListener();
        registerMapTouchListener();
        return rootView;
    }

    /**
     * Starts the MapView and picks a start position. It tries the JSON stored under
     * LAST_LOCTION_INFO first, then the current point from LocUtils. At each step a zero latitude
     * or longitude counts as missing. If neither source gives a point, the camera is left where it
     * is.
     */
    private void initMapView(Bundle savedInstanceState) {
        // The MapView must get onCreate before getMap is used below.
        mMapView.onCreate(savedInstanceState);
        if (null != mMapView.getMap()) {
            UiSettings uiSettings = mMapView.getMap().getUiSettings();
            if (null == uiSettings) {
                return;
            }
            uiSettings.setZoomControlsEnabled(false);//是否显示地图缩放控件
            Log.v("MapFragment", "initView aMapManager.mSP=" + aMapManager.mSP);
            double lat = 0;
            double lng = 0;
            if (!TextUtils.isEmpty(aMapManager.mSP.getString("LAST_LOCTION_INFO"))) {
                UserLocationEntity userLocation = JSON.parseObject(aMapManager.mSP.getString("LAST_LOCTION_INFO"), UserLocationEntity.class);
                if (null != userLocation && 0 != userLocation.getLat() && 0 != userLocation.getLng()) {
                    //用户有定位信息时，展示用户的定位信息
                    lat = userLocation.getLat();
                    lng = userLocation.getLng();
                }
            }
            if (lat == 0 || lng == 0) {
                LatLng latlng = LocUtils.getInstance().getCurrentPoint();
                if (null != latlng) {
                    lat = latlng.latitude;
                    lng = latlng.longitude;
                }
            }
            // Animates to the point at zoom 17 and also queues it as pendingCameraLatLng, so 500
            // ms later the presenter receives this exact point rather than the first camera stop.
            if (lat != 0 && lng != 0) {
                moveCamera(new LatLng(lat, lng));
                Log.v("MapFragment", "setOriginAddress initView cameraChangedRun");
                pendingCameraLatLng = new LatLng(lat, lng);
                handler.removeCallbacks(cameraCenterRunnable);
                handler.postDelayed(cameraCenterRunnable, 500);
            }
            uiSettings.setZoomInByScreenCenter(true);//是否放大地图中心点
            uiSettings.setGestureScaleByMapCenter(true);
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
            mMapView.getMap().getUiSettings().setLogoBottomMargin(-50);//隐藏logo
        }
    }

    /**
     * Loads the pin bounce animation and records every camera stop. If the pin is visible, the
     * animation is replayed and cameraCenterRunnable is posted 500 ms after it ends. While
     * setLoading(false) keeps the pin hidden, stops are recorded but not reported.
     */
    private void setupCameraListener() {
        //动画
        final Animation nailAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.nail_anim);
        nailAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mLlMapNail.setAnimation(nailAnimation);
        mMapView.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                lastCameraPosition = cameraPosition;
                if (mLlMapNail.getVisibility() == View.VISIBLE) {
                    mLlMapNail.clearAnimation();
                    mLlMapNail.startAnimation(nailAnimation);
                    // Setting the listener replaces the one set on the previous stop, so each
                    // animation end posts only once.
                    nailAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Removing before posting collapses rapid stops into a single report,
                            // 500 ms after the last animation ends.
                            handler.removeCallbacks(cameraCenterRunnable);
                            handler.postDelayed(cameraCenterRunnable, 500);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // *** IMPORTANT ***
        // MapView 需要在Activity的onSaveInstanceState(Bundle outState)中，添加如下代码，持久化地图的描绘状态
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection happens here, before onCreateView, because onCreateView and initMapView use
        // the injected presenter and AMapManager.
        DaggerMapComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new MapModule(this))
                .build()
                .inject(this);
    }

    private void moveCamera(LatLng position) {
        CameraUpdate cameraUpdate = buildCameraUpdate(DEFAULT_ZOOM_LEVEL, position);
        mMapView.getMap().animateCamera(cameraUpdate);
    }

    /**
     * The CameraPosition arguments are target, zoom, tilt and bearing, so the camera is flat and
     * north-up at the given zoom.
     */
    private CameraUpdate buildCameraUpdate(int zoomLevel, LatLng position) {
        return CameraUpdateFactory.newCameraPosition(new CameraPosition(position, zoomLevel, 0, 0));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts polling at once; locationPollRunnable reposts itself every 2000 ms until
        // onDestroy removes it.
        handler.postDelayed(locationPollRunnable, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("MapFragment", "onResume");
        // 在activity执行onResume时执行mMapView.onResume (),实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mMapView.onPause (),实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        // Stopping the presenter and removing both runnables keeps camera reports and location
        // polls from running after the fragment is destroyed.
        mPresenter.stopLocating();
        handler.removeCallbacks(cameraCenterRunnable);
        handler.removeCallbacks(locationPollRunnable);
    }

    Handler handler = new Handler();
    /**
     * 在onCameraChangeFinish方法里面使用Handler发送一个延迟0.5秒的runnable来处理中心点逻辑，防止频繁操作
     */
    Runnable cameraCenterRunnable = new Runnable() {
        @Override
        public void run() {
            //Runnable跟handler运行在同一个线程中，不会有并发问题
            if (pendingCameraLatLng != null) {
                // A pending point takes priority and is consumed once; later runs fall back to the
                // last camera target, and nothing is sent if both are null.
                mPresenter.moveCamera(pendingCameraLatLng);
                pendingCameraLatLng = null;
            } else if (null != lastCameraPosition) {
                mPresenter.moveCamera(lastCameraPosition.target);
            }
        }
    };

    /**
     * 每2秒获取一次定位
     */
    Runnable locationPollRunnable = new Runnable() {
        @Override
        public void run() {
            // Removing itself first collapses duplicates: if onStart posted another copy while one
            // was queued, the first run drops the other, leaving a single 2-second cycle.
            handler.removeCallbacks(locationPollRunnable);
            // Each poll subscribes again; a failure is only printed, and the next poll is still
            // scheduled below.
            aMapManager.getMyLocation()
                    .compose(RxUtil.applySchedulers())
                    .subscribe(new Action1<AMapLocation>() {
                        @Override
                        public void call(AMapLocation aMapLocation) {
                            onLocationChanged(aMapLocation);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
            handler.postDelayed(locationPollRunnable, 2000);
        }
    };

    /**
     * Removes any existing marker of the same type, then adds a non-clickable marker with the
     * start or end icon and records it in locationMarkers. Types other than ORIGIN and DEST add
     * nothing.
     */
    private Marker createLocationMarker(LocationVO locationVO, boolean move) {
        MarkerOptions options = null;
        if (locationVO.getType() == LocationVO.LocationVOType.ORIGIN) {
            setLocationType(LocationVO.LocationVOType.ORIGIN);
            options = buildMarkerOptions(locationVO.getLatLng(), R.drawable.map_kaishi);
            // The origin position is remembered separately; clearRoute resets it to null.
            originLatLng = locationVO.getLatLng();
        } else if (locationVO.getType() == LocationVO.LocationVOType.DEST) {
            setLocationType(LocationVO.LocationVOType.DEST);
            options = buildMarkerOptions(locationVO.getLatLng(), R.drawable.map_zhongdian);
        }

        if (options != null) {
            // Z-index 200 draws the endpoint pins above overlays that have a lower z-index.
            options.zIndex(200);

            Marker marker = mMapView.getMap().addMarker(options);

            marker.setClickable(false);
            marker.setObject(locationVO);

            locationMarkers.put(locationVO, marker);
        }

        return null;
    }

    /**
     * 设置Marker的Icon等
     */
    private MarkerOptions buildMarkerOptions(LatLng position, final int resId) {
        MarkerOptions options = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(resId))
                .position(position)
                // 设置不可拖动
                .draggable(false);
        // Anchor values are fractions of the icon's width and height: centered horizontally and
        // 95% down, so the pin's bottom tip sits on the coordinate.
        options.anchor(0.5f, 0.95f);
        return options;
    }

    @Override
    public Marker addLocationMarker(LocationVO locationVO, boolean move) {

        return createLocationMarker(locationVO, move);
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showToast(String content) {

    }

    @Override
    public void setZoomLevel(int zoomLevel) {

    }

    @Override
    public void setMarkerIcon(int mapMarkerIconRes) {

    }

    @Override
    public void setNavigating(boolean navigating) {

    }

    @Override
    public void setLoading(boolean loading) {
        // The pin is shown only while loading, and its visibility gates center reports in
        // setupCameraListener.
        mLlMapNail.setVisibility(!loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideEmptyView() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void refreshView() {

    }

    /**
     * Removes the current route and both endpoint markers, but leaves the self-location markers in
     * place.
     */
    @Override
    public void clearMap() {
        if (null != currentRouteOverlay) {
            currentRouteOverlay.clear();
            currentRouteOverlay = null;
        }
        setLocationType(LocationVO.LocationVOType.ORIGIN);
        setLocationType(LocationVO.LocationVOType.DEST);

    }

    @Override
    public void showDriverCar(DriverCarVO car) {

    }

    @Override
    public void moveDriverCar(DriverCarVO car, LatLng latLng) {

    }

    @Override
    public void showRealPoints(List<RealPointLibEntity> realPoints, LocationVO origin, LocationVO dest) {

    }

    @Override
    public void drawDriveRoute(DriveRouteResult routeResult) {
        // Only the first path is drawn; an empty path list throws IndexOutOfBoundsException here.
        DrivePath drivePath = routeResult.getPaths().get(0);
        LatLonPoint orisinPoint = routeResult.getStartPos();
        LatLonPoint desPoint = routeResult.getTargetPos();
        LatLng originLatlng = new LatLng(orisinPoint.getLatitude(), orisinPoint.getLongitude());
        LatLng destLatlng = new LatLng(desPoint.getLatitude(), desPoint.getLongitude());
        Log.v("MapFragment", "DRIVER_POSITION_PUSH ------------ routeShow + originLatlng=" + originLatlng);
        // The new overlay is drawn before the previous one is cleared, so the old route stays
        // visible until the new one is on the map.
        currentRouteOverlay = new RouteOverLayUtil(mMapView.getMap(), drivePath, originLatlng, destLatlng, null);
        currentRouteOverlay.draw();
        if (previousRouteOverlay != null) previousRouteOverlay.clear();
        previousRouteOverlay = currentRouteOverlay;

        // Points from every step's traffic segments are gathered so setCameraZoom can fit the
        // whole route and not just its endpoints.
        routePoints.clear();
        for (DriveStep step : drivePath.getSteps()) {
            for (TMC tmc : step.getTMCs()) {
                routePoints.addAll(tmc.getPolyline());
            }
        }


    }

    @Override
    public void drawRouteOverview(DriveRouteResult routeResult) {

    }

    @Override
    public void moveCameraTo(LatLng position, boolean animated) {
        Log.v("MapPresenter", "showCameraCenter ");
        // This compares references, so a new LatLng with equal coordinates still animates. Each
        // move also resets the zoom to 17.
        if (this.cameraCenter != position) {
            moveCamera(position);
            this.cameraCenter = position;
        }
    }

    /**
     * @param padding       top padding, dp
     * @param paddingBottom bottom padding, dp
     */
    @Override
    public void setCameraZoom(int padding, int paddingBottom, boolean isLoading) {
        // Refits when loading, outside trip view, or while auto-follow is on. In trip view, a
        // touch blocks refitting until 5 s after the finger lifts.
        if (isLoading || type != VIEW_TYPE_TRIP || cameraAutoFollow) {
            final LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
            if (paddingPx == Integer.MIN_VALUE) {
                paddingPx = DisplayUtil.dp2px(getContext(), MAP_PADDING_DP);
            }
            for (LocationVO locationVO : locationMarkers.keySet()) {
                boundsBuilder.include(locationVO.getLatLng());
                // Each marker adds its own point and a second one offset by 0.000002 degrees on
                // both axes, so even a lone marker yields bounds with nonzero width and height.
                boundsBuilder.include(new LatLng(locationVO.getLatLng().latitude + 0.000002,locationVO.getLatLng().longitude + 0.000002));
            }
            for (LatLonPoint point : routePoints) {
                boundsBuilder.include(new LatLng(point.getLatitude(), point.getLongitude()));
            }
            // Example: if dp2px turns 70 dp into 140 px and a padding of 20 dp into 40 px, the top
            // inset becomes 140 + 40 = 180 px, and the left and right insets are 140 px.
            int top = DisplayUtil.dp2px(getContext(), padding);
            int bottom = DisplayUtil.dp2px(getContext(), paddingBottom);
            mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(), paddingPx, paddingPx, paddingPx + top, paddingPx + bottom), 800, null);
            // Route points serve this one fit only; later calls fit just the markers until
            // drawDriveRoute runs again.
            routePoints.clear();
        }
    }

    @Override
    public void showCar(CarVO carVO) {
    }

    @Override
    public void showCars(List<CarVO> carVOList) {

    }

    @Override
    public void removeCar(CarVO carVO) {

    }

    @Override
    public void showStartEnd(LocationVO origin, LocationVO dest) {
        // Both origin and dest are dereferenced here, so neither may be null.
        Log.v("MapFragment", "showPlanningRoute oriLat=" + origin.getLatLng().latitude + ", " + origin.getLatLng().longitude + ", destLat=" + dest.getLatLng().latitude + ", " + dest.getLatLng().longitude);
        addLocationMarker(origin, true);
        addLocationMarker(dest, true);
        // Markers are added first, then the route search starts; the presenter answers through
        // drawDriveRoute.
        searchDriveRoute(origin.getLatLng(), dest.getLatLng());
    }

    private void searchDriveRoute(LatLng origin, LatLng dest) {
        Log.v("MapFragment", "DRIVER_POSITION_PUSH map view Show");
        if (origin == null || dest == null) {
            Log.v("MapFragment", "DRIVER_POSITION_PUSH map view start=" + origin + ", end=" + dest);
            return;
        }
        LatLonPoint start = new LatLonPoint(origin.latitude, origin.longitude);
        LatLonPoint end = new LatLonPoint(dest.latitude, dest.longitude);
        mPresenter.searchDriveRoute(start, end);
    }

    /**
     * Removes every marker whose LocationVO has the given type. Matches are collected first and
     * removed afterwards, because removeLocationMarker removes from locationMarkers, and doing
     * that while iterating its key set would make the iterator throw
     * ConcurrentModificationException.
     */
    @Override
    public void setLocationType(LocationVO.LocationVOType type) {//移除该类型的图标
        List<LocationVO> typeToRemoves = null;
        LocationVO locationVO;
        for (Iterator<LocationVO> it = locationMarkers.keySet().iterator(); it.hasNext(); ) {
            locationVO = it.next();
            if (locationVO.getType() == type) {
                if (typeToRemoves == null) {
                    typeToRemoves = new ArrayList<>();
                }
                typeToRemoves.add(locationVO);
            }
        }
        if (typeToRemoves != null) {
            for (LocationVO typeToRemove : typeToRemoves) {
                removeLocationMarker(typeToRemove);
            }
        }
    }

    @Override
    public void switchMapView(MapViewType mapViewType) {
        // Stores the new type and redraws the self marker if a location is already known.
        this.mapViewType = mapViewType;
        locateMyPosition();
    }

    @Override
    public void clearRoute() {
        originLatLng = null;

        if (null != currentRouteOverlay) {
            currentRouteOverlay.clear();
            currentRouteOverlay = null;
        }
    }

    @Override
    public void showRouteBetween(LocationVO start, LocationVO dest) {

    }


    /**
     * For MY_LOCATION, the map entry is dropped and the two self markers held in fields are
     * removed. For other types, the map marker itself is removed and destroyed. A key with no
     * entry changes nothing.
     */
    private void removeLocationMarker(LocationVO locationVO) {
        if (locationVO != null) {
            Marker marker;
            if (locationVO.getType() == LocationVO.LocationVOType.MY_LOCATION) {
                marker = locationMarkers.get(locationVO);

                if (marker != null) {
                    if (marker.isInfoWindowShown()) {
                        // The info window is disabled before the marker is dropped.
                        marker.setInfoWindowEnable(false);
                    }
                    locationMarkers.remove(locationVO);
                }

                removeMyLocationMarkers();
            } else {
                marker = locationMarkers.get(locationVO);

                if (marker != null) {
                    if (marker.isInfoWindowShown()) {
                        marker.setInfoWindowEnable(false);
                    }
                    marker.remove();
                    marker.destroy();
                    locationMarkers.remove(locationVO);
                }
            }
        }
    }

    private void removeMyLocationMarkers() {
        if (centerLocationMarker != null) {
            centerLocationMarker.remove();
            centerLocationMarker = null;
        }

        if (myLocationMarker != null) {
            myLocationMarker.remove();
            myLocationMarker = null;
        }
    }

    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 means the fix succeeded; otherwise the error is only logged and the
        // markers stay where they were.
        if (aMapLocation.getErrorCode() == 0) {
            currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            if (!hasLocationPermission()) {
                removeMyLocationMarkers();
            } else {
                // currentLatLng was just set, so locateMyPosition creates myLocationMarker on the
                // first fix and the setPosition below always has a marker.
                locateMyPosition();
                myLocationMarker.setPosition(currentLatLng);
                if (null != centerLocationMarker)
                    centerLocationMarker.setPosition(currentLatLng);
            }
        } else {
            //定位失败
            Log.e("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
        }
    }

    private boolean hasLocationPermission() {
        return true;
    }

    private void locateMyPosition() {
        if (!hasLocationPermission()) {
            removeMyLocationMarkers();
        } else if (currentLatLng != null && hasLocationPermission()) {
            showMyLocationMarker(currentLatLng);
        }
    }

    /**
     * Creates the marker only once, with a centered anchor; the latlng argument is ignored once it
     * exists, and later moves come from setPosition in onLocationChanged.
     */
    private void showMyLocationMarker(LatLng latlng) {
        if (myLocationMarker == null) {

            MarkerOptions options = new MarkerOptions();
            options.icon(BitmapDescriptorFactory.fromBitmap((BitmapFactory.decodeResource(getResources(), R.drawable.icon_touxiang_search))));
            options.anchor(0.5f, 0.5f);
            options.position(latlng);

            myLocationMarker = mMapView.getMap().addMarker(options);
            myLocationMarker.setClickable(false);
        }
    }

    private void registerMapTouchListener() {
        mMapView.getMap().setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                handleMapTouch(motionEvent);
            }
        });
    }


    private Timer touchResumeTimer;
    private static final long TOUCH_RESUME_DELAY = 5000;
    /**
     * Starts true, so refits are allowed until the first touch.
     */
    private boolean cameraAutoFollow = true;

    /**
     * A press stops auto-follow and cancels any pending resume; a release schedules the resume 5 s
     * later; other actions are ignored. Example: press, drag, then release at t=0, and
     * setCameraZoom in trip view skips refits until t=5 s unless another press comes first.
     */
    private void handleMapTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelTouchResume();
                cameraAutoFollow  = false;
                break;
            case MotionEvent.ACTION_UP:
                scheduleTouchResume();
                break;
        }
    }

    private void cancelTouchResume() {
        if (touchResumeTimer != null) {
            touchResumeTimer.cancel();
            touchResumeTimer = null;
        }
    }

    private void scheduleTouchResume() {

        cancelTouchResume();

        // A fresh Timer is made for each release, after the old one is cancelled, so only the
        // latest release sets auto-follow back; the task runs on the Timer's own thread.
        touchResumeTimer = new Timer();
        touchResumeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                cameraAutoFollow = true;
            }
        }, TOUCH_RESUME_DELAY);
    }
}
