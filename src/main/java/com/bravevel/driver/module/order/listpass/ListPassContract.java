/*
 * Pairs the pass-order list view with its presenter. ListPassFragment implements View and drives
 * the Presenter: it sets the pool order UUID, asks for refreshes and cancellations, and starts and
 * detaches the presenter. In return it receives pass orders to show, refresh and load-more
 * completion, and cancel success.
 */
package com.bravevel.driver.module.order.listpass;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.OrderPoolEntity;
import com.bravevel.driver.data.entity.PoolOrderListEntity;
import com.bravevel.driver.module.vo.OrderVO;

import java.util.List;

public interface ListPassContract {
    interface View extends IBaseView<ListPassContract.Presenter> {
        void showPoolOrders(List<OrderPoolEntity> orders);

        void hideRefresh();

        void hideLoadMore();

        void navigateToOrder(OrderVO orderVO);

        void appendPoolOrders(List<OrderPoolEntity> orders);

        void showPassOrders(List<PoolOrderListEntity> poolOrderListEntities);

        void onCancelSuccess();
    }

    interface Presenter extends IBasePresenter {
        void setPoolOrderUuid(String orderUuid);

        void loadOrdersByPage(int page);

        void loadPassOrders(String poolOrderUuid);

        /**
         * Takes the pool order UUID from the fragment's arguments and the pass order UUID the
         * driver picked from a row's icon.
         */
        void cancelRoute(String poolOrderUuid, String passOrderUuid);

        void startRouteSet(String passOrderUuid);
    }
}
