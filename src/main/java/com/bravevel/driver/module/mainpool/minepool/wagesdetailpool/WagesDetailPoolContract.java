/*
 * Pairs the wages detail screen's view and presenter. The presenter loads, refreshes and pages the
 * bills for a detail code, and the view shows or appends pages and opens the pass-bill screen.
 */
package com.bravevel.driver.module.mainpool.minepool.wagesdetailpool;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.carpool.BillDetailsPoolEntity;

import java.util.List;

public interface WagesDetailPoolContract {

    interface View extends IBaseView<Presenter> {

        void showBills(List<BillDetailsPoolEntity> billEntities);

        /**
         * The activity and adapter pass an entity's driver order UUID here.
         */
        void navigateToPassBill(String billDetailCode);

        void appendBills(List<BillDetailsPoolEntity> billEntities);
    }


    interface Presenter extends IBasePresenter {

        void loadBills(String detailCode);

        void refresh();

        void loadMore();

    }

}
