/*
 * Pairs the two roles of the mine-pool screen: MinePoolFragment implements View and calls
 * Presenter, which answers through the show methods.
 */
package com.bravevel.driver.module.mainpool.minepool;

import android.content.Context;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.module.vo.EvaluationVO;
import com.bravevel.driver.module.vo.MineVO;

public interface MinePoolContract {
    interface Presenter extends IBasePresenter {
        void loadEvaluation();

        void loadMineInfo();
        void loadOrderCount();

        void loadRouteState();

        void setLoading(boolean isLoading);
        /**
         * The fragment reads 0 as a route change still under audit and any other value as free to
         * modify.
         */
        int getRouteAuditStatus();
    }

    interface View extends IBaseView<Presenter> {
        void showDriverInfo(MineVO mineVO);
        void showEvaluation(EvaluationVO vo);
        void showDriverDepend(boolean isExist);
        Context getContext();
    }
}
