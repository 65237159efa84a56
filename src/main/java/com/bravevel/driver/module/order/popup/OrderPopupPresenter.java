/*
 * Runs the new-order popup: a one-second Handler timer drives the popup through its phases, and
 * the driver's tap or an automatic trigger submits the order. init must be called first; it sets
 * normal or dispatch mode, registers for order events and starts the timer. In normal mode,
 * grabbing calls requestGrab, waits ten seconds, then polls checkGrabResult, while a 30202 or
 * 30203 socket push can settle the outcome sooner. In dispatch mode, acceptOrder returns the
 * result directly. Failures go through enterFailedState, which restarts the timer so the page
 * closes three seconds later. onDestroy stops the timer, the wait subscription and event delivery.
 */
package com.bravevel.driver.module.order.popup;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.entity.OrderCheckEntity;
import com.bravevel.driver.data.entity.OrderEntity;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.OrderEvent;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.socket.SocketPushContent;
import com.bravevel.driver.util.SpeechUtil;
import com.bravevel.network.RequestError;
import com.bravevel.utils.Logger;
import com.bravevel.utils.RxUtil;
import com.bravevel.utils.TypeUtil;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 *
 * 新订单
 *
 */

public class OrderPopupPresenter extends BasePresenter implements OrderPopupContract.Presenter {

    /**
     * 初始倒计时中
     */
    public static final int STATE_IDLE = 0;
    /**
     * 倒计时中，点击确认操作进行后续操作
     */
    public static final int STATE_COUNTDOWN= 1;
    /**
     * 抢单失败后显示倒计时中
     */
    private static final int STATE_FAILED = 2;

    /** 正常状态下倒计时 */
    private static final int NORMAL_COUNTDOWN = 3;
    /** 派单状态下倒计时 */
    private static final int DISTRIBUTE_COUNTDOWN = 15;
    /** 抢单后，等待抢单结果的时长 */
    private static final int GRAB_WAIT_SECONDS = 10;

    OrderPopupContract.View view;
    OrderRepository orderRepository;
    UserRepository userRepository;
    DispatchRepository dispatchRepository;

    /**
     * Set before each grab or accept request and cleared by the success and failure handlers
     * below; while it stays true, the COUNTDOWN phase neither dismisses the popup nor auto-accepts
     * when it reaches zero.
     */
    boolean requesting;// 请求接单操作进行中
    boolean isDistribute;// 是否是派单
    boolean isRedistribute;// 是否是改派单

    /**
     * Starts at the field default 0, which is STATE_IDLE; init relies on this in normal mode.
     */
    int popupState;// 当前状态
    String orderUuid = "";// 订单id

    int countdown = NORMAL_COUNTDOWN;// 抢单倒计时
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, so
     * timerTask runs on that thread.
     */
    Handler handler = new Handler();
    /**
     * Normal mode counts 3, 2, 1 in IDLE, switches to 15 in COUNTDOWN, and at zero dismisses the
     * popup and stops. Dispatch mode starts at 15 in COUNTDOWN, auto-accepts at zero and keeps
     * ticking at 0. FAILED counts 3 and then closes the page.
     */
    Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            // Clears any pending post first, so when enterFailedState reschedules this task
            // there are never two timers running.
            handler.removeCallbacks(timerTask);

