package com.bravevel.driver.module.carpool.search;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.DetailRouteEntity;
import com.bravevel.driver.data.entity.PoolOrderListEntity;

import java.util.List;

/**
 * Pairs the search screen's presenter and view. The view receives its presenter through
 * IBaseView<Presenter>.
 */
public interface SearchOrderContract {
    interface Presenter extends IBasePresenter {
        void requestOrders(int page);

        void requestRouteDetail(String routeUuid);

        void inviteOrder(String routeUuid, String orderUuid);

        void setRouteUuid(String routeUuid);

        void refreshOrders();

        void setOrderUuid(String orderUuid);

        void loadMoreOrders();
    }

    interface View extends IBaseView<Presenter> {
        void showRouteDetail(DetailRouteEntity detail);

        void setOrders(List<PoolOrderListEntity> orders);

        void showEmpty();

        void addOrders(List<PoolOrderListEntity> orders);

        void finishRefresh();

        void finishLoadMore();

        void showNoMore();
    }
}
