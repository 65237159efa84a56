/*
 * Runs a driver's car-pool route screen. It loads the route for one driver order, keeps it fresh
 * by polling, pages through the driver order pool, and sends per-passenger actions to
 * OrderRepository: cancel, status change, confirm, all-arrived and masked phone numbers. Each
 * result goes back to the view. The uuid set through setOrderUuid is the shared key read by
 * refreshOrderList, reloadCurrentOrder and every poll tick, so it must be set before onStart or
 * those requests go out with null. Every request subscription is added to the inherited
 * subscriptions container, and the poll is also kept in its own field so it can be stopped and
 * restarted alone.
 */
package com.bravevel.driver.module.order.poolnewlist;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.orhanobut.hawk.Hawk;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.DetailRouteEntity;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.OrderPoolEntity;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.DutyEvent;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.util.SpeechUtil;
import com.bravevel.driver.util.SysConfigUtils;
import com.bravevel.driver.util.UUtils;
import com.bravevel.utils.Logger;
import com.bravevel.utils.NumberUtil;
import com.bravevel.utils.RxUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

public class PoolNewPresenter extends BasePresenter implements PoolNewContract.Presenter{

    /**
     * Seconds between poll ticks. The first tick uses a fixed 5 s delay instead, so ticks fall at
     * 5, 12, 19 s and so on after cancelPending.
     */
    private static final int POLL_INTERVAL_SECONDS = 7;

    private UserRepository userRepository;
    private OrderRepository orderRepository;
    private PoolNewContract.View view;

    /**
     * Driver order whose route is shown. Only setOrderUuid writes it, and it is read at each load
     * and each poll tick, so a change takes effect on the next tick.
     */
    private String orderUuid;
    /**
     * The running poll, kept apart so stopRouteWatch can end it without touching the other
     * requests.
     */
    private Subscription orderSubscription;
    /**
     * Last order-pool page that loaded successfully. Only the success handler updates it, so a
     * failed load-more leaves it at the previous page.
     */
    private int pageIndex = 1;
    private int state = 0;
    private int flag = 0;

    @Inject
    public PoolNewPresenter(PoolNewContract.View view, OrderRepository orderRepository, UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void onStart(){
        super.onStart();
        refreshOrderList();
        cancelPending();
    }

    @Override
    public void onDetach(){
        super.onDetach();
        stopRouteWatch();
    }

    /**
     * Same request as reloadCurrentOrder: both reload the route for the stored orderUuid and stop
     * the refresh and load-more indicators when it ends.
     */
    public void refreshOrderList() {
        loadRouteDetail(orderUuid);
    }

    public void reloadCurrentOrder(){
        loadRouteDetail(orderUuid);
    }

    @Override
    public void setSeatCount(final int pageIndex) {
        Log.v("PoolNewPresenter", "reqOrderList");
        Subscription subscription = orderRepository.getDriverOrderPool(pageIndex, 10, 0)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> updateLoadingState(pageIndex))
                .subscribe(str -> handleOrderPoolResult(pageIndex, str), throwable -> handleOrderPoolError(throwable));
        subscriptions.add(subscription);
    }

    private void updateLoadingState(final int pageIndex) {
        if (pageIndex <= 1) {
            this.view.stopRefresh();
        } else {
            this.view.stopLoadMore();
        }
    }

    /**
     * The response is a JSON object whose "list" field holds the OrderPoolEntity array. For
     * example, pageIndex 3 appends its items after those already shown, while pageIndex 1 replaces
     * them.
     */
    private void handleOrderPoolResult(int pageIndex, String str) {
        Log.v("PoolNewPresenter", "reqOrderList success str=" + str);
        JSONObject jsonObject = JSON.parseObject(str);
        List<OrderPoolEntity> dataList = JSON.parseArray(jsonObject.getString("list"), OrderPoolEntity.class);
        this.pageIndex = pageIndex;
        if (this.pageIndex <= 1) {
            this.view.showOrderPool(dataList);
        } else {
            this.view.appendOrderPool(dataList);
        }
    }

    /**
     * Serves first-page and load-more failures alike. The matching indicator is already stopped by
     * updateLoadingState through doAfterTerminate.
     */
    final void handleOrderPoolError(final Throwable throwable) {
        Log.v("PoolNewPresenter", "reqOrderList fail");
        this.showNetworkError2(throwable, R.string.network_error, view,userRepository);
    }

