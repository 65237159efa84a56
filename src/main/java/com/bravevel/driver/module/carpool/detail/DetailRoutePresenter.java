/*
 * Drives the route detail page: it loads a driver order by id, parses the returned JSON into a
 * DetailRouteEntity, gives it to the view and draws origin, destination and a planned route on the
 * map through HomeUIManager. Cancel and all-arrived requests follow the same Rx pattern as the
 * load: each chain is added to the inherited subscriptions, uses RxUtil's schedulers, shows the
 * loading view on subscribe and hides it after it terminates. The two safety-center methods both
 * request a user refresh and then read user info, differing only in which view callback gets the
 * entity. locateDriver turns the current position into a map point and centers the camera on it.
 */
package com.bravevel.driver.module.carpool.detail;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.DetailRouteEntity;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.homemanager.HomeUIManager;
import com.bravevel.driver.data.location.AMapManager;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.vo.AddressPoolVO;
import com.bravevel.driver.module.vo.LocationVO;
import com.bravevel.utils.RxUtil;

import javax.inject.Inject;

/**
 *
 * Implementation of Presenter in MVP clean architecture for the route detail page
 *
 */
public class DetailRoutePresenter extends BasePresenter implements DetailRouteContract.Presenter {

    /**
     * Receives every result; several failure paths pass null to showRouteDetail,
     * showSafeCenterDialog and updateDriverLocation, so those view methods must accept null.
     */
    private DetailRouteContract.View view;

    private OrderRepository orderRepository;
    private UserRepository userRepository;
    private AMapManager aMapManager;
    private HomeUIManager homeUIManager;

