/*
 * Pairs the assessment screen with its presenter: the view asks for one day's figures through
 * loadAssessment, and the presenter answers through showAssessment, passing back the same date
 * string.
 */
package com.bravevel.driver.module.main.mine.statistical;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.module.vo.AssessmentStatisticalVO;

/**
 * 考核统计：某一天的接单、收入、在线与服务时长里程、投诉和绩效
 */
public interface AssessmentStatisticalContract {

    interface View extends IBaseView<Presenter> {
        void showAssessment(String date, AssessmentStatisticalVO vo);
    }

    interface Presenter extends IBasePresenter {
        /**
         * @param date yyyy-MM-dd
         */
        void loadAssessment(String date);
    }
}
