/*
 * Defines the two sides of the old wallet screen. The View receives wallet data, cash settings, a
 * display mode and a refresh stop, while the Presenter loads and refreshes.
 */
package com.bravevel.driver.module.main.mine.wallet.oldwallet;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.CashSettingEntity;
import com.bravevel.driver.module.vo.MyWalletVO;

public interface OldWalletContract {
    interface View extends IBaseView<Presenter> {

        void showWalletInfo(MyWalletVO vo);

        void showCashSetting(CashSettingEntity entity);

        void setTranslucentFlag(boolean b);

        void stopRefreshing();
    }

    interface Presenter extends IBasePresenter {

        void loadData();

        void refresh();
    }
}
