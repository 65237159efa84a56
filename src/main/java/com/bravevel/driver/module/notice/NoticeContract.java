/*
 * Pairs the notice view and presenter: the presenter's loadNotices is expected to produce a list
 * of strings that the view shows through showNotices.
 */
package com.bravevel.driver.module.notice;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;

import java.util.List;

public interface NoticeContract {

    interface View extends IBaseView<Presenter> {

        void showNotices(List<String> notices);
    }

    interface Presenter extends IBasePresenter {

        void loadNotices();
    }
}
