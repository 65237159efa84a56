/*
 * Loads the paged bill-detail list for one details code and pushes it to the view. loadBills
 * records the code, onStart triggers refresh for page 1, and loadMore fetches the pages after it.
 * Both paths parse the repository's response string as JSON, read its "billOrderDetail" field into
 * BillDetailsPoolEntity objects, and hand them to the view to show or to append. Failures go to
 * the base presenter's network-error handling. The two paths share the page counter, and loadBills
 * must be called before onStart or the requests carry a null code.
 */
package com.bravevel.driver.module.mainpool.minepool.wagesdetailpool;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.carpool.BillDetailsPoolEntity;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class WagesDetailPoolPresenter extends BasePresenter implements
        WagesDetailPoolContract.Presenter {

    private WagesDetailPoolContract.View view;
    /**
     * Set only by loadBills and sent with every request; it stays null until then.
     */
    private String detailsCode;
    /**
     * Number of the next page to request; refresh resets it and loadMore advances it.
     */
    private int page;

    OrderRepository orderRepository;
    UserRepository userRepository;

    @Inject
    public WagesDetailPoolPresenter(WagesDetailPoolContract.View view, OrderRepository
            orderRepository, UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void loadBills(String detailsCode) {
        // Only stores the code; the fetch happens later, in onStart or refresh.
        this.detailsCode = detailsCode;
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

    @Override
    public void refresh() {
        // Restart from the first page so that a refresh replaces the list rather than continuing
        // it.
        page =1;

        Log.v("WagesDetailPoolPre", "refresh detailsCode="+detailsCode);

        subscriptions.add(userRepository.getBillDetailPool(page, detailsCode)
                .map(entity -> entity)
                .compose(RxUtil.applySchedulers())
                .subscribe(entity -> {
                   Log.v("WagesDetailPoolPre", "refresh success entity="+entity);
                    // Page 1 has now been shown, so the next loadMore asks for page 2.
                    page = 2;

                    List<BillDetailsPoolEntity> notices = JSON.parseArray(JSON.parseObject(entity).getString("billOrderDetail"), BillDetailsPoolEntity.class);
                    view.showBills(notices);
                }, throwable -> {
                    Log.v("WagesDetailPoolPre", "refresh fail");
                    showNetworkError2(throwable, R.string.network_error, view, userRepository);
                }));
    }

    @Override
    public void loadMore() {
        Log.v("WagesDetailPoolPre", "loadMore detailsCode="+detailsCode);

        subscriptions.add(userRepository.getBillDetailPool(page, detailsCode)
                .map(entity -> entity)
                .doOnNext(entity -> {
                    // Advanced only when a response arrives, so a failed loadMore leaves page
                    // unchanged and a retry requests the same page; for example, after a refresh,
                    // loadMore requests page 2 and then page becomes 3.
                    page++;
                })
                .compose(RxUtil.applySchedulers())
                .subscribe(entity -> {
                    Log.v("WagesDetailPoolPre", "loadMore success entity="+entity);
                    List<BillDetailsPoolEntity> notices = JSON.parseArray(JSON.parseObject(entity).getString("billOrderDetail"), BillDetailsPoolEntity.class);
                    view.appendBills(notices);
                }, this::onLoadMoreError));
    }

    private void onLoadMoreError(Throwable throwable) {
        Log.v("WagesDetailPoolPre", "loadMore fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

}
