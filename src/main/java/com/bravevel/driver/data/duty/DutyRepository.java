/*
 * Handles on and off duty requests and mirrors the server's answer in an in-memory duty flag. It
 * also keeps UI-driven state about whether an order screen is open. Remote calls come from
 * DutyRemoteSource and update the flag through doOnNext, so the flag changes only when the
 * returned Observable is subscribed and emits. Listener settings and the duty time record are read
 * and written in SP through DutyLocalSource.
 */
package com.bravevel.driver.data.duty;

import com.bravevel.driver.data.duty.local.DutyLocalSource;
import com.bravevel.driver.data.duty.remote.DutyRemoteSource;
import com.bravevel.driver.data.entity.AnalyzeDutyTime;
import com.bravevel.driver.data.entity.OrderListenerEntity;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 听单（上下班）数据。听单状态和是否有进行中的订单保存在内存中，听单设置和上班时长记录保存在SP。
 */
@Singleton
public class DutyRepository {

    /**
     * 听单状态，与服务端返回的"1"一致
     */
    private static final int ON_DUTY = 1;
    private static final int OFF_DUTY = 0;

    private final DutyLocalSource mLocalSource;
    private final DutyRemoteSource mRemoteSource;

    /**
     * Starts as off duty, so the first reqDutyStatus(false) always asks the server.
     */
    private int mIsOnDuty = OFF_DUTY;
    private boolean mIsOrderOngoing;

    @Inject
    public DutyRepository(DutyLocalSource localSource, DutyRemoteSource remoteSource) {
        mLocalSource = localSource;
        mRemoteSource = remoteSource;
    }

    /**
     * 上班；isForce为true时强制上班。成功后记为听单中
     */
    public Observable<String> reqOnDuty(boolean isForce) {
        // setIsOnDuty(true) runs on each emitted response; an error emits nothing and leaves the
        // flag unchanged.
        return mRemoteSource.reqOnDuty(isForce)
                .doOnNext(s -> setIsOnDuty(true));
    }

    /**
     * 下班，成功后记为未听单
     */
    public Observable<String> reqOffDuty() {
        return mRemoteSource.reqOffDuty()
                .doOnNext(s -> setIsOnDuty(false));
    }

    /**
     * 听单状态，"1"为听单中。不刷新且已知状态时直接返回本地状态
     */
    public Observable<String> reqDutyStatus(boolean isRefresh) {
        // Only a known on-duty state is answered locally. Off duty always queries the server, so
        // after reqOffDuty even a non-refresh call goes to the server.
        if (!isRefresh && mIsOnDuty == ON_DUTY) {
            return Observable.just(String.valueOf(ON_DUTY));
        }
        // Any response other than "1" marks the driver off duty.
        return mRemoteSource.reqDutyStatus()
                .doOnNext(s -> setIsOnDuty(String.valueOf(ON_DUTY).equals(s)));
    }

    public void setIsOnDuty(boolean isOnDuty) {
        mIsOnDuty = isOnDuty ? ON_DUTY : OFF_DUTY;
    }

    /**
     * 1听单中，0未听单
     */
    public int getIsOnDuty() {
        return mIsOnDuty;
    }

    /**
     * 首页回到前台时，没有订单界面在上层，不再有进行中的订单
     */
    public void homeResume() {
        mIsOrderOngoing = false;
    }

    public void orderOngoingCreate() {
        mIsOrderOngoing = true;
    }

    public void orderOngoingDestory() {
        mIsOrderOngoing = false;
    }

    public boolean getIsOrderOngoing() {
        return mIsOrderOngoing;
    }

    /**
     * 司机的听单设置，没有保存过时为null
     */
    public OrderListenerEntity getListenerSetting(String driverUuid) {
        return mLocalSource.getListenerSetting(driverUuid);
    }

    /**
     * 出发提醒设置，成功后保存当前司机的提醒类型。返回当前司机订单uuid
     */
    public Observable<String> remindSetting(int adcode, double lat, double lng, int remindType) {
        // The remind type is saved only after the server call emits.
        return mRemoteSource.remindSetting(adcode, lat, lng, remindType)
                .doOnNext(s -> saveRemindType(remindType));
    }

    private void saveRemindType(int remindType) {
        String driverUuid = mRemoteSource.getUserUuid();
        // Reading the current driver's stored setting first keeps the other fields of an existing
        // entity; only remindType changes.
        OrderListenerEntity entity = mLocalSource.getListenerSetting(driverUuid);
        if (entity == null) {
            entity = new OrderListenerEntity();
        }
        entity.remindType = remindType;
        mLocalSource.setListenerSetting(driverUuid, entity);
    }

    public Observable<String> pullNewOrder(String passOrderUuid, double lat, double lng) {
        return mRemoteSource.pullNewOrder(passOrderUuid, lat, lng);
    }

    public Observable<String> isBindBankCardPool(String driverUuid) {
        return mRemoteSource.isBindBankCardPool(driverUuid);
    }

    /**
     * 保存上班时长记录
     */
    public void updateDutyTime(AnalyzeDutyTime dutyTime) {
        mLocalSource.setDutyTime(dutyTime);
    }

    /**
     * 更新上班时长记录：上次记录时在听单，则把从那时到现在的时长计入；isStart为true时从现在开始记录，不计入之前的时长
     */
    public void updateDutyLog(boolean isStart, int appStatus) {
        long now = System.currentTimeMillis();
        AnalyzeDutyTime dutyTime = mLocalSource.getDutyTime();
        if (dutyTime == null) {
            dutyTime = new AnalyzeDutyTime(false, now, 0L);
        }
        // Time is counted only when the previous record was on duty and the clock moved forward.
        // For example, onDuty true, timeStamp 1000, dutyTime 500 and now 4000 give dutyTime 3500.
        // isStart skips this step.
        if (!isStart && dutyTime.onDuty && now > dutyTime.timeStamp) {
            dutyTime.dutyTime += now - dutyTime.timeStamp;
        }
        // The new record takes the current in-memory duty flag, so callers change the flag first
        // if the new state is to be recorded.
        dutyTime.onDuty = mIsOnDuty == ON_DUTY;
        dutyTime.timeStamp = now;
        dutyTime.appStatus = appStatus;
        mLocalSource.setDutyTime(dutyTime);
    }
}
