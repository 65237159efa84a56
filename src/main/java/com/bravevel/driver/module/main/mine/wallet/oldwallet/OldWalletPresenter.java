/*
 * Drives the old wallet screen. It fetches the user's info, turns it into a wallet view object and
 * hands it to the view, and separately fetches cash settings for the view. Both requests go
 * through shared schedulers and are added to the inherited subscription set. Failures from either
 * go to the shared network-error helper.
 */
package com.bravevel.driver.module.main.mine.wallet.oldwallet;

import android.util.Log;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.CashSettingEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.vo.MyWalletVO;
import com.bravevel.utils.RxUtil;

import javax.inject.Inject;

public class OldWalletPresenter extends BasePresenter implements OldWalletContract.Presenter{


    UserRepository userRepository;
    private OldWalletContract.View view;

    @Inject
    public OldWalletPresenter( OldWalletContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }


    @Override
    public void onStart() {
        super.onStart();
        Log.v("OldWalletPresenter","subscribe mFirstSubscribe="+isActive);
        // The user-info load runs only while the inherited isActive flag is set, but the
        // cash-setting request below runs on every start.
        if (isActive){
            loadData();
        }
        refresh();
    }

    @Override
    public void loadData() {
        // Triggers a repository refresh before subscribing to the user-info stream.
        userRepository.refreshUserInfo();
        subscriptions.add(userRepository.getUserInfo()
                .map(o-> (MyWalletVO.createFrom(o)))
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(()->onUserInfoCompleted())
                .subscribe( vo->showWallet(vo),
                        e->onUserInfoError(e)));
    }

    /**
     * Runs after the user-info stream completes or fails, so the refresh indicator stops either
     * way.
     */
    final void onUserInfoCompleted(){
        view.stopRefreshing();
    }

    private void showWallet(MyWalletVO vo){
        view.showWalletInfo(vo);
    }

    final void onUserInfoError(Throwable e){
        showNetworkError2(e, R.string.network_error,view,userRepository);
    }

    @Override
    public void refresh() {

        subscriptions.add(userRepository.getCashSetting()
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(()->onCashSettingCompleted())
                .subscribe( o->showCashSetting(o),
                        e->onCashSettingError(e)));
    }

    /**
     * Mirrors the user-info callback; when both requests are in flight, whichever ends first stops
     * the refresh indicator.
     */
    final void onCashSettingCompleted(){
        view.stopRefreshing();
    }
    private void showCashSetting(CashSettingEntity entity){
        view.showCashSetting(entity);
    }

    private void onCashSettingError(Throwable e){
        showNetworkError2(e, R.string.network_error,view,userRepository);
    }




    /**
     * Copies the repository's dependent-driver flag onto the view's translucent flag; this class
     * never calls it itself.
     */
    public void updateDependDriver() {
        boolean isDependDriver = userRepository.getIsDependDriver();
        view.setTranslucentFlag(isDependDriver);
    }
}
