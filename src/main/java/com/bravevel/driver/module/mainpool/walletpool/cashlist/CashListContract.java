/*
 * Pairs a presenter with a view. The presenter tracks the current view type and selected entity
 * and loads or reloads data. The view switches between the list, income and cashed screens and
 * shows or appends CashListEntity rows.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashlist;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.CashListEntity;

import java.util.List;

public interface CashListContract {

    interface Presenter extends IBasePresenter {
        void switchViewType(CashListViewType type);

        CashListViewType getViewType();

        CashListEntity getSelectedEntity();

        void selectEntity(CashListEntity entity);

        void loadData(boolean showLoading);

        void reload();
    }

    interface View extends IBaseView<Presenter> {

        void showViewType(CashListViewType type);

        void showList(List<CashListEntity> orders, boolean append);

        void appendList(List<CashListEntity> orders, boolean append);

    }

}
