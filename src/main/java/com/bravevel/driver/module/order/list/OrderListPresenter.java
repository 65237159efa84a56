/*
 * Loads the driver's order list page by page through OrderRepository and passes each page to the
 * view. It also fetches one order's detail, converts it to an OrderVO and opens it. Each request
 * joins the inherited subscriptions, and every error goes through one network-error path.
 */
package com.bravevel.driver.module.order.list;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.OrderSummaryEntity;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * 功能:订单列表（分页）
 */
public class OrderListPresenter extends BasePresenter implements OrderListContract.Presenter {

    /**
     * 一页的条数，少于它表示没有更多
     */
    private static final int PAGE_SIZE = 10;

    OrderListContract.View view;
    OrderRepository orderRepository;
    UserRepository userRepository;

    /**
     * Last page that loaded successfully. It changes only in onOrdersLoaded, so after a failed
     * loadMore the next call asks for the same page again. Before any page has loaded, loadMore
     * asks for page 1.
     */
    int page = 0;

    @Inject
    public OrderListPresenter(OrderListContract.View view, OrderRepository orderRepository, UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void onStart() {
        super.onStart();
        refresh();
    }

    @Override
    public void refresh() {
        loadPage(1);
    }

    @Override
    public void loadMore() {
        loadPage(page + 1);
    }

    /**
     * nowPage is captured in the callback, so the stored page and the first-page flag match the
     * request that produced this list, not the page value when the reply arrives.
     */
    private void loadPage(int nowPage) {
        subscriptions.add(orderRepository.reqOrderList(nowPage)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> view.hideRefresh())
                .subscribe(list -> onOrdersLoaded(nowPage, list), this::onError));
    }

    private void onOrdersLoaded(int nowPage, List<OrderSummaryEntity> list) {
        page = nowPage;
        view.showOrders(list, nowPage == 1);
        // With PAGE_SIZE 10, a page of 7 sets no-more and a full page of 10 does not. The next
        // loadMore may then return an empty list, which sets it.
        view.showNoMore(list == null || list.size() < PAGE_SIZE);
    }

    @Override
    public void loadOrder(String orderUuid) {
        subscriptions.add(orderRepository.reqOrderDetail(orderUuid, true)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(view::openOrder, this::onError));
    }

    private void onError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }
}
