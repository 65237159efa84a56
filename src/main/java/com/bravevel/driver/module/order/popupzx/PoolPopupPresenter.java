/*
 * Drives the carpool new-order popup. loadPoolData starts timerTask on a one-second Handler tick,
 * and each tick moves popupState through STATE_IDLE, STATE_COUNTDOWN and STATE_FAILED while
 * pushing the remaining seconds to the view. submitOrder fetches the passenger order, and
 * reportOrder asks the server to add that order to the driver's trip; either result can switch to
 * STATE_FAILED through setFailedState. The flags requesting, autoAcceptTriggered and hasReported
 * stop repeat work, and onDestroy must be called to stop the tick.
 */
package com.bravevel.driver.module.order.popupzx;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.entity.PoolOrderListEntity;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.util.SpeechUtil;
import com.bravevel.driver.util.SysConfigUtils;
import com.bravevel.driver.util.UUtils;
import com.bravevel.network.RequestError;
import com.bravevel.utils.NumberUtil;
import com.bravevel.utils.RxUtil;
import com.bravevel.utils.TypeUtil;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 拼车新订单弹窗：乘客订单详情、倒计时、抢单(确认接单)、拒单、获取隐私号码
 */
public class PoolPopupPresenter extends BasePresenter {

    /** 初始倒计时中 */
    private static final int STATE_IDLE = 0;
    /** 倒计时中，可以抢单 */
    private static final int STATE_COUNTDOWN = 1;
    /** 抢单失败后显示倒计时中，结束后关闭页面 */
    private static final int STATE_FAILED = 2;

    /** 正常状态下倒计时 */
    private static final int NORMAL_COUNTDOWN = 3;
    /** 派单状态下倒计时 */
    private static final int DISTRIBUTE_COUNTDOWN = 15;

    PoolPopupContract.View view;
    OrderRepository orderRepository;
    UserRepository userRepository;
    DispatchRepository dispatchRepository;
    DutyRepository dutyRepository;

    /**
     * Set true just before driverConfirm is sent and false in both result handlers; while it is
     * true, the end of the countdown neither dismisses the order nor auto-accepts it.
     */
    boolean requesting;// 抢单请求进行中
    boolean isDistribute;// 是否是派单
    boolean isRedistribute;// 是否是改派单
    /**
     * Boxed so that getEventParams can tell unset (null) from a real value; loadPoolData sets
     * both.
     */
    Integer loops;
    Integer loopCnt;

    /**
     * Holds one of STATE_IDLE, STATE_COUNTDOWN or STATE_FAILED; the view reads it through
     * getCountdownSeconds.
     */
    int popupState;// 当前状态
    int countdown = NORMAL_COUNTDOWN;// 倒计时
    String passOrderUuid = "";// 乘客订单id
    boolean hasReported;// 是否已经播报订单
    boolean autoAcceptTriggered;// 自动接单是否已经发起
    boolean destroyed;// 是否已销毁

    /**
     * Created with the presenter, so ticks run on the Looper of the thread that constructed it.
     */
    Handler handler = new Handler();
    /**
     * Ticks once per second, as the taxi popup does: STATE_IDLE for NORMAL_COUNTDOWN seconds,
     * then STATE_COUNTDOWN for DISTRIBUTE_COUNTDOWN seconds. At the end a distributed order is
     * accepted once automatically, any other order is dismissed. STATE_FAILED closes the popup.
     */
    Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            // Drops any other queued copy so that a tick posted by loadPoolData or setFailedState
            // never runs alongside this one.
            handler.removeCallbacks(timerTask);

