/*
 * Pairs the detail screen's view and presenter types; neither adds methods beyond the base view
 * and presenter interfaces.
 */
package com.bravevel.driver.module.order.listpool.detailpool;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;

public interface DetailPoolContract {

    public interface View extends IBaseView<Presenter> {
    }

    public interface Presenter extends IBasePresenter {

    }
}
