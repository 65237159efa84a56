/*
 * Pairs the screen's view and presenter interfaces: the presenter loads tags and submits a remark
 * with a tag id, and the view shows the tags and the submit outcome.
 */
package com.bravevel.driver.module.mainpool.minepool.couple;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.CoupleTagsEntity;

import java.util.List;

public interface CoupleBackContract {
    interface View extends IBaseView<Presenter> {
        void showCoupleTags(List<CoupleTagsEntity> tags);
        void showSubmitResult(boolean result);

    }

    interface Presenter extends IBasePresenter {
        void reqCoupleTags();
        void addCoupleBack(String remark,int tagId);

    }
}
