/*
 * Declares the city picker's view and presenter roles: the presenter offers two load calls, and
 * the view offers two show calls that each take a list of CityEntity.
 */
package com.bravevel.driver.module.selectaddress.selcity;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.CityEntity;

import java.util.List;

public interface SelectCityContract {

    interface View extends IBaseView<Presenter> {

        void showCities(List<CityEntity> cityEntities);

        void showAllCities(List<CityEntity> cities);

    }

    interface Presenter extends IBasePresenter {

        void loadCities();

        void loadAllCities();
    }

}
