/*
 * Fetches one withdrawal record by uuid from UserRepository and hands it to the view. The request
 * is added to the inherited subscriptions collection; it shows the view's loading indicator on
 * subscribe and hides it after success or failure. Errors go to showNetworkError2 with the generic
 * network-error message.
 */
package com.bravevel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;

import javax.inject.Inject;

/**
 * 按提现记录的 uuid 加载提现详情
 */
public class WithdrawDetailsPresenter extends BasePresenter implements WithdrawDetailsContract.Presenter {

    private UserRepository userRepository;
    private WithdrawDetailsContract.View view;

    @Inject
    public WithdrawDetailsPresenter(UserRepository userRepository, WithdrawDetailsContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void loadWithdrawDetails(String cashUuid) {
        // Each call starts a new request, so calling this again before the first request finishes
        // leaves both running.
        subscriptions.add(userRepository.getWithdrawalInfo(cashUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(entity -> view.showWithdrawDetails(entity),
                        e -> showNetworkError2(e, R.string.network_error, view, userRepository)));
    }
}
