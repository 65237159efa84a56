/*
 * Runs the driver's home pool screen by polling the server and pushing results to the view.
 * onStart sends one driver-status request, then starts three RxJava interval streams: a status
 * re-fetch every 7 seconds, a location report every 5 seconds, and a scan-notice fetch every 10
 * seconds after a 5-second delay. Each status response is written into UserRepository (driver
 * order uuid, fleet uuid, audit status, status, carpool uuid), and loadDriverOrder later reads
 * that stored order uuid to fetch and show route detail and pool orders. Every request and stream
 * is added to the inherited subscriptions container, and each interval stream is also kept in its
 * own field so that its start method can cancel the previous one. registerEvents must run before
 * the EventBus handlers receive anything; unregisterEvents removes them and stops order and
 * scan-notify polling.
 */
package com.bravevel.driver.module.mainpool.homepool;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.entity.AndaMessageEntity;
import com.bravevel.driver.data.entity.DetailRouteEntity;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.DriverStatusEntity;
import com.bravevel.driver.data.entity.HomeEntity;
import com.bravevel.driver.data.entity.ToggleConfigEntity;
import com.bravevel.driver.data.entity.UpgradeEntity;
import com.bravevel.driver.data.entity.carpool.ScanNotifyEntity;
import com.bravevel.driver.data.message.MessageRepository;
import com.bravevel.driver.data.message.MessageSource;
import com.bravevel.driver.data.offline.OfflineRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.DispatchEvent;
import com.bravevel.driver.event.DutyEvent;
import com.bravevel.driver.event.MessageEvent;
import com.bravevel.driver.event.NetworkEvent;
import com.bravevel.driver.module.vo.DispatchVO;
import com.bravevel.driver.module.vo.HomePageVO;
import com.bravevel.driver.module.vo.MineVO;
import com.bravevel.driver.socket.utils.LocUtils;
import com.bravevel.driver.util.DeviceUtil;
import com.bravevel.driver.util.SpeechUtil;
import com.bravevel.network.RequestParams;
import com.bravevel.utils.Logger;
import com.bravevel.utils.RxUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Presenter holding one view and five injected repositories; all of them are set in the
 * constructor and are not reassigned anywhere else in this class.
 */
public class HomePoolPresenter extends BasePresenter implements HomePoolContract.Presenter {

    /**
     * Receives every result from the status, order, notice, profile, upgrade and offline flows.
     */
    private HomePoolContract.View view;

    OrderRepository orderRepository;

    UserRepository userRepository;

    MessageSource messageSource;

    DispatchRepository dispatchRepository;

    /**
     * Handle of the 7-second status stream from startOrderPolling, kept so stopOrderPolling can
     * cancel just that stream while the other requests in subscriptions keep running.
     */
    private Subscription orderSubscription;

    /**
     * Handle of the 3-second loadPoolOrders stream; stopRetryPolling ends it, and loadPoolOrders
     * itself calls stopRetryPolling once a status response carries an order uuid.
     */
    private Subscription retrySubscription;

    /**
     * Handle of the 5-second location report stream, cancelled by stopLocationReporting from
     * onDetach.
     */
    private Subscription locationSubscription;

    /**
     * Handle of the scan-notice stream; both onDetach and unregisterEvents cancel it.
     */
    private Subscription scanNotifySubscription;

    //7秒拉单一次
    private static final int orderPollSeconds = 7;

    //扫描通知轮询间隔（秒）
    private static final int retryDelaySeconds = 10;

    /**
     * Used by onResumeState and by the two offline reminder setters.
     */
    OfflineRepository offlineRepository;

    /**
     * True between onStart and onDetach.
     */
    boolean active;

    /**
     * MessageRepository is stored through its MessageSource type.
     */
    @Inject
    public HomePoolPresenter(HomePoolContract.View view, OrderRepository orderRepository,
                             UserRepository userRepository, MessageRepository messageRepository,DispatchRepository dispatchRepository,OfflineRepository offlineRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.messageSource = messageRepository;
        this.dispatchRepository=dispatchRepository;
        this.offlineRepository = offlineRepository;
    }

    /**
     * Call this once per unregisterEvents call: EventBus refuses a second registration of the same
     * subscriber.
     */
    public void registerEvents() {
        EventBus.getDefault().register(this);

        // The device report is sent at registration time, so view.getContext() must already return
        // a context here.
        loadDispatch();
    }