            countdown--;
            // Reached at zero and also below it, because ticks that continue at zero decrement to
            // -1 first.
            if(countdown <= 0) {
                switch (popupState) {
                    case STATE_IDLE:
                        // 首次倒计时结束，进入倒计时状态
                        countdown = DISTRIBUTE_COUNTDOWN;
                        popupState = STATE_COUNTDOWN;
                        break;
                    case STATE_COUNTDOWN:
                        // 倒计时结束
                        countdown = 0;
                        // If a request is in flight, nothing is decided here; the task keeps
                        // reposting at 0 until a result changes the state.
                        if (!requesting) {
                            //  派单时自动接单
                            view.updateGrabButton(0, false, isDistribute);

                            if (!isDistribute) {
                                view.dismissOrder(false);
                                // Returning skips the repost below, so the timer stops for good
                                // once the order is dismissed.
                                return;
                            } else {
                                // 只自动接单一次
                                if (!autoAcceptTriggered) {
                                    autoAcceptTriggered = true;
                                    Log.v("Order_Popup", " mTimerRun over");
                                    grabOrder(true);
                                }
                            }
                        }
                        break;
                    // Only STATE_FAILED reaches here; it is entered through enterFailedState with
                    // three seconds and ends the page without reposting.
                    default:
                        countdown = 0;
                        view.updateGrabButton(0, false, isDistribute);
                        view.closePage();
                        return;
                }
            }
            // The button is shown as active only during the COUNTDOWN phase.
            view.updateGrabButton(countdown, popupState == STATE_COUNTDOWN, isDistribute);
            // Stops self-reposting after onDestroy, including a run that enterFailedState posted
            // after destruction.
            if (!destroyed) {
                handler.postDelayed(this, 1000);
            }
        }
    };// 弹窗倒计时回调
    /**
     * Kept apart from subscriptions so onDestroy can cancel the ten-second wait explicitly.
     */
    Subscription countdownSubscription;// 10秒倒计时订阅
    boolean hasReported;// 是否已经播报订单
    /**
     * Keeps the auto-accept to one call, because in dispatch mode the timer keeps ticking at zero
     * after it fires.
     */
    boolean autoAcceptTriggered;// 自动接单是否已经发起
    boolean destroyed;// 是否已销毁
    /**
     * loops and loopCnt are sent with requests only when they are non-null.
     */
    Integer loops;
    Integer loopCnt;

    /**
     * Injection only stores dependencies; nothing runs until init.
     */
    @Inject
    public OrderPopupPresenter(OrderPopupContract.View view, OrderRepository orderRepository,
                               UserRepository userRepository, DispatchRepository dispatchRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.dispatchRepository = dispatchRepository;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
        KLog.d("Logger", "新订单 orderUuid = " + orderUuid);
    }

    @Override
    public String getOrderUuid() {
        return orderUuid;
    }

    @Override
    public void grabOrder(boolean auto) {
        Log.v("Order_Popup", " grabOrder getOrderByGrab ----- isAuto=" + auto + ", mIsDistribute=" + isDistribute);
        if (isDistribute) {
            acceptOrder(auto);
        } else {
            requestGrab();
        }
    }

    @Override
    public void requestGrab() {
        Log.v("Order_Popup", "getOrderByGrab pre  ");
        // On success the loading view is left showing through the ten-second wait;
        // onGrabCheckResult or a push event hides it.
        requesting = true;
        subscriptions.add(orderRepository.reqGrab(buildParams())
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showGrabLoading())
                .doAfterTerminate(() -> noop())
                .subscribe(
                        vo -> startCountdown(vo),
                        throwable -> onGrabError(throwable)));
    }

    final void showGrabLoading() {
        view.showLoadingView(true);
    }

    static void noop() {
    }


    /**
     * The grab response body is discarded, because the real outcome arrives later from
     * checkGrabResult or a 30202/30203 push.
     */
    private void startCountdown(OrderVO vo) {
        startGrabTimer();
    }

    final void onGrabError(Throwable e) {
        requesting = false;
        view.hideLoadingView();

        // Listed codes show the server's message, other errors show the generic network text plus
        // showNetworkError2, and both paths enter the failed state.
        if (isRetryableError(e)) {
            String msg = TypeUtil.getValue(((RequestError) e).getMsg());
            enterFailedState(msg, ((RequestError) e).getReturnCode());
        } else {
            // Throwables that are not a RequestError report state 0.
            int state = 0;// 默认状态码为0
            if (e instanceof RequestError) {
                state = ((RequestError) e).getReturnCode();
            }
            enterFailedState(view.getContext().getResources().getString(R.string.network_error), state);
            showNetworkError2(e, R.string.network_error, view, userRepository);
        }
    }

    @Override
    public void acceptOrder(boolean auto) {
        Log.v("Order_Popup", "getOrderByAccept pre  isAuto=" + auto);
        requesting = true;

        HashMap<String, String> params = buildParams();
        // Sends 2 for the automatic accept after the countdown and 1 for a manual tap.
        params.put("operateCode", auto ? "2" : "1");
        Observable<OrderEntity> observable =
                isRedistribute ? orderRepository.acceptRedistributeOrder(params) : orderRepository.acceptOrder(params);

        subscriptions.add(observable
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showAcceptLoading())
                .doAfterTerminate(() -> hideLoading())
                .subscribe(vo -> showOrderDetail(vo),
                        throwable -> handleAcceptError(auto, throwable)));
    }

    final void showAcceptLoading() {
        view.showLoadingView(true);
    }

    final void hideLoading() {
        view.hideLoadingView();
    }

    /**
     * This success path, onGrabCheckResult case 1 and onOrderGrabbed follow the same steps: clear
     * requesting, notify dispatch for typeTime 1 only, then hand the order to the view.
     */
    private void showOrderDetail(OrderVO vo) {
        requesting = false;

        if (vo != null && vo.typeTime != null && vo.typeTime == 1) {
            // 实时单
            dispatchRepository.dispatchComplete(orderUuid);
        }

        view.onGrabSuccess(orderUuid, vo, isDistribute);
    }

    private void handleAcceptError(boolean auto, Throwable e) {
        requesting = false;

        if (isRetryableError(e)) {
            String msg = TypeUtil.getValue(((RequestError) e).getMsg());
            enterFailedState(msg, ((RequestError) e).getReturnCode());
        } else {
            int state = 0;// 默认状态码为0
            if (e instanceof RequestError) {
                state = ((RequestError) e).getReturnCode();
            }
            // An unlisted failure enters the failed state only when it came from the auto-accept
            // with the countdown at 0; after a manual tap the timer and phase are left as they
            // were. For example, with code 99998 and auto=false there is no state change and no
            // error shown.
            if (auto && countdown == 0) {
                enterFailedState(view.getContext().getResources().getString(R.string.network_error), state);
            }

            if (state == 99998) {
                // 该状态码不提示网络错误
                return;
            }

            showNetworkError2(e, R.string.network_error, view, userRepository);
        }
    }

    /**
     * Returns true only for a RequestError with one of the six codes: 1003 gives true, while 1005
     * or a non-RequestError exception gives false.
     */
    private boolean isRetryableError(Throwable e) {
        if (e instanceof RequestError) {
            int errCode = ((RequestError) e).getReturnCode();
            if (errCode != 1000
                    && errCode != 1001
                    && errCode != 1002
                    && errCode != 1003
                    && errCode != 1004
                    && errCode != 1100
            ) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void enterFailedState(String errorMsg, int state) {
        Log.v("Order_Popup", "grabFail pre failReason= " + errorMsg);

        // Removes the pending tick so the reset count is not decremented early or run by two
        // timers.
        handler.removeCallbacks(timerTask);

        countdown = NORMAL_COUNTDOWN;
        popupState = STATE_FAILED;
        view.showGrabFailed(countdown, errorMsg, isDistribute, state);
        // Ticks go 2, 1, 0, and the default branch of timerTask then closes the page about three
        // seconds after the failure.
        handler.postDelayed(timerTask, 1000);// 1秒后继续倒计时
    }

    @Override
    public com.amap.api.maps.model.LatLng getDriverLatLng() {
        return userRepository.getLatLng();
    }

    @Override
    public void startGrabTimer() {
        Log.v("Order_Popup", "grabWaitTimer pre");
        // Shows 10 right away, because the first interval tick arrives only after one second.
        view.showGrabCountdown(GRAB_WAIT_SECONDS);//显示10秒等待订单

        // Waits GRAB_WAIT_SECONDS for the grab result: tick 3 shows 7, and tick 10 shows 0 and
        // triggers the check in checkGrabResult.
        countdownSubscription = Observable
                .interval(1L, TimeUnit.SECONDS)
                .takeUntil( l -> isCountdownFinished(l))
                .compose(RxUtil.applySchedulers())
                .subscribe(new Observer() {
                    @Override public void onNext(Object value) {
                        onTick((Long) value);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void onTick(Long tick) {
                        int timeCount = (int) (GRAB_WAIT_SECONDS - tick);
                        view.showGrabCountdown(timeCount);//显示10秒等待订单

                        // Fires once, on tick 10, since the stream completes right after it.
                        if(timeCount == 0) {
                            checkGrabResult();
                        }
                    }
                });
    }

    private static Boolean isCountdownFinished(Long l) {
        return (GRAB_WAIT_SECONDS - l) <= 0;
    }

    @Override
    public void checkGrabResult() {
        // Polls the server once with no retry; any error closes the page.
        subscriptions.add(orderRepository.reqGrabCheck(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(result -> onGrabCheckResult(result),
                        error -> onGrabCheckError(error)));
    }

    private void onGrabCheckResult(OrderCheckEntity orderCheck) {
        // Rejects a missing payload before any state or view is touched.
        if( orderCheck == null
                || orderCheck.result == null )	{
            throw new Error("数据错误");
        }
        requesting = false;
        view.hideLoadingView();

        Log.v("Order_Popup", "grabCheck result= " + orderCheck.result + ", failMsg=" + orderCheck.failMsg);
        // 1 is success with the order details, 2 is failure with failMsg or the default text, and
        // any other value closes the page.
        switch (orderCheck.result) {
            case 1:
                // 抢单成功,开始订单详情的显示
                OrderVO orderDetail = OrderVO.createFrom(orderCheck.orderDetail);
                if (orderDetail != null && orderDetail.typeTime != null && orderDetail.typeTime == 1) {
                    // 实时单
                    dispatchRepository.dispatchComplete(orderUuid);
                }

                view.onGrabSuccess(orderUuid, orderDetail, isDistribute);

                break;
            case 2:
                enterFailedState(TextUtils.isEmpty(orderCheck.failMsg) ? "抢单失败" : orderCheck.failMsg, 0);
                break;
            default:
                // 不进入详情页，直接关闭
                view.closePage();
                break;
        }
    }

    private void onGrabCheckError(Throwable throwable) {
        // Closes the page without entering the failed state, so no three-second retry window is
        // shown.
        Logger.error("未获取到抢单结果，直接关闭界面！");

        view.closePage();
    }

    @Override
    public int getOrderStatus() {
        return popupState;
    }

    @Override
    public boolean isOrderGrabbed() {
        // Reports whether a grab or accept request is outstanding, not whether the order was won.
        return requesting;
    }

    @Override
    public boolean isConfirmed() {
        // True in dispatch and redistribute modes.
        return isDistribute || isRedistribute;
    }

    /**
     * 播报新订单提示与详细信息
     * @param vo 订单信息
     * @param distance 实时订单的距离描述，为空时不播报距离
     */
    public void reportNewOrder(OrderVO vo, String distance) {

        Log.v("", "reportNewOrder hasReport=" + hasReported + "， strDistance=" + distance);

        // Speaks at most once per presenter, however often it is called; vo must be non-null.
        if (!hasReported) {
            hasReported = true;

            if (TextUtils.isEmpty(vo.report)) {
                SpeechUtil.speakResource(view.getContext(), R.string.speech_order_new);
            } else {
                String text = vo.report;

                // 实时单时，播报距离
                if (vo.typeTime != null && vo.typeTime == 1) {
                    // Example: typeTime 1, distance "1.2km" and report "R" speak "实时，1.2km，R"; an
                    // empty distance gives "实时，R", and a non-real-time order speaks the report
                    // unchanged.
                    StringBuilder builder = new StringBuilder();
                    builder.append("实时，");
                    if (!TextUtils.isEmpty(distance)) {
                        builder.append(distance).append("，");
                    }
                    text = builder.append(vo.report).toString();
                }

                Log.v("", "reportNewOrder report=" + text);
                SpeechUtil.speakText(view.getContext(), text);
            }
        }
    }

    /**
     * 初始化页面状态
     * @param isDistribute 是否为派单
     * @param isRedistribute 是否是改派单
     * @param loops 阶段数
     * @param loopCnt 阶段轮数
     */
    public void init(boolean isDistribute, boolean isRedistribute, Integer loops, Integer loopCnt) {
        // Paired with the unregister in onDestroy; EventBus refuses to register the same object
        // twice, so call init once per presenter.
        EventBus.getDefault().register(this);

        Logger.error("是派单：" + isDistribute + "\n是改派订单：" + isRedistribute + "\n阶段数：" + loops + "\n阶段轮数：" + loopCnt);

        this.isDistribute = isDistribute;
        this.isRedistribute = isRedistribute;
        this.loops = loops;
        this.loopCnt = loopCnt;

        Log.v("Order_Popup", "onCreate isDistribute= " + isDistribute
                + ", isRedistribute=" + isRedistribute + ", loops=" + loops + ", loopCnt=" + loopCnt);

        // Dispatch mode skips the IDLE phase and starts at 15 with an active button. Normal mode
        // starts at 3 in IDLE with an inactive button and moves to 15 later.
        if (isDistribute) {
            countdown = DISTRIBUTE_COUNTDOWN;
            popupState = STATE_COUNTDOWN;
            view.updateGrabButton(countdown, true, this.isDistribute);
        } else {
            countdown = NORMAL_COUNTDOWN;

            view.updateGrabButton(countdown, false, this.isDistribute);
        }

        // The first tick comes one second after init.
        handler.postDelayed(timerTask, 1000);// 开始倒计时
    }

    public void onDestroy() {
        // Set first so that any timerTask run after this point does not repost itself.
        destroyed = true;

        handler.removeCallbacks(timerTask);
        EventBus.getDefault().unregister(this);
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        countdownSubscription = null;
    }

    /**
     * Example: orderUuid "a", loops 2 and loopCnt null give {orderUuid=a, loops=2}.
     */
    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", orderUuid);
        if (loops != null) {
            params.put("loops", String.valueOf(loops));
        }
        if (loopCnt != null) {
            params.put("loopCnt", String.valueOf(loopCnt));
        }
        return params;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        Log.v("Order_Popup", "onOrderEvent pre event.type= " + event.type);
        // Only socket pushes for this popup's order get through; the loading view is hidden even
        // when the payload turns out to be empty.
        if (event.data != null
                && event.data instanceof SocketPushContent) {

            SocketPushContent pushContent = (SocketPushContent) event.data;
            // 只处理当前订单的推送
            if (!orderUuid.equals(pushContent.orderUuid)) {
                return;
            }

            view.hideLoadingView();

            if (pushContent.data == null) {
                return;
            }

            switch (event.type) {
                // 30202 means success, with details either embedded or fetched; 30203 means
                // failure, using the push message or the default text and the push's returnCode.
                case 30202:
                    if (pushContent.data.orderDetailBean != null) {
                        // 抢单结果已包含抢单成功的订单详情
                        OrderVO orderDetail = OrderVO.createFrom(pushContent.data.orderDetailBean);
                        onOrderGrabbed(orderDetail);
                    } else {
                        // 抢单结果未包含抢单成功的订单详情，请求服务器再次获取
                        requestOrderDetail(pushContent.orderUuid);
                    }
                    break;
                case 30203:
                    requesting = false;
                    enterFailedState(TextUtils.isEmpty(pushContent.data.msg) ? "抢单失败" : pushContent.data
                                    .msg,
                            pushContent.data.returnCode);

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Errors are dropped, leaving the popup in its current phase with requesting still set.
     */
    private void requestOrderDetail(String orderUuid) {
        subscriptions.add(orderRepository.reqOrderDetail(orderUuid)
                .compose(RxUtil.applySchedulers())
                .map(entity ->OrderVO.createFrom( entity))
                .subscribe(vo -> onOrderDetailLoaded(vo),
                        throwable -> ignoreError(throwable) ));
    }

    private void onOrderDetailLoaded(OrderVO orderDetail) {
        // 抢单成功的订单详情
        onOrderGrabbed(orderDetail);
    }

    private static void ignoreError(Throwable error) {
    }

    /**
     * 抢单成功的订单详情
     */
    private void onOrderGrabbed(OrderVO orderDetail) {
        requesting = false;

        if (orderDetail != null && orderDetail.typeTime != null && orderDetail.typeTime == 1) {
            // 实时单
            dispatchRepository.dispatchComplete(orderUuid);
        }

        view.onGrabSuccess(orderUuid, orderDetail, isDistribute);
    }

    /**
     * Returns true and dismisses the order with true only when the keyguard restricts input;
     * returns false when no KeyguardManager is available.
     */
    private boolean isScreenLocked() {
        KeyguardManager mKeyguardManager = (KeyguardManager) view.getContext()
                .getSystemService(Context.KEYGUARD_SERVICE);
        boolean isLocked = false;
        if (mKeyguardManager != null) {
            isLocked = mKeyguardManager.inKeyguardRestrictedInputMode();
        }
        if (isLocked) {// 锁屏中
            view.dismissOrder(true);
            return true;
        }

        return false;
    }

}
