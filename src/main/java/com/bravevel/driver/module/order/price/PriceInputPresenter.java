/*
 * Drives a fare-entry view for one order: it loads the order's cost items and detail, validates
 * and submits a fare with highway, bridge and parking charges, sends a contToServer request, and
 * fetches a secret phone number. Every request is keyed by orderUuid, so setOrderUuid must run
 * before onStart starts the first loads. Each Rx call is added to the inherited subscriptions, and
 * its results and errors come back through view callbacks and showNetworkError2. EventBus
 * registration is separate from the lifecycle methods, and the active flag limits push-triggered
 * detail reloads to the time between onStart and onDetach.
 */
package com.bravevel.driver.module.order.price;

import android.text.TextUtils;
import android.util.Log;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.OrderCostEntity;
import com.bravevel.driver.data.entity.SecretNumberEntity;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.OrderEvent;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.socket.SocketPushContent;
import com.bravevel.driver.util.SysConfigUtils;
import com.bravevel.utils.RxUtil;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PriceInputPresenter extends BasePresenter implements PriceInputContract.Presenter {

    /**
     * Read by every request method except requestSecretPhone's parameter path, which also uses
     * this field rather than its argument.
     */
    String orderUuid;
    PriceInputContract.View view;
    OrderRepository orderRepository;
    UserRepository userRepository;
    /**
     * Set true in onStart and false in onDetach; only the type 20203 event handler checks it.
     */
    boolean active;

    @Inject
    public PriceInputPresenter(PriceInputContract.View view, OrderRepository orderRepository, UserRepository userRepository) {

        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    /**
     * Neither onStart nor onDetach calls this, so the owner must pair it with unregisterEventBus
     * itself.
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        active=true;
        loadFareItems();
        // Both requests run independently, and their results reach the view in whatever order they
        // complete.
        loadOrderDetail();
    }

    @Override
    public void onDetach(){
        super.onDetach();
        active=false;

    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public String getOrderUuid() {
        return orderUuid;
    }

    @Override
    public void loadFareItems() {

        // A success goes to view.showCost, and a failure shows the shared network-error string.
        subscriptions.add(
                orderRepository.reqFareItems(
                        orderUuid
                )
                        .compose(RxUtil
                                .applySchedulers()
                        )
                        .subscribe(this::showOrderCost,
                                this::onFareItemsError
                        )
        );
    }

    private void showOrderCost(OrderCostEntity orderEntity){

        view.showCost(orderEntity);
    }

    void onFareItemsError(Throwable throwable){
        showNetworkError2(throwable, R.string.network_error,view,userRepository);

    }

    @Override
    public void updateFare(String fareStr, double highwayFare, double bridgeFare, double parkingFare) {

        // This stays null only when a request is actually sent, and any non-null value is toasted
        // and the slide control reset at the end.
        String error;

        if(TextUtils.isEmpty(fareStr)){
            error="请输入应收车费";
        }else {

            // Text that cannot be parsed becomes 0, so "abc" falls into the non-positive branch
            // just like "0" or "-3".
            double fare = parseFare(fareStr);

            if (fare <= 0) {
                error = "应收车费需大于0";
            } else {

                error = null;

                HashMap<String, String> body = new HashMap<>();
                body.put("orderUuid", orderUuid);
                // Only the parsed fare is re-serialized, so an input of "12" is sent as "12.0".
                // The three extra charges go out as passed, without any checks.
                body.put("fare", String.valueOf(fare));
                body.put("highwayFare", String.valueOf(highwayFare));
                body.put("bridgeFare", String.valueOf(bridgeFare));
                body.put("parkingFare", String.valueOf(parkingFare));

                // The response is mapped to OrderVO before scheduling; loading is shown on
                // subscribe and hidden after either success or error.
                subscriptions.add(
                        orderRepository.reqUpdateFare(
                                body
                        )
                                .map(entity -> OrderVO.createFrom(entity))
                                .compose(RxUtil.applySchedulers())
                                .doOnSubscribe(
                                        () -> showLoading()
                                )
                                .doAfterTerminate(
                                        () -> hideLoading()
                                )
                                .subscribe(item -> onFareUpdated(fare, item),
                                        this::onFareUpdateError
                                )
                );
            }
        }

        if(error!=null){

            view.toast(error);
            view.resetSlideView();
        }
    }

    void showLoading(){
        view.showLoadingView(true);
    }

    void hideLoading(){

        view.hideLoadingView();
    }

    void onFareUpdated(double fare, OrderVO item) {

       view.onOrderComplete(item,fare);
    }

    /**
     * The slide is reset so the driver can try again, and the detail is reloaded so the screen
     * matches the server's order state after the failed update.
     */
    void onFareUpdateError(Throwable throwable){
        view.resetSlideView();
        showNetworkError2(throwable, R.string.network_error,view,userRepository);
        loadOrderDetail();
    }

    /**
     * Returns 0 for any text Double.valueOf rejects, which updateFare treats as invalid; for
     * example "7.50" gives 7.5.
     */
    private double parseFare(String fareStr){

        double fare=0;

        try{
            Double d= Double.valueOf(fareStr);
            fare=d;
        }catch (Exception e){

        }

        return fare;
    }

    @Override
    public void loadOrderDetail() {

        // A success passes the OrderVO to view.onOrderStatusChanged, and a failure shows only the
        // network error.
        subscriptions.add(
                orderRepository.reqOrderDetail(orderUuid, true)
                        .map(entity -> OrderVO.createFrom(entity))
                        .compose(RxUtil.applySchedulers()
                        )
                        .subscribe(this::showOrderDetail,
                                this::onOrderDetailError
                        )
        );
    }

    private void showOrderDetail(OrderVO detail) {

        view.onOrderStatusChanged(detail);
    }

    private void onOrderDetailError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error,view,userRepository);
    }

    @Override
    public void contToServer() {

        // Uses showLoadingView(false), where updateFare passes true; the result goes to
        // view.onOrderUpdated.
        subscriptions.add(
                orderRepository.contToServer(
                        orderUuid
                )
                        .map(entity -> OrderVO.createFrom(entity))
                        .compose(RxUtil.applySchedulers()
                        )
                        .doOnSubscribe(
                                () -> showContLoading()
                        )
                        .doAfterTerminate(
                                () -> hideContDialog()
                        )
                        .subscribe(this::showContResult,
                                this::onContError
                        )
        );

    }

    void showContLoading(){
        view.showLoadingView(false);
    }

    void hideContDialog(){
        view.hideLoadingView();
    }

    private void showContResult(OrderVO item){
        view.onOrderUpdated(item);
    }

    private void onContError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error,view,userRepository);
    }


    /**
     * Handlers run on the main thread. Type 100 reloads fare items for any event, while type 20203
     * reloads the detail only when the pushed order matches this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {

        switch (event.type) {

            case 100:
                loadFareItems();
                break;

            case 20203:

                // reload the detail only for a push about the current order while active
                if(event.data!=null){

                    // Assumes a type 20203 payload is a SocketPushContent; any other payload type
                    // would throw ClassCastException here.
                    SocketPushContent content = (SocketPushContent) event.data;

                    if(content.data.orderUuid.equals( orderUuid)&&active){
                        loadOrderDetail();
                    }
                }

                break;


        }
    }


    @Override
    public void requestSecretPhone(String orderUuid) {
        // A blank config value becomes 0 for the hide-keep time, and any other value is parsed as
        // an int.
        String hideTime = SysConfigUtils.getInstance().getConfig().getPhoneHideKeepTime();
        subscriptions.add(
                userRepository.getSecretPhone(
                        this.orderUuid,
                        TextUtils.isEmpty(hideTime) ? 0 : Integer.parseInt(hideTime)
                )
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(() -> showPhoneLoading())
                        .doAfterTerminate(() -> hidePhoneLoading())
                        .subscribe(this::showSecretPhone,
                                this::onSecretPhoneError)
        );
    }

    void showPhoneLoading(){
        view.showProgressDialog();
    }
    void hidePhoneLoading(){
        view.hideProgressDialog();
    }

    private void showSecretPhone(SecretNumberEntity secretNumberEntity) {
        Log.v(""," iv_phone priceInput dealwithNewOrder ok hideNumb="+secretNumberEntity);
        // Only secretBindDTO.secretNo is passed to the view, and the full entity is just logged.
        view.showPhoneNumber(secretNumberEntity.secretBindDTO.secretNo);
    }

    private void onSecretPhoneError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error,view,userRepository);
    }
}
