/*
 * Pairs the car brand screen's view and presenter: the presenter loads brand or model names and
 * hands them back as plain strings through showBrands or showVehicleModels.
 */
package com.bravevel.driver.module.login.join.carbrand;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;

import java.util.List;

public interface CarBrandContract {

    interface View extends IBaseView<Presenter> {
        void showBrands(List<String> items);

        void showVehicleModels(List<String> items);
    }

    interface Presenter extends IBasePresenter {
        void loadBrands();

        void loadVehicleModels(String brand);
    }
}
