/*
 * Pairs the rules screen's view, which receives the rule list, with a presenter that loads it.
 */
package com.bravevel.driver.module.main.mine.wallet.rules;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.WithdrawRuleEntity;
import com.bravevel.driver.module.main.mine.wallet.MyWalletContract;

import java.util.List;

public interface RulesContract {

    interface View extends IBaseView<MyWalletContract.Presenter>{

        void showRules(List<WithdrawRuleEntity> rules);

    }

    interface Presenter extends IBasePresenter{

        void loadRules();
    }
}
