/*
 * Pairs the screen's view and presenter interfaces. The presenter tracks which DrawdViewType is
 * shown, loads invite and amount data, and submits withdrawals. It pushes the results back through
 * the view's show and reset methods.
 */
package com.bravevel.driver.module.mainpool.walletpool.cash;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.InviteInfoEntity;
import com.bravevel.driver.data.entity.WalletPoolEntity;

public interface DrawdContract {

    interface View extends IBaseView<Presenter> {


        /**
         * The implementation reveals one section for the type and hides the others.
         */
        void showViewType(DrawdViewType type);

        void showWalletPool(WalletPoolEntity walletPoolEntity);

        void resetView();

        void showInviteInfo(InviteInfoEntity inviteInfo);

        void showFinishAmount(double amount);

    }

    interface Presenter extends IBasePresenter {


        DrawdViewType getViewType();

        void switchViewType(DrawdViewType viewType);

        void loadInviteInfo();

        void submitCash(String mobile, String alipayName);

        void withdraw(double cashAmount);

        void loadWithdrawAmount();

        void loadDrawReward();

    }

}
