/*
 * Pairs the wages screen with its presenter. The presenter takes status changes, date-picker
 * requests and paging calls. It sends back the status, a paid summary, the date labels and bill
 * pages: showBills after a refresh and appendBills after each loadMore.
 */
package com.bravevel.driver.module.main.mine.wallet.wages;

import android.content.Context;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.DriverEntity;

import java.util.List;

public interface MyWagesContract {

    interface View extends IBaseView<Presenter>{
        void setStatus(int status);
        void showPayedInfo(BillPayedEntity billPayedEntity);
        void setDateText(String date, boolean isStart);
        void showBills(List<BillPayrollEntity> bills);
        void appendBills(List<BillPayrollEntity> bills);
    }

    interface Presenter extends IBasePresenter{
        void setStatus(int status);
        void showStartDatePicker(Context context);
        void showEndDatePicker(Context context);
        void refresh();
        void loadMore();
        DriverEntity getDriverInfo();
    }
}
