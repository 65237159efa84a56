/*
 * Runs the driver's duty and order-pool screen by calling the duty, order and user repositories
 * through RxJava and passing the results to the contract view. Its main loop starts in onStart: a
 * repeating timer calls checkAndPullOrder, which fetches the current driver order and, when its
 * main status is 10, pulls a new passenger order. That order is then either opened in a popup or
 * fetched in full and read aloud. The current driver order uuid and pass order uuid live in
 * UserRepository, which the timer, the pull and the trip-end flows all share. EventBus handlers
 * only receive events after registerEventBus, and unregisterEventBus also stops the polling timer.
 */
package com.bravevel.driver.module.mainpool.dutypool;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.entity.DetailRouteEntity;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.OrderEntity;
import com.bravevel.driver.data.entity.OrderListenerEntity;
import com.bravevel.driver.data.entity.PoolOrderListEntity;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.DutyEvent;
import com.bravevel.driver.event.NetworkEvent;
import com.bravevel.driver.event.OrderEvent;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.socket.utils.LocUtils;
import com.bravevel.driver.util.SpeechUtil;
import com.bravevel.utils.Logger;
import com.bravevel.utils.NumberUtil;
import com.bravevel.utils.RxUtil;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

public class DutyPoolPresenter extends BasePresenter implements DutyPoolContract.Presenter {
    private DutyPoolContract.View view;

    DutyRepository dutyRepository;
    OrderRepository orderRepository;
    UserRepository userRepository;
    DispatchRepository dispatchRepository;
    /**
     * Handle of the polling timer, kept apart from the shared subscriptions so that
     * stopOrderPolling can cancel just this timer.
     */
    private Subscription orderSubscription;
    /**
     * Set to true in onStart and false in onDetach, so it follows whether the screen is between
     * those two callbacks.
     */
    boolean resumed;
    boolean active;
    /**
     * Sets the polling timing in seconds: the first tick comes after pullLimit / 2, which is 7 by
     * integer division, and later ticks come every 15.
     */
    private static final int pullLimit = 15;

    @Inject
    public DutyPoolPresenter(DutyPoolContract.View view, DutyRepository dutyRepository, OrderRepository orderRepository, UserRepository userRepository,
                      DispatchRepository dispatchRepository) {
        this.view = view;
        this.dutyRepository = dutyRepository;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.dispatchRepository = dispatchRepository;
    }

    @Override
    public void onStart() {
        // The base call runs first, and the timer is started last, once homeResume has run.
        super.onStart();
        resumed = true;
        dutyRepository.homeResume();
        Log.v("", "reqDutyStatus subscribe mFirstSubscribe=" + isActive);

        startOrderPolling();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        resumed = false;
        // Without this the interval timer would keep pulling orders while the screen is detached.
        stopOrderPolling();
    }

    @Override
    public void reqOnDuty(int adCode, double start, double end) {
        // The default is 1, used when no listener setting is stored or the stored setting has a
        // null remindType. Each getRemindSetting call is a new repository lookup keyed by the user
        // uuid.
        int remindTpe = 1;
        if (getRemindSetting() != null) {
            remindTpe = getRemindSetting().remindType == null ? 1 : getRemindSetting().remindType;
        }

        Subscription subscribe = dutyRepository.remindSetting(adCode, start, end, remindTpe).compose(RxUtil.applySchedulers()).subscribe(o -> {

            handleRemindSettingSuccess(o);
        }, throwable -> {
            handleRemindSettingError(throwable);
        });

        // Added to the shared subscriptions collection from BasePresenter, so the request is
        // tracked along with this presenter's other work.
        subscriptions.add(subscribe);
    }

    /**
     * 处理remindSetting接口返回成功
     */
    final void handleRemindSettingSuccess(String getCurDriverOrderUuid) {
        Log.v("", "remindSetting success getCurDriverOrderUuid s=" + getCurDriverOrderUuid);
        // An empty or null returned uuid gives status 2 and any other value gives 1. The same
        // value is then saved as the current driver order uuid, so an empty response also clears
        // it.
        int status = TextUtils.isEmpty(getCurDriverOrderUuid) ? 2 : 1;

        userRepository.setStatus(status);
        setDriverOrderUuid(getCurDriverOrderUuid);

        view.onRemindSetSuccess(getCurDriverOrderUuid);
    }

