/*
 * Defines the two sides of the search screen. The view shows lists of addresses and supplies a
 * Context, while the presenter provides the default province and city and runs keyword searches
 * within a city.
 */
package com.bravevel.driver.module.immediate.search;

import android.content.Context;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.module.vo.AddressVO;

import java.util.List;

public interface SearchDestinationContract {
    interface View extends IBaseView<Presenter> {

        void showAddresses(List<AddressVO> list);

        Context getContext();
    }

    interface Presenter extends IBasePresenter {
        String getProvince();

        String getCity();

        /**
         * Results arrive later through View.showAddresses, not as a return value.
         */
        void search(String city, String keyword);
    }
}
