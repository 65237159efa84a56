/*
 * Defines the view and presenter contract for the cash screen. The presenter loads bank and invite
 * data, binds a card, withdraws and tracks the current view type. It pushes results back through
 * the View's show and reset methods.
 */
package com.bravevel.driver.module.main.mine.invite.cash;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.CashBankEntity;
import com.bravevel.driver.data.entity.InviteInfoEntity;

public interface CashContract {

    interface View extends IBaseView<Presenter> {

        void showViewType(CashViewType viewType);

        void showBankInfo(CashBankEntity bank);

        // reset cashnow view
        void resetCashNow();

        void showInviteInfo(InviteInfoEntity inviteInfo);

        /**
         * The fragment forwards this value unchanged to HolderFinish.setAmount for the finish
         * panel.
         */
        void showFinishAmount(double amount);
    }

    interface Presenter extends IBasePresenter {

        void switchViewType(CashViewType viewType);

        CashViewType getViewType();

        void loadBankInfo();

        void loadInviteInfo();

        void bindBankCard(String bankName, String name);

        void withdraw(double reward);
    }
}
