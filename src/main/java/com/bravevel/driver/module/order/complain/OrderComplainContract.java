/*
 * Declares the view and presenter pair for complaining about a passenger. The presenter loads the
 * complaint reasons and any existing complaint for one order and submits a new one, and the view
 * shows each result.
 */
package com.bravevel.driver.module.order.complain;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.ComplainResultEntity;
import com.bravevel.driver.module.vo.ComplainVO;

import java.util.List;

/**
 * 功能:投诉乘客
 */
public interface OrderComplainContract {

    interface View extends IBaseView<Presenter> {

        // 显示投诉原因
        void showComplainTags(List<ComplainVO> tags);

        // 已投诉过，显示投诉处理结果
        void showComplainResult(ComplainResultEntity result);

        // 投诉成功
        void onComplainSuccess();
    }

    interface Presenter extends IBasePresenter {

        /**
         * Call this before any load or complain call, because those requests send this uuid.
         */
        void setOrderUuid(String orderUuid);

        // 投诉原因
        void loadComplainTags();

        // 是否已投诉
        void loadComplainStatus();

        // 提交投诉
        void complain(String tag, String remark);
    }
}
