/*
 * Declares how the driver centre view and presenter talk: the presenter loads and releases, and
 * the view shows messages.
 */
package com.bravevel.driver.module.account.center;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;

/**
 * 车主中心
 */

public interface DriverCenterContract {
    interface Presenter extends IBasePresenter {
        void release();

        void loadData();
    }

    interface View extends IBaseView<Presenter> {
        void showMessage(String message);
    }
}