    /**
     * Work starts in this order: log-switch query, loading-more flag, one immediate status
     * request, order polling, location reporting, then scan-notice polling.
     */
    @Override
    public void onStart() {
        super.onStart();
        active= true;
        refreshAll();
        boolean isDepend = userRepository.getIsDependDriver();
        // The loading-more flag is taken from the stored dependent-driver setting, not from any
        // server response.
        view.setLoadingMore(isDepend);

        LatLng latLng = LocUtils.getInstance().getCurrentPoint();

        Log.v("HomePoolPresenter","subscribe latLng=" +  latLng);
        // With no location fix the request is still sent, using 0,0 as coordinates, so the
        // driver's status loads before any GPS position exists.
        if (latLng == null) {
            latLng = new LatLng(0,0);
        }
        // This immediate request fills the stored order and carpool uuids before the first
        // order-poll tick, which comes 7 seconds later.
        reportLocation(LocUtils.getInstance().getAdCodeValue(),latLng.latitude,latLng.longitude);
        //刷新订单
        startOrderPolling();
        //上报位置
        startLocationReporting();
        startScanNotifyPolling();

    }


    /**
     * Order polling keeps running after onDetach; only unregisterEvents stops it.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        active=false;
        // After detach the retry stream, location reporting and scan-notify polling are stopped.
        stopRetryPolling();
        stopLocationReporting();
        stopScanNotifyPolling();
    }

    /**
     * Stops event delivery together with order and scan-notify polling; location reporting and
     * retry polling are stopped by onDetach instead.
     */
    public void unregisterEvents() {
        EventBus.getDefault().unregister(this);
        stopOrderPolling();
        stopScanNotifyPolling();
    }

    /**
     * Loads whatever uuid the last status response or saveCurDriverOrderUuid stored;
     * reloadDriverOrder does the same thing.
     */
    public void refreshDriverOrder() {
        String driverOrderUuid = getCurDriverOrderUuid();
        loadDriverOrder(driverOrderUuid);
    }

    public void reloadDriverOrder() {
        loadDriverOrder(getCurDriverOrderUuid());
    }

    /**
     * On duty here means the locally stored home pool flag that setOnline writes, not the status
     * returned by the server.
     */
    @Override
    public boolean isOnDuty() {
        return userRepository.isHomePool();
    }

    @Override
    public void setOnline(boolean checked) {
        userRepository.setHomePool(checked);
    }

    @Override
    public void receiveOrder(String orderId) {
    }

    /**
     * Called both from onStart and from every order-poll tick, so each call stores the server
     * fields again and refreshes the view.
     */
    @Override
    public void reportLocation(int cityCode,double latitude, double longitude) {
        Log.v("HomePoolPresenter","getDriverStatus adcode=" + cityCode + ", latlng=" + latitude + "," + longitude);
        subscriptions.add(userRepository.getDriverStatus(cityCode,latitude, longitude)
                        .compose(RxUtil.<DriverStatusEntity>applySchedulers())
                        .doAfterTerminate(new Action0() {
                            @Override
                            public void call() {
                                // doAfterTerminate runs after both success and error, so the
                                // loading view is hidden either way.
                                view.hideLoadingView();
                            }
                        })
                        .subscribe(new Action1<DriverStatusEntity>() {
                            @Override
                            public void call(DriverStatusEntity entity) {
                                Log.v("HomePoolPresenter","getDriverStatus success");
                                if(entity!=null){
                                    Log.v("HomePoolPresenter","getDriverStatus HOME_DUTY_STATUS status=" + entity.getStatus());
                                    // The stored uuid is overwritten with whatever the server
                                    // returns, empty included. After an empty value, loadDriverOrder
                                    // sends no request.
                                    userRepository.saveCurDriverOrderUuid(entity.getDriverOrderUuid());
                                    userRepository.setFleetUuid(entity.getFleetUuid());
                                    userRepository.setAuditStatus(entity.getAuditStatus());
                                    // DutyEvent type 31 is posted with the new status before
                                    // setStatus stores it; this presenter's own onDutyEvent only
                                    // logs type 31.
                                    EventBus.getDefault().post(new DutyEvent(31, entity.getStatus()));
                                    userRepository.setStatus(entity.getStatus());

                                    Log.v("HomePoolPresenter","getDriverStatus entity.getCarpoolUuid()=" + entity.getCarpoolUuid() + ", getCurCarpoolUuid()=" + getNoticeText());
                                    //停靠点uuid与本地记录不同时，更新本地记录
                                    if (!TextUtils.isEmpty(entity.getCarpoolUuid())) {
                                        if (!TextUtils.equals(entity.getCarpoolUuid(), getNoticeText())) {
                                            rejectOrder(entity.getCarpoolUuid());
                                            if(entity.getStatus() == 1){
                                                EventBus.getDefault().post(new DutyEvent(41));
                                            }
                                        }
                                    }
                                }
                                // Runs even when entity is null, so the view receives null in that
                                // case.
                                view.showDriverStatus(entity);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Log.v("HomePoolPresenter","getDriverStatus fail");
                                showNetworkError2(throwable, R.string.network_error, view,userRepository);
                            }
                        }));

    }


