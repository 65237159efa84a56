/*
 * Drives the login screen: it validates phone and password input, sends one of two login requests
 * through UserRepository, and turns the outcome into calls on LoginContract.View. Both login paths
 * share one shape: checks in a fixed order, a request built from device parameters plus
 * Base64-encoded credentials, a loading view shown on subscribe and hidden after termination, then
 * a success handler that picks verification or navigation and saves the phone number. start
 * registers this presenter on the EventBus and resets dispatch and duty state, and stop must be
 * called to unregister. Between those calls, two subscribers react to UI and user events on the
 * main thread.
 */
package com.bravevel.driver.module.login;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.orhanobut.hawk.Hawk;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.config.LoginStatus;
import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.entity.AnalyzeDutyTime;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.UpgradeEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.UIEvent;
import com.bravevel.driver.event.UserEvent;
import com.bravevel.driver.util.DeviceUtil;
import com.bravevel.network.RequestError;
import com.bravevel.network.RequestParams;
import com.bravevel.utils.RegUtil;
import com.bravevel.utils.RxUtil;
import com.bravevel.utils.security.EncryptionUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {

    private LoginContract.View view;
    private UserRepository userRepository;
    private DispatchRepository dispatchRepository;
    private DutyRepository dutyRepository;

    @Inject
    public LoginPresenter(LoginContract.View view,
                          UserRepository userRepository,
                          DispatchRepository dispatchRepository,
                          DutyRepository dutyRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.dispatchRepository = dispatchRepository;
        this.dutyRepository = dutyRepository;
    }

    /**
     * Checks run in this order: empty account, phone format, empty password, agreement. The first
     * failure shows its toast and returns without a request, so an empty account toasts
     * login_empty_phone even when the password is also empty.
     */
    @Override
    public void loginDriver(String account, String password, boolean isAgree,int channelCode) {
        if (TextUtils.isEmpty(account)) {
            view.toast(R.string.login_empty_phone);
            return;
        }
        if (!RegUtil.isPhoneNumber(account)){
            view.toast(R.string.login_error_phone);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.toast(R.string.login_empty_pwd);
            return;
        }
        if (!isAgree) {
            view.toast(R.string.login_not_agree);
            return;
        }
        // Starts from the builder DeviceUtil returns for the view's context, then adds mobile and
        // password, each Base64-encoded rather than sent as typed.
        RequestParams.Builder builder = DeviceUtil.getDeviceParams(view.getContext());
        builder.putParam("mobile", EncryptionUtil.base64Encode(account));
        builder.putParam("password", EncryptionUtil.base64Encode(password));
        // doAfterTerminate runs after both onSuccess and onError paths, so the loading view shown
        // on subscribe is hidden whether the login succeeds or fails.
        userRepository.reqLogin(builder.build())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(driverEntity -> onLoginSuccess(account,password,driverEntity), this::handleLoginError);
    }

    final void showLoading() {
        view.showLoadingView(true);
    }

    final void hideLoading() {
        view.hideLoadingView();
    }

    /**
     * Writes ifChangeType and busiType from the response and the entered credentials to Hawk
     * before deciding the screen. A first-time account, whose isFirst equals LoginStatus.IS_FIRST,
     * goes to account verification; every other account navigates on.
     */
    final void onLoginSuccess(String phone,String password,DriverEntity driverEntity) {
        Log.v("","reqLogin_success driverEntity="+ JSON.toJSONString(driverEntity));
        Hawk.put("ifChangeType",driverEntity.ifChangeType);
        Hawk.put("busiType",driverEntity.busiType);
        Hawk.put("phone",phone);
        Hawk.put("password",password);
        if (driverEntity.isFirst == LoginStatus.IS_FIRST) {
            view.showAccountVerify(phone);
        } else {
            // The first argument is true only when substitute is present and its int value is 2; a
            // null substitute gives false, and type is passed through unchanged.
            view.navigateAfterLogin(driverEntity != null && driverEntity.substitute != null && driverEntity.substitute.intValue() == 2, driverEntity.type);
        }
        // Runs after either branch, so the phone is saved for both first-time and returning
        // accounts.
        saveAccount(phone);
    }

    /**
     * Only a RequestError with return code 20001 takes the showAccountBlocked path; every other
     * error, including throwables that are not RequestError, goes to showNetworkError2 with the
     * network_error string.
     */
    private void handleLoginError(Throwable throwable) {
        if (throwable instanceof RequestError) {
            RequestError requestError = (RequestError) throwable;
            // this return code shows the server's own message
            if (requestError.getReturnCode() == 20001) {
                view.showAccountBlocked(requestError.getMsg());
                return;
            }
        }
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    /**
     * Same checks in the same order as loginDriver; it differs by sending driverType taken from
     * channelType, calling reqLoginType, and using its own success and error handlers.
     */
    @Override
    public void loginCarpool(String account, String password, boolean isAgree,int channelType) {
        if (TextUtils.isEmpty(account)) {
            view.toast(R.string.login_empty_phone);
            return;
        }
        if (!RegUtil.isPhoneNumber(account)){
            view.toast(R.string.login_error_phone);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.toast(R.string.login_empty_pwd);
            return;
        }
        if (!isAgree) {
            view.toast(R.string.login_not_agree);
            return;
        }
        RequestParams.Builder builder = DeviceUtil.getDeviceParams(view.getContext());
        builder.putParam("mobile", EncryptionUtil.base64Encode(account));
        builder.putParam("password", EncryptionUtil.base64Encode(password));
        builder.putParam("driverType", channelType);
        userRepository.reqLoginType(builder.build())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showTypeLoading)
                .doAfterTerminate(this::hideTypeLoading)
                .subscribe(driverEntity -> onLoginTypeSuccess(account,driverEntity), this::handleLoginTypeError);
    }

    final void showTypeLoading() {
        view.showLoadingView(true);
    }

    final void hideTypeLoading() {
        view.hideLoadingView();
    }

    /**
     * Unlike onLoginSuccess, this writes nothing to Hawk; it only chooses verification or
     * navigation by the same rules and saves the phone.
     */
    final void onLoginTypeSuccess(String phone,DriverEntity driverEntity) {
        Log.v("","reqLoginType_success driverEntity="+ JSON.toJSONString(driverEntity));
        if (driverEntity.isFirst == LoginStatus.IS_FIRST) {
            view.showAccountVerify(phone);
        } else {
            view.navigateAfterLogin(driverEntity != null && driverEntity.substitute != null && driverEntity.substitute.intValue() == 2, driverEntity.type);
        }
        saveAccount(phone);
    }

    private void handleLoginTypeError(Throwable throwable) {
        if (throwable instanceof RequestError) {
            RequestError requestError = (RequestError) throwable;
            // this return code shows the server's own message
            if (requestError.getReturnCode() == 20001) {
                view.showAccountBlocked(requestError.getMsg());
                return;
            }
        }
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void saveAccount(String phone) {
        userRepository.saveAccount(phone);
    }

    @Override
    public String getSavedPhone() {
        return userRepository.getAccount();
    }

    /**
     * The subscription is added to subscriptions, unlike the login requests. Errors are only
     * printed, so a failed check shows nothing to the user and no dialog appears.
     */
    @Override
    public void checkUpgrade(String phone) {
        subscriptions.add(userRepository.getUpgradeInfo(phone)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showUpgrade, Throwable::printStackTrace));
    }

    private void showUpgrade(UpgradeEntity upgradeEntity) {
        view.showUpgradeDialog(upgradeEntity);
    }

    /**
     * Must be paired with stop: greenrobot EventBus throws if the same subscriber is registered
     * twice. It also resets duty time to a not-on-duty entry stamped with the current time and
     * updates the duty log with true and 0.
     */
    public void start() {
        EventBus.getDefault().register(this);
        dispatchRepository.destoryNavi();
        dutyRepository.updateDutyTime(new AnalyzeDutyTime(false, System.currentTimeMillis(), 0L));
        dutyRepository.updateDutyLog(true, 0);
    }

    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UIEvent event) {
        switch (event.type) {
            case 1:
                view.clearPassword();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent userEvent) {
        switch (userEvent.type) {
            case 4:
                view.closeActivity();
                break;
            default:
                break;
        }
    }

}
