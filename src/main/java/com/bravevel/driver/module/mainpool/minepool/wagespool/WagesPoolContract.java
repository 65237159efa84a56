/*
 * Pairs the wages-pool screen's view and presenter interfaces: the presenter takes tab, date-range
 * and paging requests, and answers through the view's show, append, date and tab methods.
 */
package com.bravevel.driver.module.mainpool.minepool.wagespool;

import android.content.Context;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.BillPayrollPoolEntity;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.module.main.mine.wallet.wages.BillPayedEntity;

import java.util.List;

public interface WagesPoolContract {

    interface View extends IBaseView<Presenter> {
        void showPayData(BillPayedEntity entity);

        /**
         * Uses the same codes as selectBillType: 0 all, 1 transferred, 2 not transferred.
         */
        void selectTab(int type);

        /**
         * isStart true targets the start date field, false the end date field.
         */
        void setBillDate(String text, boolean isStart);

        /**
         * showBills replaces the list for a first page, while appendBills adds a later page to it.
         */
        void showBills(List<BillPayrollPoolEntity> entityList);

        void appendBills(List<BillPayrollPoolEntity> entityList);
    }

    interface Presenter extends IBasePresenter {

        void selectBillType(int type);

        void pickStartDate(Context context);

        void pickEndDate(Context context);

        void loadFirstPage();

        void loadMore();

        DriverEntity getDriver();
    }
}
