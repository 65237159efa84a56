/*
 * Drives the complaint screen. On start it asks whether this order already has a complaint, then
 * loads the reasons: a cached list is shown at once and replaced by the server list when it
 * arrives. An existing complaint switches the view to its result. Submit checks the chosen tag,
 * sends it with the remark and order uuid, and closes the screen on success. All requests go into
 * the inherited subscriptions, and every failure goes through showNetworkError2.
 */
package com.bravevel.driver.module.order.complain;

import android.text.TextUtils;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.ComplainEntity;
import com.bravevel.driver.data.entity.ComplainResultEntity;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.vo.ComplainVO;
import com.bravevel.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 功能:投诉乘客
 */
public class OrderComplainPresenter extends BasePresenter implements OrderComplainContract.Presenter {

    OrderComplainContract.View view;
    OrderRepository orderRepository;
    UserRepository userRepository;

    /**
     * Set by the view before onStart and null until then; all requests send it as it is.
     */
    String orderUuid;

    @Inject
    public OrderComplainPresenter(OrderComplainContract.View view, OrderRepository orderRepository, UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both requests start back to back, and their responses can arrive in either order.
        loadComplainStatus();
        loadComplainTags();
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public void loadComplainTags() {
        List<ComplainEntity> local = userRepository.getComplainMsgList();
        // A cached list is shown at once. A null cache goes straight to the network request, whose
        // result calls showTags again.
        if (local != null) {
            showTags(local);
        }
        subscriptions.add(userRepository.reqComplainMsg()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showTags,
                        throwable -> showNetworkError2(throwable, R.string.network_error, view, userRepository)));
    }

    private void showTags(List<ComplainEntity> list) {
        List<ComplainVO> tags = new ArrayList<>();
        for (ComplainEntity entity : list) {
            tags.add(ComplainVO.createFrom(entity));
        }
        view.showComplainTags(tags);
    }

    @Override
    public void loadComplainStatus() {
        subscriptions.add(orderRepository.isComplain(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onComplainStatus,
                        throwable -> showNetworkError2(throwable, R.string.network_error, view, userRepository)));
    }

    private void onComplainStatus(ComplainResultEntity result) {
        // status 为0（或没有）表示还没有投诉过
        if (result != null && result.status != null && result.status != 0) {
            view.showComplainResult(result);
        }
    }

    @Override
    public void complain(String tag, String remark) {
        // A null or empty tag stops here without a request; the remark may be empty.
        if (TextUtils.isEmpty(tag)) {
            view.toast("请选择投诉原因");
            return;
        }
        // The loading view is shown on subscribe and hidden after success or error alike.
        subscriptions.add(orderRepository.reqComplainOrder(orderUuid, tag, remark)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(s -> view.onComplainSuccess(),
                        throwable -> showNetworkError2(throwable, R.string.network_error, view, userRepository)));
    }
}
