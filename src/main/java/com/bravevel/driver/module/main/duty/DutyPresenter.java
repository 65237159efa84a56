/*
 * Presenter for the driver's duty screen: it asks the duty repository for the on-duty state,
 * switches it on, off or by force, and decides whether an incoming order may be shown as a popup.
 * Orders arrive three ways: EventBus socket pushes, a manual-receive poll every seven seconds, and
 * dispatch-complete events that open the order screen. Each path passes through isMatchCondition
 * and, for popups, isOrderMatched before the view is touched. The shared state is the resumed
 * flag, the poll subscription and the repositories' ongoing-order and dispatch flags. onStart and
 * onDetach, and registerEventBus and unregisterEventBus, must be paired so the poll is restarted
 * and stopped.
 */
package com.bravevel.driver.module.main.duty;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.tencent.qcloud.timchat.TimUtils;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.config.RemindType;
import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.ISRealTimeOrderEntity;
import com.bravevel.driver.data.entity.OrderEntity;
import com.bravevel.driver.data.entity.OrderListenerEntity;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.DutyEvent;
import com.bravevel.driver.event.NetworkEvent;
import com.bravevel.driver.event.OrderEvent;
import com.bravevel.driver.module.main.home.HomeOngoingUtil;
import com.bravevel.driver.module.vo.MineVO;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.socket.SocketPushContent;
import com.bravevel.driver.sound.SoundUtils;
import com.bravevel.driver.util.Navigate;
import com.bravevel.driver.util.SpeechUtil;
import com.bravevel.network.RequestError;
import com.bravevel.utils.DateUtil;
import com.bravevel.utils.Logger;
import com.bravevel.utils.RxUtil;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

public class DutyPresenter extends BasePresenter implements DutyContract.Presenter {

    DutyContract.View view;
    UserRepository userRepository;
    DutyRepository dutyRepository;
    OrderRepository orderRepository;

    /**
     * True between onStart and onDetach; in isMatchCondition it alone lets orders through when the
     * driver does not report all orders.
     */
    boolean resumed;
    /**
     * Written only by OrderEvent type 6, from its Boolean data.
     */
    boolean orderListening;

    /**
     * Kept apart from the shared subscriptions so the poll can be cancelled without touching other
     * requests.
     */
    private Subscription orderSubscription;
    // polling interval (seconds) for manually received orders
    private static final int orderPollSeconds = 7;

    DispatchRepository dispatchRepository;

    @Inject
    public DutyPresenter(DutyContract.View view, DutyRepository dutyRepository, OrderRepository orderRepository,
                         UserRepository userRepository, DispatchRepository dispatchRepository) {
        this.view = view;
        this.dutyRepository = dutyRepository;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;

        this.dispatchRepository = dispatchRepository;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set before the status refresh and the poll start, so a poll tick can already use it in
        // isMatchCondition.
        this.resumed = true;
        this.dutyRepository.homeResume();

        Log.v("", "reqDutyStatus subscribe mFirstSubscribe=" + isActive);
        // This is equivalent to refreshDutyStatus(isActive). It is followed by a fresh start of the
        // manual-order poll.
        if (isActive) {
            refreshDutyStatus(true);
        } else {
            refreshDutyStatus(false);
        }

        startOrderPolling();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.resumed = false;

        // Only the poll is cancelled here; other requests stay in subscriptions.
        stopOrderPolling();
    }

