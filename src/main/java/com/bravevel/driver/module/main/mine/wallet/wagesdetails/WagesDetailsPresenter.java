/*
 * Loads the lines of one bill and the detail of a single order, and pushes each result to the
 * view. Each request is an RxJava chain stored in the inherited subscriptions collection, run
 * through RxUtil.applySchedulers and sent to showNetworkError2 on failure. The bill reply is a
 * JSON string; its billOrderDetail array is parsed into BillDetailsEntity items. The order request
 * shows the loading view on subscribe and hides it when the request ends.
 */
package com.bravevel.driver.module.main.mine.wallet.wagesdetails;

import android.util.Log;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WagesDetailsPresenter extends BasePresenter implements WagesDetailsContract.Presenter {

    UserRepository userRepository;
    WagesDetailsContract.View view;
    OrderRepository orderRepository;

    BillDetailsEntity billDetail;

    @Inject
    public WagesDetailsPresenter(UserRepository userRepository, WagesDetailsContract.View view,
                                 OrderRepository orderRepository) {
        this.userRepository = userRepository;
        this.view = view;
        this.orderRepository = orderRepository;
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void loadBillDetails(String billCode) {
        requestBillDetails(billCode);
    }

    /**
     * The first argument to getBillDetail is fixed at "1"; only the bill code varies between
     * calls.
     */
    private void requestBillDetails(String billCode) {
        subscriptions.add(userRepository
                .getBillDetail("1", billCode)
                .map(s -> s)
                .compose(RxUtil.applySchedulers())
                .subscribe(o -> onBillDetailsLoaded(o), t -> onBillDetailsError(t)));
    }


    /**
     * A JSONException is only logged, so a malformed reply leaves the view with whatever it
     * already showed.
     */
    private void onBillDetailsLoaded(String s) {
        Log.v("", "loadBillDetails entity=" + s);
        try {
            JSONObject jsonObject = new JSONObject(s);

            // The org.json getJSONArray throws JSONException when the key is missing or is not an
            // array, which skips showBillDetails and goes to the catch below.
            JSONArray jsonArray = jsonObject.getJSONArray("billOrderDetail");
            if (jsonArray != null) {
                String[] ss = new String[jsonArray.length()];
                // The array is turned back into text so that parseList can read it from a string.
                List<BillDetailsEntity> billEntities = BillDetailsEntity.parseList(jsonArray.toString
                        ());
                view.showBillDetails(billEntities);
            }
        } catch (JSONException e) {
            Log.v("", "getCashStr getBillDetail ss ok JSONException=" + e);
        }
    }

    private void onBillDetailsError(Throwable t) {
        showNetworkError2(t, R.string.network_error, view, userRepository);
    }

    @Override
    public void loadOrderDetail(BillDetailsEntity entity) {
        // The entity must be non-null; only its order uuid is sent.
        String uuid = entity.getOrderUuid();
        subscriptions.add(orderRepository
                .reqOrderDetailPool(uuid)
                .map(d -> OrderVO.createFrom(d))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .doAfterTerminate(() -> hideProgress())
                .subscribe(o -> showOrderDetail(o), e -> handleOrderError(e)));
    }

    private void showProgress() {
        view.showLoadingView(true);
    }

    private void hideProgress() {
        view.hideLoadingView();
    }

    private void showOrderDetail(OrderVO orderVO) {
        view.showOrderDetail(orderVO);
    }

    /**
     * Order and bill failures share one error message and one handler.
     */
    private void handleOrderError(Throwable t) {
        showNetworkError2(t, R.string.network_error, view, userRepository);
    }
}