    @Override
    public void loadDriverOrder(String driverOrderuuid) {
        Log.v("HomePoolPresenter","driverOrderByUuid driverOrderuuid=" + driverOrderuuid);
        // With a null or empty uuid nothing below runs, including showRetry and
        // stopRefresh, so the view's refresh indicator is not ended from here.
        if (!TextUtils.isEmpty(driverOrderuuid)) {
            // The response is raw JSON text, which is parsed here with fastjson into
            // DetailRouteEntity.
            subscriptions.add(orderRepository.driverOrderByUuid(driverOrderuuid)
                            .compose(RxUtil.<String>applySchedulers())
                            .doAfterTerminate(new Action0() {
                                @Override
                                public void call() {
                                    view.showRetry();
                                    //有订单uuid，刷新订单列表
                                    view.stopRefresh();
                                }
                            })
                            .subscribe(new Action1<String>() {
                                @Override
                                public void call(String str) {
                                    Log.v("HomePoolPresenter","driverOrderByUuid success str=" + str);
                                    // An empty body updates nothing on the view apart from the
                                    // showRetry and stopRefresh calls made on termination.
                                    if (!TextUtils.isEmpty(str)) {
                                        DetailRouteEntity entity = JSON.parseObject(str, DetailRouteEntity.class);

                                        // DutyEvent type 33 carries the order's main status taken
                                        // from the parsed route detail.
                                        EventBus.getDefault().post(new DutyEvent(33, entity.getMainStatus()));
                                        view.showRouteDetail(entity);
                                        // The order list shown is the one embedded in the route
                                        // detail; no separate pool order request is made.
                                        view.showPoolOrders(entity==null?null:entity.getOrderList());
                                    }
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    Log.v("HomePoolPresenter","driverOrderByUuid fail");
                                    showNetworkError2(throwable, R.string.network_error, view,userRepository);
                                }
                            }));
        }
    }

    @Override
    public void saveCurDriverOrderUuid(String uuid) {
        // The saved uuid is the one getCurDriverOrderUuid returns and refreshDriverOrder then loads.
        userRepository.saveCurDriverOrderUuid(uuid);
    }

    @Override
    public String getCurDriverOrderUuid() {
        return userRepository.getCurDriverOrderUuid();
    }

    @Override
    public void cancelPoolOrder(String orderNo) {

    }

    @Override
    public void handleOrderMessage(String toJSONString, AndaMessageEntity messageEntity) {
    }


    @Override
    public void setSpeechEnabled(boolean checked) {
        // The speech switch is stored as the report-pool-order preference, which isSpeechEnabled
        // reads back.
        userRepository.setReportPoolOrder(checked);
    }

    @Override
    public boolean isSpeechEnabled() {
        return userRepository.isReportPoolOrder();
    }


    @Override
    public void confirmPickup(String tradeNo) {

    }

    @Override
    public String getCurrentOrderId() {
        // Returns the fleet uuid saved from the last status response, not a driver order uuid.
        return userRepository.getFleetUuid();
    }

    @Override
    public void startOrder(String bookingNo) {
    }

