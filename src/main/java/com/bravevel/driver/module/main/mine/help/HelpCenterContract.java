/*
 * Pairs the help center presenter, which loads help items and handles feedback and upload error
 * requests, with the view it drives, which receives the problem list and exposes a Context.
 */
package com.bravevel.driver.module.main.mine.help;

import android.content.Context;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.ProblemEntity;

import java.util.List;

public interface HelpCenterContract {
    interface Presenter extends IBasePresenter{
        void submitFeedback();
        void reportUploadError();
        void loadHelpItems();
    }
    interface View extends IBaseView<Presenter>{
        void showProblems(List<ProblemEntity> problems);

        Context getContext();
    }
}