    /**
     * Create the presenter
     *
     *
     * @param view the page view for this presenter
     */
    @Inject
    public DetailRoutePresenter(DetailRouteContract.View view, AMapManager aMapManager, HomeUIManager homeUIManager, OrderRepository orderRepository , UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.aMapManager = aMapManager;
        this.homeUIManager = homeUIManager;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Result arrives as a raw JSON string; onOrderLoaded parses it, and onOrderLoadFailed clears
     * the detail and reports the error.
     */
    @Override
    public void loadRoute(String driverOrderuuid) {
        Log.v("DetailRoutePresenter", "xyz driverOrderByUuid driverOrderuuid=" + driverOrderuuid);

        // doAfterTerminate runs after both onCompleted and onError, so the loading view is hidden
        // whether the request succeeds or fails.
        subscriptions.add(orderRepository.driverOrderByUuid(driverOrderuuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showOrderLoading())
                .doAfterTerminate(() -> hideOrderLoading())
                .subscribe((str) -> onOrderLoaded(str), ex -> onOrderLoadFailed(ex))
        );
    }

    /**
     * Runs on subscribe. Every request shares the one loading view,
     * so the indicator is not tracked per request, and one finishing request clears it for all.
     */
    final void showOrderLoading() {
        view.showLoadingView(false);
    }

    final void hideOrderLoading() {
        view.hideLoadingView();
    }

    private void onOrderLoaded(String str) {
        Log.v("DetailRoutePresenter", "xyz driverOrderByUuid success str=" + str);
        JSON.parseObject(str);

        // The view is updated before showRoute, so the detail appears even when the coordinates
        // are rejected and nothing is drawn.
        DetailRouteEntity detail = JSON.parseObject(str, DetailRouteEntity.class);
        view.showRouteDetail(detail);

        showRoute(detail);
    }

    private void onOrderLoadFailed(Throwable ex) {
        Log.v("DetailRoutePresenter", "xyz driverOrderByUuid fail");
        // Null lets the view drop any stale detail before the error message is shown.
        view.showRouteDetail(null);
        showNetworkError2(ex, R.string.network_error, view, userRepository);
    }

    /**
     * On success the view is told the route was cancelled; on failure only the error message is
     * shown and the view keeps its current state.
     */
    @Override
    public void cancelRoute(String driverOrderuuid) {
        Log.v("DetailRoutePresenter", "xyz driverOrderCancel driverOrderuuid=" + driverOrderuuid);

        subscriptions.add(orderRepository.driverOrderCancel(driverOrderuuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showCancelLoading())
                .doAfterTerminate(() -> hideCancelLoading())
                .subscribe((str) -> onCancelSucceeded(str), ex -> onCancelFailed(ex))
        );
    }

    final void showCancelLoading() {
        view.showLoadingView(false);
    }

    final void hideCancelLoading() {
        view.hideLoadingView();
    }

    private void onCancelSucceeded(String str) {
        Log.v("DetailRoutePresenter", "xyz driverOrderCancel success str=" + str);
        view.onRouteCancelled();
    }

    private void onCancelFailed(Throwable ex) {
        Log.v("DetailRoutePresenter", "xyz driverOrderCancel fail");
        showNetworkError2(ex, R.string.network_error, view, userRepository);
    }

    /**
     * Marks the whole order as arrived; success calls onRouteFinished on the view, failure only
     * shows the network error.
     */
    @Override
    public void completeRoute(String driverOrderuuid) {
        Log.v("DetailRoutePresenter", "xyz driverOrderAllArrive driverOrderuuid=" + driverOrderuuid);

        subscriptions.add(orderRepository.driverOrderAllArrive(driverOrderuuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showArriveLoading())
                .doAfterTerminate(() -> hideArriveLoading())
                .subscribe((str) -> onArriveSucceeded(str), ex -> onArriveFailed(ex))
        );
    }

    final void showArriveLoading() {
        view.showLoadingView(false);
    }

    final void hideArriveLoading() {
        view.hideLoadingView();
    }

    private void onArriveSucceeded(String str) {
        Log.v("DetailRoutePresenter", "xyz driverOrderAllArrive success str=" + str);
        view.onRouteFinished();
    }

    private void onArriveFailed(Throwable ex) {
        Log.v("DetailRoutePresenter", "xyz driverOrderAllArrive fail");
        showNetworkError2(ex, R.string.network_error, view, userRepository);
    }
    @Override
    public void showSafeCenter() {
        // Unlike the order requests, no loading view is shown here.
        Log.v("DutyPresenter", "getSafeUerInfo");
        // The refresh is requested before getUserInfo is subscribed, so the read follows the
        // refresh request.
        userRepository.refreshUserInfo();
        subscriptions.add(userRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .subscribe((entity) -> onUserInfoLoaded(entity), ex -> onUserInfoFailed(ex))
        );
    }

    private void onUserInfoLoaded(DriverEntity entity) {
        Log.v("DutyPresenter", " getSafeUerInfo success entity=" + JSON.toJSONString(entity));
        view.showSafeCenterDialog(entity);
    }

    private void onUserInfoFailed(Throwable ex) {
        view.showSafeCenterDialog(null);
        Log.v("DutyPresenter", " getSafeUerInfo fail");
        showNetworkError2(ex, R.string.network_error, view, userRepository);
    }

    /**
     * Same request as showSafeCenter, but the entity goes to updateDriverLocation instead of the
     * safety dialog.
     */
    @Override
    public void refreshSafeCenter() {

        Log.v("CarpoolPresenter", "getSafeUerInfo");
        userRepository.refreshUserInfo();
        subscriptions.add(userRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .subscribe((entity) -> onCarpoolUserInfoLoaded(entity), ex -> onCarpoolUserInfoFailed(ex))
        );
    }
    private void onCarpoolUserInfoLoaded(DriverEntity entity){
        Log.v("CarpoolPresenter", " getSafeUerInfo success entity=" + JSON.toJSONString(entity));
        view.updateDriverLocation(entity);
    }
        /**
         * Unlike the other failure handlers, this one calls no showNetworkError2, so the user sees
         * no error message; the view only receives null.
         */
        private void onCarpoolUserInfoFailed(Throwable ex){

        view.updateDriverLocation(null);
        Log.v("CarpoolPresenter", " getSafeUerInfo fail");
    }
    @Override
    public void locateDriver(){
        Log.v("CarpoolPresenter", "onLocate MapPresenter");
        // The map step converts the raw location to an AddressPoolVO inside the chain, so
        // showLocation always receives that type.
        subscriptions.add(aMapManager.getMyLocation()
                .compose(RxUtil.applySchedulers())
                .map((location) -> AddressPoolVO.createFrom(location))
                .subscribe((data) -> showLocation(data), ex -> onLocateFailed(ex)));
    }
    private void showLocation(AddressPoolVO addressPoolVO){
        // Wraps the address as a MY_LOCATION point, then shows it and centers the camera on the
        // same coordinates.
        LocationVO locationVO = new LocationVO(addressPoolVO.getLatlng(), addressPoolVO.getAddress(), LocationVO.LocationVOType.MY_LOCATION);
        homeUIManager.mapShowPoint(locationVO,false);
        homeUIManager.mapShowCameraCenter(addressPoolVO.getLatlng(), true);

    }
    /**
     * Uses the locate_error string instead of network_error, so a positioning failure gets its own
     * message.
     */
    private void onLocateFailed(Throwable ex) {
        showNetworkError2(ex, R.string.locate_error,view,userRepository);
    }
    /**
     * Draws nothing for a null detail, and also skips drawing when any coordinate is not positive.
     */
    private void showRoute(DetailRouteEntity detail) {
        if(detail == null){
            return;
        }
        // Zero is treated as a missing coordinate. The check also rejects every negative value: an
        // origin at lat 31.2, lng 121.5 passes, but lat -33.9 or lng -0.1 causes an early return,
        // so no points, camera change or route are drawn.
        if (detail.getOriginLat() <= 0 || detail.getOriginLng() <= 0 || detail.getDestLat() <= 0 || detail.getDestLng() <= 0) {
            return;
        }
        LocationVO originLoationVO =   new LocationVO(detail.getOriginLatLng(), detail.getOriginAddress(), LocationVO.LocationVOType.ORIGIN);
        LocationVO destLocationVO =   new LocationVO(detail.getDestLatLng(), detail.getDestAddress(), LocationVO.LocationVOType.DEST);

        // Both endpoint markers are placed before the camera is fitted, so the fit in
        // routeSuitableCamera can take them into account.
        homeUIManager.mapShowPoint(originLoationVO,true);
        homeUIManager.mapShowPoint(destLocationVO,true);
        homeUIManager.mapShowCameraCanterNail(false);
        homeUIManager.routeSuitableCamera();
        LocationVO originLocation = new LocationVO(detail.getOriginLatLng(), detail.getOriginAddress(), LocationVO.LocationVOType.ORIGIN);
        LocationVO destLocation = new LocationVO(detail.getDestLatLng(), detail.getDestAddress(), LocationVO.LocationVOType.DEST);
        // Route planning gets a second pair of LocationVOs built from the same detail fields as
        // the markers, with the same ORIGIN and DEST types.
        homeUIManager.routePlanningRoute(originLocation,destLocation);
    }
}
