/*
 * Loads the driver's order pool page by page from OrderRepository and pushes the parsed orders to
 * the list view. It also fetches one order's detail so the view can open it. setPageState is the
 * single path for list requests: a result for page 1 replaces the list, any later page appends,
 * and the matching spinner is hidden once the request ends either way. status is sent with every
 * list request, so initOrderType or setOrderType must run before onStart triggers the first
 * refresh, or the request goes out with 0. Every subscription is added to the inherited
 * subscriptions holder.
 */
package com.bravevel.driver.module.order.listpool;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.OrderPoolEntity;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class ListPoolPresenter extends BasePresenter implements ListPoolContract.Presenter {

    private ListPoolContract.View view;
    private OrderRepository orderRepository;
    private UserRepository userRepository;

    /**
     * Order type passed as the third argument to getDriverOrderPool; stays 0 until initOrderType
     * or setOrderType sets it.
     */
    private int status = 0;

    @Inject
    public ListPoolPresenter(ListPoolContract.View view, OrderRepository orderRepository, UserRepository userRepository) {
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
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Index of the last page that loaded; 0 until the first success, so loadNextPage before any
     * load asks for page 1.
     */
    int page = 0;

    /**
     * Asks for page 1. page moves only when it loads, so after a failed refresh loadNextPage asks
     * for the page after the orders still shown.
     */
    public void refresh() {
        setPageState(1);
    }

    /**
     * With page at 3 after pages 1 to 3 have loaded, this requests page 4.
     */
    public void loadNextPage() {
        int nextPage = page + 1;
        setPageState(nextPage);
    }

    @Override
    public void initOrderType(int type) {
        status = type;
    }

    @Override
    public void setPageState(int pageIndex) {
        String tag = "ListPoolPresenter";
        Log.v(tag, "reqOrderList");
        // Page size is fixed at 10. doAfterTerminate runs after both success and error, so the
        // spinner matching pageIndex is hidden in either case.
        subscriptions.add(
                orderRepository.getDriverOrderPool(pageIndex, 10, status)
                        .compose(RxUtil.applySchedulers())
                        .doAfterTerminate(() -> showPageLoading(pageIndex))
                        .subscribe(str -> onOrdersLoaded(pageIndex, str), this::onOrderListError)
        );
    }

    void showPageLoading(int pageIndex) {
        // Index 1, or anything lower, counts as a refresh, the same split onOrdersLoaded uses to
        // choose between replacing and appending.
        if (pageIndex <= 1) {
            view.hideRefreshing();
        } else {
            view.hideLoadingMore();
        }
    }

    void onOrdersLoaded(int pageIndex, String str) {
        String tag = "ListPoolPresenter";
        Log.v(tag, "reqOrderList success str=" + str);
        // The response is a JSON object whose "list" field holds the order array; each element is
        // mapped to an OrderPoolEntity.
        JSONObject obj = JSON.parseObject(str);
        List<OrderPoolEntity> body = JSON.parseArray(obj.getString("list"), OrderPoolEntity.class);

        // Set only after parsing, so a failed request leaves page where it was.
        page = pageIndex;
        if (pageIndex <= 1) {
            view.showOrders(body);
        } else {
            view.appendOrders(body);
        }
    }

    private void onOrderListError(Throwable t) {
        String tag = "ListPoolPresenter";
        Log.v(tag, "reqOrderList fail");
        // List and detail failures both report through the same BasePresenter helper with the
        // generic network error string.
        showNetworkError2(t, R.string.network_error, view, userRepository);
    }

    @Override
    public void setOrderType(int type) {
        status = type;
    }

    @Override
    public int getOrderType() {
        return status;
    }

    /**
     * Requests the detail of order id, converts it to an OrderVO and navigates to it on success;
     * the true flag is passed to the repository as is.
     */
    @Override
    public void showError(String id) {
        String tag = "ListPoolPresenter";
        Log.v(tag, "reqOrderDetail");
        subscriptions.add(
                orderRepository.reqOrderDetail(id, true)
                        .map(OrderVO::createFrom)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(this::showListRefreshed)
                        .doAfterTerminate(this::hideDetailLoading)
                        .subscribe(this::showOrderDetail, this::onOrderDetailError)
        );
    }

    void showListRefreshed() {
        view.showLoadingView(true);
    }

    void hideDetailLoading() {
        view.hideLoadingView();
    }

    private void showOrderDetail(OrderVO order) {
        String tag = "ListPoolPresenter";
        Log.v(tag, "reqOrderDetail success");
        view.navigateToOrder(order);
    }

    private void onOrderDetailError(Throwable t) {
        String tag = "ListPoolPresenter";
        Log.v(tag, "reqOrderDetail fail");
        showNetworkError2(t, R.string.network_error, view, userRepository);
    }
}
