/*
 * Loads the bills of one order and drives the screen. setOrderUuid() stores the id, onStart()
 * loads it, and loadBills() subscribes to the order repository, showing a loading view while the
 * request runs. The result goes to view.showBills(), and failures go to the base class's
 * network-error handling along with the user repository.
 */
package com.bravevel.driver.module.mainpool.minepool.wagespool.passbill;

import android.util.Log;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.functions.Action1;

public class PassBillPresenter extends BasePresenter implements PassBillContract.Presenter {
    private PassBillContract.View view;
    private UserRepository userRepository;
    private OrderRepository orderRepository;
    private String orderUuid;

    @Inject
    public PassBillPresenter(PassBillContract.View view, OrderRepository orderRepository, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        // Must be called before onStart(), otherwise loadBills() receives null.
        this.orderUuid = orderUuid;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called from the activity's onResume(), so each resume issues a new request.
        loadBills(orderUuid);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void loadBills(String orderUuid) {
        Log.v("PassBillPresenter", "passOrderList");
        // The subscription is added to the base class's subscriptions, where it is held with the
        // presenter's other subscriptions.
        subscriptions.add(orderRepository.passOrderList(orderUuid).
                compose(RxUtil.applySchedulers())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        setLoading();
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Runs after either success or error, so the loading view is hidden in
                        // both cases.
                        hideLoading();
                    }
                })
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // The raw Action1 delivers the result as Object, so it is cast to List
                        // before being passed to the view.
                        onBillsLoaded((List) o);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onLoadError((Throwable) o);
                    }
                }));
    }

    final void setLoading() {
        view.showLoadingView(false);
    }

    final void hideLoading() {
        view.hideLoadingView();
    }

    private void onBillsLoaded(List str) {
        Log.v("PassBillPresenter", "passOrderList success str=");
        view.showBills(str);
    }

    private void onLoadError(Throwable e) {
        Log.v("PassBillPresenter", "passOrderList fail");
        // Passes the network_error string, the view and the user repository to the base class's
        // error handling.
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }
}
