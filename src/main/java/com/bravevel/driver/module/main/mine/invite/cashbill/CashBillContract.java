/*
 * Defines the two sides of the cash bill screen. The view asks the presenter for the first or next
 * page, and the presenter reports results and stops spinners through the view's show and hide
 * methods.
 */
package com.bravevel.driver.module.main.mine.invite.cashbill;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.CashBillEntity;

import java.util.List;

public interface CashBillContract {
    interface View extends IBaseView<Presenter> {
        void hideRefreshing();
        void showItems(List<CashBillEntity> items);
        void hideLoadingMore();
        void showMoreItems(List<CashBillEntity> items);
    }

    interface Presenter extends IBasePresenter {
        void loadFirstPage();
        void loadNextPage();
    }
}
