/*
 * Drives a help-center screen: it loads a problem list from the user repository, and shows a local
 * FAQ list if that request fails. On request it also opens a customer-service chat. For that it
 * first fetches the user's info, with a loading view from subscription until termination. It then
 * checks the support id and logs in to the IM service if no session exists. Error reports are
 * handed to the analytics repository.
 */
package com.bravevel.driver.module.main.mine.help;

import android.text.TextUtils;

import com.tencent.qcloud.timchat.TencentManager;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.analyze.AnalyzeRepository;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;
import com.bravevel.utils.TypeUtil;

import java.util.List;

import javax.inject.Inject;

public class HelpCenterPresenter extends BasePresenter implements HelpCenterContract.Presenter {

    UserRepository userRepository;
    HelpCenterContract.View view;
    AnalyzeRepository analyzeRepository;

    @Inject
    public HelpCenterPresenter(UserRepository userRepository, HelpCenterContract.View view, AnalyzeRepository analyzeRepository) {
        this.userRepository = userRepository;
        this.view = view;
        this.analyzeRepository = analyzeRepository;
    }

    public void start() {
        loadHelpItems();
    }

    @Override
    public void loadHelpItems() {
        // A failed request falls back to getFAQList(), so the view is given a list to show either
        // way.
        userRepository.getProblems().compose(RxUtil.applySchedulers())
                .subscribe(problems -> showProblems(problems),
                        throwable -> showFaqOnError(throwable));
    }

    private void showProblems(List problems) {
        view.showProblems(problems);
    }

    private void showFaqOnError(Throwable throwable) {
        view.showProblems(userRepository.getFAQList());
    }

    @Override
    public void submitFeedback() {
       // The subscription is kept in the inherited subscriptions collection. The loading view
       // appears on subscribe and is hidden after either success or error.
       subscriptions.add(userRepository.getUserInfo()
               .compose(RxUtil.applySchedulers())
               .doOnSubscribe(() -> showLoading())
               .doAfterTerminate(() -> hideLoading())
               .subscribe(driverEntity -> onUserInfoLoaded(driverEntity)
               , throwable -> onUserInfoError(throwable)));
    }

    final void showLoading() {
        view.showLoadingView(true);
    }

    final void hideLoading() {
        view.hideLoadingView();
    }

    private void onUserInfoLoaded(DriverEntity driverEntity) {
        openChat(driverEntity);
    }

    private void onUserInfoError(Throwable throwable) {
       // The inherited helper reports the failure with the network_error string, using this view
       // and repository.
       showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void reportUploadError() {
        analyzeRepository.uploadLogData();
    }

    // Opens the customer-service chat, logging in to the IM service first if needed.
    private void openChat(DriverEntity driverEntity) {
        // A null entity shows a toast instead of attempting any chat.
        if (driverEntity == null) {
            view.toast("无法联系客服，请稍候重试");
        } else {
            final String avatarUrl = TypeUtil.getValue(driverEntity.avatar);
            final String supportId = driverEntity.txSupport;
            // A null or empty support id stops here with a toast, before any login is tried.
            if (TextUtils.isEmpty(supportId)) {
                view.toast("未获取到客服信息");
            } else {
                // Chat opens directly only with an existing session. Otherwise login uses the
                // identifier and signature from the same entity, and chat opens in loginSuccess
                // with the values captured above.
                if(TencentManager.isLogin()) {
                    TencentManager.chat(view.getContext(), supportId, avatarUrl);
                } else {
                    view.toast("正在跳转在线客服，请稍候");
                    TencentManager.login(driverEntity.txIdentifier, driverEntity.txUserSig, new TencentManager.TencentLoginListener() {
                        @Override
                        public void loginSuccess() {
                            TencentManager.chat(view.getContext(), supportId, avatarUrl);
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
}
