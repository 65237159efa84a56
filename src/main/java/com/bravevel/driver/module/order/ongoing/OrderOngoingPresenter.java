/*
 * Runs the in-progress ride order screen. It sends driver actions (depart, passenger on board,
 * arrive, late billing, destination-change answer) to the order repository and puts the returned
 * order back into the view. It also tracks trip mileage and the driver position. startOngoing must
 * run first: it sets the order, picks the distance calculator and registers with EventBus. It also
 * starts three handler loops that share these fields. The 5 s trace loop stamps status, computes
 * mileage and posts the upload entity as SocketEvent 102. The 15 s loop counts navigation retries
 * and switches to device locations past a threshold. The 1 s loop shows the wait fee.
 * destroyOngoing stops everything.
 */
package com.bravevel.driver.module.order.ongoing;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.trace.TraceLocation;
import com.socks.library.KLog;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.analyze.AnalyzeRepository;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.entity.AnalyzeNavi;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.LocationEntity;
import com.bravevel.driver.data.entity.OrderCostEntity;
import com.bravevel.driver.data.entity.PointEntity;
import com.bravevel.driver.data.entity.ReviseDestEntity;
import com.bravevel.driver.data.entity.SecretNumberEntity;
import com.bravevel.driver.data.entity.UploadOrderEntity;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.DutyEvent;
import com.bravevel.driver.event.MapEvent;
import com.bravevel.driver.event.OrderEvent;
import com.bravevel.driver.module.order.ongoing.calculate.CalculateImpl;
import com.bravevel.driver.module.order.ongoing.calculate.ICalculate;
import com.bravevel.driver.module.order.ongoing.calculate.LineCalculateImpl;
import com.bravevel.driver.module.vo.AddressVO;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.socket.SocketEvent;
import com.bravevel.driver.socket.SocketPushContent;
import com.bravevel.driver.socket.message.GetLocationOrderResponseMessage;
import com.bravevel.driver.sound.SoundUtils;
import com.bravevel.driver.util.SpeechUtil;
import com.bravevel.driver.util.SysConfigUtils;
import com.bravevel.driver.util.TimeUtils;
import com.bravevel.driver.util.UnicodeUtils;
import com.bravevel.network.RequestError;
import com.bravevel.utils.Logger;
import com.bravevel.utils.RxUtil;
import com.bravevel.utils.SpannableWrap;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

public class OrderOngoingPresenter extends BasePresenter implements OrderOngoingContract.Presenter {

    /**
     * Starting value of lateNoticeMinute, so the first spoken late notice comes once late billing
     * reaches 5 minutes.
     */
    private static final int INITIAL_NOTICE_MINUTE = 5;
    /**
     * With the 5 s trace loop, 12 ticks make one minute (12 × 5000 = 60000 ms). checkSpeech uses
     * this to prompt once a minute when late billing is off.
     */
    private static final int SPEECH_CHECK_TICKS = 12;
    private static final int MINUTE_MILLIS = 60000;
    /**
     * Period of traceRunnable; also the delay before its first run in startOngoing.
     */
    private static final int TRACE_INTERVAL_MILLIS = 5000;

    OrderOngoingContract.View view;
    OrderRepository orderRepository;
    UserRepository userRepository;
    AnalyzeRepository analyzeRepository;
    DutyRepository dutyRepository;

    String orderUuid;
    OrderVO order;
    /**
     * Latest position snapshot for upload. Each accepted navigation fix or fallback location
     * replaces it, and each trace tick overwrites its orderStatus and mileage before it is posted.
     */
    UploadOrderEntity uploadEntity;

    /**
     * Set in startOngoing to LineCalculateImpl when isDistanceSum, otherwise CalculateImpl; it
     * stays null until then.
     */
    ICalculate calculator;
    /**
     * Remaining path distance from the last NaviInfo update. MapEvent 201 sets it to null, which
     * stops the near-origin prompt in checkSpeech.
     */
    private Integer retainDistance;

    /**
     * Mileage already driven before this session: it comes from the server driver record, a
     * location socket reply or a restored bundle. Total mileage is this plus centerTripDistance
     * plus naviTripDistance.
     */
    double lastTripDistance;
    /**
     * Straight-line gap from the stored driver position to the first navigation fix, in kilometres
     * (metres / 1000). It stays 0 when restored or when the order ignores center mileage.
     */
    double centerTripDistance;
    /**
     * Calculator distance divided by 1000, refreshed on each trace tick.
     */
    double naviTripDistance;
    /**
     * Elapsed wait time in ms, advanced 1000 per wait-timer tick; null means no wait timer is
     * running.
     */
    Long waitTime;
    /**
     * Elapsed late-billing time in ms; the wait timer advances it only when order.isLateBilling is
     * 3.
     */
    Long lateMillis;

    /**
     * Set by restoreState, which already folds the center distance into lastTripDistance; onArrive
     * then skips so it is not added twice.
     */
    private boolean isRestored;
    boolean isForeground;
    boolean isNaviPaused;
    boolean isCenterMileageIgnored;
    boolean isNavigating;
    /**
     * One-shot flag so the near-destination sound plays at most once per presenter.
     */
    boolean shouldPlayNearSound = true;
    /**
     * True only when mileType is 2. It selects the line calculator fed with PointEntity instead of
     * the trace calculator fed with TraceLocation.
     */
    boolean isDistanceSum = true;
    /**
     * Set by destroyOngoing so that calculator results arriving later skip the socket upload.
     */
    boolean isStopped;

    LatLng driverLatLng;
    /**
     * First non-zero navigation coordinate seen while isNavigating. It is set once and is the
     * second endpoint of centerTripDistance.
     */
    LatLng naviStartLatLng;
    /**
     * Time of the last near-origin sound; used to limit it to once per minute.
     */
    private long lastSpeechTime;
    Long startTime;
    private int speechTickCount;
    /**
     * When true, checkNaviOver feeds device locations instead of navigation fixes. More than 10
     * valid navigation fixes clear it again.
     */
    private boolean useLocationType;
    private Handler handler;
    private Runnable traceRunnable;
    Runnable waitTimerRunnable;
    private Runnable checkNaviRunnable;
    /**
     * Retry count at which the fallback to device locations starts. The default 2 is replaced from
     * SysConfigUtils in startOngoing.
     */
    private int naviRetryFailThreshod = 2;
    /**
     * How old, in ms, uploadEntity.timeStamp may get before a navigation retry. The default is 60
     * s; startOngoing replaces it with the configured seconds × 1000.
     */
    private int naviRetryThreshold = 60 * 1000;
    /**
     * Valid navigation fixes since the last retry or pause change.
     */
    private int locationCount = 0;
    private int retryCount;
    /**
     * Minute at which the next late-billing announcement is due; it moves 2 minutes past each one
     * spoken.
     */
    private int lateNoticeMinute = INITIAL_NOTICE_MINUTE;
    int mileType;
    /**
     * Seconds left on the destination-change countdown, kept so restartReviseCountdown can resume
     * from there.
     */
    private int reviseSeconds = 1;
    private LocationEntity lastLocation;

