/*
 * Pairs the search-order presenter with its view. The presenter takes keyword searches, loads by
 * status, paging, refresh and per-order actions, while the view receives order lists, route
 * details, loading state, network errors and the empty state. The view has separate showOrders and
 * appendOrders calls for delivering order lists.
 */
package com.bravevel.driver.module.carpool.search;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.DetailRouteEntity;
import com.bravevel.driver.data.entity.PoolOrderListEntity;

import java.util.List;

public interface SearchOrderContract {
    interface Presenter extends IBasePresenter {
        void searchByKeyword(String keyword);

        void loadOrders(int status);

        void loadMore();

        void refresh();

        void cancelOrder(String orderUuid);

        void selectOrder(String orderUuid);

        void searchRoute(String orderUuid, String driverUuid);
    }

    interface View extends IBaseView<Presenter> {
        void showRouteDetail(DetailRouteEntity detail);

        void showOrders(List<PoolOrderListEntity> orders);

        void dismissLoading();

        void showProgress();

        void appendOrders(List<PoolOrderListEntity> orders);

        void showNetworkError();

        void showEmptyView();
    }
}