    private void handleRemindSettingError(Throwable throwable) {
        Log.v("", "remindSetting fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void dealNewOrder(String driverUuid) {
        // With no location fix the request is still sent, using (0.0, 0.0) as its position.
        LatLng latlng = LocUtils.getInstance().getCurrentPoint();

        if (latlng == null) {
            latlng = new LatLng(0.0, 0.0);
        }

        subscriptions.add(dutyRepository.pullNewOrder(driverUuid, latlng.latitude, latlng.longitude)
                .compose(RxUtil.applySchedulers())
                .subscribe(o -> {
                    handlePullNewOrderSuccess(o);
                }, throwable -> {
                    handlePullNewOrderError(throwable);
                }));
    }

    /**
     * 处理pullNewOrder接口调用成功
     */
    final void handlePullNewOrderSuccess(String getCurDriverOrderUuid) {
        Log.v("", "pullNewOrder success s=" + getCurDriverOrderUuid);
        // An empty response means there is no new order, and nothing happens.
        if (!TextUtils.isEmpty(getCurDriverOrderUuid)) {
            JSONObject jsonObject = JSON.parseObject(getCurDriverOrderUuid);
            String passOrderUuid = jsonObject.getString("passOrderUuid");
            // fastjson's getIntValue gives 0 when the key is missing, so a response without
            // jurisdiction takes the else branch.
            int jurisdiction = jsonObject.getIntValue("jurisdiction");//是否拥有抢单权限
            Log.v("", "pullNewOrder success orderUuid=" + passOrderUuid);

            // The pass order uuid is saved before branching, so both the popup and the later
            // passOrderByUuid lookup work from the same stored value.
            setDriverId(passOrderUuid);

            if (jurisdiction == 1) {
                view.openOrderPopup(passOrderUuid);
            } else {

                // Without grab permission, the full order is fetched and only announced by voice
                // through reportNewOrder.
                requestPassOrderByUuid(passOrderUuid);
            }
        }
    }

    private void handlePullNewOrderError(Throwable throwable) {
        Log.v("", "pullNewOrder fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void endDutyOrder(String driverOrderuuid) {
        Log.v("DetailRoutePresenter", "qjz driverOrderAllArrive driverOrderuuid=" + driverOrderuuid);
        //执行接口调用,完成订单

        subscriptions.add(orderRepository.driverOrderAllArrive(driverOrderuuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showArriveLoading())
                .doAfterTerminate(() -> hideArriveLoading())
                .subscribe(o -> {
                    handleAllArriveSuccess(driverOrderuuid, o);
                }, throwable -> {
                    handleAllArriveError(throwable);
                }));
    }

    final void showArriveLoading() {
        view.showLoadingView(false);
    }

    final void hideArriveLoading() {
        view.hideLoadingView();
    }

    private void handleAllArriveSuccess(String driverOrderuuid, String s) {
        Log.v("DetailRoutePresenter", "qjz driverOrderAllArrive  success str=" + s);
        EventBus.getDefault().post(new DutyEvent(32));
        // This second fetch uses the same uuid that was just marked as all arrived, so
        // handleTripEnded can read the final main status and fare.
        requestDriverOrderByUuid(driverOrderuuid);
    }

    private void handleAllArriveError(Throwable throwable) {
        Log.v("DetailRoutePresenter", "qjz driverOrderAllArrive fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    /**
     * The uuid is not held in this presenter; setter and getter both go through UserRepository, so
     * other code sees the same value.
     */
    @Override
    public void setDriverOrderUuid(String uuid) {
        userRepository.saveCurDriverOrderUuid(uuid);
    }

    @Override
    public String getDriverOrderUuid() {
        return userRepository.getCurDriverOrderUuid();
    }

    @Override
    public String getDriverId() {
        return userRepository.getCurPassOrderUuid();
    }

    /**
     * Despite its name, this stores the current pass order uuid.
     */
    @Override
    public void setDriverId(String driverId) {
        userRepository.setCurPassOrderUuid(driverId);
    }

    /**
     * Runs on every polling tick. Because && binds tighter than ||, it returns when there is no
     * current driver order uuid, or when both the home pool and the pool new list flags are false.
     * For example, an empty uuid returns at once, while a saved uuid with only the pool new list
     * flag set goes on to the request.
     */
    private void checkAndPullOrder() {
        Log.v("DutyPoolPresenter", "checkDriverPullEnable pullNewOrder");
        if (TextUtils.isEmpty(getDriverOrderUuid()) || !userRepository.isHomePool()
                && !isAppointOrderPending()) {

            return;
        }

        subscriptions.add(orderRepository.driverOrderByUuid(getDriverOrderUuid())
                .compose(RxUtil.applySchedulers())
                .subscribe(o -> {
                    handleDriverOrderByUuidSuccess(o);
                }, throwable -> {
                    handleDriverOrderByUuidError(throwable);
                }));
    }

    /**
     * 处理driverOrderByUuid接口成功
     */
    private void handleDriverOrderByUuidSuccess(String s) {
        Log.v("DutyPoolPresenter", "driverOrderByUuid success pullNewOrder str=" + (s == null));
        if (!TextUtils.isEmpty(s)) {
            DetailRouteEntity entity = JSON.parseObject(s, DetailRouteEntity.class);
            Log.v("DutyPoolPresenter", "driverOrderByUuid success pullNewOrder mainstatus=" + entity.getMainStatus());
            // Only main status 10 triggers a pull. The pull uses the stored pass order uuid from
            // getDriverId, even though dealNewOrder names its parameter driverUuid.
            if (entity.getMainStatus() == 10) {

                dealNewOrder(getDriverId());
            }
        }
    }

    private void handleDriverOrderByUuidError(Throwable throwable) {
        Log.v("DutyPoolPresenter", "driverOrderByUuid fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }


    @Override
    public boolean isRealTimeOrderPending() {
        return userRepository.isHomePool();
    }

    @Override
    public boolean isAppointOrderPending() {
        return userRepository.isPoolNewList();
    }

    private void requestPassOrderByUuid(String passOrderuuid) {

        Log.v("DutyPoolPresenter", " passOrderByUuid getCurDriverOrderUuid drvOrderUuid=" + getDriverOrderUuid());
        subscriptions.add(orderRepository.passOrderByUuid(passOrderuuid, getDriverOrderUuid())
                .compose(RxUtil.applySchedulers())
                .subscribe(o -> {
                    handlePassOrderByUuidSuccess(o);
                }, throwable -> {
                    handlePassOrderByUuidError(throwable);
                }));
    }

    /**
     * 处理passOrderByUuid接口调用成功
     */
    private void handlePassOrderByUuidSuccess(String str) {
        Log.v("DutyPoolPresenter", " passOrderByUuid success str=" + str);

        if (!TextUtils.isEmpty(str)) {
            JSON.parseObject(str);
            // The response is mapped onto PoolOrderListEntity; reportNewOrder returns early if
            // this gives null.
            PoolOrderListEntity entity = JSON.parseObject(str, PoolOrderListEntity.class);
            reportNewOrder(entity);
        }

    }

    private void handlePassOrderByUuidError(Throwable throwable) {
        Log.v("DutyPoolPresenter", " passOrderByUuid 111 fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    /**
     * Builds the announcement only when voice reporting of pool orders is enabled. For example, 2
     * passengers with a thank fee of 5 and a fare of 30 gives a sentence with the passenger count,
     * origin, destination, a 5 yuan red packet part and a 30 yuan price part. With a thank fee of
     * 0 or less, the red packet part is left out.
     */
    public void reportNewOrder(PoolOrderListEntity entity) {

        if (entity == null) {
            return;
        }
        Log.v("DutyPoolPresenter", "reportNewOrder ");
        //语音报单
        if (userRepository.isReportPoolOrder()) {
            StringBuilder builder = new StringBuilder();
            builder.append("实时，");
            builder.append(entity.getPassNum() + "人拼车");
            builder.append("从" + entity.getOriginAddress() + "到" + entity.getDestAddress());

            if (entity.getThankFee() > 0) {
                builder.append("红包 " + NumberUtil.formatDecimal(entity.getThankFee(), true) + "元");
            }
            builder.append("价格 " + NumberUtil.formatDecimal(entity.getTotalFare(), true) + "元");

            SpeechUtil.speakText(view.getContext(), builder.toString());
        }
    }

    /**
     * Used after endDutyOrder succeeds; its result drives the trip-ended event and the voice
     * message, not the new-order flow.
     */
    private void requestDriverOrderByUuid(String drvOrderUuid) {

        subscriptions.add(orderRepository.driverOrderByUuid(drvOrderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(o -> {
                    handleTripEnded(o);
                }, throwable -> {
                    logDriverOrderByUuidError(throwable);
                }));
    }

    private void handleTripEnded(String str) {

        Log.v("DutyPoolPresenter", " driverOrderByUuid success str=" + str);
        if (!TextUtils.isEmpty(str)) {
            DetailRouteEntity entity = JSON.parseObject(str, DetailRouteEntity.class);
            // Posts DutyEvent 33 with the order's main status as data; onDutyEvent handles type 33
            // by casting that data to int for updateAllEndVisibility.
            EventBus.getDefault().post(new DutyEvent(33, entity.getMainStatus()));
            // The spoken income is the order fare, formatted by NumberUtil.
            SpeechUtil.speakText(view.getContext(), "本次行程已结束，收入"
                    + NumberUtil.formatDecimal(entity.getOrderFare(), true) + "元");
        }
    }

    private static void logDriverOrderByUuidError(Throwable throwable) {
        Log.v("DutyPoolPresenter", " driverOrderByUuid fail");

    }

    @Override
    public void setDutyState(boolean dutyState) {

    }

    @Override
    public void loadDutyStatus() {

    }

    @Override
    public void refreshDutyStatus() {

    }


    @Override
    public void updateDutyStatus(String remindType) {
        Log.v("", "reqDutyStatus forceOffduty=" + remindType);
    }

    @Override
    public void cancelTimer() {

    }

    @Override
    public void reportDutyStatus(String driverUuid, boolean recoverTrip, boolean recoverSub, Integer appStatus, Integer musicStatus) {
        Log.v("", "reqOrderDetail dealwithNewOrder ");
    }

    @Override
    public void checkLocation() {

    }


    private void showOnDutyState() {
        view.showLoadingView(true);
    }


    private void hideDutyState() {
        view.hideLoadingView();

    }

    private static void logTestSystemPushSuccess(String result) {
        KLog.d((Object) "testSystemPush 执行成功");
        Log.v("", "reqDutyStatus testSystemPush success");
    }

    private static void logTestSystemPushError(Throwable throwable) {
        KLog.e("testSystemPush 出现异常");
        Log.v("", "reqDutyStatus testSystemPush fail");
    }

    @Override
    public void goOffDuty() {

    }

    @Override
    public void updateOrderInfo(HashMap<String, String> map) {

        subscriptions.add(orderRepository.refuseOrder(map)
                .compose(RxUtil.applySchedulers())
                .subscribe(data -> logRefuseOrderSuccess(data),
                        throwable -> logRefuseOrderError(throwable))
        );
    }

    private static void logRefuseOrderSuccess(String result) {
        Logger.debug("refuseOrder调用成功");

    }


    private static void logRefuseOrderError(Throwable throwable) {
        Logger.error("refuseOrder调用失败");

    }


    @Override
    public OrderListenerEntity getRemindSetting() {
        // The listener setting is stored per user, so the current user uuid is looked up on every
        // call.
        return dutyRepository.getListenerSetting(userRepository.getUserUuid());
    }

    @Override
    public DriverEntity getDriverInfo() {
        return userRepository.getUserInfoFromLocal();
    }

    @Override
    public DriverEntity getDriverStatus() {
        return null;
    }

    private boolean isOrderPopupBlocked() {

        return false;
    }

    private boolean canShowOrder(OrderEntity orderVo) {
        return true;
    }

    /**
     * Returns false only when time is null, or when time falls outside a bound the current moment
     * has not yet passed. For example, with startTime 1000, now 500 and time 800, it returns
     * false; once now reaches 1000, the start check no longer applies. The end bound works the
     * same way: with endTime 2000, now 1500 and time 2500, it returns false. A null startTime or
     * endTime skips that check.
     */
    private boolean isInListenerTime(OrderListenerEntity listenerEntity, Long time) {
        if (time == null) {
            return false;
        }

        Long currentTime = System.currentTimeMillis();
        Long startTime = listenerEntity.getStartTime();

        if (startTime != null && currentTime < startTime && time < startTime) {
            return false;
        }
        Long endTime = listenerEntity.getEndTime();

        if (endTime != null && currentTime < endTime && time > endTime) {
            return false;
        }

        return true;
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
        // Polling is stopped here too, so unregistering does not leave the timer running.
        stopOrderPolling();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        Logger.error("听单", event.type + "");
        Log.v("DutyPoolPresenter", "dealwithNewOrder OrderEvent=" + event.type);
        // 11: the order popup closed without a grab; its params carry the refusal (operateCode)
        if (event.type == 11 && event.data != null) {
            // The cast assumes a type 11 event always carries a HashMap of string pairs; the map
            // is sent as-is to refuseOrder.
            updateOrderInfo((HashMap<String, String>) event.data);
        }
    }


    private void handleOrderEvent(OrderEvent event, boolean isPopup, boolean blocked) {


    }

    private void showOrderPopup(OrderEntity entity, Boolean isBook, Boolean isReported, Integer arrivedDistance, Integer appStatus) {

        Log.v("", "openOrderPopup dealwithNewOrder ");

    }


    /**
     * 网络状态切换事件
     * 1 网络已连接
     * 2 网络已断开
     *
     * @param event NetworkEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        // Types other than 1 and 2 leave the network indicator unchanged.
        switch (event.type) {
            case 1:
                view.setNetworkDisconnect(false);
                break;
            case 2:
                view.setNetworkDisconnect(true);
                break;
        }
    }

    /**
     * 处理听单状态改变和上下班刷新事件
     *
     * @param event DutyEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDutyEvent(DutyEvent event) {
        // Types 1, 11 and 12 are only logged. Type 31 passes an int status to the view, 33 passes
        // the main status posted by handleTripEnded, and 41 sends the duty request again. Any
        // other type, including 32 posted by handleAllArriveSuccess, is ignored here.
        switch (event.type) {

            case 1:
                Log.v("", "reqDutyStatus DutyEvent ON_DUTY");
                break;

            case 11:
                Log.v("", "reqDutyStatus DutyEvent FORCE_OFF_DUTY");
                break;

            case 12:
                Log.v("", "reqDutyStatus DutyEvent REFRESH_DUTY");
                break;

            case 31:
                // The cast unboxes event.data, so a type 31 event is expected to carry an Integer.
                int status = (int) event.data;
                Log.v("DutyPoolPresenter", "onDutyEvent HOME_DUTY_STATUS status=" + status);
                view.updateDutyStatus(status);
                break;


            case 33:
                view.updateAllEndVisibility((int) event.data);
                break;

            case 41:

                LatLng latlng = LocUtils.getInstance().getCurrentPoint();

                if (latlng == null) {
                    latlng = new LatLng(0.0, 0.0);
                }

                // Uses the current ad code and location, falling back to (0.0, 0.0); the latitude
                // goes in as start and the longitude as end.
                reqOnDuty(LocUtils.getInstance().getAdCodeValue(), latlng.latitude, latlng.longitude);
                break;
        }
    }

    private void onOrderVoChanged(OrderVO driverOrderVo) {


    }

    @Override
    public void stopOrderPush() {

    }

    private void onTipReceived(String getCurDriverOrderUuid) {


    }

    @Override
    public LatLng getCurrentLatLng() {
        return userRepository.getLatLng();
    }

    @Override
    public void startHeartbeat() {
        //刷新银行信息
        Log.v("DutyPoolPresenter", "getBindBankUerInfo");
        // The refresh is requested first, then getUserInfo is subscribed to. A successful result
        // is only logged, while a failure shows the network error through the view.
        userRepository.refreshUserInfo();
        Subscription subscription = userRepository.getUserInfo()
                .compose(RxUtil.applySchedulers()).subscribe(o -> {
                    logBindBankInfo(o);
                }, throwable -> {

                    handleBindBankInfoError(throwable);
                });
        subscriptions.add(subscription);
    }

    private static void logBindBankInfo(DriverEntity entity) {

        Log.v("DutyPoolPresenter", " getBindBankUerInfo success entity=" + JSON.toJSONString(entity));
    }

    final void handleBindBankInfoError(Throwable throwable) {
        Log.v("DutyPoolPresenter", " getBindBankUerInfo fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void startOrderPolling() {
        // It first cancels any earlier timer through
        // stopOrderPolling, so repeated calls keep only one timer running. Each tick runs
        // checkAndPullOrder.
        Log.v("DutyPoolPresenter", "subscribeOrder -manualOrder- ");

        // Cancels any earlier timer first, so repeated calls, such as onStart running again, keep
        // only one interval running.
        stopOrderPolling();
        // Observable.interval emits 0, 1, 2 and so on; the tick value is not used, and each tick
        // only runs checkAndPullOrder.
        orderSubscription = Observable.interval(pullLimit / 2, pullLimit, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(o -> {
                    onOrderTimerTick(o);
                }, throwable -> {
                    logSubscribeOrderError(throwable);
                });

        subscriptions.add(orderSubscription);
    }

    private void onOrderTimerTick(Long o) {
        Log.v("DutyPoolPresenter", "subscribeOrder pullNewOrder");
        checkAndPullOrder();
    }

    private static void logSubscribeOrderError(Throwable throwable) {
        Log.v("DutyPoolPresenter", "subscribeOrder fail");
    }

    /**
     * 停止轮询订单的定时器
     */
    @Override
    public void stopOrderPolling() {

        Log.v("DutyPoolPresenter", "subscribeOrder unSubscribe -manualOrder- ");
        // Safe to call when no timer has been started or it is already cancelled; in both cases
        // nothing happens.
        if (orderSubscription != null && !orderSubscription.isUnsubscribed()) {
            orderSubscription.unsubscribe();
        }
    }

    private void clearState() {

    }

    /**
     * 查看安全中心派发
     */
    @Override
    public void refreshSafeInfo() {

        Log.v("DutyPoolPresenter", "getSafeUerInfo");
        // Same refresh-then-read order as startHeartbeat, but here the result goes to the safety
        // center view.
        userRepository.refreshUserInfo();
        Subscription subscription = userRepository.getUserInfo().compose(RxUtil.applySchedulers()).subscribe(entity -> {
            handleSafeUserInfoSuccess(entity);
        }, throwable -> {
            handleSafeUserInfoError(throwable);
        });
        subscriptions.add(subscription);
    }

    /**
     * 处理安全中心
     */
    private void handleSafeUserInfoSuccess(DriverEntity entity) {

        Log.v("DutyPoolPresenter", " getSafeUerInfo success entity=" + JSON.toJSONString(entity));

        view.updateSafeCenter(entity);
    }

    /**
     * 安全中心获取异常
     */
    private void handleSafeUserInfoError(Throwable throwable) {
        // The view is handed null before the error message, so a failed fetch clears the safety
        // center display rather than keeping old data.
        view.updateSafeCenter(null);
        Log.v("DutyPoolPresenter", " getSafeUerInfo fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    /**
     * 安全中心派发-获取
     */
    @Override
    public DriverEntity getSafeInfo() {
        // Returns the locally stored driver entity without any network request, so it may be older
        // than the last refreshSafeInfo result.
        return userRepository.getUserInfoFromLocal();
    }
}
