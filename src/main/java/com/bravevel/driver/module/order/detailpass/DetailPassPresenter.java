/*
 * Drives the screen for one passenger order inside a driver's trip, turning view requests into
 * repository calls and passing results back to the view. Each one-shot action (cancel, confirm,
 * status update, secret number, order load) subscribes to a repository observable, shows a
 * progress indicator while it runs, and then either updates the view or reports a network error.
 * attachOrderUuids must run first, because it stores the ids that the poll timer and the route
 * check read and it registers the presenter for bus events. startTimer then fetches the order
 * again at intervals and pushes only changes, comparing against mainStatus and subStatus, which
 * loadPassOrder and the poller both write.
 */
package com.bravevel.driver.module.order.detailpass;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.orhanobut.hawk.Hawk;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.DetailRouteEntity;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.PoolOrderListEntity;
import com.bravevel.driver.data.homemanager.HomeUIManager;
import com.bravevel.driver.data.location.AMapManager;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.DutyEvent;
import com.bravevel.driver.util.SysConfigUtils;
import com.bravevel.driver.util.UUtils;
import com.bravevel.utils.RxUtil;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

public class DetailPassPresenter extends BasePresenter implements DetailPassContract.Presenter {
    /**
     * Last seen main status of the passenger order. It is 0 until a load or poll parses an order,
     * so a poll that runs before any load counts as a change unless the server status is also 0.
     */
    private int mainStatus;
    /**
     * Last seen sub status, written together with mainStatus and also read by onDutyEvent.
     */
    private int subStatus;
    /**
     * Empty until attachOrderUuids runs; read by each poll tick and by checkRouteStatus.
     */
    private String driverOrderUuid = "";
    /**
     * Empty until attachOrderUuids runs; passed as the first argument of each poll request.
     */
    private String passUuid = "";
    private DetailPassContract.View view;
    private OrderRepository orderRepository;
    private AMapManager aMapManager;
    private UserRepository userRepository;
    private HomeUIManager homeUIManager;
    /**
     * Handle of the current poll, kept apart from the shared set so stopTimer can cancel the poll
     * alone.
     */
    private Subscription pollSubscription;
    /**
     * Seconds between polls after the first one.
     */
    private static final int refreshIntervalSeconds = 7;

