/*
 * Presenter behind a searchable order list and the order actions reached from it. searchByKeyword
 * and loadOrders only store a keyword and a status, which later list requests send. loadMore
 * fetches the first page of 10 and replaces the shown list, while refresh fetches the page held in
 * page and appends it. Each reply moves page on, so loadMore followed by repeated refresh calls
 * walks pages 2, 3 and so on. The other methods send one request each, by order uuid or driver
 * uid, and report the outcome to the view. Every request is added to subscriptions, shows the
 * loading view on subscribe and hides it once it terminates.
 */
package com.bravevel.driver.module.carpool.search;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.DetailRouteEntity;
import com.bravevel.driver.data.entity.PoolOrderListEntity;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class SearchOrderPresenter extends BasePresenter implements SearchOrderContract.Presenter {
    private SearchOrderContract.View view;
    ///datasource
    private OrderRepository orderRepository;
    private UserRepository userRepository;

    /**
     * Search text sent with every list request and with driverConfirm. It stays empty until
     * searchByKeyword is called.
     */
    private String keyword = "";
    /**
     * Status filter for list requests. It starts at 1 until loadOrders replaces it.
     */
    private int status = 1;
    /**
     * Next page that refresh will request. It starts at 1, so a refresh before any loadMore asks
     * for page 1 and appends it to whatever is shown.
     */
    private int page = 1;

    @Inject
    public SearchOrderPresenter(SearchOrderContract.View view, OrderRepository orderRepository,
                                UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void searchByKeyword(String keyword) {
        // Only stores the keyword. No request is made until loadMore or refresh runs.
        this.keyword = keyword;
    }

    @Override
    public void loadOrders(int status) {
        // Only stores the status. The list is not reloaded here.
        this.status = status;
    }


    @Override
    public void loadMore() {
        // Always asks for page 1 with 10 rows, whatever page holds. A reply then sets page to 2
        // through setPageTwo, so the next refresh continues with the second page.
        subscriptions.add(orderRepository.queryOrderOnTheWay(keyword,status,1,10)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::onRefreshStart)
                .doAfterTerminate(this::onRefreshEnd)
                .doOnNext(s -> setPageTwo())
                .subscribe(this::onRefreshSuccess, this::onRefreshError));

    }

    // ----------------------------------------------------------------

    // refresh order list

    private void onRefreshStart() {
        view.showLoadingView(false);
    }

    private void onRefreshEnd() {
        view.hideLoadingView();
        view.dismissLoading();
    }

    private void setPageTwo() {
        page = 2;
    }

    /**
     * Handles a first-page reply. It parses the body as a JSON object, reads its "list" field as a
     * JSON array and hands the orders to showOrders, which replaces the list.
     */
    private void onRefreshSuccess(String Str) {

        Log.v("SearchOrderPresenter","qjz queryOrderOnTheWay refresh success str="+Str);
        JSONObject result = JSON.parseObject(Str);
        String orderListStr= result.getString("list");
        // A missing or empty "list" field skips the view call, so the rows already shown stay in
        // place.
        if(!TextUtils.isEmpty(orderListStr)){
            List<PoolOrderListEntity> orders = JSON.parseArray(orderListStr, PoolOrderListEntity.class);
                view.showOrders(orders);
        }

    }

    private void onRefreshError(Throwable e) {
        showNetworkError2(e,R.string.network_error,view,userRepository);
    }

    // load more order list
    @Override
    public void refresh() {
        Log.v("SearchOrderPresenter","qjzmore queryOrderOnTheWay loadMore nowPage="+page);
        // Requests page rows 10 at a time. Example: after loadMore, page is 2, so this asks for
        // page 2 and its reply moves page to 3.
        subscriptions.add(orderRepository.queryOrderOnTheWay(keyword, status, page,10)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::onLoadMoreStart)
                .doAfterTerminate(this::onLoadMoreEnd)
                .doOnNext(s -> increasePage())
                .subscribe(this::onLoadMoreSuccess, this::onLoadMoreError));
    }

    private void onLoadMoreStart() {
        view.showLoadingView(false);
    }

    private void onLoadMoreEnd() {
        view.hideLoadingView();
        view.showProgress();
    }

    /**
     * Runs from doOnNext for any reply, before onLoadMoreSuccess and even when the reply has no
     * list. An error reply leaves page unchanged, so the same page is asked for again.
     */
    private void increasePage() {
        page++;
    }

    /**
     * Parses the reply the same way as onRefreshSuccess, but passes the rows to appendOrders so
     * they are added after the current ones.
     */
    private void onLoadMoreSuccess(String Str) {

        Log.v("SearchOrderPresenter","qjzmore queryOrderOnTheWay loadMore success str="+Str);
        JSONObject jsonObject = JSON.parseObject(Str);
        String orderListStr= jsonObject.getString("list");
        if(!TextUtils.isEmpty(orderListStr)){
            List<PoolOrderListEntity> orders = JSON.parseArray(orderListStr, PoolOrderListEntity.class);
            view.appendOrders(orders);
        }

    }

    private void onLoadMoreError(Throwable e) {
        showNetworkError2(e,R.string.network_error,view,userRepository);

    }


    @Override
    public void cancelOrder(String orderuuid) {

        Log.v("DetailRoutePresenter","qjz driverOrderByUuid " +
                "driverOrderuuid="+orderuuid);


        // Fetches one order by uuid through driverOrderByUuid and shows its route detail.
        subscriptions.add(orderRepository.driverOrderByUuid(orderuuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::onSelectStart)
                .doAfterTerminate(this::onSelectEnd)
                .subscribe(this::onSelectSuccess,this::onSelectError));


    }

    private void onSelectStart() {
        view.showLoadingView(false);
    }

    private void onSelectEnd() {
        view.hideLoadingView();
    }

    private void onSelectSuccess(String Str) {

        Log.v("DetailRoutePresenter","qjz driverOrderByUuid success str="+Str);
        JSONObject result = JSON.parseObject(Str);
        // The whole reply body, not a nested field, is mapped onto DetailRouteEntity.
        DetailRouteEntity detailRouteEntity = JSON.parseObject(Str, DetailRouteEntity.class);
        view.showRouteDetail(detailRouteEntity);
    }

    private void onSelectError(Throwable e) {

        Log.v("DetailRoutePresenter","qjz driverOrderByUuid fail");

        // On failure the view gets null before the error message, so showRouteDetail has to accept
        // null.
        view.showRouteDetail(null);
        showNetworkError2(e,R.string.network_error,view,userRepository);

    }

    @Override
    public void selectOrder(String orderuuid) {

        Log.v("DetailRoutePresenter","qjz driverOrderCancel driverOrderuuid="+orderuuid);
        // Sends the uuid to driverOrderCancel. Its outcome is reported through the onCancel
        // handlers.
        subscriptions.add(orderRepository.driverOrderCancel(orderuuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::onCancelStart)
                .doAfterTerminate(this::onCancelEnd)
                .subscribe(this::onCancelSuccess,this::onCancelError));


    }

    private void onCancelStart() {
        view.showLoadingView(false);
    }

    private void onCancelEnd() {
        view.hideLoadingView();
    }

    private void onCancelSuccess(String Str) {

        Log.v("DetailRoutePresenter","qjz driverOrderCancel success str="+Str);
        view.showNetworkError();
    }

    private void onCancelError(Throwable e) {

        Log.v("DetailRoutePresenter","qjz driverOrderCancel fail");

        showNetworkError2(e,R.string.network_error,view,userRepository);

    }

    @Override
    public void searchRoute(String orderuuid, String driverUid) {

        // Sends the stored keyword and driverUid to driverConfirm. A success calls showEmptyView.
        subscriptions.add(orderRepository.driverConfirm(keyword,driverUid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::onConfirmStart)
                .doAfterTerminate(this::onConfirmEnd)
                .subscribe(this::onConfirmSuccess,this::onConfirmError));

    }

    private void onConfirmStart() {
        view.showLoadingView(false);
    }

    private void onConfirmEnd() {
        view.hideLoadingView();
    }

    private void onConfirmSuccess(String Str) {

        Log.v("SearchOrderPresenter","qjz driverConfirm success str="+Str);
        view.showEmptyView();
    }

    private void onConfirmError(Throwable e) {

        Log.v("SearchOrderPresenter","qjz driverConfirm fail");
        showNetworkError2(e,R.string.network_error,view,userRepository);

    }
}
