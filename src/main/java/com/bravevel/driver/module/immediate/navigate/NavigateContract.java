/*
 * Pairs the navigate screen's view, which shows remaining distance and duration, with a presenter
 * that supplies the current location as a LatLng.
 */
package com.bravevel.driver.module.immediate.navigate;

import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;

public interface NavigateContract {
    interface View extends IBaseView<Presenter> {
        void showProgress(int distance, int duration);
    }

    interface Presenter extends IBasePresenter {
         LatLng getLocation();
    }
}
