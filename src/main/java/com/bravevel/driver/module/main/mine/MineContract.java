/*
 * Defines the contract between the driver's personal page and its presenter. The presenter loads
 * driver data and opens related screens. The view renders the driver info, a passenger evaluation,
 * the dependence flag and a completed account switch.
 */
package com.bravevel.driver.module.main.mine;

import android.content.Context;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.module.vo.EvaluationVO;
import com.bravevel.driver.module.vo.MineVO;

public interface MineContract {

    interface View extends IBaseView<Presenter>{
        void showDriverInfo(MineVO vo);
        void showEvaluation(EvaluationVO vo);
        /**
         * In MineFragment, true hides the wallet row.
         */
        void showDriverDepend(boolean isDepend);
        void showAccountSwitched();
        Context getContext();
    }


    interface Presenter extends IBasePresenter{
        void loadMineData();
        void openPassengersEvaluation();
        void openContactCenter();
        void setDriverInfoVisible(boolean visible);
        void checkDriverDepend();

    }

}
