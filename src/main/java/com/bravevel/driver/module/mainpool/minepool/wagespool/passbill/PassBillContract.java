/*
 * Pairs the presenter and view of the bill screen: the view hands over an order id, the presenter
 * loads that order's bills, and the view displays the returned list.
 */
package com.bravevel.driver.module.mainpool.minepool.wagespool.passbill;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.carpool.BillPoolPoolEntity;

import java.util.List;

public interface PassBillContract {
    interface Presenter extends IBasePresenter {

        void setOrderUuid(String orderUuid);

        void loadBills(String orderUuid);
    }

    interface View extends IBaseView<Presenter> {
        void showBills(List<BillPoolPoolEntity> data);
    }
}
