/*
 * Defines the view and presenter roles of the cancel screen. The presenter loads cancel reasons,
 * uploads a picture and submits the chosen reason or a comment. It then calls back into the view
 * with the reason list, the uploaded image URL or a signal that the reason was added.
 */
package com.bravevel.driver.module.order.cancelpool;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.CancelReasonEntity;
import com.bravevel.driver.module.vo.CancelDesVO;

import java.io.File;
import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface PoolCancelContract {

    interface View extends IBaseView<Presenter> {
        void showCancelReasons(List<CancelReasonEntity> cancelReasonList);
        void showCancelDescription(CancelDesVO cancelDesVO);
        void showUploadedPicture(String imgUrl);
        /**
         * Called only after the server accepts the reason sent by addCancelReason, so the view can
         * close or move on at that point.
         */
        void onCancelReasonAdded();
    }

    interface Presenter extends IBasePresenter {
        void loadInitialData();
        void loadCancelReasons();
        void checkCancelReason(String cancelMsg);
        void uploadJoinPicture(String imgPath);
        void addCancelReason(String orderUuid, String tagName, String picUrl);
        void submitCommentWithVoice(String orderUuid, String star, String comment, File voice);
        /**
         * Holds the order id for later reads through getOrderUuid, while addCancelReason and
         * submitCommentWithVoice still take the id as an explicit argument.
         */
        void setOrderUuid(String orderUuid);
        String getOrderUuid();
    }
}
