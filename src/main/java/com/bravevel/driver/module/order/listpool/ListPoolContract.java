/*
 * Contract between the order-pool list screen and its presenter. The view receives full or
 * appended order pages and calls that stop its spinners. The presenter holds the order type, which
 * the fragment reads to pick a detail screen.
 */
package com.bravevel.driver.module.order.listpool;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.OrderPoolEntity;
import com.bravevel.driver.module.vo.OrderVO;

import java.util.List;

public interface ListPoolContract {

    interface View extends IBaseView<Presenter> {

        void navigateToOrder(OrderVO orderId);

        void showOrders(List<OrderPoolEntity> orders);

        void appendOrders(List<OrderPoolEntity> orders);

        void hideLoadingMore();

        void hideRefreshing();
    }

    interface Presenter extends IBasePresenter {
        void initOrderType(int orderType);

        void showError(String errorMessage);

        void setPageState(int pageState);

        int getOrderType();

        void setOrderType(int orderType);
    }
}
