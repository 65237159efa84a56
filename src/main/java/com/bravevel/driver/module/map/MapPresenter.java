/*
 * Drives the map screen's view from two sources. On start it reads the last saved camera center
 * from AddressRepository and moves the camera there. While registered on the default EventBus it
 * turns MapEvent messages into view calls. Registration happens in loadNearbyCars and ends in
 * stopLocating, so events only reach the view between those two calls. Route searches go through
 * AMapManager and draw the resulting drive route, and both the camera lookup and the route search
 * send errors to the inherited network-error display with the network_error string.
 */
package com.bravevel.driver.module.map;

import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.address.AddressRepository;
import com.bravevel.driver.data.homemanager.HomeUIManager;
import com.bravevel.driver.data.location.AMapManager;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.MapEvent;
import com.bravevel.driver.module.vo.DriverCarVO;
import com.bravevel.driver.module.vo.LocationVO;
import com.bravevel.utils.RxUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地图UI 显示Presenter
 */

public class MapPresenter extends BasePresenter implements MapContract.Presenter {
    private MapContract.View view;
    private AddressRepository addressRepository;
    private UserRepository userRepository;
    private AMapManager aMapManager;
    public HomeUIManager homeUIManager;
    private DriverCarVO driverCarVO;
    @Inject
    public MapPresenter(MapContract.View view, UserRepository userRepository, AMapManager aMapManager, HomeUIManager homeUIManager,AddressRepository addressRepository) {

        this.view = view;
        this.addressRepository = addressRepository;
        this.userRepository = userRepository;
        this.aMapManager = aMapManager;
        this.homeUIManager = homeUIManager;
    }
    @Override
    public void onStart() {
        super.onStart();
        // The lookup runs only when the inherited isActive flag is set after super.onStart();
        // otherwise the camera stays where it is.
        if (isActive) {
            subscriptions.add(addressRepository.getLastCameraCenter()
                    .compose(RxUtil.applySchedulers())
                    .subscribe(this::moveCamera2, this::showCameraCenterError));
        }
    }

    private void moveCamera2(LatLng center) {
        // Restores the saved center with the flag passed as false, unlike type 301 events, which
        // pass their own flag from extra.
        view.moveCameraTo(center,false);
    }

    private void showCameraCenterError(Throwable e) {
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    @Override
    public void setLocation(double latitude, double longitude) {
    }


    /**
     * Delivered on the main thread, so the view calls below run on the UI thread whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        Log.v("MapPresenter", "onMapEvent event.type=" + event.type);
        // Each type fixes the runtime types of data and extra, and a mismatched payload throws
        // ClassCastException. Cases 301, 302 and 305 unbox without a null check, so a null there
        // throws NullPointerException. Types with no case, such as 308 posted by moveCamera, are
        // ignored here.
        switch (event.type) {
            case 301:
                LatLng mapPosition = (LatLng) event.data;
                // Stores the position before moving, so the next onStart restores this camera
                // center.
                addressRepository.setLastCameraCenter(mapPosition);
                view.moveCameraTo(mapPosition, (boolean) event.extra);
                break;
            case 302:
                int level = (int) event.data;
                int duration = (int) event.extra;
                view.setCameraZoom(level, duration,false);
                break;
            case 303:
                LocationVO locationVO = (LocationVO) event.data;
                // A missing extra counts as false instead of being unboxed.
                boolean needCenterLocation = event.extra != null && (boolean) event.extra;
                view.addLocationMarker(locationVO,needCenterLocation);
                break;
            case 304:
                LocationVO.LocationVOType type = (LocationVO.LocationVOType) event.data;
                view.setLocationType(type);
                break;
            case 305:
                view.setLoading((boolean) event.data);
                break;
            case 306:
                LocationVO start0 = (LocationVO) event.data;
                LocationVO end = (LocationVO) event.extra;
                view.showStartEnd(start0, end);
                break;
            case 307:
                view.clearMap();
                break;
            case 309:
                view.hideEmptyView();
                break;
            case 666: {
                view.switchMapView((MapViewType) event.data);
            }
            break;
        }
    }

    @Override
    public void startLocating() {
    }

    @Override
    public void loadNearbyCars() {
        // The presenter starts receiving MapEvent here. EventBus throws if this runs twice without
        // stopLocating in between, because the subscriber is already registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void searchDriveRoute(LatLonPoint point,LatLonPoint point2) {
        Log.v("MapPresenter", "routeSearch");
        // The result passes through RxUtil.applySchedulers before onRouteSearched draws it; errors
        // go to showRouteError.
        subscriptions.add(aMapManager.routeSearch(point, point2, false)
                .compose(RxUtil.applySchedulers())
                .subscribe((DriveRouteResult result) -> this.onRouteSearched(result), this::showRouteError));
    }

    private void onRouteSearched(DriveRouteResult result) {
        Log.v("'", "DRIVER_POSITION_PUSH map view routeSearch success");
        view.drawDriveRoute(result);
    }

    private void showRouteError(Throwable e) {
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }

    @Override
    public void searchWalkRoute(LatLonPoint point,LatLonPoint point2) {
    }
    @Override
    public void stopLocating() {
        // Stops the MapEvent delivery that loadNearbyCars started.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void moveCamera(LatLng mapPosition) {
        // Posts type 308 to every registered subscriber; this class has no case for it, so any
        // handling happens in other subscribers.
        EventBus.getDefault().post(new MapEvent(308, mapPosition));
    }
}
