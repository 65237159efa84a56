/*
 * Declares the order-list view and presenter. The presenter pages through orders and loads one
 * order's detail. The view replaces or appends rows, sets the no-more state, stops the refresh
 * indicators and opens the chosen order.
 */
package com.bravevel.driver.module.order.list;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.OrderSummaryEntity;
import com.bravevel.driver.module.vo.OrderVO;

import java.util.List;

/**
 * 功能:订单列表
 */
public interface OrderListContract {

    interface View extends IBaseView<Presenter> {

        /**
         * 显示订单
         *
         * @param refresh true 刷新（替换列表），false 加载更多（追加）
         */
        void showOrders(List<OrderSummaryEntity> list, boolean refresh);

        // 没有更多订单
        void showNoMore(boolean noMore);

        // 结束刷新、加载
        void hideRefresh();

        // 打开订单（按订单状态选择页面）
        void openOrder(OrderVO order);
    }

    interface Presenter extends IBasePresenter {

        void refresh();

        /**
         * Requests the page after the last one that loaded; the rows arrive through showOrders
         * with refresh false.
         */
        void loadMore();

        // 获取订单详情后打开
        void loadOrder(String orderUuid);
    }
}
