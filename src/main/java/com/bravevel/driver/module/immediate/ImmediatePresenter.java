/*
 * Runs a real-time trip screen through three network requests: startTrip asks the order repository
 * for a real-time order from the order's vehicle-level and business uuids, endTrip reports arrival
 * for an order, and finishTrip uploads the end position. Each request is added to the inherited
 * subscriptions, run through RxUtil.applySchedulers, and its outcome is passed to the view. A
 * successful start or arrival also posts EventBus events and tells dutyRepository to create or
 * destroy the ongoing order. resumeTrip repeats the create side without any request.
 */
package com.bravevel.driver.module.immediate;

import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.entity.ISRealTimeOrderEntity;
import com.bravevel.driver.data.entity.LocationEntity;
import com.bravevel.driver.data.entity.OrderEntity;
import com.bravevel.driver.data.entity.UploadEndPositionEntity;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.OrderEvent;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.socket.SocketEvent;
import com.bravevel.utils.RxUtil;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Collaborators sit in package-private fields that only the injected constructor sets, and the
 * view receives every outcome.
 */
public class ImmediatePresenter extends BasePresenter implements ImmediateContract.Presenter{

    OrderRepository orderRepository;
    UserRepository userRepository;
    ImmediateContract.View view;
    DutyRepository dutyRepository;

    @Inject
    public ImmediatePresenter(OrderRepository orderRepository, UserRepository userRepository,
                              DutyRepository dutyRepository, ImmediateContract.View view) {
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.dutyRepository = dutyRepository;
        this.view = view;
    }

    @Override
    public void startTrip(ISRealTimeOrderEntity order){
        Log.v("ImmediatePresenter", "start");
        HashMap<String,Object> params = new HashMap<>();
        params.put("vehLvUuid",order.getVehLvUuid());
        params.put("busiUuid",order.getBusiUuid());
        // doOnSubscribe shows the loading view when the request starts. doAfterTerminate hides it
        // once the stream completes or fails, after the success or error handler has run.
        subscriptions.add(orderRepository.orderRealTime(params)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoading2())
                .doAfterTerminate(() -> hideLoading2())
                .subscribe(orderVO -> handleOrderEntity(orderVO)
                        , error -> handleRealTimeError(error)));
    }

    void showLoading2() {
        view.showLoadingView(true);
    }

    void hideLoading2() {
        view.hideLoadingView();
    }

    /**
     * The view learns the new order uuid first. Then changeDriverStatus broadcasts that same uuid
     * and marks the order as ongoing.
     */
    private void handleOrderEntity(OrderEntity orderVO) {
        Log.v("ImmediatePresenter", "start - subscribe");
        view.onStartSuccess(orderVO.uuid);
        changeDriverStatus(orderVO.uuid);
    }

    /**
     * The shared network-error display from BasePresenter runs before the view is told that the
     * start failed.
     */
    private void handleRealTimeError(Throwable throwable) {
        this.showNetworkError2(throwable, R.string.network_error, view, userRepository);
        view.onStartFailure();
    }

    @Override
    public void endTrip(String orderUuid) {
        double odometerDistance = 5.0;
        // The response is mapped to OrderVO inside the chain, so onArriveSuccess receives the view
        // object. The mileage type comes from userRepository.
        subscriptions.add(orderRepository.reqArrive(orderUuid, odometerDistance, userRepository.getMileType())
                .map(orderEntity -> OrderVO.createFrom(orderEntity))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showArriveLoading())
                .doAfterTerminate(() -> hideArriveLoading())
                .subscribe(orderVO -> onArriveSuccess(orderVO)
                        , error -> onArriveError(error)));
    }

    void showArriveLoading() {
        view.showLoadingView(true);
    }

    void hideArriveLoading() {
        view.hideLoadingView();
    }

    /**
     * The view is updated before the ongoing-order state is torn down.
     */
    private void onArriveSuccess(OrderVO order) {
        view.onEndSuccess(order);
        finishOngoingOrder();
    }

    /**
     * On failure the view only returns to its end state, and finishOngoingOrder is not called, so
     * the ongoing-order record stays in place.
     */
    private void onArriveError(Throwable error) {
        view.showEndState();
    }

    @Override
    public void finishTrip(String orderUuid) {
        LocationEntity location = userRepository.getCurrentLocation();
        HashMap<String,Object> params = new HashMap<>();
        params.put("orderUuid",orderUuid);
        // With no known location only orderUuid is sent. Otherwise the address fills both
        // destTitle and dest.
        if(location!=null) {
            params.put("destTitle",location.address);
            params.put("dest",location.address);
            params.put("destAdcode",location.adcode);
            params.put("destLng",location.lng);
            params.put("destLat",location.lat);
        }
        // Unlike the other two requests, no loading view is shown. The response is not read, and
        // success just calls view.endTrip.
        subscriptions.add(orderRepository.uploadEndPosition(params)
                .compose(RxUtil.applySchedulers())
                .subscribe(aVoid -> onEndPositionUploaded(aVoid)
                        , error -> onEndPositionError(error)));
    }

    private void onEndPositionUploaded(UploadEndPositionEntity nothing) {
        view.endTrip();
    }

    private void onEndPositionError(Throwable error) {
        view.onEndFailure();
    }

    @Override
    public LatLng getCurrentLocation() {
        return userRepository.getLatLng();
    }

    @Override
    public void resumeTrip() {
        // Posts the same OrderEvent and makes the same duty call as changeDriverStatus, but sends
        // no socket event and no order uuid.
        EventBus.getDefault().post(new OrderEvent(6, true));
        dutyRepository.orderOngoingCreate();
    }

    /**
     * Posts a socket event carrying the order uuid, then an OrderEvent flagged true, then records
     * the ongoing order in dutyRepository.
     */
    private void changeDriverStatus(String orderUuid) {
        Log.v("ImmediatePresenter", "changeDriverStatus orderUuid="+orderUuid);
        EventBus.getDefault().post(new SocketEvent(101, orderUuid));
        EventBus.getDefault().post(new OrderEvent(6, true));
        dutyRepository.orderOngoingCreate();
    }

    /**
     * Mirrors changeDriverStatus: a socket event without a uuid, an OrderEvent flagged false, then
     * removal of the ongoing order.
     */
    private void finishOngoingOrder() {
        EventBus.getDefault().post(new SocketEvent(103));
        EventBus.getDefault().post(new OrderEvent(6, false));
        dutyRepository.orderOngoingDestory();
    }
}