    @Override
    public void reportRoutePoint(int cityCode,double latitude, double longitude,double carDir) {
        // Sends one position with its bearing. Success and failure are only logged, so a failed
        // report is not retried; the next 5-second tick sends a fresh position.
        subscriptions.add(orderRepository.driverLocation(cityCode,latitude, longitude,carDir)
                        .compose(RxUtil.<String>applySchedulers())
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String entities) {
                                Log.v("HomePoolPresenter","driverLocation success");

                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Log.v("HomePoolPresenter","driverLocation fail");
                            }
                        }));
    }

    /**
     * Sends the same status request as reportLocation and is driven by startRetryPolling every 3
     * seconds. Unlike reportLocation it skips the carpool uuid check and updates the view only
     * once an order uuid arrives.
     */
    @Override
    public void loadPoolOrders() {
        // Falls back to 0,0 when there is no location fix, as onStart does.
        LatLng latLng = LocUtils.getInstance().getCurrentPoint();
        if (LocUtils.getInstance().getCurrentPoint() == null) {
            latLng = new LatLng(0,0);
        }
        subscriptions.add(userRepository.getDriverStatus(LocUtils.getInstance().getAdCodeValue(),latLng.latitude, latLng.longitude)
                        .compose(RxUtil.<DriverStatusEntity>applySchedulers())
                        .doAfterTerminate(new Action0() {
                            @Override
                            public void call() {
                                view.hideLoadingView();
                            }
                        })
                        .subscribe(new Action1<DriverStatusEntity>() {
                            @Override
                            public void call(DriverStatusEntity entity) {
                                Log.v("HomePoolPresenter","retryOneDriverOrder success");
                                if(entity!=null){
                                    Log.v("HomePoolPresenter","retryOneDriverOrder getDriverStatus entity=" + JSON.toJSONString(entity));
                                    // An empty uuid from the server overwrites the stored one here
                                    // as well, so a later refreshDriverOrder sends no request.
                                    userRepository.saveCurDriverOrderUuid(entity.getDriverOrderUuid());

                                    userRepository.setFleetUuid(entity.getFleetUuid());
                                    userRepository.setAuditStatus(entity.getAuditStatus());

                                    EventBus.getDefault().post(new DutyEvent(31, entity.getStatus()));
                                    userRepository.setStatus(entity.getStatus());

                                    // When the status response carries a driver order uuid,
                                    // stopRetryPolling cancels the stream started by startRetryPolling, so
                                    // that polling ends once an order is known. The view is
                                    // updated only in that case.
                                    if (!TextUtils.isEmpty(entity.getDriverOrderUuid())) {
                                        stopRetryPolling();
                                        view.showDriverStatus(entity);

                                    }
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Log.v("HomePoolPresenter","getDriverStatus fail");
                                showNetworkError2(throwable, R.string.network_error, view,userRepository);
                            }
                        }));
    }

    @Override
    public void startRetryPolling() {
        // stopRetryPolling cancels the previous stream kept in retrySubscription, so calling
        // startRetryPolling twice still leaves one loadPoolOrders poller.
        stopRetryPolling();
        // The first tick comes after 1 second, then one every 3 seconds (1, 4, 7 s...). Each tick
        // starts a new status request whether or not the previous one has finished.
        retrySubscription = Observable.interval(1, 3, TimeUnit.SECONDS)
                .compose(RxUtil.<Long>applySchedulers())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        Log.v("HomePoolPresenter","subDriverUuid retryOneDriverOrder");
                        loadPoolOrders();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.v("HomePoolPresenter","subDriverUuid fail");
                    }
                });

        // Also kept in the shared container, in addition to the field that stopRetryPolling uses.
        subscriptions.add(retrySubscription);
    }

    @Override
    public void stopRetryPolling() {
        // Does nothing when no stream has been started yet or the stream has already ended, so
        // repeated stops are harmless.
        if (null != retrySubscription) {
            if(!retrySubscription.isUnsubscribed()){
                retrySubscription.unsubscribe();
            }
        }
    }

    @Override
    public void loadMessages() {
    }

    /**
     * 定时上报司机位置
     */
    @Override
    public void startLocationReporting() {
        // Calling stopLocationReporting first keeps repeated calls from onStart down to one
        // reporter.
        stopLocationReporting();
        // Ticks at 0, 5, 10 s and so on. A tick without a location fix sends nothing, unlike the
        // status requests, which fall back to 0,0.
        locationSubscription = Observable.interval(0, 5, TimeUnit.SECONDS)
                .compose(RxUtil.<Long>applySchedulers())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        Log.v("HomePoolPresenter","subdriverLocation going");
                        LatLng latLng = LocUtils.getInstance().getCurrentPoint();
                        // Bearing is read on each tick alongside the position and sent as the car
                        // direction.
                        double dir = LocUtils.getInstance().getBearing();

                        if (latLng != null) {
                            reportRoutePoint(LocUtils.getInstance().getAdCodeValue(), latLng.latitude, latLng.longitude, dir);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.v("HomePoolPresenter","subdriverLocation fail");
                    }
                });

        subscriptions.add(locationSubscription);
    }

    @Override
    public void stopLocationReporting() {
        if (null != locationSubscription) {
            if(!locationSubscription.isUnsubscribed()){
                locationSubscription.unsubscribe();
            }
        }
    }

    @Override
    public String getNoticeText() {
        // Returns the stored carpool uuid; reportLocation compares the server's value with this
        // one.
        return userRepository.getCurCarpoolUuid();
    }

    @Override
    public void rejectOrder(String uuid) {
        // Only stores the given uuid as the current carpool uuid; no request is sent.
        userRepository.saveCurCarpoolUuid(uuid);
    }

    /**
     * 启动轮询
     **/
    private void startScanNotifyPolling() {
        // Any earlier scan-notify stream is stopped before a new one is stored, because onStart
        // may call this method more than once; without it a second call would leave the first
        // poller running with no field left to cancel it.
        stopScanNotifyPolling();

        //每10秒强制获取一次
        scanNotifySubscription = Observable.interval(5, retryDelaySeconds, TimeUnit.SECONDS)
                .compose(RxUtil.<Long>applySchedulers())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        Log.v("HomePoolPresenter","subScanNotify success");
                        // Each tick (at 5, 15, 25 s and so on) calls startRoute, which fetches the
                        // scan notices and hands them to the view.
                        startRoute();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.v("HomePoolPresenter","subScanNotify fail");
                    }
                });

        subscriptions.add(scanNotifySubscription);
    }

    /**
     * 停止轮询
     **/
    private void stopScanNotifyPolling() {
        // Both onDetach and unregisterEvents call this; the second call finds the stream already
        // unsubscribed and does nothing.
        if (null != scanNotifySubscription) {
            if(!scanNotifySubscription.isUnsubscribed()){
                scanNotifySubscription.unsubscribe();
            }
        }
    }

    /**
     * 获取扫描通知并交给界面显示
     **/
    @Override
    public void startRoute() {
        Log.v("HomePoolPresenter","getScanNotify ");
        subscriptions.add(orderRepository.getScanNotify()
                        .compose(RxUtil.<List<ScanNotifyEntity>>applySchedulers())
                        .subscribe(new Action1<List<ScanNotifyEntity>>() {
                            @Override
                            public void call(List<ScanNotifyEntity> scanNotifyEntities) {
                                // The log records only whether the list is null, not its contents.
                                Log.v("HomePoolPresenter","getScanNotify success entities=" + (scanNotifyEntities==null));
                                // The list is passed to the view as received, including when it is
                                // null or empty; failures are only logged and the view keeps what
                                // it had.
                                view.showScanNotices(scanNotifyEntities);

                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Log.v("HomePoolPresenter","getScanNotify fail");
                            }
                        }));
    }

    /**
     * Joins the content of every notice with no separator and speaks the result once. For example,
     * contents "A" and "B" are spoken as "AB"; a null content appends the text "null" through
     * string concatenation.
     */
    private void speakScanNotify(List<ScanNotifyEntity> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append("" + list.get(i).getContent());
            Log.v("HomePoolPresenter","getScanNotify (i).getContent()=" + list.get(i).getContent());
        }

        String str = sb.toString();

        Log.v("HomePoolPresenter","getScanNotify str=" +  str);
        // An empty list, or contents that are all empty strings, gives an empty string, so nothing
        // is spoken.
        if (!TextUtils.isEmpty(str)) {
            SpeechUtil.speakText(Application.getContext(), sb.toString());
        }
    }


    /********************
     *
     * 拉单机制，7秒拉单一次，
     */
    @Override
    public void startOrderPolling() {
        //启动轮询
        Log.v("HomePoolPresenter","subscribeOrder -manualOrder- ");
        // Calling stopOrderPolling first keeps orderSubscription pointing at the only live poll
        // when startOrderPolling runs again.
        stopOrderPolling();
        // The first tick comes 7 seconds after start, then one every 7 seconds. Each tick calls
        // reportLocation, so the stored uuids, the posted DutyEvents and the view all refresh at
        // that rate.
        orderSubscription = Observable.interval(orderPollSeconds, orderPollSeconds, TimeUnit.SECONDS)
                .compose(RxUtil.<Long>applySchedulers())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        Log.v("HomePoolPresenter","subscribeOrder pullNewOrder");

                        LatLng latLng = LocUtils.getInstance().getCurrentPoint();
                        double dir = LocUtils.getInstance().getBearing();

                        // No location fix means 0,0 is sent, matching the immediate request in
                        // onStart.
                        if (latLng == null) {
                            latLng = new LatLng(0, 0);
                        }
                        reportLocation(LocUtils.getInstance().getAdCodeValue(), latLng.latitude, latLng.longitude);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.v("HomePoolPresenter","subscribeOrder fail");
                    }
                });

        subscriptions.add(orderSubscription);

    }

    @Override
    public void stopOrderPolling() {
        //停止轮询
        Log.v("HomePoolPresenter","subscribeOrder unSubscribe -manualOrder- ");
        // Does nothing if polling was never started or is already stopped.
        if (null != orderSubscription) {
            if(!orderSubscription.isUnsubscribed()){
                orderSubscription.unsubscribe();
            }
        }
    }

    /**
     * Receives DutyEvents on the main thread, including the type 31 events this presenter posts
     * itself. Only type 32 changes the view, which then shows its no-bill state.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onDutyEvent(DutyEvent event) {
        switch (event.type) {
            case 31:
                Log.v("HomePoolPresenter","onDutyEvent HOME_DUTY_STATUS");
                break;

            case 32:
                view.showNoBill();
                break;
            default:
                break;
        }
    }

    @Override
    public void loadMineInfo() {
        // A locally stored driver is used as is and is never refreshed from the server by this
        // method; the remote call is made only when nothing is stored.
        DriverEntity entity = userRepository.getUserInfoFromLocal();
        Log.v("HomePoolPresenter","reqDriverInfo Local userInfo=" + entity);

        if (entity != null) {
            view.showMine(MineVO.createFrom(entity));
        } else {
            Log.v("HomePoolPresenter","reqDriverInfo getUserInfoFromRemote");
            // The remote DriverEntity is converted to MineVO inside the stream, so the view gets
            // the same type on both paths.
            Observable<MineVO> mineObservable = userRepository.getUserInfoFromRemote().map(new Func1<DriverEntity, MineVO>() {
                @Override
                public MineVO call(DriverEntity entity) {
                    return MineVO.createFrom(entity);
                }
            });
            subscriptions.add(mineObservable
                            .compose(RxUtil.<MineVO>applySchedulers())
                            .subscribe(new Action1<MineVO>() {
                                @Override
                                public void call(MineVO mineVO) {
                                    Log.v("HomePoolPresenter","reqDriverInfo success mineVO=" + JSON.toJSONString(mineVO));
                                    view.showMine(mineVO);
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    Log.v("HomePoolPresenter","reqDriverInfo fail");
                                    showNetworkError2(throwable, R.string.network_error, view,userRepository);
                                }
                            }));
        }
    }

    @Override
    public void endRoute() {
        // Fetches work info and converts it to HomePageVO. Its dispatch log is stored in
        // DispatchRepository, where getDispatch reads it. Errors are ignored, and hideLoadingView
        // runs either way.
        subscriptions.add(userRepository.reqWorkInfo()
                        .map(new Func1<HomeEntity, HomePageVO>() {
                            @Override
                            public HomePageVO call(HomeEntity entity) {
                                return HomePageVO.createFrom(entity);
                            }
                        })
                        .compose(RxUtil.<HomePageVO>applySchedulers())
                        .doAfterTerminate(new Action0() {
                            @Override
                            public void call() {
                                view.hideLoadingView();
                            }
                        })
                        .subscribe(new Action1<HomePageVO>() {
                            @Override
                            public void call(HomePageVO homePageVO) {

                                // The dispatch log is stored as it is, null included.
                                dispatchRepository.setDispatch(homePageVO.driverDispatchLog);

                                // Logs whether this callback runs on the main thread.
                                Logger.error("-----> isMain="+(Looper.myLooper() == Looper.getMainLooper()));

                                if (homePageVO.driverDispatchLog!=null) {
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        }));

    }

    @Override
    public void scanCode() {

    }

    @Override
    public void handleMessage(AndaMessageEntity message) {
        // Passes the message straight to the view without parsing it.
        view.showMessage(message);
    }


    /**
     * 获得升级信息
     * @param version
     */
    @Override
    public void checkUpgrade(String version) {
        // Errors are only printed.
        subscriptions.add(userRepository.getUpgradeInfo(version).compose(RxUtil.<UpgradeEntity>applySchedulers()).subscribe(new Action1<UpgradeEntity>() {
            @Override
            public void call(UpgradeEntity upgradeEntity) {
                // Every upgrade entity the server returns goes to the view; no version comparison
                // is made here.
                showUpgrade(upgradeEntity);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();

            }
        }));

    }
    private void showUpgrade(UpgradeEntity upgradeEntity) {
        view.showUpgrade(upgradeEntity);
    }


    /**
     * 上报设备信息
     */
    @Override
    public void loadDispatch() {

        // Builds device parameters from the view's context and sends them through recording; the
        // response and any error are both discarded.
        RequestParams.Builder record = DeviceUtil.getDeviceParams(view.getContext());

        subscriptions.add(userRepository.recording(record.build()).compose(RxUtil.<String>applySchedulers()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }));

    }

    @Override
    public DispatchVO getDispatch() {
        // Returns the dispatch last stored by endRoute, or whatever DispatchRepository held before
        // that.
        return dispatchRepository.getDispatch();
    }

    /***
     * 检查是否需要提醒离线数据
     */

    @Override
    public void onResumeState() {
        // create runs before the timer starts, so the repository is set up before the remind
        // check, which runs one second later.
        offlineRepository.create();
        // After one second the stream reads the remind flag. If it is set, the stream takes the
        // city from the AMap last known location and emits it only if that city's offline data is
        // not downloaded. The city name is then shown in a toast. Any error ends the stream
        // without a message.
        subscriptions.add(Observable.timer(1000, TimeUnit.MILLISECONDS)
                        .compose(RxUtil.<Long>applySchedulers())
                        .map(new Func1<Long, Boolean>() {
                            @Override
                            public Boolean call(Long aLong) {
                                return offlineRepository.getIfCheckRemind();
                            }
                        })
                        .filter(new Func1<Boolean, Boolean>() {
                            @Override
                            public Boolean call(Boolean aBoolean) {
                                return aBoolean;
                            }
                        })
                        .map(new Func1<Boolean, String>() {
                            @Override
                            public String call(Boolean aBoolean) {
                                // A new AMapLocationClient is created for each check, used only to
                                // read the last known location.
                                AMapLocationClient client = new AMapLocationClient(view.getContext());
                                AMapLocation location = client.getLastKnownLocation();
                                return location.getCity();
                            }
                        })
                        .map(new Func1<String, String>() {
                            @Override
                            public String call(String s) {
                                // A downloaded city is mapped to null, so the next filter drops
                                // it. An undownloaded city passes through unchanged and reaches
                                // showToast.
                                return offlineRepository.syncIsNotDownloaded(s) ? s : null;
                            }
                        })
                        .filter(new Func1<String, Boolean>() {
                            @Override
                            public Boolean call(String s) {
                                return !TextUtils.isEmpty(s);
                            }
                        })
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                view.showToast(s);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        }));
    }

    @Override
    public void neverRemindOffline() {
        // Stores in OfflineRepository the driver's choice to stop the offline-data reminder.
        offlineRepository.setNotRemind();
    }

    @Override
    public void remindOfflineLater() {
        // Stores in OfflineRepository the driver's choice to be reminded later.
        offlineRepository.setLaterRemind();
    }

    //获取日志开关状态
    @Override
    public void refreshAll(){
        // Fetches only the log-upload switch and logs its state. Errors are ignored, and nothing
        // else is changed.
        subscriptions.add(userRepository.logBtn().compose(RxUtil.<ToggleConfigEntity>applySchedulers()).subscribe(new Action1<ToggleConfigEntity>() {
            @Override
            public void call(ToggleConfigEntity entity) {
                // A null entity takes the same branch as a status other than 1.
                Logger.error("-----> \u83b7\u53d6\u65e5\u5fd7\u5f00\u5173\u72b6\u6001\uff1a" + (entity != null ? entity.getUploadLogStatus() == 1 ? "\u5f00" : "\u5173" : "\u5173"));
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        }));

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onNetworkEvent(NetworkEvent event) {
        // Type 1 (network available) clears the view's disconnect notice and type 2 sets it. Other
        // types are ignored.
        switch (event.type) {
            case 1:
                this.view.setRefreshing(false);
                break;
            case 2:
                this.view.setRefreshing(true);
                break;
            default:

                break;
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(MessageEvent event) {
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onDispatchEvent(DispatchEvent event) {
    }

}
