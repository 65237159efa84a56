/*
 * Pairs the evaluation view and presenter: loadEvaluation fetches the data and hands one
 * EvaluationVO back through showEvaluation.
 */
package com.bravevel.driver.module.main.mine.evaluation;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.module.vo.EvaluationVO;

/**
 * 乘客评价：累计订单与评分、星级分布、标签和最近的评价
 */
public interface EvaluationContract {

    interface View extends IBaseView<Presenter> {
        void showEvaluation(EvaluationVO vo);
    }

    interface Presenter extends IBasePresenter {
        void loadEvaluation();
    }
}
