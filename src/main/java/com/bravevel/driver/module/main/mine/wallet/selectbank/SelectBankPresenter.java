/*
 * Loads the bank list for the picker in two steps: it shows the list stored locally in the
 * repository at once, then replaces it with the server list when the request returns. onStart
 * triggers the load, so every onStart starts a new request, and each subscription is added to the
 * inherited subscriptions collection.
 */
package com.bravevel.driver.module.main.mine.wallet.selectbank;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.BankEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * 开户行列表
 */
public class SelectBankPresenter extends BasePresenter implements SelectBankContract.Presenter {

    private UserRepository userRepository;
    private SelectBankContract.View view;

    @Inject
    public SelectBankPresenter(UserRepository userRepository, SelectBankContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void onStart() {
        super.onStart();
        loadBankList();
    }

    @Override
    public void loadBankList() {
        List<BankEntity> localBanks = userRepository.getBankListFromLocal();
        // A null local list skips the first step, so the screen stays empty until the server
        // answers; if the request fails, any local list already shown stays on screen.
        if (localBanks != null) {
            view.showBankList(localBanks);
        }
        subscriptions.add(userRepository.reqBankList()
                .compose(RxUtil.applySchedulers())
                .subscribe(list -> view.showBankList(list),
                        e -> showNetworkError2(e, R.string.network_error, view, userRepository)));
    }
}
