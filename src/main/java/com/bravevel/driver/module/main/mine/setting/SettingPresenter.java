/*
 * Drives the settings screen by turning view requests into calls on the user, order and duty
 * repositories. Network calls are RxJava chains passed through RxUtil.applySchedulers, and private
 * callbacks report their results back to the view. Logout and upgrade checks also show a loading
 * view on subscribe and hide it after termination. Local settings such as the screen flag, the
 * report-all flag and user info are read and written straight through UserRepository without a
 * request.
 */
package com.bravevel.driver.module.main.mine.setting;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.entity.DetailRouteEntity;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.DriverStatusEntity;
import com.bravevel.driver.data.entity.OrderListenerEntity;
import com.bravevel.driver.data.entity.UpgradeEntity;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter implements SettingContract.Presenter {

    private SettingContract.View view;

    private UserRepository userRepository;
    private OrderRepository orderRepository;
    private DutyRepository dutyRepository;

    @Inject
    public SettingPresenter(SettingContract.View view
            , UserRepository userRepository
            , OrderRepository orderRepository
            , DutyRepository dutyRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;
        this.dutyRepository = dutyRepository;
    }

    @Override
    public void logout() {
        // Success and failure both end in view.onLogout(), so the screen leaves the logged-in
        // state even when the server request fails; doAfterTerminate hides the loading view in
        // either case.
        userRepository.reqLogout()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> onLogoutStart())
                .doAfterTerminate(() -> onLogoutEnd())
                .subscribe(this::onLogoutResponse, this::onLogoutError);
    }

    final void onLogoutStart() {
        view.showLoadingView(true);
    }

    final void onLogoutEnd() {
        view.hideLoadingView();
    }

    final void onLogoutResponse(String o) {
        view.onLogout();
    }

    private void onLogoutError(Throwable throwable) {
        //异常也退出登录
        view.onLogout();
    }

    @Override
    public void setScreenStatus(boolean statue) {
        userRepository.setScreenStatue(statue);
    }

    @Override
    public boolean isScreenOn() {
        return userRepository.getScreenStatue();
    }

    @Override
    public void checkUpgrade(String versionNo) {
        // doAfterTerminate runs after success or error, so the loading view opened in
        // doOnSubscribe closes after either outcome; errors go to showNetworkError2 with the
        // generic network_error string.
        subscriptions.add(userRepository.getUpgradeInfo(versionNo)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> onUpgradeStart())
                .doAfterTerminate(() -> onUpgradeEnd())
                .subscribe(this::showUpgrade, this::onUpgradeError));
    }

    final void onUpgradeStart() {
        view.showLoadingView(true);
    }

    final void onUpgradeEnd() {
        view.hideLoadingView();
    }

    private void showUpgrade(UpgradeEntity data) {
        view.showUpgrade(data);
    }

    private void onUpgradeError(Throwable t) {
        showNetworkError2(t, R.string.network_error, view, userRepository);
    }

    @Override
    public DriverEntity getUserInfo() {
        return userRepository.getUserInfoFromLocal();
    }

    @Override
    public boolean isReportAll() {
        return userRepository.isReportAll();
    }

    @Override
    public void setOnSetting(boolean statue) {
        userRepository.setIsOnSetting(statue);
    }

    @Override
    public void loadDriverStatus(int adcode,double lat,double lng) {
        Log.v("HomePoolPresenter", "getDriverStatus adcode="+adcode+", latlng="+lat+","+lng);
        subscriptions.add(userRepository.getDriverStatus(adcode, lat, lng)
                .compose(RxUtil.applySchedulers())
                .subscribe(SettingPresenter::onDriverStatusLoaded, this::onDriverStatusError));
    }

    /**
     * Static because it touches no presenter state: a successful response is logged, with its
     * status included when the entity is non-null.
     */
    private static void onDriverStatusLoaded(DriverStatusEntity data) {
        Log.v("HomePoolPresenter", "getDriverStatus success");
        if (null != data) {
            Log.v("HomePoolPresenter", "getDriverStatus HOME_DUTY_STATUS status="+data.getStatus());
        }
    }

    final void onDriverStatusError(Throwable t) {
        Log.v("HomePoolPresenter", "getDriverStatus fail");
        showNetworkError2(t, R.string.network_error, view, userRepository);
    }

    @Override
    public void loadDriverOrder(String driverOrderuuid) {
        Log.v("HomePoolPresenter", "driverOrderByUuid driverOrderuuid="+driverOrderuuid);
        // TextUtils.isEmpty is true for null as well as for an empty string, so either case skips
        // the request and the view hears nothing.
        if(!TextUtils.isEmpty(driverOrderuuid)) {
            subscriptions.add(orderRepository.driverOrderByUuid(driverOrderuuid)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(SettingPresenter::onDriverOrderLoaded, this::onDriverOrderError));
        }
    }

    private static void onDriverOrderLoaded(String str) {
        Log.v("HomePoolPresenter", "driverOrderByUuid success str="+str);
        if(!TextUtils.isEmpty(str)) {
            // Non-empty response text is parsed with fastjson into DetailRouteEntity; empty text
            // is ignored.
            DetailRouteEntity data = JSON.parseObject(str, DetailRouteEntity.class);
        }
    }

    private void onDriverOrderError(Throwable t) {
        Log.v("HomePoolPresenter", "driverOrderByUuid fail");
        showNetworkError2(t, R.string.network_error, view, userRepository);
    }

    @Override
    public void remindSetting(int adcode, double lat, double lng) {
        // Type 1 is sent unless a stored listener setting carries a non-null remindType; for
        // example, no setting for the current user gives 1, and a setting with remindType 3 gives
        // 3.
        int type = 1;
        // getOrderListenerSetting queries dutyRepository again on each call, so this line and the
        // next read the setting up to three times.
        if(null!=getOrderListenerSetting() && null!=getOrderListenerSetting().remindType) {
            type = getOrderListenerSetting().remindType;
        }
        subscriptions.add(dutyRepository.remindSetting(adcode, lat, lng, type)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onRemindSuccess, this::onRemindError));
    }

    private void onRemindSuccess(String s) {
        Log.v("", "remindSetting success s="+s);
        view.showRemindResult(s);
    }

    /**
     * This path calls showRemindError instead of showNetworkError2, so the view chooses how to
     * present the failure.
     */
    private void onRemindError(Throwable throwable) {
        Log.v("", "remindSetting fail");
        view.showRemindError();
    }

    @Override
    public int getPoolStatus2() {
        // getStatus is read twice, once for the log and once for the return value.
        Log.v("SettingPresenter", "getPoolStatus() "+userRepository.getStatus());
        return userRepository.getStatus();
    }

    /**
     * Looks up the listener setting keyed by the current user's uuid from UserRepository;
     * remindSetting treats a null result as no stored setting.
     */
    public OrderListenerEntity getOrderListenerSetting() {
        return dutyRepository.getListenerSetting(userRepository.getUserUuid());
    }
}
