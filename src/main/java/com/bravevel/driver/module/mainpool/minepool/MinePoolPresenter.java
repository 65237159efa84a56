/*
 * Drives the driver's profile screen: it reads driver data from a UserRepository, turns it into
 * view objects and pushes them to a MinePoolContract.View. The visible flag is set through
 * setLoading and cleared in onDetach, and onStart uses it to decide whether to refetch remote user
 * info and reshow the stored info. Remote loads run through RxUtil.applySchedulers, and their
 * failures go to showNetworkError2. A successful profile load also signs the user in to Tencent IM
 * when no session exists. loadOrderCount fetches the driver record to open a customer-service
 * chat, logging in first when needed.
 */
package com.bravevel.driver.module.mainpool.minepool;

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

import javax.inject.Inject;

import rx.Subscription;

public class MinePoolPresenter extends BasePresenter implements MinePoolContract.Presenter {

    private MinePoolContract.View view;
    UserRepository userRepository;
    /**
     * True while the screen is marked shown. It is false at first and after onDetach, so the next
     * onStart reloads both remote and local info.
     */
    boolean visible;

    @Inject
    public MinePoolPresenter(MinePoolContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }


    public void showDependDriver() {
        boolean isDependDriver = userRepository.getIsDependDriver();
        view.showDriverDepend(isDependDriver);
    }


    @Override
    public void onStart() {
        super.onStart();
        // A screen that is not visible, or a refresh requested through RefreshUtil, triggers a
        // remote reload. The refresh flag is cleared first, so one request causes one reload.
        if (!visible || RefreshUtil.isRefreshing()) {
            RefreshUtil.setRefreshing(false);
            loadRouteState();
        }
        // Stored info is reshown only when the screen was not visible, for example on the first
        // start or after onDetach.
        if (!visible) {
            loadEvaluation();
        }


    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the flag here makes the next onStart refetch everything.
        setLoading(false);
    }

    @Override
    public void setLoading(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void loadEvaluation() {
        // Null means no driver is stored locally, and the view is then left untouched.
        DriverEntity driverEntity = userRepository.getUserInfoFromLocal();
        if (driverEntity != null) {
            MineVO vo = MineVO.createFrom(driverEntity);
            view.showDriverInfo(vo);
        }
    }

    @Override
    public void loadRouteState() {
        // The remote record is mapped to a MineVO before scheduling, so the view gets ready-made
        // data. The subscription is kept in the inherited subscriptions collection.
        Subscription subscription = userRepository.getUserInfoFromRemote()
                .map(dto -> MineVO.createFrom(dto))
                .compose(RxUtil.applySchedulers())
                .subscribe(vo -> showMineInfo(vo), throwable -> onUserInfoError(throwable));
        subscriptions.add(subscription);
    }

    private void showMineInfo(MineVO vo) {
        view.showDriverInfo(vo);
        // The IM login uses the locally stored record, not the one just fetched. loginIm skips a
        // null record.
        if (!TencentManager.isLogin()) {
            DriverEntity driverEntity = userRepository.getUserInfoFromLocal();
            loginIm(driverEntity);
        }
    }

    private void onUserInfoError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void loadMineInfo() {
        // Each emitted evaluation is mapped to an EvaluationVO and shown. Errors get the same
        // network-error handling as the profile load.
        userRepository.getEvaluates()
                .map(evaluate -> EvaluationVO.createFrom(evaluate))
                .compose(RxUtil.applySchedulers())
                .subscribe(vo -> showEvaluation(vo), throwable -> onEvaluatesError(throwable));
    }

    private void showEvaluation(EvaluationVO vo) {
        view.showEvaluation(vo);

    }

    private void onEvaluatesError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void loadOrderCount() {
        // The loading view appears on subscribe and is hidden once the stream ends, whether by
        // success or error, so a failure does not leave it showing.
        Subscription subscription = userRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoading())
                .doAfterTerminate(() -> hideLoading())
                .subscribe(entity -> onDriverInfoLoaded(entity), throwable -> onFetchError(throwable));
        subscriptions.add(subscription);
    }

    final void showLoading() {
        view.showLoadingView(true);
    }

    final void hideLoading() {
        view.hideLoadingView();
    }

    private void onDriverInfoLoaded(DriverEntity entity) {
        contactCustomerService(entity);
    }

    private void onFetchError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }


    @Override
    public int getRouteAuditStatus() {
        return userRepository.getAuditStatus();
    }

    /**
     * A non-null driver leads to one of three outcomes. An empty support id gives a toast. An
     * existing IM session opens the chat at once. Otherwise a login is tried with the driver's
     * identifier and signature, and the chat opens only if it succeeds.
     */
    private void contactCustomerService(DriverEntity driver) {
        // A null record only shows a retry toast.
        if (driver == null) {
            view.toast("无法联系客服，请稍候重试");
        } else {
            String avatar = TypeUtil.getValue(driver.avatar);
            String txSupport = driver.txSupport;
            if (TextUtils.isEmpty(txSupport)) {
                view.toast("未获取到客服信息");
            } else if (TencentManager.isLogin()) {
                TencentManager.chat(view.getContext(), txSupport, avatar);
            } else {
                view.toast("正在跳转在线客服，请稍候");
                Logger.error("txIdentifier: ", driver.txIdentifier);
                TencentManager.login(driver.txIdentifier, driver.txUserSig,
                        new TencentManager.TencentLoginListener() {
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

    /**
     * The login result is only logged. A failure leaves the user logged out, and the next
     * successful profile load tries again because showMineInfo checks the login state.
     */
    private void loginIm(DriverEntity driver) {
        if (driver != null) {
            TencentManager.login(driver.txIdentifier, driver.txUserSig,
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
    }
}
