/*
 * Resets the password with the phone, verification code, id card and new password, then logs in
 * with the new password. The login runs only after the reset succeeds, and an error in either
 * request goes to showNetworkError2. Phone, id card and password are base64 encoded; the code is
 * sent as is. onLoginSuccess clears the temporary driver entity, saves the phone and tells the
 * view whether this was a first login.
 */
package com.bravevel.driver.module.account.newpwd;

import android.text.TextUtils;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.network.RequestParams;
import com.bravevel.utils.RxUtil;
import com.bravevel.utils.security.EncryptionUtil;

import javax.inject.Inject;

/**
 * 设置新密码：凭验证码重置密码，成功后用新密码登录
 */
public class NewPwdPresenter extends BasePresenter implements NewPwdContract.Presenter {

    NewPwdContract.View view;
    UserRepository userRepository;

    @Inject
    public NewPwdPresenter(NewPwdContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void submitPwd(String phone, String code, String idCard, String pwd) {
        // An empty password stops here with a toast and sends no request.
        if (TextUtils.isEmpty(pwd)) {
            view.toast(R.string.pwd_please_input);
            return;
        }
        // 首次登录时登录接口只暂存了司机信息（没有登录），据此区分首次登录和忘记密码
        boolean firstLogin = userRepository.getTempDriverEntity() != null;
        // The login parameters are built up front from the same phone and new password, so the
        // login uses exactly what was just set.
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("mobile", EncryptionUtil.base64Encode(phone));
        builder.putParam("password", EncryptionUtil.base64Encode(pwd));
        subscriptions.add(userRepository.resetPwd(EncryptionUtil.base64Encode(phone), code, EncryptionUtil.base64Encode(idCard), EncryptionUtil.base64Encode(pwd))
                .flatMap(result -> userRepository.reqLogin(builder.build()))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(driverEntity -> onLoginSuccess(phone, firstLogin),
                        e -> showNetworkError2(e, R.string.network_error, view, userRepository)));
    }

    private void onLoginSuccess(String phone, boolean firstLogin) {
        userRepository.setTempDriverEntity(null);
        // The phone is saved as typed, not base64 encoded.
        userRepository.saveAccount(phone);
        // The view is always told the reset succeeded here, together with the firstLogin flag
        // captured before the request.
        view.onResetSuccess(true, firstLogin);
    }

    @Override
    public DriverEntity getUserInfo() {
        // Read from local storage only; no request is made.
        return userRepository.getUserInfoFromLocal();
    }

    @Override
    public void detachView() {
        // Delegates to the base class's onDetach.
        onDetach();
    }
}
