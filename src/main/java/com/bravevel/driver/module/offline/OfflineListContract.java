/*
 * Pairs the offline city list screen with its presenter. The view forwards loads, search text,
 * city taps and refreshes; the presenter answers through the show and notify callbacks.
 */
package com.bravevel.driver.module.offline;

import android.content.Context;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.OpenCityEntity;

import java.util.List;

public interface OfflineListContract {
    interface Presenter extends IBasePresenter {

        void loadCities();

        void search(String trim);

        void selectCity(OpenCityEntity item);

        void refresh();
    }

    interface View extends IBaseView<Presenter> {

        void showCityList(List<OpenCityEntity> list);

        void showSearchResults(List<OpenCityEntity> list);

        void notifyCityChanged();

        Context getContext();
    }
}
