/*
 * Pairs the bank-picker view and its presenter: loadBankList sends results to the view only
 * through showBankList, which can be called more than once for a single load.
 */
package com.bravevel.driver.module.main.mine.wallet.selectbank;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.BankEntity;

import java.util.List;

public interface SelectBankContract {
    interface View extends IBaseView<Presenter> {
        void showBankList(List<BankEntity> banks);
    }

    interface Presenter extends IBasePresenter {
        /**
         * 先显示本地缓存的开户行，再用服务器返回的替换
         */
        void loadBankList();
    }
}