    /**
     * Builds the three runnables on one Handler and stores the repositories. The mileage mode is
     * read here once, so it is fixed for this presenter's life.
     */
    @Inject
    public OrderOngoingPresenter(OrderOngoingContract.View view,
                                 OrderRepository orderRepository,
                                 UserRepository userRepository,
                                 AnalyzeRepository analyzeRepository,
                                 DutyRepository dutyRepository) {
        // Created without a Looper argument, so it is bound to the constructing thread's Looper
        // and all three runnables run on that thread.
        handler = new Handler();
        // Each tick runs the fallback check, the mileage calculation and upload, then the speech
        // checks, in that order. Clearing pending callbacks first keeps only one tick queued. An
        // exception in any step is logged, and the loop ends because the repost sits inside the
        // try.
        traceRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    handler.removeCallbacks(traceRunnable);
                    Log.v("", "mTraceRun postDelayed setUpload_" );
                    checkNaviOver();
                    calculatePoint();
                    checkSpeech();
                    handler.postDelayed(traceRunnable, TRACE_INTERVAL_MILLIS);
                } catch (Exception e) {
                    handleMessage("mTraceRun---Exception: " + e.getMessage());
                }

            }
        };

        // Each tick, unless fallback is already on, decides whether navigation has gone quiet.
        // With no upload entity yet, it retries every tick. With a stale timestamp, it retries.
        // Once retryCount reaches the threshold it switches to device locations. Example with
        // threshold 2: retries raise the count to 1, then 2, and the next stale tick turns
        // fallback on and resets the count.
        checkNaviRunnable = new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(checkNaviRunnable);
                try{
                // In fallback mode it only reposts; a reset back to navigation happens in
                // onNaviLocationUpdate.
                if (useLocationType) {
                    handleMessage("mCheckNaviBackRun -----useLocationType = true");
                    handler.postDelayed(checkNaviRunnable, 15 * 1000);
                    return;
                } else {
                    handleMessage("mCheckNaviBackRun -----retryCount" + retryCount);
                    if (order != null && order.subStatus != null) {
                        if (uploadEntity != null) {
                            //达到最大次数后改用定位点
                            if (retryCount >= naviRetryFailThreshod) {
                                Logger.error("useLocationType -----useLocationType = true");
                                handleMessage("useLocationType -----retryCount" + retryCount);
                                useLocationType = true;
                                retryCount = 0;
                                // Runs the fallback at once, rather than waiting for the next
                                // trace tick, so a fresh location goes into uploadEntity right
                                // away.
                                checkNaviOver();
                            } else if (uploadEntity.timeStamp != 0 && (System.currentTimeMillis() - uploadEntity.timeStamp) >= naviRetryThreshold) {
                                retryNavi(order);
                            }
                        } else {
                            retryNavi(order);
                        }
                    } else {
                        handleMessage("mUploadOrderEntity = null");
                    }
                }

                }catch (Exception e){
                    handleMessage("mCheckNaviBackRun---Exception: " + e.getMessage());
                }
                // Reposts after the catch, so this loop keeps running even when a step throws.
                handler.postDelayed(checkNaviRunnable, 15 * 1000);

            }
        };

        // Adds one second per tick. The compound assignment updates the field and passes the new
        // value on, e.g. waitTime 4000 becomes 5000 and 5000 is shown. lateMillis advances only
        // while late billing (status 3) is on.
        waitTimerRunnable = new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(waitTimerRunnable);
                long waitMillis = waitTime == null ? 0 : (waitTime += 1000);
                Long lateMillisPlus = null;
                // Reads order without a null check, so startOngoing must have set it before
                // startWaitTimer is called.
                if (lateMillis != null && OrderOngoingPresenter.this.order.isLateBilling != null && OrderOngoingPresenter.this
                        .order.isLateBilling == 3) {
                    lateMillisPlus = lateMillis += 1000;
                }
                showWaitFee(waitMillis, lateMillisPlus);
                handler.postDelayed(waitTimerRunnable, 1000);
            }
        };


        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.analyzeRepository = analyzeRepository;
        this.dutyRepository = dutyRepository;

        // Mileage mode from the user repository; only mode 2 switches to straight-line point
        // summing.
        mileType = this.userRepository.getMileType();
        isDistanceSum = mileType == 2;
        Logger.error("mMileType = " + mileType +" | mIsDistanceSum = " + isDistanceSum);
    }

    /**
     * Resets locationCount so that 10 fresh navigation fixes are needed again to clear fallback.
     * The increase in retryCount is what checkNaviRunnable compares against the threshold.
     */
    private void retryNavi(OrderVO order) {
        locationCount = 0;
        retryCount++;
        view.showArrived(order);
        Logger.error("retryCount = " + retryCount);
        handleMessage("retryNavi -----retryCount" + retryCount);
    }

    /**
     * Only does something in fallback mode. In status 20400 it feeds a non-zero device location
     * into the calculator through onFallbackLocation. In other statuses it just replaces the
     * upload entity with mileage 0.0.
     */
    private void checkNaviOver() {
        if (useLocationType) {
            LocationEntity locationEntity = userRepository.getCurrentLocation();
            if (locationEntity != null) {
                handleMessage("checkIsNaviOver--------LocationEntity: " + locationEntity.toString());
            }
            if (order.subStatus == 20400) {
                if (locationEntity != null) {
                    if (locationEntity.lng != 0 && locationEntity.lat != 0) {
                        onFallbackLocation(locationEntity);
                    }
                }
            } else if (locationEntity != null) {
                Logger.error("-----> 导航已结束，使用定位点");
                uploadEntity = buildUploadEntity(locationEntity, 0.0);
            }
        }
    }

    /**
     * Stamps the current order status onto the pending entity before picking the mileage path, so
     * an upload in this tick carries the status after any change.
     */
    private void calculatePoint() {
        Log.v("", "calculatePoint setUpload_ mIsDistanceSum=" + isDistanceSum );
        if (uploadEntity != null) {
            uploadEntity.orderStatus = order.subStatus;
        }

        if (calculator != null) {
            handleMessage("calculatePoint: mCalculateImpl.size=" + calculator.getSize() + "mIsDistanceSum = " + isDistanceSum);
        }
        if (isDistanceSum) {
            calculateByDistance();
        } else {
            calculateByAmap();
        }
    }

    /**
     * The order of steps matters. The order is set before the calculator is built (the calculator
     * needs orderUuid), and the calculator exists before the trace loop and before
     * restoreDriverPosition. The first trace tick comes 5 s later and the first retry check 30 s
     * later, so the config thresholds read at the end are in place before checkNaviRunnable first
     * uses them.
     */
    public void startOngoing(String uuid, OrderVO order) {
        this.orderUuid = uuid;
        this.order = order;
        this.isCenterMileageIgnored = order.isIgnoreCenterMileage();
        view.showOrder(order);
        if (this.order.tempPrice != null && this.order.tempPrice > 0) {
            view.showPrice(this.order.tempPrice);
        }
        calculator = isDistanceSum ? new LineCalculateImpl(analyzeRepository, orderUuid) : new CalculateImpl(view.getContext(),
                analyzeRepository, orderUuid);
        handler.postDelayed(traceRunnable, TRACE_INTERVAL_MILLIS);

        // Registered before restoreDriverPosition. When no stored position exists, that method
        // posts SocketEvent 101, and OrderEvent type 4 fills the same fields from a location
        // reply.
        EventBus.getDefault().register(this);
        restoreDriverPosition();

        EventBus.getDefault().post(new OrderEvent(6, true));
        dutyRepository.orderOngoingCreate();
        isStopped = false;

        handler.postDelayed(checkNaviRunnable, 30 * 1000);

        handleMessage("onCreate: mCalculateImpl: " + calculator.getDistance() + " mLastTripDistance: " + lastTripDistance);
        if (order != null) {
            if (this.order.driver != null) {
                handleMessage("onCreate: mLastPosition: " + this.order.driver.lat + "," + this.order.driver.lng);
            }
        }

        naviRetryFailThreshod = SysConfigUtils.getInstance().getNaviRetryFailThreshold();
        naviRetryThreshold = SysConfigUtils.getInstance().getNaviRetryThreshold()*1000;
        handleMessage("onCreate: naviRetryFailThreshod = " + naviRetryFailThreshod + "  naviRetryThreshold = " + naviRetryThreshold);
    }

    /**
     * Only in status 20400. It needs positive stored mileage and non-zero coordinates to restore
     * the previous mileage and position and compute the center gap. Otherwise it asks for the
     * location with SocketEvent 101.
     */
    private void restoreDriverPosition() {
        if (order.subStatus == 20400) {
            if (order.driver != null && order.driver.mileage != null && order.driver.mileage > 0 && order.driver.lat != null && order.driver.lat != 0 && order.driver.lng !=
                    null && order.driver.lng != 0) {
                this.lastTripDistance = order.driver.mileage;
                driverLatLng = new LatLng(order.driver.lat, order.driver.lng);
                onArrive();
            } else {
                EventBus.getDefault().post(new SocketEvent(101, orderUuid));
            }
        }
    }

    /**
     * Marks the screen visible and reloads the order each time it starts. The detail flag passed
     * is the negation of the base presenter's isActive.
     */
    @Override
    public void onStart() {
        super.onStart();
        isForeground = true;
        isStopped = false;
        refreshOrder(!isActive);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isForeground = false;
    }

    /**
     * Records the first completion time only. The near-destination sound in onMapEvent waits until
     * 10 s after it.
     */
    @Override
    public void onComplete() {
        if (startTime == null) {
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * isStopped is set first so a calculator callback that is still pending skips the upload. All
     * three loops are removed before unregistering, then SocketEvent 103 and OrderEvent 6 false
     * are posted, the reverse of startOngoing.
     */
    public void destroyOngoing() {
        isStopped = true;
        handler.removeCallbacks(traceRunnable);
        handler.removeCallbacks(waitTimerRunnable);
        handler.removeCallbacks(checkNaviRunnable);
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new SocketEvent(103));
        EventBus.getDefault().post(new OrderEvent(6, false));
        dutyRepository.orderOngoingDestory();
        handleMessage("onDestory----------------------------");

    }

    /**
     * Type 22 plays the ongoing notice only while the order is in status 20400.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDutyEvent(DutyEvent event) {
        switch (event.type) {
            case 22:
                if (order.subStatus == 20400) {
                    view.playOngoingNotice();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles order pushes. Type 2 closes the page. Type 4 applies a location reply for this order
     * and recomputes the center gap. Type 5 updates the price and may show the distribute notice.
     * 20203 refreshes the order detail. 20205 shows the distribute notice. 20208 shows a
     * destination change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            case 2:
                EventBus.getDefault().post(new OrderEvent(1111111));
                view.closePage();
                break;
            case 4:
                if (event.data != null) {
                    GetLocationOrderResponseMessage message = (GetLocationOrderResponseMessage) event.data;
                    // Coordinates of 0 or null are rejected, so a reply without a position does
                    // not overwrite lastTripDistance.
                    if (message.getOrderUuid().equals(orderUuid) && message.getLat() != null && message.getLat() != 0
                            && message.getLng() != null && message.getLng() != 0) {
                        lastTripDistance = message.getMileage();
                        driverLatLng = new LatLng(message.getLat(), message.getLng());
                        onArrive();
                        if (message.getTotalFare() != null) {
                            view.showPrice(message.getTotalFare());
                        }
                    }
                }
                break;
            case 5:
                // event.data carries the order uuid and event.extra the new price. A true extra2
                // also shows the distribute-to-other notice.
                if (event.data != null && event.extra != null && ((String) event.data).equals(orderUuid)) {
                    double price = (Double) event.extra;
                    view.showPrice(price);
                    if (event.extra2 != null && (Boolean) event.extra2) {
                        view.showMessage(order.getDistributeToOtherNotice());
                        EventBus.getDefault().post(new OrderEvent(1111111));
                    }
                }
                break;
            case 20203:
                Log.v("OrderOngoing Presenter", "mTraceRun ORDER_PASSENGER_CANCEL ");
                if (event.data != null && ((SocketPushContent) event.data).data.orderUuid.equals(orderUuid)) {
                    EventBus.getDefault().post(new OrderEvent(1111111));
                    refreshOrder(true);
                }
                break;
            case 20205:
                if (event.data != null) {
                    SocketPushContent content = (SocketPushContent) event.data;
                    if (orderUuid.equals(content.orderUuid)) {
                        view.showMessage(order.getDistributeToOtherNotice());
                        EventBus.getDefault().post(new OrderEvent(1111111));
                    }
                }
                break;
            case 20208:
                Log.v("", "ReviseDestEntity OrderEvent 20208 obj1=" + event.data);
                if (event.data != null) {
                    ReviseDestEntity entity = (ReviseDestEntity) event.data;
                    Log.v("", "ReviseDestEntity mOrderUuid=" + orderUuid + ", getDestAddress=" + entity.getDestAddress());
                    // Rewrites backslash-u escapes to the form UnicodeUtils.decodeUnicode reads.
                    // This runs before the uuid check, so pushes for other orders are decoded too.
                    entity.setDestAddress(UnicodeUtils.decodeUnicode(entity.getDestAddress().replace("\\u", "0xu")));
                    entity.setDestAddressDetail(UnicodeUtils.decodeUnicode(entity.getDestAddressDetail().replace("\\u", "0xu")));
                    if (TextUtils.equals(orderUuid, entity.getOrderUuid())) {
                        view.showReviseDest(entity);
                        // Starts a 30 s answer countdown; the view shows 30 down to 0.
                        startReviseCountdown(30);
                        AddressVO address = new AddressVO();
                        address.setAddress(entity.getDestAddress());
                        address.setAddressDetail(entity.getDestAddressDetail());
                        address.setLat(entity.getDestLat());
                        address.setLng(entity.getDestLng());
                        view.showEndAddress(address);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles navigation events. 201 clears the remaining distance. 202 updates it and may play
     * the near-destination sound. 203 feeds real (non-simulated) navigation fixes. 204 shows an
     * address. 206 records the pause state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        switch (event.type) {
            case 201:
                retainDistance = null;
                Log.v("", "postNaviInfo onGoing onMapEvent VIEW_RESET event.data=" + JSONObject.toJSONString(event.data));
                view.showRouteCount((Integer) null, (Integer) null);
                break;
            case 202:
                Log.v("", "postNaviInfo onGoing onMapEvent VIEW_NaviInfoUpdate event.data="
                        + JSONObject.toJSONString(event.data));
                if (event.data != null) {
                    NaviInfo naviInfo = (NaviInfo) event.data;
                    retainDistance = naviInfo.getPathRetainDistance();
                    view.showRouteCount(retainDistance, naviInfo.getPathRetainTime());
                    // The sound needs remaining distance under 200 and startTime older than 10 s.
                    // A null startTime (onComplete not yet called) blocks it.
                    if (shouldPlayNearSound && retainDistance < 200 && startTime != null
                            && System.currentTimeMillis() - startTime > 10000) {
                        shouldPlayNearSound = false;
                        SoundUtils.getInstance().playSound(R.raw.order_near_dest);
                    }
                }
                break;
            case 203:
                if (!view.isSimulateNavi() && event.data != null) {
                    onNaviLocationUpdate((AMapNaviLocation) event.data);
                }
                break;
            case 204:
                if (event.data != null) {
                    view.showAddress((AddressVO) event.data);
                }
                break;
            case 206:
                if (event.data != null) {
                    isNaviPaused = (Boolean) event.data;
                    // A pause change restarts the 10-fix count that clears the fallback.
                    locationCount = 0;
                }
                break;
            default:
                break;
        }
    }


    @Override
    public String getOrderUuid() {
        return orderUuid;
    }

    @Override
    public String getBusiUuid() {
        return order == null ? "" : order.getBusiUuid();
    }

    @Override
    public OrderVO getOrder() {
        return order;
    }

    @Override
    public String getPassengerPhone() {
        return order == null ? "" : order.getPassengerPhone();
    }

    /**
     * The fetched order replaces the current one and is shown; errors go to the shared network
     * error display.
     */
    @Override
    public void refreshOrder(boolean isOrderDetail) {
        subscriptions.add(
                orderRepository.reqOrderDetail(orderUuid, isOrderDetail)
                        .map(OrderVO::createFrom)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(this::updateOrder, this::onDetailError));

    }

    private void updateOrder(OrderVO order) {
        this.order = order;
        view.showOrder(order);
    }

    private void onDetailError(Throwable err) {
        showNetworkError2(err, R.string.network_error, view, userRepository);
    }

    /**
     * 开车
     */
    @Override
    public void onStartClick() {
        // Without a known status the slider action cannot be mapped, so the driver only gets a
        // toast.
        if (order == null || order.subStatus == null) {
            view.toast("订单状态异常");
            return;
        }

        // 20200 departs, 20300 reports boarding, 20400 reports arrival. Any other status only
        // resets the slider.
        switch (order.subStatus) {
            case 20200:
                depart();
                break;
            case 20300:
                passengerGetOn();
                break;
            case 20400:
                arrive();
                break;
            default:
                view.resetSlider();
                break;
        }
    }

    //<editor-fold desc="订单详情-开车-导航">
    @Override
    public void depart() {
        subscriptions.add(
                orderRepository.reqDepart(orderUuid)
                        .map(OrderVO::createFrom)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(this::showDepartLoading)
                        .doAfterTerminate(this::hideDepartLoading)
                        .subscribe(this::onDepartSuccess, this::onDepartError));
    }

    private void showDepartLoading() {
        view.showLoadingView(true);
    }

    private void hideDepartLoading() {
        view.hideLoadingView();
    }

    /**
     * Also stores the device location at departure time.
     */
    private void onDepartSuccess(OrderVO order) {
        this.order = order;
        view.onArrivedAtPickup(order);
        lastLocation = userRepository.getCurrentLocation();
    }

    /**
     * Resets the slider so the driver can try again. onError reloads the order when the server
     * reports a status error.
     */
    private void onDepartError(Throwable err) {
        view.resetSlider();
        showNetworkError2(err, R.string.network_error, view, userRepository);
        onError(err);
    }
    //</editor-fold>

    //<editor-fold desc="订单详情-开车-启动计时">
    @Override
    public void startLateBilling() {
        subscriptions.add(
                orderRepository.lateBilling(orderUuid)
                        .map(OrderVO::createFrom)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(this::showLateBillingLoading)
                        .doAfterTerminate(this::hideLateBillingLoading)
                        .subscribe(this::onLateBillingStarted, this::onLateBillingError)
        );
    }

    private void showLateBillingLoading() {
        view.showLoadingView(true);
    }

    private void hideLateBillingLoading() {
        view.hideLoadingView();
    }

    private void onLateBillingStarted(OrderVO order) {
        this.order = order;
        view.toast("开始计算超时等待费");
        view.showOrder(order);
    }

    private void onLateBillingError(Throwable err) {
        showNetworkError2(err, R.string.network_error, view, userRepository);
    }
//</editor-fold>

    @Override
    public void passengerGetOn() {
        subscriptions.add(
                orderRepository.reqGeton(orderUuid)
                        .map(OrderVO::createFrom)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(this::showGetOnLoading)
                        .doAfterTerminate(this::hideGetOnLoading)
                        .subscribe(this::onGetOnSuccess, this::onGetOnError)
        );
    }

    private void showGetOnLoading() {
        view.showLoadingView(true);
    }

    private void hideGetOnLoading() {
        view.hideLoadingView();
    }

    private void onGetOnSuccess(OrderVO order) {
        this.order = order;
        view.onPassengerGotOn(order);
        analyzeRepository.insertOrder(this.order.uuid);
    }

    private void onGetOnError(Throwable err) {
        view.resetSlider();
        showNetworkError2(err, R.string.network_error, view, userRepository);
        onError(err);
    }

    /**
     * 订单详情-开车-达到目的地-从行驶中到达目的地
     */
    @Override
    public void arrive() {
        double totalMileage = lastTripDistance + centerTripDistance + naviTripDistance;
        Log.v("", "mLastTripDistance=" + lastTripDistance + ", mCenterTripDistance=" + centerTripDistance + ", mNaviTripDistance=" +
                naviTripDistance );
        subscriptions.add(
                orderRepository.reqArrive(orderUuid, totalMileage, mileType)
                        .map(OrderVO::createFrom)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(this::showArriveLoading)
                        .doAfterTerminate(this::hideArriveLoading)
                        .subscribe(order -> onArriveSuccess(totalMileage, order), this::onArriveError)
        );
        onSpeedChanged(totalMileage);
    }

    private void showArriveLoading() {
        view.showLoadingView(true);
    }

    private void hideArriveLoading() {
        view.hideLoadingView();
    }

    /**
     * totalMileage × 1000 is cast to int, dropping any fraction, e.g. 8.7005 becomes 8700.
     */
    private void onArriveSuccess(double totalMileage, OrderVO order) {
        this.order = order;
        view.onArrivedAtDest(orderUuid, order);
        analyzeRepository.insertTotalDistance(this.order.uuid, (int) (totalMileage * 1000));
    }

    private void onArriveError(Throwable err) {
        view.resetSlider();
        showNetworkError2(err, R.string.network_error, view, userRepository);
        onError(err);
    }

    /**
     * Only a RequestError whose message exactly equals the server's order-status-error text
     * triggers a full detail reload; other errors are left to the callers.
     */
    @Override
    public void onError(Throwable err) {
        if (err != null && err instanceof RequestError && "订单状态错误".equals(((RequestError) err).getMsg())) {
            refreshOrder(true);
        }
    }

    /**
     * Gives the pickup point for statuses 20200 and 20300 and the destination for 20400. Any other
     * status, or no order, yields null.
     */
    @Override
    public AddressVO getAddress() {
        AddressVO address = null;
        if (order != null && order.subStatus != null) {
            switch (order.subStatus) {
                case 20200:
                case 20300:
                    address = new AddressVO();
                    address.setAddress(order.originAddress);
                    address.setAddressDetail(order.originAddressDetail);
                    address.setLat(order.originLat);
                    address.setLng(order.originLng);
                    break;
                case 20400:
                    address = new AddressVO();
                    address.setAddress(order.destAddress);
                    address.setAddressDetail(order.destAddressDetail);
                    address.setLat(order.destLat);
                    address.setLng(order.destLng);
                    break;
            }
        }
        return address;
    }

    @Override
    public LatLng getLatLng() {
        return userRepository.getLatLng();
    }

    @Override
    public OrderCostEntity getCost() {
        // With no order yet, an empty cost entity is returned instead of null.
        return order == null ? new OrderCostEntity() : new OrderCostEntity(order.orderCostItemBean, order.drvTotalFare);
    }

    @Override
    public void setNavigating(boolean navigating) {
        isNavigating = navigating;
    }

    /**
     * The raw coordinate first goes to onNaviLatLngUpdate to capture the navigation start. Zero
     * coordinates or a missing status end here. locationCount rises before the accuracy check, so
     * inaccurate fixes also count toward leaving fallback. Fixes worse than 200 are only logged.
     * In 20400 the fix feeds the calculator. Other statuses build an entity with mileage 0 and no
     * calculator input.
     */
    @Override
    public void onNaviLocationUpdate(AMapNaviLocation location) {
        try {
            onNaviLatLngUpdate(location.getCoord());

            if (location.getCoord() == null || location.getCoord().getLongitude() ==
                    0 || location.getCoord().getLatitude() == 0 || order == null || order.subStatus == null) {
                return;
            }

            locationCount++;
            // The 11th valid fix since the last reset turns fallback off and clears retries.
            if (locationCount >    10) {
                resetNaviState();
            }
            if (location.getAccuracy() > 200) {
                handleMessage("Accuracy----------:" + location.getAccuracy() + "location: " + location.toString());
                Logger.error("精度不符合----" + location.getAccuracy());
            } else {
                UploadOrderEntity entity = null;
                if (order != null && order.subStatus == 20400) {
                    if(isDistanceSum){
                        PointEntity point = new PointEntity();
                        point.setLat(location.getCoord().getLatitude());
                        point.setLon(location.getCoord().getLongitude());
                        point.setBearing(location.getBearing());
                        point.setSpeed(location.getSpeed());
                        point.setLoctime(System.currentTimeMillis());
                        point.setAccuracy(location.getAccuracy());
                        point.setMatchStatus(location.getMatchStatus());
                        entity = buildUploadEntity(point, 1);
                        calculator.addPoint(point);
                    }else {
                        TraceLocation traceLocation = new TraceLocation();
                        traceLocation.setLatitude(location.getCoord().getLatitude());
                        traceLocation.setLongitude(location.getCoord().getLongitude());
                        traceLocation.setBearing(location.getBearing());
                        // Divides by 3.6, the km/h to m/s factor, before giving the speed to the
                        // trace calculator.
                        traceLocation.setSpeed(location.getSpeed() / 3.6f);
                        traceLocation.setTime(System.currentTimeMillis());
                        entity = buildUploadEntity(traceLocation, 1);
                        calculator.addTraceLocation(traceLocation);
                    }
                } else {
                    entity = new UploadOrderEntity();
                    entity.timeStamp = System.currentTimeMillis();
                    entity.currentPoint = new LatLng(location.getCoord().getLatitude(), location.getCoord().getLongitude());
                    entity.angle = location.getBearing();
                    entity.orderUuid = orderUuid;
                    entity.passengerUuid = order.getPassengerUuid();
                    entity.uploadTime = entity.timeStamp;
                    entity.orderStatus = order.subStatus;
                    entity.mileage = 0.0;
                    entity.isNavigation = 1;
                }
                uploadEntity = entity;
            }
        } catch (Exception e) {
            e.printStackTrace();
            handleMessage("dealwithAMapNaviLocation----Exception:  " + e.getMessage());
        }
    }

    /**
     * Goes back to navigation fixes and starts the retry count from 0.
     */
    private void resetNaviState() {
        useLocationType = false;
        retryCount = 0;
    }

    /**
     * Only the first valid coordinate while navigating is kept; later ones return early because
     * naviStartLatLng is already set.
     */
    @Override
    public void onNaviLatLngUpdate(NaviLatLng naviLatLng) {
        if (naviLatLng == null || naviLatLng.getLatitude() == 0 || naviLatLng.getLongitude() == 0) {
            return;
        }

        if (naviStartLatLng == null && isNavigating) {
            naviStartLatLng = new LatLng(naviLatLng.getLatitude(), naviLatLng.getLongitude());
            onArrive();
        }
    }

    /**
     * Needs both endpoints and is skipped after a restore or when the order ignores center
     * mileage. AMapUtils gives metres, so 850 m becomes 0.85. Either endpoint may arrive last, so
     * both setters call this.
     */
    @Override
    public void onArrive() {
        if (isRestored || isCenterMileageIgnored || driverLatLng == null || naviStartLatLng == null) {
            return;
        }
        centerTripDistance = AMapUtils.calculateLineDistance(driverLatLng, naviStartLatLng) / 1000.0f;
    }

    /**
     * Only logs the passed total next to the three parts; the argument is not stored.
     */
    @Override
    public void onSpeedChanged(double naviTripDistance) {
        Logger.error("总的行驶里程：" + naviTripDistance + "\nmLastTripDistance = " + lastTripDistance + "\nmCenterTripDistance = " + centerTripDistance +
                "\nmNaviTripDistance = " + this.naviTripDistance);
    }

    /**
     * Returns the debug emulator flag from the user repository.
     */
    @Override
    public boolean isArrived() {
        return userRepository.getDebugEmulator();
    }

    /**
     * Cancels any pending tick first so two timers never run. A null wait timestamp leaves the
     * timer stopped; otherwise the fee shows at once and then every second.
     */
    @Override
    public void startWaitTimer(Long waitTimestamp, Long lateTimestamp) {
        handler.removeCallbacks(waitTimerRunnable);
        waitTime = waitTimestamp;
        lateMillis = lateTimestamp;
        if (waitTime != null) {
            showWaitFee(waitTime, lateMillis);
            handler.postDelayed(waitTimerRunnable, 1000);
        }
    }

    /**
     * Returns true once per order uuid when the order uses a virtual number, storing the uuid in
     * preferences so later calls for the same order return false.
     */
    @Override
    public boolean shouldShowAnonymousNotice() {
        if(order.isVrPhoneNum == 1){
            if(orderUuid != null && !orderUuid.equals(userRepository.getSP().getString("KEY_SHOW_ANONYMOUS_ORDER"))){
                userRepository.getSP().putString("KEY_SHOW_ANONYMOUS_ORDER", orderUuid);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isNavigating() {
        // True only in status 20400.
        return order != null && order.subStatus != null && order.subStatus == 20400;
    }

    /**
     * Free waiting time is subtracted first. Example: freeWaitTime 300000, waitMillis 185000 gives
     * -115000, so the countdown shows 1 minute 55 seconds. Past zero without late billing it asks
     * the driver to start it. With late billing it shows lateMillisPlus when the timer supplied
     * one, else the time beyond free waiting.
     */
    private void showWaitFee(long waitMillis, Long lateMillisPlus) {
        // 减去免费等待时间
        if (order.freeWaitTime != null) {
            waitMillis -= order.freeWaitTime;
        }

        SpannableStringBuilder title;
        if (waitMillis <= 0) {  // 免费等待时间内，展示倒计时
            // 计算并展示时间
            int minute = (int) (Math.abs(waitMillis) / MINUTE_MILLIS);
            int second = (int) (Math.abs(waitMillis) / 1000 % 60);
            String waitTime = minute > 0 ? minute + "分钟" + second + "秒" : second + "秒";
            title = SpannableWrap.setText("等待中，").textColor(ContextCompat.getColor(view.getContext(), R.color.textcolor1))
                    .append(waitTime).textColor(ContextCompat.getColor(view.getContext(), R.color.main_red))
                    .append("后可以开始迟到计费").textColor(ContextCompat.getColor(view.getContext(), R.color.textcolor1))
                    .build();
        } else {
            if (order.isLateBilling == null || order.isLateBilling != 3) {
                title = new SpannableStringBuilder("乘客已迟到，您可开始迟到计费");
            } else {
                if (lateMillisPlus == null) {  // 未触发计时调度
                    title = new SpannableStringBuilder("乘客已迟到 " + TimeUtils.formatDuration(waitMillis));
                } else {  // 已触发计时调度
                    title = new SpannableStringBuilder("乘客已迟到 " + TimeUtils.formatDuration(lateMillisPlus));
                }
            }
        }

        view.showTitle(title);
    }

    /**
     * Feeds a device location into the trace calculator and makes it the pending upload, marked
     * isNavigation 2.
     */
    private void applyLocation(LocationEntity location) {
        TraceLocation traceLocation = new TraceLocation();
        traceLocation.setLatitude(location.lat);
        traceLocation.setLongitude(location.lng);
        traceLocation.setBearing(location.angle);
        traceLocation.setSpeed(location.speed);
        traceLocation.setTime(location.timeStmap);
        calculator.addTraceLocation(traceLocation);
        uploadEntity = buildUploadEntity(traceLocation, 2);
    }

    /**
     * Callers pass isNavigation 1 for navigation fixes and 2 for device locations. Mileage is the
     * running total at build time; the trace tick overwrites it later.
     */
    private UploadOrderEntity buildUploadEntity(TraceLocation location, int isNavigation) {
        UploadOrderEntity entity = new UploadOrderEntity();
        entity.timeStamp = location.getTime();
        entity.currentPoint = new LatLng(location.getLatitude(), location.getLongitude());
        entity.angle = location.getBearing();
        entity.orderUuid = orderUuid;
        entity.passengerUuid = order.getPassengerUuid();
        entity.mileage = lastTripDistance + centerTripDistance + naviTripDistance;
        entity.uploadTime = location.getTime();
        entity.orderStatus = order.subStatus;
        entity.speed = location.getSpeed();
        entity.isNavigation = isNavigation;
        return entity;
    }

    /**
     * The AMap-based calculator reports its result through a callback, so the upload happens in
     * onAmapCalculated rather than here.
     */
    private void calculateByAmap() {
        Log.v("" , "calculatePointByAmap setUpload_ " );
        calculator.calculate(0, (code, distance) -> {
            onAmapCalculated(code, distance);
        });
    }

    /**
     * The distance is stored even after stop, but the socket upload is skipped once isStopped is
     * set. The entity gets the fresh total before posting.
     */
    private void onAmapCalculated(int code, int distance) {
        naviTripDistance = distance / 1000.0;
        if (isStopped) {
            return;
        }
        double totalMileage = lastTripDistance + centerTripDistance + naviTripDistance;
        if (uploadEntity != null) {
            uploadEntity.mileage = totalMileage;
        }
        // getUploadEntity may build an entity from the current device location when none exists
        // yet, so the first upload need not wait for a navigation fix.
        UploadOrderEntity entity = getUploadEntity();
        if (entity != null) {
            EventBus.getDefault().post(new SocketEvent(102, entity));
        }
        onSpeedChanged(totalMileage);
    }

    /**
     * Only status 20400 adds the point to the mileage calculator; the upload entity is replaced in
     * every status.
     */
    private void onFallbackLocation(LocationEntity location) {
        PointEntity point = new PointEntity();
        point.setLat(location.lat);
        point.setLon(location.lng);
        point.setLoctime(location.timeStmap);
        point.setSpeed(location.speed);
        point.setBearing(location.angle);
        point.setAccuracy(location.accuracy);
        if (order != null && order.subStatus == 20400) {
            calculator.addPoint(point);
        }
        uploadEntity = buildUploadEntity(point, 2);
    }

    private UploadOrderEntity buildUploadEntity(PointEntity location, int isNavigation) {
        UploadOrderEntity entity = new UploadOrderEntity();
        entity.timeStamp = location.getLoctime();
        entity.currentPoint = new LatLng(location.getLat(), location.getLon());
        entity.angle = location.getBearing();
        entity.orderUuid = orderUuid;
        entity.passengerUuid = order.getPassengerUuid();
        entity.mileage = lastTripDistance + centerTripDistance + naviTripDistance;
        entity.uploadTime = location.getLoctime();
        entity.orderStatus = order.subStatus;
        entity.speed = location.getSpeed();
        entity.isNavigation = isNavigation;
        return entity;
    }

    /**
     * Unlike the other builders, mileage comes from the caller and uploadTime is the current
     * clock, not the location time.
     */
    private UploadOrderEntity buildUploadEntity(LocationEntity location, double totalMileage) {
        UploadOrderEntity entity = new UploadOrderEntity();
        entity.timeStamp = location.timeStmap;
        entity.currentPoint = new LatLng(location.lat, location.lng);
        entity.angle = location.angle;
        entity.orderUuid = orderUuid;
        entity.passengerUuid = order.getPassengerUuid();
        entity.mileage = totalMileage;
        entity.uploadTime = System.currentTimeMillis();
        entity.orderStatus = order.subStatus;
        entity.speed = location.speed;
        entity.isNavigation = 2;
        return entity;
    }

    /**
     * Reads the line calculator's distance directly, with no callback. It then shares the same
     * stop check, total and upload as onAmapCalculated.
     */
    private void calculateByDistance() {
        Log.v("", "calculatePointByDistance setUpload_ " );
        if (calculator != null) {
            naviTripDistance = calculator.getDistance() / 1000.0;
        }
        if (isStopped) {
            return;
        }
        double totalMileage = lastTripDistance + centerTripDistance + naviTripDistance;
        if (uploadEntity != null) {
            uploadEntity.mileage = totalMileage;
        }
        UploadOrderEntity entity = getUploadEntity();
        if (entity != null) {
            EventBus.getDefault().post(new SocketEvent(102, entity));
        }
        onSpeedChanged(totalMileage);
        handleMessage("calculatePointByDistance-->tripDistance: " + totalMileage + " LastTripDistance = " + lastTripDistance +
                " mCenterTripDistance = " + centerTripDistance +
                " mNaviTripDistance = " + naviTripDistance);
    }

    /**
     * Runs every trace tick. The tick counter increases before any early return, so the
     * once-a-minute check keeps its pace. Status 20200 plays the near-origin sound when under 100
     * remaining, at most once a minute. Status 20300 either announces late-billing minutes or
     * gives a minute-by-minute prompt.
     */
    private void checkSpeech() {
        Log.v("" , "mTraceRun checkSpeech ReportTime=" + (System.currentTimeMillis() - lastSpeechTime) + ", subStatus=" + (order == null ? "" :
                order.subStatus));
        speechTickCount++;

        if (order.subStatus == null) {
            return;
        }

        switch (order.subStatus) {
            case 20200:
                if (retainDistance == null || retainDistance >= 100) {
                    return;
                }
                if (System.currentTimeMillis() - lastSpeechTime <= MINUTE_MILLIS) {
                    return;
                }
                lastSpeechTime = System.currentTimeMillis();
                SoundUtils.getInstance().playSound(R.raw.speech_order_near_origin);
                break;
            case 20300:
                // 超时等待计费
                if (order.isLateBilling != null && order.isLateBilling == 3) {
                    if (lateMillis == null) {
                        return;
                    }
                    // A notice is due at lateNoticeMinute, in the first 20 s of that minute; the
                    // 20 s window is wide enough that a 5 s tick lands in it. Example: lateMillis
                    // 305000 is minute 5 with remainder 5000, so it speaks and sets the next
                    // notice to minute 7.
                    if (lateMillis / MINUTE_MILLIS < lateNoticeMinute || lateMillis % MINUTE_MILLIS > 20000) {  // 20秒内的有效时间
                        return;
                    }
                    lateNoticeMinute = (int) (lateMillis / MINUTE_MILLIS) + 2;
                    SpeechUtil.speakText(view.getContext(), "乘客已迟到" + lateMillis / MINUTE_MILLIS + "分钟");
                } else {
                    if (speechTickCount % SPEECH_CHECK_TICKS != 0) {  // 每一分钟检查一次
                        return;
                    }

                    // getDistanceToDest returns 0 when no point is known, so an unknown position
                    // takes the near branch.
                    if (getDistanceToDest() > 200) {
                        SoundUtils.getInstance().playSound(R.raw.speech_order_need_start);
                    } else {
                        if (waitTime == null) {
                            return;
                        }
                        long freeWaitMillis = order.freeWaitTime == null ? 0 : order.freeWaitTime;
                        if (waitTime <= freeWaitMillis) {
                            return;
                        }
                        SoundUtils.getInstance().playSound(R.raw.speech_order_late);
                    }
                }
                break;
        }
    }

    /**
     * Straight-line distance in metres from the pending upload position to the order's
     * driver-arrival point. Returns 0 when either point is missing or has a zero coordinate.
     */
    private float getDistanceToDest() {
        if (order == null || order.drvArrLat == null || order.drvArrLng == null || order.drvArrLat == 0 || order.drvArrLng == 0) {
            return 0;
        }
        if (uploadEntity == null || uploadEntity.currentPoint == null) {
            return 0;
        }
        return AMapUtils.calculateLineDistance(uploadEntity.currentPoint, new LatLng(order.drvArrLat, order.drvArrLng));
    }

    /**
     * Builds an entity from the current location on first use. Returns null while no location is
     * known yet.
     */
    private UploadOrderEntity getUploadEntity() {
        if (uploadEntity == null) {
            LocationEntity locationEntity = userRepository.getCurrentLocation();
            if (locationEntity == null) {
                return null;
            }
            onFallbackLocation(locationEntity);
            handleMessage("getUploadOrderEntity: loc: " + locationEntity.lat + "," + locationEntity.lng);
        }
        handleMessage("getUploadOrderEntity: " + uploadEntity.toString());
        return uploadEntity;
    }

    /**
     * Saves an AnalyzeNavi record with the uuid, status (or "null"), message and time. The loops
     * call it every tick, so each tick adds records.
     */
    @Override
    public void handleMessage(String msg) {
        if (order == null || order.subStatus == null) {
            new AnalyzeNavi(orderUuid, "null", msg, System.currentTimeMillis(), TimeUtils.formatTime(System.currentTimeMillis(),
                    "yyyy-MM-dd HH:mm:ss")).save();
        } else {
            new AnalyzeNavi(orderUuid, order.subStatus + "", msg, System.currentTimeMillis(), TimeUtils.formatTime(System.currentTimeMillis(),
                    "yyyy-MM-dd HH:mm:ss")).save();

        }
    }

    /**
     * Saves the calculator's live distance rather than naviTripDistance, which may lag by up to
     * one trace tick.
     */
    @Override
    public void saveState(Bundle outState) {
        outState.putDouble("LastTripDistance", lastTripDistance);
        outState.putDouble("CenterTripDistance", centerTripDistance);
        if (calculator != null) {
            outState.putDouble("NaviTripDistance", calculator.getDistance() / 1000.0);
        }
        handleMessage("onSaveInstanceState:  mLastTripDistance = " + lastTripDistance + " mCenterTripDistance = " + centerTripDistance +
                " mNaviTripDistance = " + naviTripDistance);
    }

    /**
     * Folds all three saved parts into lastTripDistance and clears the center part. Example: 2.0 +
     * 3.5 + 0.3 gives 5.8. isRestored then stops onArrive from adding a center gap again.
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            lastTripDistance = savedInstanceState.getDouble("LastTripDistance") + savedInstanceState.getDouble("NaviTripDistance") +
                    savedInstanceState.getDouble("CenterTripDistance");
            centerTripDistance = 0.0;
            isRestored = true;
            handleMessage("onRestoreInstanceState:  mLastTripDistance = " + lastTripDistance);
        }
    }

    /**
     * An empty configured keep time is sent as 0. The secret number from the response is shown,
     * with a progress view around the request.
     */
    @Override
    public void requestSecretNumber(String address) {
        String hideKeepTime = SysConfigUtils.getInstance().getConfig().getPhoneHideKeepTime();
        subscriptions.add(
                userRepository.getSecretPhone(orderUuid, TextUtils.isEmpty(hideKeepTime) ? 0 : Integer.parseInt(hideKeepTime))
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(this::onSecretPhoneStart)
                        .doAfterTerminate(this::onSecretPhoneEnd)
                        .subscribe(this::onSecretPhone, this::onSecretPhoneError));
    }

    private void onSecretPhoneStart() {
        view.showSecretNumberProgress();
    }

    private void onSecretPhoneEnd() {
        view.hideSecretNumberProgress();
    }

    private void onSecretPhone(SecretNumberEntity secretNum) {
        view.showSecretNumber(secretNum.secretBindDTO.secretNo);
    }

    private void onSecretPhoneError(Throwable err) {
        showNetworkError2(err, R.string.network_error, view, userRepository);
    }

    /**
     * Sends the order uuid and the driver's decision. On success the button is enabled again and
     * the order reloaded so the accepted destination shows up.
     */
    @Override
    public void answerReviseDest(String operate, boolean accept) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderUuid", orderUuid);
        params.put("agree", accept);
        Log.v("" , "immediateOrderUpdate mOrderUuid=" + orderUuid + ", agree=" + accept);
        subscriptions.add(
                orderRepository.immediateOrderUpdate(params)
                        .compose(RxUtil.applySchedulers())
                        .subscribe((result) -> {
                            onImmediateUpdateSuccess(accept, result);
                        }, this::onImmediateUpdateError));
    }

    private void onImmediateUpdateSuccess(boolean accept, String result) {
        Log.v("" , "immediateOrderUpdate success agree=" + accept);
        view.setButtonEnabled(true);
        refreshOrder(true);
    }

    private void onImmediateUpdateError(Throwable err) {
        Log.v("" , "immediateOrderUpdate fail" );
        showNetworkError2(err, R.string.network_error, view, userRepository);
    }

    /**
     * Kept apart from the shared subscriptions so the destination-change countdown can be
     * cancelled and resumed.
     */
    private Subscription reviseSubscription;

    //<editor-fold desc="提示-开始倒计时订单">
    private void startReviseCountdown(final int sec) {
        cancelReviseCountdown();
        Log.v("" , "startReviseSec sec=" + sec);

        reviseSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(sec + 1)
                .map(along -> sec - along)
                .compose(RxUtil.applySchedulers())
                .subscribe(along -> {
                    onReviseTick(along);
                }, KLog::e);

        subscriptions.add(reviseSubscription);
    }

    /**
     * Stores the value shown so a restart resumes from it.
     */
    private void onReviseTick(Long along) {
        Log.v("" , "startReviseSec along=" + along);
        reviseSeconds = along.intValue();
        view.showProgress(along.intValue());
    }

    public void cancelReviseCountdown() {
        if (reviseSubscription != null && !reviseSubscription.isUnsubscribed()) {
            reviseSubscription.unsubscribe();
        }
    }

    /**
     * Resumes only when the last countdown has ended and seconds remain. Example: cancelled at 12
     * restarts 12 to 0. A countdown that ran out leaves 0 and is not restarted.
     */
    public void restartReviseCountdown() {
        Log.v("" , "startReviseSec restartSubDriver" );
        if (reviseSubscription != null && reviseSubscription.isUnsubscribed()) {
            Log.v("" , "startReviseSec restartSubDriver ok ");
            if (reviseSeconds > 0) {
                startReviseCountdown(reviseSeconds);
            }
        }
    }
//</editor-fold>

    @Override
    public DriverEntity getDriver() {
        return userRepository.getUserInfoFromLocal();
    }

    /**
     * Asks the repository to refresh user info, then shows the driver it returns. On error the
     * view gets null before the network error is shown.
     */
    @Override
    public void refresh() {
        Log.v("OrderOngoingPresenter", "getSafeUerInfo" );
        userRepository.refreshUserInfo();
        subscriptions.add(
                userRepository.getUserInfo()
                        .compose(RxUtil.applySchedulers())
                        .subscribe(this::onSafeUserInfo, this::onSafeUserInfoError));
    }

    private void onSafeUserInfo(DriverEntity data) {
        Log.v("OrderOngoingPresenter", " getSafeUerInfo success entity=" + JSON.toJSONString(data));
        view.showDriver(data);
    }

    private void onSafeUserInfoError(Throwable err) {
        view.showDriver(null);
        Log.v("OrderOngoingPresenter", " getSafeUerInfo fail");
        showNetworkError2(err, R.string.network_error, view, userRepository);
    }

}
