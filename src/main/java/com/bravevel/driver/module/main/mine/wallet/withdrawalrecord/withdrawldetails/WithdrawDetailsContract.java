/*
 * Pairs the withdrawal-details view and its presenter: the view passes a cashUuid to
 * loadWithdrawDetails and receives the loaded entity later, asynchronously, through
 * showWithdrawDetails.
 */
package com.bravevel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.WithdrawalDetailsEntity;

public interface WithdrawDetailsContract {
    interface View extends IBaseView<Presenter> {
        void showWithdrawDetails(WithdrawalDetailsEntity entity);
    }

    interface Presenter extends IBasePresenter {
        /**
         * 结果通过 View.showWithdrawDetails 返回
         */
        void loadWithdrawDetails(String cashUuid);
    }
}
