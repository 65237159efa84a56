/*
 * Loads invite info through UserRepository and pushes it to the view. onStart starts one request,
 * wrapped so a loading indicator shows on subscribe and hides after success or failure. Success
 * passes the entity to showInviteInfo, and failure goes to BasePresenter's network-error handler.
 */
package com.bravevel.driver.module.main.mine.invite;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.InviteInfoEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;

import javax.inject.Inject;

public class InvitePresenter extends BasePresenter implements InviteContract.Presenter {
    private InviteContract.View view;
    private UserRepository userRepository;

    @Inject
    public InvitePresenter(InviteContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void onStart() {
        loadInviteInfo();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void loadInviteInfo() {
        // The subscription joins BasePresenter's subscriptions collection. Each call starts
        // another request, so every resume issues one more.
        subscriptions.add(userRepository.reqInviteInfo()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoading())
                .doAfterTerminate(() -> hideLoading())
                .subscribe(entity -> onInviteInfoLoaded(entity),
                        throwable -> onInviteInfoError(throwable)));
    }

    final void showLoading() {
        view.showLoadingView(true);
    }

    final void hideLoading() {
        view.hideLoadingView();
    }

    private void onInviteInfoLoaded(InviteInfoEntity entity) {
        // Serialises the entity with fastjson only for the verbose log.
        Log.v("InvitePresenter", "getInviteInfo sucess entity=" + JSON.toJSONString(entity));

        view.showInviteInfo(entity);
    }

    private void onInviteInfoError(Throwable throwable) {
        Log.v("InvitePresenter", "getInviteInfo fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

}
