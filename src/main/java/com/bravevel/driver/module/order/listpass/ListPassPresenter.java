/*
 * Presenter for the pass orders of one pool order: it loads data through OrderRepository, switches
 * the view's loading indicators, and passes on results or network errors. Each request is an Rx
 * chain that goes through RxUtil.applySchedulers and is added to the inherited subscriptions. A
 * doOnSubscribe and doAfterTerminate pair turns the indicators on and off, whether the call
 * succeeds or fails. onStart, refresh and retry all reload the route for the uuid stored by
 * setPoolOrderUuid, so it should be set before the presenter starts; otherwise null is sent. Other
 * calls page through the order pool, open an order's detail and cancel one pass order.
 */
package com.bravevel.driver.module.order.listpass;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.DetailRouteEntity;
import com.bravevel.driver.data.entity.OrderPoolEntity;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class ListPassPresenter extends BasePresenter implements ListPassContract.Presenter {

    private ListPassContract.View view;
    private OrderRepository orderRepository;
    private UserRepository userRepository;
    /**
     * Page whose pool orders were delivered last; it is set on success and decides between
     * replacing and appending.
     */
    private int page =1;
    /**
     * Pool order whose route is loaded by refresh and retry; null until setPoolOrderUuid is
     * called.
     */
    private String orderUuid;

    @Inject
    public ListPassPresenter(ListPassContract.View view,
                             OrderRepository orderRepository,UserRepository userRepository){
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

    public void refresh(){
        startRouteSet(orderUuid);
    }

    public void retry(){
        startRouteSet(orderUuid);
    }

    @Override
    public void loadOrdersByPage(int page) {
        Log.v("ListPassPresenter","reqOrderList");
        // finishLoading runs after success or error alike, so the indicator matching the page
        // number is always closed.
        subscriptions.add(orderRepository.getDriverOrderPool(page,10,0)
                .compose(RxUtil.<String>applySchedulers())
                .doAfterTerminate(()-> finishLoading(page)
        ).subscribe(str->onOrderPoolLoaded(page,str),
                error->onOrderPoolError(error)));
    }

    private void finishLoading(int page){
        // Page 1 or lower is treated as the first page and closes the refresh indicator; any
        // higher page closes the load-more indicator.
        if(page<=1) {
            view.hideRefresh();
        }else{
            view.hideLoadMore();
        }
    }

    private void onOrderPoolLoaded(int page, String str){
        Log.v("ListPassPresenter","reqOrderList success str="+str);
        JSONObject object = JSON.parseObject(str);
        // The response must be a JSON object whose "list" field holds an array, which is parsed
        // into OrderPoolEntity objects.
        String ordersJsonStr = object.getString("list");
        List<OrderPoolEntity> orders =JSON.parseArray(ordersJsonStr, OrderPoolEntity.class);
        this.page = page;
        // Example: a success for page 1 replaces the shown list via showPoolOrders, while page 3
        // adds to it via appendPoolOrders.
        if(this.page <=1){
            view.showPoolOrders(orders);
        }else {
            view.appendPoolOrders(orders);
        }
    }

    private void onOrderPoolError(Throwable throwable){
        Log.v("ListPassPresenter","reqOrderList fail");
        // Error display is delegated to the inherited showNetworkError2, using the generic network
        // error string.
        showNetworkError2(throwable, R.string.network_error,view,userRepository);
    }

    @Override
    public void loadPassOrders(String orderId) {
        Log.v("ListPassPresenter","reqOrderDetail");
        // The detail is fetched, converted to an OrderVO, and the view then navigates to that
        // order; unlike the route and cancel requests, this one passes true to showLoadingView.
        subscriptions.add(orderRepository.reqOrderDetail(orderId,true)
                                 .map(orderEntity->OrderVO.createFrom(orderEntity))
                                 .compose(RxUtil.<OrderVO>applySchedulers())
                                 .doOnSubscribe(()->showProgress())
                                 .doAfterTerminate(()->resetOrderViews())
                                 .subscribe(orderVO->onOrderDetailLoaded(orderVO),orderVO->onOrderDetailError(orderVO)));
    }

    final void showProgress(){
        view.showLoadingView(true);
    }

    /**
     * All three indicators are closed together, so whichever one is showing goes away after
     * success or error.
     */
    final void resetOrderViews(){
        view.hideRefresh();
        view.hideLoadingView();
        view.hideLoadMore();
    }

    private void onOrderDetailLoaded(OrderVO orderVO){
        Log.v("ListPassPresenter","reqOrderDetail success");
        view.navigateToOrder(orderVO);
    }

    private void onOrderDetailError(Throwable throwable){
        Log.v("ListPassPresenter","reqOrderDetail fail");
        showNetworkError2(throwable, R.string.network_error,view,userRepository);
    }

    @Override
    public void setPoolOrderUuid(String orderUuid){
        this.orderUuid = orderUuid;
    }

    @Override
    public void startRouteSet(String driverOrderuuid) {
        Log.v("ListPassPresenter","kmw driverOrderByUuid driverOrderuuid="+driverOrderuuid);
        subscriptions.add(orderRepository.driverOrderByUuid(driverOrderuuid)
                                  .compose(RxUtil.<String>applySchedulers())
                                  .doOnSubscribe(()->showRouteLoading())
                                  .doAfterTerminate(()->resetRouteViews())
                                  .subscribe(str->onRouteLoaded(str),str->onRouteError(str)));
    }

    final void showRouteLoading(){
        view.showLoadingView(false);
    }

    final void resetRouteViews(){
        view.hideRefresh();
        view.hideLoadingView();
        view.hideLoadMore();
    }

    final void onRouteLoaded(String str){
        Log.v("ListPassPresenter","kmw driverOrderByUuid success str="+str);
        // A null or empty response leaves the list unchanged, although doAfterTerminate still
        // resets the loading views.
        if (!TextUtils.isEmpty(str)) {
            DetailRouteEntity detailRouteEntity = JSON.parseObject(str, DetailRouteEntity.class);
            // If parsing yields null, the view receives null instead of a list.
            view.showPassOrders(detailRouteEntity==null?null:detailRouteEntity.getOrderList());
        }
    }

    private void onRouteError(Throwable throwable){
        Log.v("ListPassPresenter","kmw driverOrderByUuid fail");
        showNetworkError2(throwable, R.string.network_error,view,userRepository);
    }

    @Override
    public void cancelRoute(String poolOrderUuid, String passOrderUuid) {
        Log.v("ListPassPresenter","kmw cancelPassOrder passOrderUuid="+passOrderUuid);
        subscriptions.add(orderRepository.cancelPassOrder(poolOrderUuid,passOrderUuid)
                                 .compose(RxUtil.<String>applySchedulers())
                                 .doOnSubscribe(()->showOrderLoading())
                                 .doAfterTerminate(()->hideOrderLoading())
                .subscribe(str->onPassCancelled(str),str->onCancelError(str)));
    }

    final void showOrderLoading(){
        view.showLoadingView(false);
    }

    /**
     * Only the loading view is closed; the refresh and load-more indicators are left as they are.
     */
    final void hideOrderLoading(){
        view.hideLoadingView();
    }

    private void onPassCancelled(String str){
        Log.v("ListPassPresenter","kmw cancelPassOrder success str="+str);
        view.onCancelSuccess();
    }

    private void onCancelError(Throwable throwable){
        Log.v("ListPassPresenter","kmw cancelPassOrder fail");
        showNetworkError2(throwable,R.string.network_error,view,userRepository);
    }
}
