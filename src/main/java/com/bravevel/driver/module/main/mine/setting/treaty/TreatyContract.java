/*
 * Pairs the view and presenter roles of the treaty screen, and neither adds anything to its base
 * interface.
 */
package com.bravevel.driver.module.main.mine.setting.treaty;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;

public interface TreatyContract {
    interface View extends IBaseView<Presenter> {

    }

    interface Presenter extends IBasePresenter {


    }
}