            countdown--;
            // Example for an ordinary order: loadPoolData sets 3 in STATE_IDLE, the third tick
            // reaches 0 and switches to 15 in STATE_COUNTDOWN, and fifteen ticks later the order
            // is dismissed, about 18 seconds in all.
            if (countdown <= 0) {
                switch (popupState) {
                    case STATE_IDLE:
                        countdown = DISTRIBUTE_COUNTDOWN;
                        popupState = STATE_COUNTDOWN;
                        break;
                    case STATE_COUNTDOWN:
                        // The state stays STATE_COUNTDOWN at 0, so for a distributed order the
                        // tick keeps coming back here each second until setFailedState or
                        // onDestroy takes over.
                        countdown = 0;
                        if (!requesting) {
                            view.setButtonState(0, false, isDistribute);
                            if (!isDistribute) {
                                // 未抢单，按拒单关闭
                                view.setLoading(false);
                                // Returning before postDelayed stops the tick for good.
                                return;
                            } else if (!autoAcceptTriggered) {
                                // Set before the request, so later ticks at 0 never send
                                // driverConfirm a second time.
                                autoAcceptTriggered = true;
                                reportOrder(getOrderUuid(), passOrderUuid);
                            }
                        }
                        break;
                    default:
                        // STATE_FAILED ends by closing the popup, and no further tick is posted.
                        countdown = 0;
                        view.setButtonState(0, false, isDistribute);
                        view.closePopup();
                        return;
                }
            }
            // The second argument is true only in STATE_COUNTDOWN, the one state in which the grab
            // button is usable.
            view.setButtonState(countdown, popupState == STATE_COUNTDOWN, isDistribute);
            // onDestroy sets destroyed, so a tick that is already running when the page closes
            // does not re-post itself.
            if (!destroyed) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Inject
    public PoolPopupPresenter(PoolPopupContract.View view, OrderRepository orderRepository,
                              UserRepository userRepository, DispatchRepository dispatchRepository,
                              DutyRepository dutyRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.dispatchRepository = dispatchRepository;
        this.dutyRepository = dutyRepository;
    }

    /**
     * 初始化页面状态并开始倒计时
     * @param isDistribute 是否为派单
     * @param isRedistribute 是否是改派单
     * @param loops 阶段数
     * @param loopCnt 阶段轮数
     */
    public void loadPoolData(boolean isDistribute, boolean isRedistribute, int loops, int loopCnt) {
        this.isDistribute = isDistribute;
        this.isRedistribute = isRedistribute;
        this.loops = loops;
        this.loopCnt = loopCnt;
        // A distributed order skips STATE_IDLE and can be accepted at once.
        if (isDistribute) {
            countdown = DISTRIBUTE_COUNTDOWN;
            popupState = STATE_COUNTDOWN;
            view.setButtonState(countdown, true, isDistribute);
        } else {
            countdown = NORMAL_COUNTDOWN;
            popupState = STATE_IDLE;
            view.setButtonState(countdown, false, isDistribute);
        }
        // Only the first tick is posted here; each tick posts the next one a second later.
        handler.postDelayed(timerTask, 1000);// 开始倒计时
    }

    /**
     * 推送来的乘客订单id
     */
    public void setOrderUuid(String orderUuid) {
        this.passOrderUuid = orderUuid;
    }

    /**
     * 司机当前行程(司机订单)id
     */
    public String getOrderUuid() {
        // Read from UserRepository on every call, so it reflects the trip that is current at that
        // moment.
        return userRepository.getCurDriverOrderUuid();
    }

    /**
     * 乘客订单id：抢单、拒单、隐私号码都针对它
     */
    public String getPickupAddress() {
        return passOrderUuid;
    }

