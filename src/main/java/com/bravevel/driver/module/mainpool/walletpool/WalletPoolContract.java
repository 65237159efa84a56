/*
 * Pairs the wallet screen's view and presenter. The presenter loads wallet data and bank card
 * state, and it answers through showWalletInfo and showBankCard on the view.
 */
package com.bravevel.driver.module.mainpool.walletpool;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.BankCardEntity;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.module.main.mine.wallet.WalletEntity;

public interface WalletPoolContract {
    interface View extends IBaseView<Presenter> {
        void showWalletInfo(WalletEntity entity);
        void showBankCard(BankCardEntity entity);
    }

    interface Presenter extends IBasePresenter {
        void loadWalletInfo();
        DriverEntity getDriverInfo();
        void checkBankCard();
    }
}
