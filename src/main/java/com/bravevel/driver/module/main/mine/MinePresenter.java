/*
 * Backs the driver's "mine" screen. It reads the driver profile from local storage and from the
 * remote repository, turns it into a MineVO and hands it to the view. It also loads passenger
 * evaluations, opens the customer-service chat through TencentManager (logging in to chat first
 * when needed) and requests an account type change. Each remote call is an Rx chain run through
 * RxUtil.applySchedulers, added to the inherited subscriptions, with failures passed to
 * showNetworkError2. The hidden flag, set through setDriverInfoVisible and reset to false on
 * detach, decides what onStart reloads.
 */
package com.bravevel.driver.module.main.mine;

import android.text.TextUtils;

import com.socks.library.KLog;
import com.tencent.qcloud.timchat.TencentManager;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.vo.EvaluationVO;
import com.bravevel.driver.module.vo.MineVO;
import com.bravevel.driver.util.RefreshUtil;
import com.bravevel.utils.Logger;
import com.bravevel.utils.RxUtil;
import com.bravevel.utils.TypeUtil;

import java.util.HashMap;

import javax.inject.Inject;

public class MinePresenter extends BasePresenter implements MineContract.Presenter {

    UserRepository repository;
    MineContract.View view;
    /**
     * While false, onStart reloads both the remote and the local driver info; it changes only
     * through setDriverInfoVisible, including the reset in onDetach.
     */
    boolean hidden;

    @Inject
    public MinePresenter(MineContract.View view, UserRepository repository) {
        this.view = view;
        this.repository = repository;
    }


    public void loadDependDriver(){
       boolean isDependDriver= repository.getIsDependDriver();
        view.showDriverDepend(isDependDriver);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The remote reload runs when not hidden or when a refresh is pending, and the pending
        // flag is cleared first so one refresh causes one reload; e.g. hidden true with refreshing
        // true runs loadMineData but skips checkDriverDepend.
        if (!hidden || RefreshUtil.isRefreshing()) {
            RefreshUtil.setRefreshing(false);
            loadMineData();
        }
        if(!hidden){
            checkDriverDepend();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        setDriverInfoVisible(false);
    }

    @Override
    public void setDriverInfoVisible(boolean visible) {
        // The argument is stored as given, so passing true stops onStart's reloads until a refresh
        // is flagged or the presenter detaches.
        hidden = visible;
    }

    @Override
    public void checkDriverDepend() {

        DriverEntity driverEntity= repository.getUserInfoFromLocal();
        // With no cached driver entity the view is left unchanged.
        if(driverEntity!=null){
            MineVO driverVo=MineVO.createFrom(driverEntity);
            view.showDriverInfo(driverVo);;

        }

    }

    @Override
    public void loadMineData() {

        // On success showUserInfo both shows the data and may start the chat login; on failure the
        // shared network-error handler runs.
        subscriptions.add(repository.getUserInfoFromRemote()
                .map(data -> MineVO.createFrom(data))
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showUserInfo, this::onRemoteUserError)
        );
    }

    private void showUserInfo(MineVO data) {
        view.showDriverInfo(data);
        // The chat login uses the locally stored credentials, not the freshly loaded remote data;
        // loginChat simply returns when the local entity is null.
        if (!TencentManager.isLogin()) {
            final DriverEntity driverEntity = repository.getUserInfoFromLocal();
            loginChat(driverEntity);
        }

    }

    final void onRemoteUserError(Throwable error) {
        showNetworkError2(error, R.string.network_error, view, repository);
    }

    @Override
    public void openPassengersEvaluation() {

        subscriptions.add(repository.getEvaluates()
                .map(data -> EvaluationVO.createFrom(data))
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showEvaluation, this::onEvaluatesError));
    }

    private void showEvaluation(EvaluationVO data) {
        view.showEvaluation(data);
    }


    private void onEvaluatesError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, repository);
    }

    @Override
    public void openContactCenter() {
        // The loading view is shown when the chain subscribes and hidden after it ends, on success
        // or error alike.
        subscriptions.add(repository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showUserLoading)
                .doAfterTerminate(this::hideUserLoading)
                .subscribe(this::onDriverLoaded, this::onCustomerError));
    }

    final void showUserLoading() {
        view.showLoadingView(true);
    }

    final void hideUserLoading() {
        view.hideLoadingView();
    }

    private void onDriverLoaded(DriverEntity data) {
        startChat(data);
    }

    private void onCustomerError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, repository);
    }


    /**
     * 跳转私信聊天
     *
     * @param chatInfo
     */
    private void startChat(DriverEntity chatInfo) {
        // Checks run in order: a null entity and an empty support id each only toast; otherwise
        // chat opens at once if logged in, or after a login.
        if (chatInfo == null) {
            view.toast("无法联系客服，请稍候重试");
        } else {
            String avatar = TypeUtil.getValue(chatInfo.avatar);
            final String txSupport = chatInfo.txSupport;
            if (TextUtils.isEmpty(txSupport)) {
                view.toast("未获取到客服信息");
            } else {
                if (TencentManager.isLogin()) {
                    //已经登录
                    TencentManager.chat(view.getContext(), txSupport, avatar);
                } else {
                    view.toast("正在跳转在线客服，请稍候");
                    Logger.error("txIdentifier: ", chatInfo.txIdentifier);
                    // Chat opens only from the success callback, using the support id and avatar
                    // captured above; a failed login only toasts.
                    TencentManager.login(chatInfo.txIdentifier, chatInfo.txUserSig, new TencentManager.TencentLoginListener() {
                        @Override
                        public void loginSuccess() {
                            TencentManager.chat(view.getContext(), txSupport, avatar);
                        }

                        @Override
                        public void loginFail() {
                            view.toast("无法联系客服，请稍候重试");
                        }
                    });
                }
            }
        }
    }


    /**
     * 腾讯登录
     *
     * @param driverEntity
     */
    private void loginChat(DriverEntity driverEntity) {

        if (null == driverEntity) {
            return;
        }

        // The login outcome is only logged; nothing is shown to the user either way.
        TencentManager.login(driverEntity.txIdentifier, driverEntity.txUserSig,
                new TencentManager.TencentLoginListener() {
                    @Override
                    public void loginSuccess() {
                        KLog.d((Object) "登录成功");
                    }

                    @Override
                    public void loginFail() {
                        KLog.d((Object) "登录失败");
                    }
                });
    }


    public void changeType() {
        // The request is sent with this empty parameter map.
        HashMap<String, String> data = new HashMap<>();

        subscriptions.add(repository.changeType(data)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showTypeLoading)
                .doAfterTerminate(this::hideTypeLoading)
                .subscribe(this::onChangeTypeResult, this::onChangeTypeError));
    }


    final void showTypeLoading() {
        view.showLoadingView(true);
    }

    final void hideTypeLoading() {
        view.hideLoadingView();
    }

    private void onChangeTypeResult(String data) {
        // A null or empty response is treated as success and shows the switched state; a non-empty
        // response gives no feedback.
        if (data == null || data.isEmpty()) {
            view.showAccountSwitched();

        }
    }

    private void onChangeTypeError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, repository);
    }


}