    /**
     * 获取乘客订单详情
     */
    public void submitOrder(String passOrderUuid, String driverOrderUuid) {
        Log.v("PoolPopupPresenter", "passOrderByUuid passOrderUuid=" + passOrderUuid + ", drvOrderUuid=" + driverOrderUuid);
        subscriptions.add(orderRepository.passOrderByUuid(passOrderUuid, driverOrderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(str -> onPassOrderLoaded(str), throwable -> onPassOrderError(throwable)));
    }

    private void onPassOrderLoaded(String str) {
        Log.v("PoolPopupPresenter", "passOrderByUuid success str=" + str);
        // An empty body shows the empty state and leaves the countdown running as it was.
        if (TextUtils.isEmpty(str)) {
            view.showEmptyState();
            return;
        }
        // The view receives entity even when parsing yields null; only the status check below
        // guards against that.
        PoolOrderListEntity entity = JSON.parseObject(str, PoolOrderListEntity.class);
        view.showPoolOrders(entity);
        // 90 = 已取消：订单失效，倒计时后关闭
        if (entity != null && entity.getMainStatus() == 90) {
            // Passes grabFailed false, so the text goes through showStatusText and the popup
            // closes after NORMAL_COUNTDOWN seconds.
            setFailedState("订单已取消", 0, false);
        }
    }

    private void onPassOrderError(Throwable throwable) {
        Log.v("PoolPopupPresenter", "passOrderByUuid fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    /**
     * 播报新订单，每个弹窗只播报一次
     * @param distance 司机到上车点的距离描述，为空时不播报距离
     */
    public void updatePoolOrder(PoolOrderListEntity entity, String distance) {
        // hasReported makes this speak once per presenter, even if the view calls it again after a
        // refresh.
        if (hasReported || entity == null) {
            return;
        }
        hasReported = true;
        // Pieces are appended in order, and the distance and the thank fee appear only when
        // present; for example, distance "2公里", 2 passengers and thankFee 0 give
        // "实时，2公里，2人拼车从…到…价格 …元".
        StringBuilder builder = new StringBuilder();
        builder.append("实时，");
        if (!TextUtils.isEmpty(distance)) {
            builder.append(distance).append("，");
        }
        builder.append(entity.getPassNum() + "人拼车");
        builder.append("从" + entity.getOriginAddress() + "到" + entity.getDestAddress());
        if (entity.getThankFee() > 0) {
            builder.append("红包 " + NumberUtil.formatDecimal(entity.getThankFee(), true) + "元");
        }
        builder.append("价格 " + NumberUtil.formatDecimal(entity.getTotalFare(), true) + "元");
        SpeechUtil.speakText(view.getContext(), builder.toString());
    }

    /**
     * 抢单：把乘客订单加入司机当前行程
     */
    public void reportOrder(String driverOrderUuid, String passOrderUuid) {
        Log.v("PoolPopupPresenter", "driverConfirm drvOrderUuid=" + driverOrderUuid + ", passOrderUuid=" + passOrderUuid);
        // Set before subscribing, so a tick that lands while the request is in flight neither
        // dismisses nor auto-accepts.
        requesting = true;
        subscriptions.add(orderRepository.driverConfirm(driverOrderUuid, passOrderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(str -> onConfirmSuccess(str), throwable -> onConfirmError(throwable)));
    }

    private void onConfirmSuccess(String str) {
        Log.v("PoolPopupPresenter", "driverConfirm success str=" + str);
        requesting = false;
        // 实时单：调度完成
        dispatchRepository.dispatchComplete(passOrderUuid);
        view.showNotice(0, str);
    }

    private void onConfirmError(Throwable e) {
        requesting = false;
        // A throwable that is not a RequestError carries no server code and is reported as 0.
        int code = e instanceof RequestError ? ((RequestError) e).getReturnCode() : 0;
        // The listed codes show the server message and close after the STATE_FAILED countdown;
        // every other error leaves the current countdown running.
        if (isRetryableError(e)) {
            setFailedState(TypeUtil.getValue(((RequestError) e).getMsg()), code, true);
            return;
        }
        // Shown for every non-listed code, including 99998 and 0; only the extra showNetworkError2
        // call is skipped for 99998.
        view.showDialogMessage(code, view.getContext().getString(R.string.network_error));
        // 99998 不提示网络错误
        if (code != 99998) {
            showNetworkError2(e, R.string.network_error, view, userRepository);
        }
    }

    /**
     * True only for a RequestError whose code is 1000 to 1004 or 1100; those failures show the
     * server message, all others fall back to the network error text.
     */
    private boolean isRetryableError(Throwable e) {
        if (e instanceof RequestError) {
            int errCode = ((RequestError) e).getReturnCode();
            return errCode == 1000 || errCode == 1001 || errCode == 1002
                    || errCode == 1003 || errCode == 1004 || errCode == 1100;
        }
        return false;
    }

    /**
     * Restarts the tick in STATE_FAILED for NORMAL_COUNTDOWN seconds, after which the popup closes.
     */
    private void setFailedState(String msg, int code, boolean grabFailed) {
        // Removing the pending tick first keeps the old countdown from running beside the new one;
        // from 3 the ticks go 2, 1, 0 and then closePopup runs.
        handler.removeCallbacks(timerTask);
        countdown = NORMAL_COUNTDOWN;
        popupState = STATE_FAILED;
        if (grabFailed) {
            view.showOrderInfo(countdown, msg, isDistribute, code);
        } else {
            view.showStatusText(countdown, msg);
        }
        handler.postDelayed(timerTask, 1000);
    }

    /**
     * 拒单：关闭弹窗，由听单页上报拒单
     */
    public void acceptOrder(String passOrderUuid) {
        Log.v("PoolPopupPresenter", "refuse passOrderUuid=" + passOrderUuid);
        // Only switches loading off; no refuse request is sent from here.
        view.setLoading(false);
    }

    /**
     * 获取乘客的隐私号码
     */
    public void cancelOrder(String passOrderUuid) {
        // The config may be absent; a null or empty keep time is sent as 0.
        String phoneHideKeepTime = SysConfigUtils.getInstance().getConfig() == null
                ? null : SysConfigUtils.getInstance().getConfig().getPhoneHideKeepTime();
        String secretNo = Hawk.get("secretNo", "");
        String subsId = Hawk.get("subsId", "");
        subscriptions.add(orderRepository.encryptionMobile(passOrderUuid,
                TextUtils.isEmpty(phoneHideKeepTime) ? 0 : Integer.parseInt(phoneHideKeepTime), secretNo, subsId)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoading())
                .doAfterTerminate(() -> view.onOrderTimeout())
                .subscribe(str -> view.showToast(UUtils.parseSecretNumber(str)),
                        throwable -> showNetworkError2(throwable, R.string.network_error, view, userRepository)));
    }

    /**
     * 弹窗状态：0 初始倒计时，1 可抢单倒计时，2 抢单失败。弹窗关闭时只在 0、1 时上报
     */
    public int getCountdownSeconds() {
        // Returns popupState, not a number of seconds.
        return popupState;
    }

    /**
     * 抢单请求是否进行中
     */
    public boolean isOrderValid() {
        return requesting;
    }

    /**
     * 派单、改派单关闭时按确认上报
     */
    public boolean isAccepted() {
        return isDistribute || isRedistribute;
    }

    /**
     * 乘客订单列表页正在显示时，抢单成功后不再打开它
     */
    public boolean isOnDuty() {
        return userRepository.isPoolNewList();
    }

    /**
     * loops and loopCnt are sent only when set; orderUuid is always present.
     */
    public HashMap<String, String> getEventParams() {
        // Example: with loops 2 and loopCnt 1 the map holds orderUuid, loops "2" and loopCnt "1";
        // before loadPoolData both are null and only orderUuid is sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", passOrderUuid);
        if (loops != null) {
            params.put("loops", String.valueOf(loops));
        }
        if (loopCnt != null) {
            params.put("loopCnt", String.valueOf(loopCnt));
        }
        return params;
    }

    public void onDestroy() {
        // Both steps are needed: destroyed stops a running tick from re-posting itself, and
        // removeCallbacks drops the tick already queued.
        destroyed = true;
        handler.removeCallbacks(timerTask);
    }
}