    @Override
    public void onOrderSelected(String orderUuid){
        Log.v("PoolNewPresenter", "reqOrderDetail");
        Subscription subscription = orderRepository.reqOrderDetail(orderUuid, true)
                .map(orderEntity -> OrderVO.createFrom(orderEntity))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showDetailLoading)
                .doAfterTerminate(this::resetDetailViews)
                .subscribe(
                        vo -> handleOrderDetailSuccess(vo),
                        throwable -> handleOrderDetailError(throwable)
                );
        subscriptions.add(subscription);
    }

    final void showDetailLoading() {
        this.view.showLoadingView(true);
    }

    /**
     * Runs after success or failure and clears every indicator this screen may have up, whichever
     * one was showing.
     */
    final void resetDetailViews() {
        view.stopRefresh();
        view.hideLoadingView();
        view.stopLoadMore();
    }

    private void handleOrderDetailSuccess(OrderVO orderVO) {
        Log.v("PoolNewPresenter", "reqOrderDetail success");
        view.navigateToOrder(orderVO);
    }

    private void handleOrderDetailError(Throwable throwable) {
        Log.v("PoolNewPresenter", "reqOrderDetail fail");
        showNetworkError2(throwable, R.string.network_error, view,userRepository);
    }

    @Override
    public void setOrderUuid(String orderUuid){
        this.orderUuid = orderUuid;
    }

    @Override
    public String getDriverOrderUuid(){
        return orderUuid;
    }

    @Override
    public void loadRouteDetail(String driverOrderUuid) {
        Log.v("PoolNewPresenter", "xyz driverOrderByUuid driverOrderuuid=" + driverOrderUuid);
        Subscription subscription = orderRepository.driverOrderByUuid(driverOrderUuid)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(this::hideLoadingState)
                .subscribe(str -> handleOrderByUuidSuccess(str), throwable -> handleOrderByUuidError(throwable));
        subscriptions.add(subscription);
    }

    /**
     * Stops both indicators without checking which one was active.
     */
    final void hideLoadingState() {
        this.view.stopRefresh();
        this.view.stopLoadMore();
    }

    private void handleOrderByUuidSuccess(String str) {
        Log.v("PoolNewPresenter", "xyz driverOrderByUuid success str=" + str);
        // An empty response leaves the screen as it was. A route that parses to null still reaches
        // the view, with showOrderList given null.
        if (!TextUtils.isEmpty(str)) {
            DetailRouteEntity route = JSON.parseObject(str, DetailRouteEntity.class);
            this.view.showRouteDetail(route);
            this.view.showOrderList(route == null ? null : route.getOrderList());
            return;
        }
    }

    private void handleOrderByUuidError(Throwable throwable) {
        Log.v("PoolNewPresenter", "xyz driverOrderByUuid fail");
        this.showNetworkError2(throwable, R.string.network_error, view,userRepository);
    }

    @Override
    public void cancelPending(){
        Log.v("PoolNewPresenter", "subscribeOrder -manualOrder- ");
        this.stopRouteWatch();
        // periodic reload of the current route, first after 5 s
        this.orderSubscription = Observable.interval(5L, POLL_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(tick -> onOrderPoll(tick), e -> logPollError(e));
        subscriptions.add(this.orderSubscription);
    }

    /**
     * The tick number is unused. The uuid is read fresh on each tick rather than captured when
     * polling started.
     */
    private void onOrderPoll(final Long tick) {
        Log.v("PoolNewPresenter", "subscribeOrder success -manualOrder-");
        this.requestOrderByUuidPoll(getDriverOrderUuid());
    }

    /**
     * Only an error from the interval itself lands here, and it ends polling until cancelPending
     * runs again. Failures of single route requests go to handleOrderPollError instead.
     */
    private static void logPollError(Throwable throwable) {
        Log.v("PoolNewPresenter", "subscribeOrder fail");
    }

    @Override
    public void stopRouteWatch(){
        Log.v("PoolNewPresenter", "subscribeOrder unSubscribe -manualOrder- ");
        if (orderSubscription != null && !orderSubscription.isUnsubscribed()) {
            orderSubscription.unsubscribe();
        }
    }

    /**
     * Same request as loadRouteDetail but with no doAfterTerminate, so background ticks never stop
     * the refresh or load-more indicators a user started.
     */
    private void requestOrderByUuidPoll(String driverOrderuuid) {
        Log.v("PoolNewPresenter", "xyz driverOrderByUuid driverOrderuuid=" + driverOrderuuid);
        Subscription subscription = orderRepository.driverOrderByUuid(driverOrderuuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(str -> handleOrderPollSuccess(str), throwable -> handleOrderPollError(throwable));
        this.subscriptions.add(subscription);
    }

    private void handleOrderPollSuccess(String str) {
        Log.v("PoolNewPresenter", "xyz driverOrderByUuid success str=" + str);
        if (!TextUtils.isEmpty(str)) {
            DetailRouteEntity route = JSON.parseObject(str, DetailRouteEntity.class);
            this.view.showRouteDetail(route);
            this.view.showOrderList(route == null ? null : route.getOrderList());
        }
    }

    /**
     * Each failed tick reports a network error, but polling keeps running because this error
     * belongs to one request, not to the interval.
     */
    private void handleOrderPollError(Throwable throwable) {
        Log.v("PoolNewPresenter", "xyz driverOrderByUuid fail");
        showNetworkError2(throwable, R.string.network_error, view,userRepository);
    }

    @Override
    public void submitOrderAction(String driverOrderuuid, String passOrderUuid) {
        Log.v("PoolNewPresenter", "xyz cancelPassOrder passOrderUuid=" + passOrderUuid);
        Subscription subscription = orderRepository.cancelPassOrder(driverOrderuuid, passOrderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showCancelLoading)
                .doAfterTerminate(this::hideCancelLoading)
                .subscribe(str -> handleCancelPassOrderSuccess(passOrderUuid, str),
                        throwable -> handleCancelPassOrderError(throwable));
        subscriptions.add(subscription);
    }

    /**
     * Action requests show the loading view with false, where the order-detail request uses true.
     */
    final void showCancelLoading() {
        this.view.showLoadingView(false);
    }

    final void hideCancelLoading() {
        this.view.hideLoadingView();
    }

    final void handleCancelPassOrderSuccess(String passOrderUuid, String str) {
        Log.v("PoolNewPresenter", "xyz cancelPassOrder success str=" + str);
        view.showCancelOrder(passOrderUuid);
    }

    private void handleCancelPassOrderError(Throwable throwable) {
        Log.v("PoolNewPresenter", "xyz cancelPassOrder fail");
        showNetworkError2(throwable, R.string.network_error, view,userRepository);
    }

    @Override
    public void arriveAtDestination(String driverOrderuuid) {
        Log.v("PoolNewPresenter", "driverOrderAllArrive driverOrderuuid=" + driverOrderuuid);
        Subscription subscription = orderRepository.driverOrderAllArrive(driverOrderuuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showArrivedLoading)
                .doAfterTerminate(this::hideArrivedLoading)
                .subscribe(str -> handleAllArrivedSuccess(driverOrderuuid, str),
                        throwable -> handleAllArrivedError(throwable));
        subscriptions.add(subscription);
    }

    final void showArrivedLoading() {
        this.view.showLoadingView(false);
    }

    final void hideArrivedLoading() {
        this.view.hideLoadingView();
    }

    final void handleAllArrivedSuccess(String driverOrderuuid, String str) {
        Log.v("PoolNewPresenter", "driverOrderAllArrive  success str=" + str);
        this.requestOrderAfterArrive(driverOrderuuid);
    }

    private void handleAllArrivedError(Throwable throwable) {
        Log.v("PoolNewPresenter", "xyz driverOrderAllArrive fail");
        showNetworkError2(throwable, R.string.network_error, view,userRepository);
    }

    private void requestOrderAfterArrive(String driverOrderuuid) {
        Subscription subscription = orderRepository.driverOrderByUuid(driverOrderuuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(str -> handleOrderCompleteSuccess(str),
                        throwable -> handleOrderCompleteError(throwable));
        this.subscriptions.add(subscription);
    }

    /**
     * Speaks a trip-ended message with the route's orderFare formatted by NumberUtil, then
     * finishes the page. An empty response does neither, so the page stays open.
     */
    private void handleOrderCompleteSuccess(String str) {
        Log.v("PoolNewPresenter", "driverOrderByUuid success str=" + str);
        if (!TextUtils.isEmpty(str)) {
            DetailRouteEntity route = JSON.parseObject(str , DetailRouteEntity.class);
            SpeechUtil.speakText(view.getContext(), "本次行程已结束，收入" + NumberUtil.formatDecimal(Double.valueOf(route.getOrderFare()), true) + "元");
            view.finishPage();
        }
    }

    private void handleOrderCompleteError(Throwable throwable) {
        Log.v("PoolNewPresenter", "driverOrderByUuid fail");
        showNetworkError2(throwable, R.string.network_error, view,userRepository);
    }

    @Override
    public boolean isListEmpty() {
        return userRepository.isHomePool();
    }

    @Override
    public boolean isRefreshing() {
        return userRepository.isPoolNewList();
    }

    @Override
    public void setResumed(boolean isActive) {
        userRepository.setPoolNewList(isActive);
    }

    @Override
    public void requestSecretNumber(final String routeUuid) {
        String phoneHideKeepTime = SysConfigUtils.getInstance().getConfig().getPhoneHideKeepTime();
        String secretNo = Hawk.get("secretNo", "");
        String subsId = Hawk.get("subsId", "");
        Subscription subscription = orderRepository.encryptionMobile(routeUuid, TextUtils.isEmpty(phoneHideKeepTime) ? 0 : Integer.parseInt(phoneHideKeepTime), secretNo, subsId)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::onEncryptStart)
                .doAfterTerminate(this::onEncryptEnd)
                .subscribe(str -> handleEncryptMobileSuccess(str), throwable -> handleEncryptMobileError(throwable));
        this.subscriptions.add(subscription);
    }

    final void onEncryptStart() {
        this.view.showPhoneLoading();
    }

    final void onEncryptEnd() {
        this.view.hidePhoneLoading();
    }

    /**
     * The raw response goes through UUtils.parseSecretNumber before the view shows it.
     */
    private void handleEncryptMobileSuccess(String hideNumbData) {
        Logger.debug("abc encryptionMobile 1 hideNumbData=" + hideNumbData);
        this.view.showPhoneNumber(UUtils.parseSecretNumber(hideNumbData));
    }

    private void handleEncryptMobileError(Throwable throwable) {
        this.showNetworkError2(throwable, R.string.network_error, view,userRepository);
    }

    @Override
    public void requestSecretNumberByType(final String passOrderUuid, final int type) {
        String phoneHideKeepTime = SysConfigUtils.getInstance().getConfig().getPhoneHideKeepTime();
        String secretNo = Hawk.get("secretNo", "");
        String subsId = Hawk.get("subsId", "");
        // Same keep-time rule as requestSecretNumber: empty is sent as 0, and non-numeric text
        // throws before the request is built.
        Subscription subscription = orderRepository.encryptionMobileByType(passOrderUuid, TextUtils.isEmpty(phoneHideKeepTime) ? 0 : Integer.parseInt(phoneHideKeepTime), type, secretNo, subsId)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::onEncryptByTypeStart)
                .doAfterTerminate(this::onEncryptByTypeEnd)
                .subscribe(str -> handleEncryptByTypeSuccess(str), throwable -> handleEncryptByTypeError(throwable));
        subscriptions.add(subscription);
    }

    final void onEncryptByTypeStart() {
        this.view.showPhoneLoading();
    }

    final void onEncryptByTypeEnd() {
        this.view.hidePhoneLoading();
    }

    private void handleEncryptByTypeSuccess(String hideNumbData) {
        this.view.showPhoneNumber(UUtils.parseSecretNumber(hideNumbData));
    }

    private void handleEncryptByTypeError(Throwable throwable) {
        this.showNetworkError2(throwable, R.string.network_error, view,userRepository);
    }

    @Override
    public void confirmPassOrder(String driverUuidOfAllocation, String driverOrderUuid) {
        Subscription subscription = orderRepository.driverConfirm(driverUuidOfAllocation, driverOrderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showConfirmLoading)
                .doAfterTerminate(this::hideConfirmLoading)
                .subscribe(this::handleDriverConfirmSuccess, throwable -> handleDriverConfirmError(throwable));
        subscriptions.add(subscription);
    }

    final void showConfirmLoading() {
        this.view.showLoadingView(false);
    }

    final void hideConfirmLoading() {
        this.view.hideLoadingView();
    }

    private void handleDriverConfirmSuccess(String str) {
        Log.v("SearchOrderPresenter", "xyz driverConfirm success str=" + str);
        view.onResumeRefresh();
    }

    private void handleDriverConfirmError(Throwable throwable) {
        Log.v("SearchOrderPresenter", "xyz driverConfirm fail");
        view.onSafeStateChanged();
        showNetworkError2(throwable, R.string.network_error, view,userRepository);
    }

    @Override
    public void submitOrderActionWithCode(String driverOrderuuid, String passOrderUuid, int status) {
        Log.v("PoolNewPresenter", "xyz updatePassOrderStatus passOrderUuid=" + passOrderUuid + ", type=" + status);
        Subscription subscription = orderRepository.updatePassOrderStatus(driverOrderuuid, passOrderUuid, status)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showStatusLoading)
                .doAfterTerminate(this::hideStatusLoading)
                .subscribe(str -> handleUpdateStatusSuccess(str),
                        throwable -> handleUpdateStatusError(throwable));
        subscriptions.add(subscription);
    }

    final void showStatusLoading() {
        this.view.showLoadingView(false);
    }

    final void hideStatusLoading() {
        this.view.hideLoadingView();
    }

    private void handleUpdateStatusSuccess(String str) {
        Log.v("PoolNewPresenter", "xyz updatePassOrderStatus success str=" + str);
        view.reloadList();
    }

    private void handleUpdateStatusError(Throwable throwable) {
        Log.v("PoolNewPresenter", "xyz updatePassOrderStatus fail");
        view.reloadList();
        showNetworkError2(throwable, R.string.network_error, view,userRepository);
    }

    @Override
    public void showSafeCenter() {
        Log.v("PoolNewPresenter", "getSafeUerInfo");
        userRepository.refreshUserInfo();
        Subscription subscription = userRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .subscribe(driverInfo -> handleDriverInfoSuccess(driverInfo) , throwable -> handleDriverInfoError(throwable));
        subscriptions.add(subscription);
    }

    private void handleDriverInfoSuccess(DriverEntity entity) {
        Log.v("PoolNewPresenter", " getSafeUerInfo success entity=" + JSON.toJSONString(entity));
        view.showSafeCenterDialog(entity);
    }

    private void handleDriverInfoError(Throwable throwable) {
        // The dialog still opens on failure, with a null entity, before the network error is
        // shown.
        view.showSafeCenterDialog((DriverEntity) null);
        Log.v("PoolNewPresenter", " getSafeUerInfo fail");
        showNetworkError2(throwable, R.string.network_error, view,userRepository);
    }

    @Override
    public void refreshSafeState() {
        Log.v("PoolNewPresenter", "getSafeUerInfo");
        userRepository.refreshUserInfo();
        Subscription subscription = userRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .subscribe(driverInfo -> handleReloadDriverInfoSuccess(driverInfo), throwable -> handleReloadDriverInfoError(throwable));
        subscriptions.add(subscription);
    }

    private void handleReloadDriverInfoSuccess(DriverEntity entity) {
        Log.v("PoolNewPresenter", " getSafeUerInfo success entity=" + JSON.toJSONString(entity));
        view.showDriverLocation(entity);
    }

    private void handleReloadDriverInfoError(Throwable throwable) {
        // On failure null is passed to the view, and unlike the other handlers no network error is
        // shown.
        view.showDriverLocation((DriverEntity) null);
        Log.v("PoolNewPresenter", " getSafeUerInfo fail");
    }

    @Override
    public LatLng getCurrentLocation() {
        return userRepository.getLatLng();
    }

    @Override
    public void loadOrders() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView(){
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDutyEvent(DutyEvent event) {
        switch (event.type) {
            case 51:
                // pass order changed to car pool
                Log.v("PoolNewPresenter", "DutyEvent PASS_ORDER_CHANGE_CAR_POOL");
                view.finishOnError();
                break;
            default:
                break;
        }
    }

}
