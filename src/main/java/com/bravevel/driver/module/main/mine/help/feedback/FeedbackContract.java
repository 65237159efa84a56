/*
 * Pairs the feedback screen with its presenter. The screen asks for pages with loadPage and
 * submits text with pushFeedback; the three View methods are the callbacks FeedbackActivity
 * implements.
 */
package com.bravevel.driver.module.main.mine.help.feedback;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.module.vo.FeedbackVO;

import java.util.List;

public interface FeedbackContract {
    interface View extends IBaseView<Presenter> {

        void showFeedbacks(List<FeedbackVO> datas);

        void onPushSuccess();

        void showError(int code, String message);
    }

    interface Presenter extends IBasePresenter {

        void loadPage(int page);

        void pushFeedback(String content);
    }
}