    @Inject
    public DetailPassPresenter(DetailPassContract.View view, AMapManager aMapManager, HomeUIManager homeUIManager,
                               OrderRepository orderRepository, UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.aMapManager = aMapManager;
        this.homeUIManager = homeUIManager;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDetach() {
        // The parent detach runs first, then the poll is stopped through its own handle.
        super.onDetach();
        stopTimer();
    }

    @Override
    public void cancelPassOrder(String driverOrderUuid, String passOrderUuid) {
        // On success it opens the cancel page; it stores no status.
        Log.v("DetailPassPresenter", "xyz cancelPassOrder passOrderUuid=" + passOrderUuid);
        // doOnSubscribe shows the loading view when the request starts, and doAfterTerminate hides
        // it after success or error. The same pattern is used by the other requests below, and
        // neither callback fires if the subscription is cancelled before the request ends.
        Subscription subscription = orderRepository.cancelPassOrder(driverOrderUuid, passOrderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showCancelProgress())
                .doAfterTerminate(() -> hideCancelProgress())
                .subscribe(str -> onCancelPassOrderSuccess(str),
                        throwable -> onCancelPassOrderError(throwable));
        // Kept in the inherited subscriptions set along with every other request this presenter
        // makes.
        subscriptions.add(subscription);
    }

    private void showCancelProgress() {
        view.showLoadingView(false);
    }

    private void hideCancelProgress() {
        view.hideLoadingView();
    }

    private void onCancelPassOrderSuccess(String str) {
        Log.v("DetailPassPresenter", "xyz cancelPassOrder success str=" + str);
        view.openCancelPageAndFinish();
    }

    private void onCancelPassOrderError(Throwable throwable) {
        Log.v("DetailPassPresenter", "xyz cancelPassOrder fail");
        // Shows the network error text through the shared helper, which also receives the user
        // repository.
        showNetworkError2(throwable, R.string.network_error, view,userRepository);
    }

    @Override
    public void confirmPassOrder(String driverOrderUuid, String uuid) {
        // The route is shown only on success and hidden on failure.
        Subscription subscription = orderRepository.driverConfirm(driverOrderUuid, uuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showConfirmProgress())
                .doAfterTerminate(() -> hideConfirmProgress())
                .subscribe(str -> onDriverConfirmSuccess(str),
                        throwable -> onDriverConfirmError(throwable));
        subscriptions.add(subscription);
    }

    private void showConfirmProgress() {
        view.showLoadingView(false);
    }

    private void hideConfirmProgress() {
        view.hideLoadingView();
    }

    private void onDriverConfirmSuccess(String str) {
        Log.v("SearchOrderPresenter", "xyz driverConfirm success str=" + str);
        view.showRoute();

    }

    private void onDriverConfirmError(Throwable throwable) {
        Log.v("SearchOrderPresenter", "xyz driverConfirm fail");
        view.hideRoute();
        showNetworkError2(throwable, R.string.network_error, view,userRepository);
    }

    @Override
    public void updatePassOrderStatus(String driverOrderUuid, String passUuid, int action) {
        Log.v("DetailPassPresenter", "xyz updatePassOrderStatus passOrderUuid=" + passUuid + ", type=" + action);
        // Uses the same progress pattern as cancel; action is passed to the repository unchanged.
        Subscription subscription = orderRepository.updatePassOrderStatus(driverOrderUuid, passUuid, action)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showPassStatusProgress())
                .doAfterTerminate(() -> hidePassStatusProgress())
                .subscribe(str -> onUpdatePassOrderStatusSuccess(str),
                        throwable -> onUpdatePassOrderStatusError(throwable));
        subscriptions.add(subscription);
    }

    private void showPassStatusProgress() {
        view.showLoadingView(false);
    }

    private void hidePassStatusProgress() {
        view.hideLoadingView();
    }

    private void onUpdatePassOrderStatusSuccess(String str) {
        Log.v("DetailPassPresenter", "xyz updatePassOrderStatus success str=" + str);
        view.dismissDialog();
    }

    private void onUpdatePassOrderStatusError(Throwable throwable) {
        Log.v("DetailPassPresenter", "xyz updatePassOrderStatus fail");
        // The dialog is dismissed here too, so it closes however the request ends; only this path
        // also shows the error.
        view.dismissDialog();
        showNetworkError2(throwable, R.string.network_error, view,userRepository);
    }


    @Override
    public void refresh() {
        Log.v("DetailPassPresenter", "getSafeUerInfo");
        // refreshUserInfo is called before getUserInfo is subscribed, and the result goes to
        // showDriver.
        userRepository.refreshUserInfo();
        Subscription subscription = userRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .subscribe(driverEntity -> onLoadUserInfoSuccess(driverEntity),
                        throwable -> onLoadUserInfoError(throwable));
        subscriptions.add(subscription);
    }

    private void onLoadUserInfoSuccess(DriverEntity driverEntity) {
        Log.v("DetailPassPresenter", " getSafeUerInfo success entity=" + JSON.toJSONString(driverEntity));
        view.showDriver(driverEntity);
    }

    private void onLoadUserInfoError(Throwable throwable) {
        // On failure the view still gets a showDriver call, with null, before the error is shown.
        view.showDriver(null);
        Log.v("DetailPassPresenter", " getSafeUerInfo fail");
        showNetworkError2(throwable, R.string.network_error, view,userRepository);
    }

    @Override
    public void refreshSafeInfo() {
        Log.v("DetailPassPresenter", "getSafeUerInfo");
        // Same request as refresh, but results go to bindDriver, and a failure is not reported to
        // the user.
        userRepository.refreshUserInfo();
        Subscription subscription = userRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .subscribe(driverEntity -> onReloadUserInfoSuccess(driverEntity),
                        throwable -> onReloadUserInfoError(throwable));
        subscriptions.add(subscription);
    }