    @Override
    public void refreshDutyStatus(boolean isRefresh) {
        // The repository returns the status as a string; the success handler treats only "1" as on
        // duty.
        subscriptions.add(dutyRepository.reqDutyStatus(isRefresh)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onRefreshDutyStatusSuccess, this::onRefreshDutyStatusError)
        );
    }

    private void onRefreshDutyStatusSuccess(String s) {
        Log.v("", "reqDutyStatus s=" + s);
        // Any other value, null included, shows the off-duty state.
        if ("1".equals(s)) {
            view.showOnDuty();
        } else {
            view.showOffDuty();
        }
    }

    final void onRefreshDutyStatusError(Throwable e) {
        Log.v("", "reqDutyStatus error");
        // showNetworkError2 comes from BasePresenter and is passed the user repository along with
        // the view.
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }

    @Override
    public void startDuty() {
        // The false argument asks for a normal go-on-duty request; forceStartDuty sends true.
        // doAfterTerminate hides the loader after either success or error.
        this.subscriptions.add(dutyRepository.reqOnDuty(false)
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(this::showOnDutyLoading)
                    .doAfterTerminate(this::hideOnDutyLoading)
                    .subscribe(this::onGoOnDutySuccess, this::onGoOnDutyError)
        );
    }

    final void showOnDutyLoading() {
        this.view.showLoadingView(true);
    }
    final void hideOnDutyLoading() {
        this.view.hideLoadingView();
    }

    private void onGoOnDutySuccess(String s) {
        Log.v("", "reqDutyStatus reqOnduty");
        SoundUtils.getInstance().playSound(R.raw.speech_order_duty_on);

        view.showOnDuty();
    }

    final void onGoOnDutyError(Throwable e) {
        Log.v("", "reqDutyStatus reqOnduty error");
        // Return code 20002 is the one error that offers a forced retry: the dialog shows the
        // server's message, and confirming it is expected to call forceStartDuty. Every other
        // error goes to the generic network error.
        if (e instanceof RequestError && ((RequestError) e).getReturnCode() == 20002) {
            this.view.showForceOnDutyDialog(((RequestError) e).getMsg());
        } else {
            showNetworkError2(e, R.string.network_error, view, userRepository);
        }
    }

    @Override
    public void forceStartDuty() {
        this.subscriptions.add(dutyRepository.reqOnDuty(true)
                .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(this::showForceOnDutyLoading)
                    .doAfterTerminate(this::hideForceOnDutyLoading)
                    .subscribe(this::onForceOnDutySuccess, this::onForceOnDutyError)
        );
    }

    final void showForceOnDutyLoading() {
        this.view.showLoadingView(true);
    }
    final void hideForceOnDutyLoading() {
        this.view.hideLoadingView();
    }

    private void onForceOnDutySuccess(String s) {
        Log.v("", "reqDutyStatus forceReqOnduty");
        SoundUtils.getInstance().playSound(R.raw.speech_order_duty_on);

        view.showOnDuty();
    }

    /**
     * A failed forced request is not offered another retry.
     */
    final void onForceOnDutyError(Throwable e) {
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }

    @Override
    public void sendOrderCommand(String errorMsg) {
        Log.v("", "reqDutyStatus forceOffduty=" + errorMsg);
        // Handles a forced off-duty purely on the client: no request is sent, the repository flag
        // is cleared and the message from the event is shown.
        dutyRepository.setIsOnDuty(false);
        view.showOffDuty();
        view.showError(errorMsg);
    }

    @Override
    public void goOffDuty() {
        // Same loading pattern as startDuty; on success the off-duty sound plays before the view
        // switches.
        this.subscriptions.add(dutyRepository.reqOffDuty()
                .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(this::showOffDutyLoading)
                    .doAfterTerminate(this::hideOffDutyLoading)
                    .subscribe(this::onGoOffDutySuccess, this::onGoOffDutyError)
        );
    }
    final void showOffDutyLoading() {
        this.view.showLoadingView(true);
    }
    final void hideOffDutyLoading() {
        this.view.hideLoadingView();
    }

    private void onGoOffDutySuccess(String s) {
        Log.v("", "reqDutyStatus reqOffduty s=" + s);
        SoundUtils.getInstance().playSound(R.raw.speech_order_duty_off);
        view.showOffDuty();
    }

    final void onGoOffDutyError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void queryOrderList(String orderUuid,boolean isDistribute,boolean isRedistribute,Integer loops,Integer loopCnt) {
        Log.v("", "reqOrderDetail dealwithNewOrder ");
        // Checked before any request, and again in showOrderPopup once the detail arrives, because
        // the driver may have started an order or left the screen meanwhile.
        if (isMatchCondition()) {
            // The duty status is fetched from the server first, with false as its argument, so the
            // order detail is only requested for an on-duty driver.
            subscriptions.add(dutyRepository.reqDutyStatus(false)
                    .compose(RxUtil.applySchedulers())
                    .flatMap(s -> reqOrderDetailByType(orderUuid, s))
                    .subscribe(orderDetailBean -> {
                                showOrderPopup(isDistribute,isRedistribute, loops,loopCnt,orderDetailBean);
                            }
                            , DutyPresenter::ignoreError));
        }
    }

    // only fetch the order detail while the driver is on duty
    private Observable<OrderEntity> reqOrderDetailByType(String orderUuid, String driverStatus) {
        Observable<OrderEntity> result;
        if ("1".equals(driverStatus)) {
            result = orderRepository.reqOrderDetail(orderUuid, true)
                    .compose(RxUtil.applySchedulers());
        } else {
            // An empty stream completes without emitting, so the subscriber in queryOrderList
            // never calls showOrderPopup and no error is raised.
            result = Observable.empty();
        }
        return result;
    }

    /**
     * loops and loopCnt come from the push payload and are null for polled orders; they are copied
     * onto the view object unchanged.
     */
    private void showOrderPopup(boolean isDistribute,boolean isRedistribute,Integer loops,Integer loopCnt, OrderEntity entity) {
        if (isOrderMatched(entity)) {
            OrderVO orderVO=OrderVO.createFrom(entity);
            orderVO.setDistribute(isDistribute);
            orderVO.setRedistribute(isRedistribute);
            orderVO.setLoops(loops);
            orderVO.setLoopCnt(loopCnt);
            view.showOrderDetail(entity.uuid, orderVO);
        }
    }

    /**
     * Used as a silent error handler so a failed order lookup does not crash the stream.
     */
    static void ignoreError(Throwable t) {
    }

    @Override
    public void refreshOrderStatus() {
    }

    private void setLoadingVisibleOn() {
        view.showLoadingView(true);
    }

    private void hideLoadingOff() {
        view.hideLoadingView();
    }

    private static void onTestSystemPushSuccess(String s) {
        KLog.d("testSystemPush 执行成功");
        Log.v("", "reqDutyStatus testSystemPush success");
    }

    private static void onTestSystemPushError(Throwable throwable) {
        KLog.e("testSystemPush 出现异常");
        Log.v("", "reqDutyStatus testSystemPush fail");
    }

    @Override
    public void cancelOrder() {

    }

    @Override
    public void submitParams(HashMap<String, String> hashMap) {
        // The refuse-order parameters come from OrderEvent type 11; both outcomes are only logged,
        // and the view is not updated.
        this.subscriptions.add(orderRepository.refuseOrder(hashMap)
                .compose(RxUtil.applySchedulers())
                .subscribe(DutyPresenter::onRefuseOrderSuccess, DutyPresenter::onRefuseOrderError));
    }

    private static void onRefuseOrderSuccess(String s) {
        Logger.debug("refuseOrder调用成功");
    }

    static void onRefuseOrderError(Throwable throwable) {
        Logger.error("refuseOrder调用失败");
    }

    @Override
    public OrderListenerEntity getOrderListener() {
        return dutyRepository.getListenerSetting(userRepository.getUserUuid());
    }

    @Override
    public DriverEntity getDriver() {
        return userRepository.getUserInfoFromLocal();
    }

    @Override
    public DriverEntity getCurrentDriver() {
        return null;
    }

    // whether a new order may be shown to the driver right now
    private boolean isMatchCondition() {
        // The result depends on several flags. Example: home has no ongoing trip, reportAll is
        // true, no order is ongoing, the driver is not in settings and not chatting: true even if
        // the view is inactive. In settings or in chat it falls back to view.isViewActive(). When
        // reportAll is false, a resumed presenter passes even while an order is ongoing.
        boolean result;
        // An ongoing trip shown on home blocks every new order, whatever the other flags say.
        if (HomeOngoingUtil.isOngoing()) {
            result = false;
        } else if (userRepository.isReportAll()) {
            if (dutyRepository.getIsOrderOngoing()) {
                result = false;
            } else {
                // When both conditions hold the ternary gives true; otherwise the answer is
                // whether the view is active.
                result = !userRepository.isOnSetting() && !TimUtils.isIsOnChat() ? true : view.isViewActive();
            }
        } else if (resumed || (!dutyRepository.getIsOrderOngoing()
                && (dispatchRepository.getIsDispatchDisplay() || view.isViewActive()))) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Filters by the driver's remind type. REALTIME accepts only typeTime 1. APPOINT accepts only
     * typeTime 2 inside the listen window. Any other remind type accepts every non-2 order, plus
     * type 2 orders inside the window. A null entity or a failed isMatchCondition gives false.
     */
    private boolean isOrderMatched(OrderEntity orderEntity) {
        boolean result = false;
        if (orderEntity != null && isMatchCondition()) {
            OrderListenerEntity orderListener = dutyRepository.getListenerSetting(userRepository.getLocalDriverUuid());
            // The listener setting is looked up by the local driver uuid. getOrderListener uses
            // getUserUuid instead. Never saved yet: the default setting (real-time orders).
            if (orderListener == null) {
                orderListener = new OrderListenerEntity();
            }
            final int remindType = orderListener.getRemindType();
            if (remindType == RemindType.REALTIME.getType()) {
                result = orderEntity.typeTime == 1;
            } else if (remindType == RemindType.APPOINT.getType()) {
                result = orderEntity.typeTime == 2 && isInListenTime(orderListener, orderEntity.departTime);
            } else {
                result = orderEntity.typeTime != 2 ||  isInListenTime(orderListener, orderEntity.departTime);
            }
        }
        return result;
    }

    /**
     * A null order time fails; null start or end bounds do not restrict. Example: start 1000, end
     * 2000, now 500. An order at 1500 passes both checks and gives true. An order at 2500 fails
     * the end check because now is still below 2000. Once now reaches a bound, that bound's check
     * passes for any order time.
     */
    private boolean isInListenTime(OrderListenerEntity listenerEntity, Long orderTime) {
        boolean result = false;
        if (orderTime != null) {
            long curTime = System.currentTimeMillis();
            Long startTime = listenerEntity.getStartTime();
            if (startTime == null || curTime >= startTime || orderTime >= startTime) {
                Long endTime = listenerEntity.getEndTime();
                if (endTime == null || curTime >= endTime || orderTime <= endTime) {
                    result = true;
                }
            }
        }
        return result;
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);

        // Also cancels the poll, so an unregistered presenter stops asking for manual orders.
        stopOrderPolling();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        // Event types handled: 6 toggles listening, 11 refuses an order, 12 completes a dispatch.
        // The three 2020x codes are new-order pushes that share dispatchOrderEvent with different
        // flags.
        Logger.error("听单", "" + event.type);
        Log.v("DutyPresenter", "dealwithNewOrder OrderEvent=" + event.type);
        switch (event.type) {
            case 6: {
                if (event.data != null) {
                    this.orderListening = (Boolean) event.data;
                }
            }
            break;
            case 11: {
                if (event.data != null) {
                    // The data is cast unchecked, so type 11 must carry a HashMap of refuse
                    // parameters.
                    submitParams((HashMap) event.data);
                }
            }
            break;
            case 12: {
                if (event.data != null) {
                    // Type 12 must carry the order uuid as a String.
                    completeDispatch((String) event.data);
                }
            }
            break;
            // new order push: plain, distributed, redistributed
            case 20201: {
                dispatchOrderEvent(event,false,false);
            }
            break;
            case 20202: {
                dispatchOrderEvent(event,true,false);
            }
            break;
            case 20206: {
                dispatchOrderEvent(event,true,true);
            }
            break;
            default:
                break;
        }
    }

    /**
     * event.data must be a SocketPushContent. When the push already carries the order detail it is
     * filtered and shown directly, with no duty-status request. Otherwise queryOrderList fetches
     * it and first confirms the driver is on duty.
     */
    private void dispatchOrderEvent(OrderEvent event,boolean isDistribute,boolean isRedistribute) {
        if (event.data != null) {
            SocketPushContent orderUuid = (SocketPushContent) event.data;
            Log.v("", "dealwithNewOrder orderDetailBean=" + (orderUuid.data != null ? orderUuid.data.orderDetailBean : null) + ", isDistribute=" + isDistribute+", isRedistribute="+isRedistribute);
            if (orderUuid.data != null) {
                Integer loops=orderUuid.data.loops;
                Integer loopCnt=orderUuid.data.loopCnt;
                // Pushes with no data section at all are ignored by the check above.
                if (orderUuid.data.orderDetailBean == null) {
                    queryOrderList(orderUuid.orderUuid,isDistribute,isRedistribute, loops,loopCnt);
                } else {
                    showOrderPopupFromEvent(orderUuid.data.orderDetailBean, isDistribute,isRedistribute, loops,loopCnt);
                }
            }
        }
    }

    private void showOrderPopupFromEvent(OrderEntity order, Boolean isDistribute,Boolean isRedistribute,Integer loops,Integer loopCnt) {
        Log.v("", "openOrderPopup dealwithNewOrder ");
        // The only caller passes boxed primitives, so this check passes; the popup then depends on
        // isOrderMatched alone.
        if (isDistribute != null) {
            if (isOrderMatched(order)) {
                OrderVO orderVO=OrderVO.createFrom(order);
                orderVO.setDistribute(isDistribute);
                orderVO.setRedistribute(isRedistribute);
                orderVO.setLoops(loops);
                orderVO.setLoopCnt(loopCnt);
                // Unlike showOrderPopup, the uuid is taken from the view object rather than the
                // entity.
                view.showOrderDetail(orderVO.uuid, orderVO);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        // Type 1 marks the duty status false and type 2 true; other types are ignored.
        switch (event.type) {
            case 1: {
                this.view.setDutyStatus(false);
            }
            break;
            case 2: {
                this.view.setDutyStatus(true);
            }
            break;
            default: {

            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDutyEvent(DutyEvent event) {
        // Type 1 runs the normal (not forced) go-on-duty request. Type 11 carries a String message
        // for the local forced off-duty. Type 12 refreshes with true. Other types fall through
        // with no effect.
        switch (event.type) {
            case 1: {
                Log.v("", "reqDutyStatus DutyEvent ON_DUTY");
                startDuty();
            }
            break;
            case 11: {
                Log.v("", "reqDutyStatus DutyEvent FORCE_OFF_DUTY");
                sendOrderCommand((String) event.data);
            }
            break;
            case 12: {
                Log.v("", "reqDutyStatus DutyEvent REFRESH_DUTY");
                refreshDutyStatus(true);
            }
            break;
        }
    }

    private void completeDispatch(String orderUuid) {
        // The repository is told the dispatch is complete before the detail request starts, so the
        // dispatch state is updated even if the request fails.
        dispatchRepository.dispatchComplete(orderUuid);
        this.subscriptions.add(orderRepository.reqOrderDetail(orderUuid, true)
                .compose(RxUtil.applySchedulers())
                .map(o -> OrderVO.createFrom(o))
                .subscribe(this::navigateToOrder, this::onOrderDetailError)
        );
    }

    private void navigateToOrder(OrderVO orderVO) {
        // The dispatch is announced whenever the detail loads; only opening the order screen
        // depends on isMatchCondition.
        speakDispatchOrder(orderVO);
        if (isMatchCondition()) {
            Navigate.openOrderByStatus(view.getContext(), orderVO);
        }
    }

    private void onOrderDetailError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    /**
     * Builds one spoken sentence: the dispatch label, then either the real-time word or the
     * reservation word with the formatted departure time, then origin and destination. The tip and
     * remark are added only when non-empty. A non-real-time order must have a departTime, since it
     * is unboxed here.
     */
    private void speakDispatchOrder(OrderVO orderVO) {
        StringBuilder buffer = new StringBuilder();
        buffer.append("指派订单");
        if (orderVO.typeTime == 1) {
            buffer.append("，实时");
        } else {
            buffer.append("，预约，" + DateUtil.formatDayAndTime(orderVO.departTime.longValue()));
        }
        buffer.append("，从" + orderVO.getOriginAddress() + "到" + orderVO.getDestAddress());

        String redTip = orderVO.getStrTip();
        if (!TextUtils.isEmpty(redTip)) {
            buffer.append("，红包" + redTip + "元");
        }

        if (!TextUtils.isEmpty(orderVO.remark)) {
            buffer.append("，" + orderVO.remark);
        }
        SpeechUtil.speakText(view.getContext(), buffer.toString());
    }

    @Override
    public void reportLocation() {
        // Despite its name, this method reports no location: it looks up the driver's mobile
        // number, locally if cached or else from the server, and uses it to ask for the driver
        // type.
        DriverEntity userInfoLocal = userRepository.getUserInfoFromLocal();
        Log.v("", "isRealTimeOrder userInfo=" + userInfoLocal);
        if (userInfoLocal == null) {
            subscriptions.add(userRepository.getUserInfoFromRemote()
                    .map(o -> MineVO.createFrom(o))
                    .compose(RxUtil.applySchedulers())
                    .subscribe(this::onRemoteUserInfo, this::onRemoteUserInfoError)
            );
        } else {
            MineVO mineVO = MineVO.createFrom(userInfoLocal);
            Log.v("", "isRealTimeOrder driverMobile=" + mineVO.driverMobile);
            reqOrderDriverType(mineVO.driverMobile);
        }

    }

    private void onRemoteUserInfo(MineVO mineVO) {
        Log.v("", "isRealTimeOrder FromRemote success driverMobile=" + mineVO.driverMobile);
        reqOrderDriverType(mineVO.driverMobile);
    }

    private void onRemoteUserInfoError(Throwable throwable) {
        Log.v("", "isRealTimeOrder FromRemote error");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    private void reqOrderDriverType(String driverMobile) {
        // The resulting subscription is not added to subscriptions.
        orderRepository.orderDriverType(driverMobile)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onOrderDriverTypeSuccess, DutyPresenter::logRealTimeOrderError)
        ;
    }

    private void onOrderDriverTypeSuccess(String str) {
        // The response is parsed as a JSON object and its cartype field is read.
        JSONObject jsonObject = JSONObject.parseObject(str);
        Log.v("", "isRealTimeOrder success str=" + str + ", cartype=" + jsonObject.getInteger("cartype"));
        // Only cartype 5 leads to the real-time-order request, sent with 3 and the cartype. Every
        // other type shows a null entity.
        if (jsonObject.getInteger("cartype") == 5) {
            orderRepository.isRealTimeOrder(3, jsonObject.getInteger("cartype"))
                    .compose(RxUtil.applySchedulers())
                    .subscribe(this::showRealTimeOrder, this::onRealTimeOrderError);

        } else {
            view.showRealTimeOrder((ISRealTimeOrderEntity) null);
        }
    }

    private void showRealTimeOrder(ISRealTimeOrderEntity realTimeOrderEntity) {
        view.showRealTimeOrder(realTimeOrderEntity);
    }

    private void onRealTimeOrderError(Throwable throwable) {
        Log.v("", "isRealTimeOrder error str=");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    /**
     * Errors from the driver-type request are only logged; errors from the real-time request that
     * follows show a network error.
     */
    private static void logRealTimeOrderError(Throwable throwable) {
        Log.v("", "isRealTimeOrder error str=");
    }

    @Override
    public LatLng getCurrentLatLng() {
        return this.userRepository.getLatLng();
    }

    @Override
    public void startOrderListening() {
        Log.v("DutyPresenter", "getBindBankUerInfo");
        // The refresh is triggered before subscribing to getUserInfo, and the result updates the
        // driver info on the view.
        this.userRepository.refreshUserInfo();
        this.subscriptions.add(userRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onBindBankInfoSuccess, this::onBindBankInfoError)
        );
    }

    private void onBindBankInfoSuccess(DriverEntity driverEntity) {
        Log.v("DutyPresenter", " getBindBankUerInfo success entity=" + JSON.toJSONString(driverEntity));
        view.updateDriverInfo(driverEntity);
    }

    private void onBindBankInfoError(Throwable throwable) {
        Log.v("DutyPresenter", " getBindBankUerInfo fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    // restarts the periodic manual-order poll
    @Override
    public void startOrderPolling() {
        Log.v("DutyPresenter", "subscribeOrder -manualOrder- ");
        // Cancelling the old poll first means repeated calls from onStart leave only one timer
        // running.
        stopOrderPolling();

        // The first tick comes after one full interval, not at once, and ticks then repeat every
        // orderPollSeconds seconds until unsubscribed.
        orderSubscription = Observable.interval((long) orderPollSeconds, (long) orderPollSeconds, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onSubscribeTick, DutyPresenter::onSubscribeError);
        subscriptions.add(orderSubscription);
    }

    private void onSubscribeTick(Long aLong) {
        Log.v("DutyPresenter", "subscribeOrder success -manualOrder-");
        // Each tick re-checks the conditions, so no manual-receive request is sent while an order
        // is ongoing or the screen is not eligible.
        if (isMatchCondition()) {
            reqManualReceive();
        } else {
            Log.v("DutyPresenter", "subscribeOrder success -manualOrder- is not MatchCondition");
        }
    }

    private static void onSubscribeError(Throwable throwable) {
        Log.v("DutyPresenter", "subscribeOrder fail");
    }

    // cancels the manual-order poll
    @Override
    public void stopOrderPolling() {
        Log.v("DutyPresenter", "subscribeOrder unSubscribe -manualOrder- ");
        // Safe to call before any poll was started or after it was already cancelled.
        if (orderSubscription != null && !orderSubscription.isUnsubscribed()) {
            orderSubscription.unsubscribe();
        }
    }

    private void reqManualReceive() {
        subscriptions.add(orderRepository.manualReceive()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onManualOrderSuccess, this::onManualOrderError)
        );
    }

    private void onManualOrderSuccess(String str) {
        Log.v("DutyPresenter", "manualOrder  success str=" + str);
        // An empty response means there is no manual order to show.
        if (!TextUtils.isEmpty(str)) {
            JSONObject jsonObject = JSON.parseObject(str);
            String orderUuid = jsonObject.getString("orderNo");
            String operateCode = jsonObject.getString("operateCode");
            Log.v("DutyPresenter", "manualOrder  success orderUuid=" + orderUuid + ", operateCode=" + operateCode);
            // The operate codes carry the same distribute and redistribute flags as the matching
            // push events. Loops and loop count are null because the poll response holds none.
            // Unknown codes are ignored.
            if ("20201".equals(operateCode)) {
                queryOrderList(orderUuid,false,false, null,null);
            } else if ("20202".equals(operateCode)) {
                queryOrderList(orderUuid,true,false, null,null);
            } else if ("20206".equals(operateCode)) {
                queryOrderList(orderUuid,true,true, null,null);
            }
        }
    }

    private void onManualOrderError(Throwable throwable) {
        Log.v("DutyPresenter", "manualOrder  error");
        // Any failure of a polled request shows a network error, even though the poll runs in the
        // background.
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void getLoggedInUser() {
        Log.v("DutyPresenter", "getSafeUerInfo");
        // Same refresh-then-subscribe sequence as startOrderListening, but the result goes to the
        // safe user info display.
        this.userRepository.refreshUserInfo();
        this.subscriptions.add(userRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onSafeUserInfoSuccess, this::onSafeUserInfoError)
        );
    }


    private void onSafeUserInfoSuccess(DriverEntity driverEntity) {
        Log.v("DutyPresenter", " getSafeUerInfo success entity=" + JSON.toJSONString(driverEntity));
        view.showSafeUserInfo(driverEntity);
    }

    private void onSafeUserInfoError(Throwable throwable) {

        // The view is cleared with null before the error is shown, so stale user info is not left
        // on screen.
        view.showSafeUserInfo(null);
        Log.v("DutyPresenter", " getSafeUerInfo fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public DriverEntity getLoggedInDriver() {
        return userRepository.getUserInfoFromLocal();
    }
}
