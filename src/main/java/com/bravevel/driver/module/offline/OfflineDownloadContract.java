/*
 * Defines the contract between the offline download page and its presenter. The presenter loads a
 * CityList and acts on single cities by name or on all of them at once. The view displays that
 * list and toggles the update-all, download-all and pause-all actions.
 */
package com.bravevel.driver.module.offline;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.CityList;

public interface OfflineDownloadContract {
    interface View extends IBaseView<Presenter> {

        void showCityList(CityList cityList);

        void setUpdateAllEnabled(boolean enabled);

        void setDownloadAllEnabled(boolean enabled);

        void setPauseAllEnabled(boolean enabled);
    }

    interface Presenter extends IBasePresenter {
        void loadCityList();

        void downloadMap(String cityName);

        void pauseMap(String cityName);

        void deleteMap(String cityName);

        void updateMap(String cityName);

        void updateAll();

        void downloadAll();

        void pauseAll();
    }
}
