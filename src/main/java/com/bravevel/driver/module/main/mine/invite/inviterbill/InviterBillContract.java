/*
 * Pairs the invite-bill view and presenter. The presenter drives refresh and paging, and the view
 * receives the first page, further pages, the empty state and the signals that stop the refresh
 * and load-more indicators.
 */
package com.bravevel.driver.module.main.mine.invite.inviterbill;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.InviteBillEntity;

import java.util.List;

public interface InviterBillContract {
    interface View extends IBaseView<Presenter> {

        void showBills(List<InviteBillEntity> result);

        void stopRefresh();

        /**
         * Ends the load-more indicator.
         */
        void stopLoadMore();

        void showMoreBills(List<InviteBillEntity> result);
        void showEmpty();
    }

    interface Presenter extends IBasePresenter {
        void refresh();
        void loadMore();
    }
}
