/*
 * Contract between the cash-out fragment and its presenter. The View lets a presenter switch
 * panels and push wallet and profile data, while the Presenter exposes loading, account binding,
 * withdrawal and the current view type, which the fragment reads to choose back navigation.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashpool;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.WalletPoolEntity;
import com.bravevel.driver.module.vo.MineVO;

public interface CashPoolContract {

    interface View extends IBaseView<Presenter> {

        void showViewType(CashPoolViewType type);

        void showWalletPool(final WalletPoolEntity entity);

        void showMineInfo(final MineVO mineVO);

    }

    interface Presenter extends IBasePresenter {

        void loadInfo();

        /**
         * isAlipay marks whether the account being bound is an Alipay account.
         */
        void bindAccount(final String account, final String realName, final boolean isAlipay);

        boolean hasBoundAccount();

        CashPoolViewType getViewType();

        void setViewType(final CashPoolViewType type);

        void withdraw(double amount);

        void requestWalletInfo();

        void requestCashRule();

    }

}
