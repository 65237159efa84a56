/*
 * Runs the wallet-pool bank-card screens. It keeps the current view type and pushes it to the
 * view, and makes repository calls for the bank list, a bank-name lookup by number, an image
 * captcha, an SMS code request and check, and binding a card. Every call except the bank-name
 * lookup shows the view's loading indicator on subscribe, hides it after the call ends, and passes
 * failures to showNetworkError2. Two one-second countdowns live in separate subscriptions: one is
 * started by selectCard and stopped by submitVerifyCode, and the other starts after a successful
 * captcha check, is stopped by reset and is restarted by deleteCard. The uuid of the captcha
 * fetched by onNextStep must be sent back through submitBankCard.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.BankCardEntity;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;
import com.bravevel.utils.security.EncryptionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class BankCardPoolPresenter extends BasePresenter implements BankCardPoolContract.Presenter {

    UserRepository userRepository;
    private static final int COOLDOWN_SECONDS = 60;  //验证码发送间隔
    private BankCardPoolContract.View view;
    /**
     * Countdown started by selectCard; it is kept so that submitVerifyCode can cancel it before it
     * reaches 0.
     */
    private Subscription countdownSubscription;
    /**
     * Countdown started after a successful captcha check. reset cancels it, and deleteCard
     * restarts it only while it is unsubscribed.
     */
    private Subscription verifyCountdownSubscription;
    /**
     * Nothing reassigns this, so deleteCard always measures against COOLDOWN_SECONDS.
     */
    private int cooldownSeconds = COOLDOWN_SECONDS;
    /**
     * Starts on the home screen and is updated by each switchViewType call, so onStart can show
     * the last chosen screen again.
     */
    private BankCardPoolViewType viewType = BankCardPoolViewType.BANKCARD_HOME;
    /**
     * Created once in the constructor and returned by getCard; bindCard sends the entity passed to
     * it, not this one.
     */
    private final BankCardEntity bankCardEntity;


    @Inject
    public BankCardPoolPresenter(BankCardPoolContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
        bankCardEntity = new BankCardEntity();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplies the stored type so the view shows the same screen again each time the
        // presenter starts.
        switchViewType(viewType);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public BankCardPoolViewType getViewType() {
        return viewType;
    }

    @Override
    public void switchViewType(BankCardPoolViewType bankCardViewType) {
        this.viewType = bankCardViewType;
        view.showView(bankCardViewType);
    }

    //网络获取所有银行
    @Override
    public void loadBankList() {
        Log.v("BankCardPresenter", "findAllBank");
        // The subscription is registered with the inherited subscriptions, and the loading
        // indicator wraps the whole request.
        subscriptions.add(userRepository.findAllBankPool()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showBankListLoading())
                .doAfterTerminate(() -> hideBankListLoading())
                .subscribe(this::handleBankList, this::onBankListError));
    }

    final void showBankListLoading() {
        view.showLoadingView(true);
    }

    final void hideBankListLoading() {
        view.hideLoadingView();
    }


    private void handleBankList(List list) {
        Log.v("BankCardPresenter", "findAllBank sucess size=" + list.size() + ", s=" + JSON.toJSONString(list));
        view.showBankList(list);
    }

    final void onBankListError(Throwable t) {
        // A null list tells the view the load failed; the list is cleared before the error message
        // is shown.
        view.showBankList(null);
        Log.v("BankCardPresenter", "findAllBank fail");
        showNetworkError2(t, R.string.network_error, view, userRepository);
    }

    //通过卡号获取银行名
    @Override
    public void requestVerifyCode(String mobile) {
        Log.v("BankCardPresenter", "getBankNameByNo");
        // The argument is sent to the bank-name-by-number lookup. This call shows no loading
        // indicator.
        subscriptions.add(userRepository.getBankNameByNoPool(mobile)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onBankNameLoaded, this::onBankNameError));
    }

    private void onBankNameLoaded(String s) {
        Log.v("BankCardPresenter", "getBankNameByNo sucess s=" + s);
        // Only the bankname field of the reply is used, and the first showCardInfo argument is
        // always empty here.
        String bankName = JSON.parseObject(s).getString("bankname");
        view.showCardInfo("", bankName);
    }

    final void onBankNameError(Throwable e) {
        // On failure both card fields are cleared and no error message is shown.
        view.showCardInfo("", "");
        Log.v("BankCardPresenter", "getBankNameByNo fail");

    }

    //开始倒计时
    @Override
    public void selectCard(int stopTime) {
        startCountdownTimer(stopTime);
    }

    //停止计时
    @Override
    public void submitVerifyCode() {
        // Cancels only the selectCard countdown; the verify-code countdown keeps running.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed())
            countdownSubscription.unsubscribe();
    }

    @Override
    public void onBankSelected(String segment) {

    }


    @Override
    public void onNextStep() {
        // Asks for a new captcha with an empty argument. The uuid in the reply identifies that
        // image when the code is checked later.
        subscriptions.add(userRepository.getRandomImg("")
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showImageLoading())
                .doAfterTerminate(() -> hideImageLoading())
                .subscribe(this::onRandomImageLoaded, this::onRandomImageError));
    }

    final void showImageLoading() {
        view.showLoadingView(true);
    }

    final void hideImageLoading() {
        view.hideLoadingView();
    }

    private void onRandomImageLoaded(String s) {
        // The reply carries the image under img and its identifier under uuid, and the view
        // receives both.
        JSONObject json = JSONObject.parseObject(s);
        byte[] bytes = json.getBytes("img");
        String uuid = json.getString("uuid");
        Log.v("BankCardPresenter", "getRandomImg sucess uuid=" + uuid);
        view.showCaptcha(bytes, uuid);
    }

    final void onRandomImageError(Throwable t) {
        Log.v("BankCardPresenter", "getRandomImg fail");
        showNetworkError2(t, R.string.network_error, view, userRepository);
    }


    //请求验证码
    @Override
    public void submitBankCard(String phoneNum, String imgCode, String uuid) {
        Log.v("", "getRandomImg checkRandomCode mobile="+phoneNum + ", imgCode=" + imgCode + ", Img__uuid=" + uuid);
        // The phone number is Base64 encoded before sending, together with the typed image code
        // and the captcha uuid that onRandomImageLoaded delivered.
        subscriptions.add(userRepository.checkAndReqVerify(EncryptionUtil.base64Encode(phoneNum), "5", 2, imgCode, uuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showCodeCheckLoading())
                .doAfterTerminate(() -> hideCodeCheckLoading())
                .subscribe(this::onCodeCheckSuccess, this::onCodeCheckError));
    }

    final void showCodeCheckLoading() {
        view.showLoadingView(true);
    }

    final void hideCodeCheckLoading() {
        view.hideLoadingView();
    }

    private void onCodeCheckSuccess(String s) {
        Log.v("BankCardPresenter", "checkRandomCode sucess");
        // A successful check starts the 60-second resend countdown and enables code entry.
        StartCoolingImgCode(COOLDOWN_SECONDS);
        view.setVerifyEnabled(true);
    }

    private void onCodeCheckError(Throwable t) {
        Log.v("BankCardPresenter", "checkRandomCode fail");
        // A failed check disables code entry so that no code is verified without a passed captcha.
        view.setVerifyEnabled(false);
        showNetworkError2(t, R.string.network_error, view, userRepository);
    }

    @Override
    public DriverEntity getDriver() {
        return userRepository.getUserInfoFromLocal();
    }

    private void startCountdownTimer(int stopTime) {
        // interval emits 0,1,2,… and take keeps stopTime+1 values, which are mapped to a count
        // down. For stopTime 3 the view gets 3,2,1,0, the first at once and then one per second,
        // so 0 is always shown last.
        countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(stopTime + 1)
                .map(aLong -> stopTime - aLong)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onImageCooldownTick, BankCardPoolPresenter::onImageCooldownError);
        subscriptions.add(countdownSubscription);
    }

    private void onImageCooldownTick(Long aLong) {
        Log.v("BankCardPresenter", "getRandomImg startCoolingTime success aLong=" + aLong);
        // The cast loses nothing because the values stay between 0 and stopTime.
        view.showCardCount((int) aLong.longValue());
    }

    private static void onImageCooldownError(Throwable t) {
        Log.v("BankCardPresenter", "getRandomImg startCoolingTime fail");
    }

    private void StartCoolingImgCode(int stopTime) {
        // Works the same way as startCountdownTimer but feeds showCountdown; the new subscription
        // replaces whatever this field held.
        verifyCountdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(stopTime + 1)
                .map(aLong -> stopTime - aLong)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onVerifyCooldownTick, BankCardPoolPresenter::onVerifyCooldownError);
        subscriptions.add(verifyCountdownSubscription);
    }

    private void onVerifyCooldownTick(Long aLong) {
        view.showCountdown((int) aLong.longValue());
    }

    private static void onVerifyCooldownError(Throwable t) {
        Log.v("BankCardPresenter", " secVertyCodeTime fail");
    }

    @Override
    public void reset() {
        // Cancels only a countdown that is still running; calling this twice or before any
        // countdown does nothing.
        if (null != verifyCountdownSubscription && !verifyCountdownSubscription.isUnsubscribed()) {
            verifyCountdownSubscription.unsubscribe();
        }
    }

    @Override
    public void deleteCard(int sec) {
        // Restarts only when a verify countdown was created and is now unsubscribed, for example
        // after reset; a countdown that is still running is left alone.
        if (null != verifyCountdownSubscription && verifyCountdownSubscription.isUnsubscribed()) {
            Log.v("BankCardPresenter", "resumeVertyCodeTime stop time=" + sec);
            // The remaining time is cooldownSeconds minus sec. For sec 20 the countdown restarts
            // from 40; for sec 60 or more it restarts from 0, which emits a single 0.
            if (sec >= cooldownSeconds)
                sec = 0;
            else
                sec = cooldownSeconds - sec;
            StartCoolingImgCode(sec);
        }
    }

    @Override
    public void verifyBankCard(String number, String verifCode) {
        // The number is Base64 encoded and sent with the typed SMS code; the last argument is sent
        // empty.
        subscriptions.add(userRepository.checkJoinMobile(EncryptionUtil.base64Encode(number), "5", verifCode, "")
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showVerifyLoading())
                .doAfterTerminate(() -> hideVerifyLoading())
                .subscribe(this::onVerifyCodeSuccess, this::onVerifyCodeError));
    }

    final void showVerifyLoading() {
        view.showLoadingView(true);
    }

    final void hideVerifyLoading() {
        view.hideLoadingView();
    }

    private void onVerifyCodeSuccess(String s) {
        Log.v("BankCardPresenter", "checkVertyCode sucess");
        // On success the only step is view.showLoading(true).
        view.showLoading(true);
    }

    private void onVerifyCodeError(Throwable t) {
        Log.v("BankCardPresenter", "checkVertyCode fail");
        showNetworkError2(t, R.string.network_error, view, userRepository);
    }


    @Override
    public BankCardEntity getCard() {
        // The field is final and set in the constructor, so every call returns that same instance.
        return bankCardEntity == null ? new BankCardEntity() : bankCardEntity;
    }

    @Override
    public void bindCard(BankCardEntity bankCardEntity) {
        // The driver uuid comes from the repository, not from the entity, and heads the request
        // map.
        String uuid = userRepository.getUserUuid();
        Log.v("BankCardPresenter", "addDriverBankCard  driverUuid=" + uuid + ", entity=" + JSON.toJSONString(bankCardEntity));
        HashMap<String, Object> map = new HashMap<>();
        map.put("driverUuid", uuid);
        map.put("bankName", bankCardEntity.getBankName());
        map.put("bankNumber", bankCardEntity.getBankNumber());
        // The line number and account name are added only when non-empty, so an empty value leaves
        // its key out of the request.
        if(!TextUtils.isEmpty(bankCardEntity.getBankLineNumber()))
            map.put("bankLineNumber", bankCardEntity.getBankLineNumber());
        if(!TextUtils.isEmpty(bankCardEntity.getBankOpenAccountName()))
            map.put("bankOpenAccountName", bankCardEntity.getBankOpenAccountName());
        subscriptions.add(userRepository.addDriverBankCardPool(map)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showAddCardLoading())
                .doAfterTerminate(() -> hideAddCardLoading())
                .subscribe(this::onAddCardSuccess, this::onAddCardError));
    }

    final void showAddCardLoading() {
        view.showLoadingView(true);
    }

    final void hideAddCardLoading() {
        view.hideLoadingView();
    }

    private void onAddCardSuccess(String s) {
        Log.v("BankCardPresenter", "addDriverBankCard   sucess");
        // Reports success to the view; a failure goes through showNetworkError2 and never calls
        // onFinishResult.
        view.onFinishResult(true);
    }

    private void onAddCardError(Throwable t) {
        Log.v("BankCardPresenter", "addDriverBankCard   fail");
        showNetworkError2(t, R.string.network_error, view, userRepository);
    }
}
