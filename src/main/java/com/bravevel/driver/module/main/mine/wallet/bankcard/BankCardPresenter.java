/*
 * Presenter for the bank-card binding screen. Each view action starts an RxJava request through
 * the user repository. Most requests show the loading view on subscribe, hide it after any
 * outcome, and send the result or a network error back to the view. Two one-second countdown
 * timers are kept in fields, so later calls can cancel the image timer, or pause the verify-code
 * timer and restart it from a count the caller supplies. Every subscription made here is added to
 * the inherited subscriptions collection.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard;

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
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class BankCardPresenter extends BasePresenter implements BankCardContract.Presenter {
    /**
     * Length in seconds of the countdown started after a successful image-code check; also the
     * starting value of verifyCodeTotalTime.
     */
    private static final int COOLING_SECONDS = 60;
    /**
     * Only read, by onBankSelected, as the full countdown length when it works out how many
     * seconds are left to resume.
     */
    private int verifyCodeTotalTime = COOLING_SECONDS;
    private BankCardContract.View view;
    /**
     * Created once in the constructor and returned by getBankCard; bindCard reads its own
     * parameter of the same name, not this field.
     */
    private final BankCardEntity entity;
    /**
     * Starts at the home type and is pushed to the view again on every onStart, so the last chosen
     * type is restored when the screen starts again.
     */
    private BankCardViewType viewType = BankCardViewType.BANKCARD_HOME;
    UserRepository userRepository;
    /**
     * Kept so startCountdown can cancel the image cooling timer that selectBankIndex started.
     */
    private Subscription imgCoolingSubscription;
    /**
     * Kept so loadBankList can pause the verify-code timer, and so onBankSelected can tell that a
     * timer existed and is now unsubscribed.
     */
    private Subscription verifyCodeSubscription;

    @Inject
    public BankCardPresenter(BankCardContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
        entity = new BankCardEntity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replays the stored type rather than resetting it, so a switch made before a stop
        // survives a restart.
        switchViewType(viewType);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public BankCardViewType getViewType() {
        return viewType;
    }

    @Override
    public void switchViewType(BankCardViewType viewType) {
        // Stored before the view is told, so getViewType already returns the new type while
        // showViewType runs.
        this.viewType = viewType;
        view.showViewType(viewType);
    }

    /**
     * Requests the bank list from the repository and passes it to the view. The loading view is
     * shown on subscribe and hidden after either outcome.
     */
    @Override
    public void sendVerifyCode() {
        Log.v("BankCardPresenter","findAllBank");
        subscriptions.add(userRepository.findAllBankPool()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showFindAllBankLoading();
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // doAfterTerminate fires after success or error, so the loading view is
                        // hidden in both cases without repeating the call in each handler.
                        hideFindAllBankLoading();
                    }
                })
                .subscribe(new Action1<List>() {
                    @Override
                    public void call(List obj) {
                        handleBankList(obj);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onFindAllBankError(throwable);
                    }
                }));
    }

    void showFindAllBankLoading(){
        view.showLoadingView(true);
    }

    void hideFindAllBankLoading(){
        view.hideLoadingView();
    }

    private void handleBankList(List list) {
        Log.v("BankCardPresenter","findAllBank sucess size="+ list.size() +", s=" + JSON.toJSONString(list));
        view.showBankList(list);
    }
    void onFindAllBankError(Throwable error){
        // On failure the view receives null in place of a list before the shared error helper
        // reports the error.
        view.showBankList(null);
        Log.v("BankCardPresenter","findAllBank fail");
        showNetworkError2(error, R.string.network_error, view,userRepository);
    }

    /**
     * Looks up the bank name for a typed card number, with no loading view; the reply is a JSON
     * string handled below.
     */
    @Override
    public void verifyCardNo(String cardNo) {
        Log.v("BankCardPresenter","getBankNameByNo");
        subscriptions.add(userRepository.getBankNameByNoPool(cardNo)
                .compose(RxUtil.applySchedulers())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        onBankNameByNoSuccess(s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onBankNameByNoError(throwable);
                    }
                }));
    }

    private void onBankNameByNoSuccess(String s) {
        Log.v("BankCardPresenter","getBankNameByNo sucess s="+ s);
        // Expects a JSON object with a bankname key. For example, {"bankname":"X"} becomes
        // showBankInfo("", "X"); a missing key gives a null name. The first argument is always
        // empty here.
        JSONObject jsonObject = JSON.parseObject(s);
        String bankName = jsonObject.getString("bankname");
        view.showBankInfo("", bankName);
    }
    void onBankNameByNoError(Throwable error){
        // Failure shows two empty strings and reports no network error, unlike the other requests.
        view.showBankInfo("", "");          //失败
        Log.v("BankCardPresenter","getBankNameByNo fail");
    }

    /**
     * Starts the image cooling timer counting down from the given index. For example, index 3
     * makes showBankIndex receive 3, 2, 1 and 0, one second apart.
     */
    @Override
    public void selectBankIndex(int index) {
        startImgCoolingTimer(index);
    }

    /**
     * Cancels the image cooling timer if it is running; does nothing if it was never started or
     * has already been unsubscribed.
     */
    @Override
    public void startCountdown() {
        if (imgCoolingSubscription != null && !imgCoolingSubscription.isUnsubscribed()) {
            imgCoolingSubscription.unsubscribe();
        }
    }

    /**
     * Fetches a random verification image, passing an empty string to the repository, and hands
     * its bytes and uuid to the view.
     */
    @Override
    public void submitCard() {
        subscriptions.add(userRepository.getRandomImg("")
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showGetRandomImgLoading();
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        hideGetRandomImgLoading();
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        onRandomImgSuccess(s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onRandomImgError(throwable);
                    }
                }));
    }

    void showGetRandomImgLoading (){
        view.showLoadingView(true);
    }

    void hideGetRandomImgLoading (){
        view.hideLoadingView();
    }

    private void onRandomImgSuccess(String s) {
        JSONObject jsonObject = JSONObject.parseObject(s);
        // The uuid is passed along with the bytes so the later check in submitBankCard can say
        // which image the typed code belongs to.
        byte[] bytes = jsonObject.getBytes("img");
        String uuid = jsonObject.getString("uuid");
        Log.v("BankCardPresenter","getRandomImg sucess uuid="+ uuid);
        view.showVerifyImage(bytes, uuid);
    }

    void onRandomImgError(Throwable error){
        Log.v("BankCardPresenter","getRandomImg fail");
        showNetworkError2(error, R.string.network_error, view,userRepository);
    }

    @Override
    public void fetchBranch(String bankName) {

    }

    /**
     * Sends the Base64-encoded card number with the typed image code and its uuid. On success the
     * verify-code countdown starts.
     */
    @Override
    public void submitBankCard(String cardNo, String imgCode, String imgUuid) {
        Log.v("","getRandomImg checkRandomCode Img__uuid="+ imgUuid);
        subscriptions.add(userRepository.checkAndReqVerify(
                EncryptionUtil.base64Encode(cardNo), "5", 2, imgCode, imgUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showCheckRandomCodeLoading();
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        hideCheckRandomCodeLoading();
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        onCheckRandomCodeSuccess(s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onCheckRandomCodeError(throwable);
                    }
                }));
    }

    void showCheckRandomCodeLoading(){
        view.showLoadingView(true);
    }

    void hideCheckRandomCodeLoading(){
        view.hideLoadingView();
    }

    private void onCheckRandomCodeSuccess(String s) {
        Log.v("BankCardPresenter","checkRandomCode sucess");
        // The countdown is started before the verify control is enabled, and it always runs for
        // the full COOLING_SECONDS.
        startVerifyCodeTimer(COOLING_SECONDS);
        view.setVerifyEnabled(true);
    }
    void onCheckRandomCodeError(Throwable error){
        Log.v("BankCardPresenter","checkRandomCode fail");
        // A failed check disables the verify control, then reports the error.
        view.setVerifyEnabled(false);
        showNetworkError2(error, R.string.network_error, view,userRepository);
    }

    @Override
    public DriverEntity getDriver() {
        // Returned straight from the repository with no subscription, so it runs synchronously on
        // the caller's thread.
        return  userRepository.getUserInfoFromLocal();
    }

    // ticks once per second, emitting the remaining seconds from time down to 0
    private void startImgCoolingTimer(final int time) {
        // interval emits 0 at once and then every second, so take(time+1) yields time+1 ticks. For
        // example, time 3 gives 0..3, which the map turns into 3, 2, 1, 0.
        Observable observable = Observable.interval(0L, 1L, TimeUnit.SECONDS).take(time+1)
                .map(new Func1<Long, Object>() {
                    @Override
                    public Object call(Long aLong) {
                        // int minus Long unboxes to long and is boxed back as Long, which is what
                        // the Action1<Long> below receives through the raw Observable type.
                        return time - aLong;
                    }
                });

        imgCoolingSubscription = observable.compose(RxUtil.applySchedulers())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        onImgCoolingTick(aLong);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onImgCoolingError(throwable);
                    }
                });
        // Added to the shared subscriptions as well as kept in the field, so it can be cancelled
        // either individually or with all the others.
        subscriptions.add(imgCoolingSubscription);
    }

    private void onImgCoolingTick(Long aLong) {
        Log.v("BankCardPresenter","getRandomImg startCoolingTime success aLong="+ aLong);
        // Values stay between 0 and the starting index, so the cast to int loses nothing.
        view.showBankIndex((int) (aLong+0));
    }
    private static void onImgCoolingError(Throwable throwable) {
        Log.v("BankCardPresenter","getRandomImg startCoolingTime fail");
    }

    /**
     * Same countdown shape as the image timer. Each call overwrites verifyCodeSubscription, so
     * only the newest timer can be paused or checked.
     */
    private void startVerifyCodeTimer(final int time) {
        Observable observable = Observable.interval(0L, 1L, TimeUnit.SECONDS).take(time+1)
                .map(new Func1<Long, Object>() {
                    @Override
                    public Object call(Long aLong) {
                        return time - aLong;
                    }
                });

        verifyCodeSubscription = observable.compose(RxUtil.applySchedulers())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        onVerifyCodeTick(aLong);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onVerifyCodeError(throwable);
                    }
                });
        subscriptions.add(verifyCodeSubscription);
    }
    private void onVerifyCodeTick(Long aLong) {
        // Remaining seconds go to the view on every tick, ending with 0 on the last one.
        view.showCountdown((int) (aLong + 0));
    }

    private static void onVerifyCodeError(Throwable throwable) {
        Log.v("BankCardPresenter"," secVertyCodeTime fail");
    }

    /**
     * Pauses the verify-code countdown by unsubscribing. No remaining count is stored here;
     * onBankSelected takes it back from its caller.
     */
    @Override
    public void loadBankList() {
        if (verifyCodeSubscription != null && !verifyCodeSubscription.isUnsubscribed()) {
            verifyCodeSubscription.unsubscribe();        // 暂停
        }
    }

    @Override
    public void onBankSelected(int code) {
        if (verifyCodeSubscription != null && verifyCodeSubscription.isUnsubscribed()) {
            Log.v("BankCardPresenter","resumeVertyCodeTime stop time=" + code);
            int time = verifyCodeTotalTime - code;
            // Clamps to 0 when code reaches or passes the total, so take(time+1) never gets a
            // negative count; 0 gives a single tick of 0.
            if (code >= verifyCodeTotalTime){
                time = 0;
            }
            startVerifyCodeTimer(time);
        }
    }

    @Override
    public void submitVerifyCode(String cardNo, String verifyCode) {            //验证验证码
        subscriptions.add(userRepository.checkJoinMobile(EncryptionUtil.base64Encode(cardNo), "5"
                , verifyCode, "")
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showCheckVerifyCodeLoading();
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        hideCheckVerifyCodeLoading();
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        onCheckVerifyCodeSuccess(s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onCheckVerifyCodeError(throwable);
                    }
                }));
    }

    void showCheckVerifyCodeLoading(){
        view.showLoadingView(true);
    }

    void hideCheckVerifyCodeLoading(){
        view.hideLoadingView();
    }

    private void onCheckVerifyCodeSuccess(String s) {
        Log.v("BankCardPresenter","checkVertyCode sucess");
        // The response string is not read; success only switches the view's verify loading state
        // on.
        view.setVerifyLoading(true);
    }

    private void onCheckVerifyCodeError(Throwable error) {
        Log.v("BankCardPresenter","checkVertyCode fail");
        showNetworkError2(error, R.string.network_error, view,userRepository);
    }

    @Override
    public BankCardEntity getBankCard() {
        return entity == null ? new BankCardEntity() : entity;
    }

    @Override
    public void bindCard(BankCardEntity entity) {
        String userUuid = userRepository.getUserUuid();
        Log.v("BankCardPresenter","addDriverBankCard  driverUuid=" + userUuid);
        HashMap<String, Object> data = new HashMap<>();
        data.put("driverUuid", userUuid);
        data.put("bankName", entity.getBankName());
        data.put("bankNumber", entity.getBankNumber());
        // TextUtils.isEmpty is true for null and for "", so in both cases the key is left out of
        // the map rather than sent empty.
        if (!TextUtils.isEmpty(entity.getBankLineNumber())){
            data.put("bankLineNumber", entity.getBankLineNumber());
        }
        if (!TextUtils.isEmpty(entity.getBankOpenAccountName())){
            data.put("bankOpenAccountName", entity.getBankOpenAccountName());
        }
        subscriptions.add(userRepository.addDriverBankCardPool(data)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showAddBankCardLoading();
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        hideAddBankCardLoading();
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        onAddBankCardSuccess(s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onAddBankCardError(throwable);
                    }
                }));
    }

    void showAddBankCardLoading(){
        view.showLoadingView(true);
    }

    void hideAddBankCardLoading(){
        view.hideLoadingView();
    }

    private void onAddBankCardSuccess(String s) {
        Log.v("BankCardPresenter","addDriverBankCard   sucess");
        // Only a successful bind finishes with true; errors go to the shared error helper instead.
        view.finishWithResult(true);
    }

    private void onAddBankCardError(Throwable error) {
        Log.v("BankCardPresenter","addDriverBankCard   fail");
        showNetworkError2(error, R.string.network_error, view,userRepository);
    }

    @Override
    public void handleBack() {
        userRepository.refreshUserInfo();          //刷新用户信息
        subscriptions.add(userRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .subscribe(new Action1<DriverEntity>() {
                    @Override
                    public void call(DriverEntity driverEntity) {
                        logRefreshedUserInfo(driverEntity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onRefreshUserInfoError(throwable);
                    }
                }));
    }
    private static void logRefreshedUserInfo(DriverEntity driverEntity) {
        Log.v("BankCardPresenter"," refreshBankUserInfo success entity="+
                JSON.toJSONString(driverEntity));
    }
    private void onRefreshUserInfoError(Throwable error) {
        Log.v("BankCardPresenter"," refreshBankUserInfo fail");
        showNetworkError2(error, R.string.network_error, view,userRepository);
    }
}