    private void onReloadUserInfoSuccess(DriverEntity driverEntity) {
        Log.v("DetailPassPresenter", " getSafeUerInfo success entity=" + JSON.toJSONString(driverEntity));
        view.bindDriver(driverEntity);
    }

    private void onReloadUserInfoError(Throwable throwable) {
        // A failure only binds null; unlike refresh, no error message is shown.
        view.bindDriver(null);
        Log.v("DetailPassPresenter", " getSafeUerInfo fail");
    }

    @Override
    public void requestSecretNumber(String driverOrderUuid) {
        // An empty keep time becomes 0, and any other value goes through Integer.parseInt, so "30"
        // is sent as 30. Non-numeric text throws NumberFormatException before the request is
        // built.
        String phoneHideKeepTime = SysConfigUtils.getInstance().getConfig().getPhoneHideKeepTime();
        // Hawk returns the default "" when a key has never been stored.
        String secretNo = Hawk.get("secretNo", "");
        String subsId = Hawk.get("subsId", "");
        Subscription subscription = orderRepository.encryptionMobile(driverOrderUuid, TextUtils.isEmpty(phoneHideKeepTime) ? 0 : Integer.parseInt(phoneHideKeepTime), secretNo, subsId)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showEncryptProgress())
                .doAfterTerminate(() -> hideEncryptProgress())
                .subscribe(str -> onEncryptMobileSuccess(str),
                        throwable -> onEncryptMobileError(throwable));
        subscriptions.add(subscription);
    }

    private void showEncryptProgress() {
        // This request uses the secret-number progress, not the general loading view.
        view.showSecretNumberProgress();
    }

    private void hideEncryptProgress() {
        view.hideSecretNumberProgress();
    }

    private void onEncryptMobileSuccess(String str) {
        // The raw response goes through UUtils.parseSecretNumber before it reaches the view.
        view.showSecretNumber(UUtils.parseSecretNumber(str));
    }

    private void onEncryptMobileError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view,userRepository);
    }

    @Override
    public void requestSecretNumberByType(String driverOrderUuid, int endWaypoint) {
        String phoneHideKeepTime = SysConfigUtils.getInstance().getConfig().getPhoneHideKeepTime();
        String secretNo = Hawk.get("secretNo", "");
        String subsId = Hawk.get("subsId", "");
        // Keep time and stored values are handled as in requestSecretNumber, and endWaypoint is
        // passed through as an extra argument.
        Subscription subscription = orderRepository.encryptionMobileByType(driverOrderUuid, TextUtils.isEmpty(phoneHideKeepTime) ? 0 : Integer.parseInt(phoneHideKeepTime), endWaypoint, secretNo, subsId)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showEncryptByTypeProgress())
                .doAfterTerminate(() -> hideEncryptByTypeProgress())
                .subscribe(str -> onEncryptMobileByTypeSuccess(str),
                        throwable -> onEncryptMobileByTypeError(throwable));
        subscriptions.add(subscription);
    }

    private void showEncryptByTypeProgress() {
        view.showSecretNumberProgress();
    }

    private void hideEncryptByTypeProgress() {
        view.hideSecretNumberProgress();
    }

    private void onEncryptMobileByTypeSuccess(String str) {
        view.showSecretNumber(UUtils.parseSecretNumber(str));
    }

    private void onEncryptMobileByTypeError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view,userRepository);
    }

    @Override
    public void loadPassOrder(String order, String drvOrderUuid) {
        Log.v("DetailPassPresenter", "xyz xyzw passOrderByUuid drvOrderUuid=" + drvOrderUuid);
        // The initial load shows the loading view, and its success handler sets the baseline
        // statuses that the poller compares against.
        Subscription subscription = orderRepository.passOrderByUuid(order, drvOrderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showPassOrderProgress())
                .doAfterTerminate(() -> hidePassOrderProgress())
                .subscribe(str -> onPassOrderSuccess(str),
                        throwable -> onPassOrderError(throwable));
        subscriptions.add(subscription);
    }

    private void showPassOrderProgress() {
        view.showLoadingView(false);
    }

    private void hidePassOrderProgress() {
        view.hideLoadingView();
    }

    private void onPassOrderSuccess(String str) {
        Log.v("DetailPassPresenter", "xyzz passOrderByUuid 111 success str=" + str);
        // An empty response shows a null order. Otherwise the parsed entity goes to the view even
        // when it is null, but the stored statuses change only for a non-null entity.
        if (!TextUtils.isEmpty(str)) {
            PoolOrderListEntity poolOrderListEntity = JSON.parseObject(str, PoolOrderListEntity.class);
            view.showOrder(poolOrderListEntity);
            if (poolOrderListEntity != null) {
                // Storing these here means a later poll that returns the same statuses sends
                // nothing to the view.
                mainStatus = poolOrderListEntity.getMainStatus();
                subStatus = poolOrderListEntity.getSubStatus();
            }
        } else {
            view.showOrder(null);
        }

    }

    private void onPassOrderError(Throwable throwable) {
        Log.v("DetailPassPresenter", "xyz xyzw passOrderByUuid fail");
        // The stored statuses are left as they were on failure.
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public LatLng currentLocation() {
        // Read straight from the user repository; no location request is made here.
        return userRepository.getLatLng();
    }

    /**
     * Polls the passenger order after a 5 second delay, then every {@link #refreshIntervalSeconds} seconds.
     */
    @Override
    public void startTimer() {
        Log.v("DutyPresenter", "subscribeOrder -manualOrder- ");
        stopTimer();
        // The earlier stopTimer call keeps only one poll running. With a 5 second delay and a 7
        // second period, ticks arrive 5, 12, 19 seconds and so on after the call.
        pollSubscription = Observable.interval(5, refreshIntervalSeconds, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(tick -> onOrderPollTick(tick),
                        throwable -> onOrderPollError(throwable));
        // Also added to the shared set, besides being held in pollSubscription.
        subscriptions.add(pollSubscription);
    }

    private void onOrderPollTick(Long time) {
        Log.v("DutyPresenter", "subscribeOrder success -manualOrder-");
        // passUuid goes first and driverOrderUuid second, matching the argument order of
        // loadPassOrder; both come from attachOrderUuids.
        requestPassOrder(passUuid, driverOrderUuid);
    }

    private static void onOrderPollError(Throwable throwable) {
        // Any error ends the interval stream, so polling stops until startTimer is called again;
        // here the error is only logged.
        Log.v("DutyPresenter", "subscribeOrder fail");
    }

    @Override
    public void stopTimer() {
        Log.v("DutyPresenter", "subscribeOrder unSubscribe -manualOrder- ");
        // The handle is null before the first startTimer and is skipped once cancelled, so calling
        // this again, or before starting, has no effect.
        if (null != pollSubscription && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDutyEvent(DutyEvent dutyEvent) {
        // Only type 22 is handled. Type 51, which onDriverOrderSuccess posts, and every other type
        // do nothing here.
        switch (dutyEvent.type) {
            case 22:
                // Compares against the last sub status stored by a load or poll, so the result
                // depends on how recent that fetch was.
                if (subStatus == 20400) {
                    view.onOrderFinished();
                }
                break;
        }
    }


    private void requestPassOrder(String order, String drvOrderUuid) {
        Log.v("DetailPassPresenter", "xyz xyzw passOrderByUuid drvOrderUuid=" + drvOrderUuid);
        // Unlike loadPassOrder, no progress indicator is shown, so a background poll every few
        // seconds does not flash the loading view.
        Subscription subscription = orderRepository.passOrderByUuid(order, drvOrderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(str -> onRequestPassOrderSuccess(str),
                        throwable -> onRequestPassOrderError(throwable));
        subscriptions.add(subscription);
    }

    private void onRequestPassOrderSuccess(String str) {
        Log.v("DetailPassPresenter", "xyz xyzw passOrderByUuid success str=" + str);
        // An empty response shows a null order on every poll, even when nothing changed, while a
        // null parse result does nothing.
        if (!TextUtils.isEmpty(str)) {
            PoolOrderListEntity poolOrderListEntity = JSON.parseObject(str, PoolOrderListEntity.class);
            if (poolOrderListEntity != null) {

                int newMainStatus = poolOrderListEntity.getMainStatus();
                int newSubStatus = poolOrderListEntity.getSubStatus();
                // Only update the view when the order status has changed
                if (mainStatus != newMainStatus || subStatus != newSubStatus) {
                    // For example, stored main 2 and sub 5 against polled main 2 and sub 6 differ
                    // in sub status, so both fields update and the order is shown and bound. A
                    // second poll that returns 2 and 6 then changes nothing.
                    mainStatus = poolOrderListEntity.getMainStatus();
                    subStatus = poolOrderListEntity.getSubStatus();
                    view.showOrder(poolOrderListEntity);
                    view.bindOrder(poolOrderListEntity);
                }
            }
        } else {
            view.showOrder(null);
        }

    }

    private void onRequestPassOrderError(Throwable throwable) {
        Log.v("DetailPassPresenter", "xyz xyzw passOrderByUuid fail");
        // Each failed poll shows the network error, so with no connection it can appear once per
        // interval.
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void checkRouteStatus(String driverOrderuuid) {
        Log.v("DetailPassPresenter", "driverOrderByUuid driverOrderuuid=" + driverOrderuuid);
        // Sends the stored driverOrderUuid field; the parameter appears only in the log line.
        Subscription subscription = orderRepository.driverOrderByUuid(driverOrderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(str -> onDriverOrderSuccess(str),
                        throwable -> onDriverOrderError(throwable));
        subscriptions.add(subscription);
    }

    private void onDriverOrderSuccess(String str) {
        Log.v("DetailPassPresenter", "driverOrderByUuid success str=" + str);
        if (!TextUtils.isEmpty(str)) {
            DetailRouteEntity detailRouteEntity = JSON.parseObject(str, DetailRouteEntity.class);
            if (detailRouteEntity != null) {
                // Main status 40 posts DutyEvent 51 on the default bus and finishes with true.
                // Every other outcome finishes with false, including an empty response, a null
                // parse result or a failed request.
                if (detailRouteEntity.getMainStatus() == 40) {
                    Log.v("DetailPassPresenter", "driverOrderByUuid PASS_ORDER_CHANGE_CAR_POOL");
                    EventBus.getDefault().post(new DutyEvent(51));
                    view.finishPage(true);
                } else {
                    view.finishPage(false);
                }
            } else {
                view.finishPage(false);
            }
        } else {
            view.finishPage(false);
        }
    }

    private void onDriverOrderError(Throwable throwable) {
        Log.v("DetailPassPresenter", "driverOrderByUuid fail");
        // The page is finished with false before the error is shown.
        view.finishPage(false);
        showNetworkError2(throwable, R.string.network_error, view,userRepository);
    }

    /**
     * Sets the ids used by poll ticks and checkRouteStatus. Call it before startTimer, or polls
     * send empty ids.
     */
    public void attachOrderUuids(String driverOrderUuid, String passUuid) {
        this.driverOrderUuid = driverOrderUuid;
        this.passUuid = passUuid;
        // Registers this presenter on the default bus. greenrobot EventBus throws if the same
        // object registers twice, so a second call needs detach first.
        EventBus.getDefault().register(this);
    }

    public void detach() {
        // Must be paired with attachOrderUuids. onDetach does not unregister, so skipping this
        // call leaves the presenter subscribed to the bus.
        EventBus.getDefault().unregister(this);
    }

}
