/*
 * Drives the verification code screen. sendCode requests an SMS and on success starts a per-second
 * countdown. checkCode verifies the code and passes it to the view. Both requests are added to the
 * base subscriptions and show a loading view around the call. The countdown is held separately so
 * that only release stops it, and starting a new one always cancels the old one first.
 */
package com.bravevel.driver.module.account.code;

import android.text.TextUtils;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * 验证码：发送短信验证码（60秒后可重发），校验通过后把验证码交给设置新密码界面
 */
public class CodePresenter extends BasePresenter implements CodeContract.Presenter {

    /**
     * 重发等待秒数
     */
    private static final int COUNTDOWN_SECONDS = 60;

    CodeContract.View view;
    UserRepository userRepository;

    /**
     * 倒计时不放进 subscriptions：页面 onStop 时不停，release 时才停
     */
    private Subscription countdownSubscription;

    @Inject
    public CodePresenter(CodeContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    /**
     * The loading view is hidden after success and after failure alike; only success shows the
     * notice and starts the countdown.
     */
    @Override
    public void sendCode(String phone) {
        subscriptions.add(userRepository.sendCode(phone)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(result -> onCodeSent(), e -> onSendError(e)));
    }

    private void onCodeSent() {
        view.showNotice();
        startCountdown();
    }

    private void onSendError(Throwable e) {
        // Passes 0 to the view, the same value a finished countdown ends on, before the error is
        // shown.
        view.showCountdown(0);
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }

    // 从 COUNTDOWN_SECONDS 倒数到 0，每秒一次
    private void startCountdown() {
        // Stops any earlier countdown so two timers never push values to the view at once.
        release();
        // The first tick fires at once, and take(61) with the map gives 60, 59, ..., 1, 0 over 60
        // seconds, with 0 arriving last.
        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(COUNTDOWN_SECONDS + 1)
                .map(aLong -> COUNTDOWN_SECONDS - aLong.intValue())
                .compose(RxUtil.applySchedulers())
                .subscribe(t -> view.showCountdown(t), Throwable::printStackTrace);
    }

    @Override
    public void checkCode(String phone, String code) {
        // An empty code returns silently, with no request and no message to the view.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        subscriptions.add(userRepository.verifyCode(phone, code)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(result -> view.onCodeVerified(code), e -> onCheckError(e)));
    }

    private void onCheckError(Throwable e) {
        // The input is cleared on failure so a wrong code must be typed again.
        view.clearCodeInput();
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }

    /**
     * 身份证号由界面直接带到设置新密码界面，这里只校验验证码
     */
    @Override
    public void submitCode(String phone, String code, String idCard) {
        checkCode(phone, code);
    }

    /**
     * Safe to call repeatedly; only the countdown is stopped, not the request subscriptions.
     */
    public void release() {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }
}
