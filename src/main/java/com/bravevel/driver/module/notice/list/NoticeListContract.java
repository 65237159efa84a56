/*
 * Pairs the notice list view with its presenter. The presenter's loadNotices ends in showNotices
 * on the view, passing the full NoticeEntity list rather than just titles.
 */
package com.bravevel.driver.module.notice.list;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.NoticeEntity;

import java.util.List;

public interface NoticeListContract {
    interface View extends IBaseView<Presenter> {
        void showNotices(List<NoticeEntity> list);
    }

    interface Presenter extends IBasePresenter {
        void loadNotices();
    }
}
