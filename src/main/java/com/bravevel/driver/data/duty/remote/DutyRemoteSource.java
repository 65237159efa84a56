/*
 * Builds request parameters and forwards each duty call to the matching API. It returns the API's
 * Observable unchanged, so DutyRepository decides what to do with the results. On and off duty and
 * status requests share getParamsBuilder, which adds the driver's current location when
 * UserRepository has one; the carpool calls pass their arguments straight through.
 */
package com.bravevel.driver.data.duty.remote;

import com.bravevel.driver.api.DriverApi;
import com.bravevel.driver.api.DriverApiCarPool;
import com.bravevel.driver.data.entity.LocationEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.network.RequestParams;

import javax.inject.Inject;

import rx.Observable;

/**
 * Network side of the duty data: on/off duty and duty status go through DriverApi, the carpool
 * reminder, new-order pull and bank card check through DriverApiCarPool.
 */
public class DutyRemoteSource {

    private final DriverApi mDriverApi;
    private final UserRepository mUserRepository;
    private final DriverApiCarPool mDriverApiCarPool;

    @Inject
    public DutyRemoteSource(DriverApi driverApi, UserRepository userRepository, DriverApiCarPool driverApiCarPool) {
        mDriverApi = driverApi;
        mUserRepository = userRepository;
        mDriverApiCarPool = driverApiCarPool;
    }

    /**
     * 上班，isForce为true时强制上班
     */
    public Observable<String> reqOnDuty(boolean isForce) {
        RequestParams.Builder builder = getParamsBuilder();
        // The force flag is sent as the string "1" or "0" alongside the location parameters.
        builder.putParam("isForce", isForce ? "1" : "0");
        return mDriverApi.onDuty(builder.build());
    }

    /**
     * 下班
     */
    public Observable<String> reqOffDuty() {
        return mDriverApi.offDuty(getParamsBuilder().build());
    }

    /**
     * 听单状态，"1"为听单中
     */
    public Observable<String> reqDutyStatus() {
        return mDriverApi.getDutyStatus(getParamsBuilder().build());
    }

    /**
     * 出发提醒设置（城际），返回当前司机订单uuid
     */
    public Observable<String> remindSetting(int adcode, double lat, double lng, int remindType) {
        // The location is passed in explicitly here instead of being taken from getParamsBuilder.
        return mDriverApiCarPool.setRemindSetting(adcode, lat, lng, remindType);
    }

    public Observable<String> pullNewOrder(String passOrderUuid, double lat, double lng) {
        return mDriverApiCarPool.pullNewOrder(passOrderUuid, lat, lng);
    }

    /**
     * 是否绑定银行卡，返回银行卡信息的JSON，未绑定时为空
     */
    public Observable<String> isBindBankCardPool(String driverUuid) {
        return mDriverApiCarPool.isBindBankCard(driverUuid);
    }

    /**
     * Exposes the user uuid so DutyRepository can key the saved listener setting without its own
     * UserRepository.
     */
    public String getUserUuid() {
        return mUserRepository.getUserUuid();
    }

    /**
     * adcode, lng and lat of the current location, when one is known.
     */
    private RequestParams.Builder getParamsBuilder() {
        RequestParams.Builder builder = new RequestParams.Builder();
        LocationEntity currentLocation = mUserRepository.getCurrentLocation();
        // With no known location the request is sent without adcode, lng or lat rather than
        // failing.
        if (currentLocation != null) {
            builder.putParam("adcode", currentLocation.adcode);
            builder.putParam("lng", currentLocation.lng);
            builder.putParam("lat", currentLocation.lat);
        }
        return builder;
    }
}
