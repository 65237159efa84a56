/*
 * Contract between the wallet screen and its presenter: the presenter loads wallet figures and
 * checks bank card binding, and the view receives the parsed results.
 */
package com.bravevel.driver.module.main.mine.wallet;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.BankCardEntity;
import com.bravevel.driver.data.entity.DriverEntity;

public interface MyWalletContract {

    interface Presenter extends IBasePresenter {

        void loadWallet();

        DriverEntity getDriver();

        void checkBindBankCard();

    }

    interface View extends IBaseView<Presenter> {

        void showWallet(WalletEntity walletEntity);

        /**
         * Receives null when the bank card response was empty.
         */
        void showBankCard(BankCardEntity bankCardEntity);
    }
}
