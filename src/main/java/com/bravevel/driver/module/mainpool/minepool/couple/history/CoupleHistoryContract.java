/*
 * Presenter–view contract for couple history: the presenter offers refresh and loadMore, and the
 * view receives a replacement list or an extra page.
 */
package com.bravevel.driver.module.mainpool.minepool.couple.history;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.CoupleHistoryEntity;

import java.util.List;

public abstract interface CoupleHistoryContract {
    public static abstract interface Presenter
            extends IBasePresenter {
        public abstract void refresh();

        public abstract void loadMore();
    }

    public static abstract interface View
            extends IBaseView<CoupleHistoryContract.Presenter> {
        /**
         * Receives the first page, which replaces the current rows.
         */
        public abstract void showHistory(List<CoupleHistoryEntity> list);

        /**
         * Receives a following page, which is appended to the current rows.
         */
        public abstract void showMoreHistory(List<CoupleHistoryEntity> list);
    }
}
