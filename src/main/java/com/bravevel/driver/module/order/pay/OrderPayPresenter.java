/*
 * Drives the payment page: it loads payment types and the driver's balance, then pays the order by
 * balance, WeChat or Alipay depending on the chosen type. setOrder must be called before any
 * payment. onCreate must register with EventBus before a WeChat or Alipay payment starts, because
 * their results come back only as a PayEvent. All network calls are added to subscriptions and
 * report failures through onError.
 */
package com.bravevel.driver.module.order.pay;

import android.text.TextUtils;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.PayTypeEntity;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.PayEvent;
import com.bravevel.driver.module.pay.AlipayUtils;
import com.bravevel.network.RequestError;
import com.bravevel.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能:司机代乘客支付车费（余额、微信、支付宝）
 */
public class OrderPayPresenter extends BasePresenter implements OrderPayContract.Presenter {

    OrderPayContract.View view;
    OrderRepository orderRepository;
    UserRepository userRepository;

    String orderUuid;
    double totalFare;
    String payType;
    /**
     * Stays 0 until onDriverInfo runs, so a balance payment attempted before then is refused by
     * checkBalance.
     */
    double balance;

    @Inject
    public OrderPayPresenter(OrderPayContract.View view, OrderRepository orderRepository, UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    public void setOrder(String orderUuid, double totalFare) {
        this.orderUuid = orderUuid;
        this.totalFare = totalFare;
    }

    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadPayTypes() {
        // A locally stored list, when present, is shown at once. The network list replaces it when
        // it arrives through the same view method.
        List<PayTypeEntity> local = userRepository.getLocalPayTypeList();
        if (local != null) {
            view.showPayTypes(local);
        }
        subscriptions.add(userRepository.getPayTypeList()
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showPayTypes, this::onError));
        subscriptions.add(userRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onDriverInfo, this::onError));
    }

    private void onDriverInfo(DriverEntity entity) {
        try {
            // An empty or unparseable balance string becomes 0 instead of failing the stream.
            balance = TextUtils.isEmpty(entity.balance) ? 0 : Double.parseDouble(entity.balance);
        } catch (NumberFormatException e) {
            balance = 0;
        }
        view.showBalance(balance);
    }

    @Override
    public void setPayType(String type) {
        this.payType = type;
    }

    @Override
    public String getPayType() {
        return payType;
    }

    @Override
    public boolean checkBalance() {
        // Example: a balance of 20.0 and a fare of 25.5 give false, while equal amounts are
        // enough.
        return balance >= totalFare;
    }

    @Override
    public void requestPay(String type) {
        setPayType(type);
        // Only types whose name contains 余额 are checked against the balance. Any other type,
        // including null, goes straight to submitPay, which rejects an empty type.
        if (type != null && type.contains("余额") && !checkBalance()) {
            view.showError("余额不足");
            return;
        }
        submitPay();
    }

    @Override
    public void submitPay() {
        if (TextUtils.isEmpty(payType)) {
            view.showError("请选择支付方式");
            return;
        }
        // The channel is picked by substring: 余额 pays from the balance, 微信 asks for WeChat
        // parameters, and every other non-empty type falls through to Alipay. Only the balance
        // path reports success directly; the other two start an external payment whose result
        // arrives later in onPayEvent.
        if (payType.contains("余额")) {
            subscriptions.add(orderRepository.payByBalance(orderUuid)
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(() -> view.showLoadingView(false))
                    .doAfterTerminate(() -> view.dismissLoading())
                    .subscribe(s -> onPaySuccess(), this::onError));
        } else if (payType.contains("微信")) {
            subscriptions.add(orderRepository.payByWechat(orderUuid, null)
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(() -> view.showLoadingView(false))
                    .doAfterTerminate(() -> view.dismissLoading())
                    .subscribe(view::startWxpay, this::onError));
        } else {
            subscriptions.add(orderRepository.payByAlipay(orderUuid)
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(() -> view.showLoadingView(false))
                    .doAfterTerminate(() -> view.dismissLoading())
                    .subscribe(payInfo -> AlipayUtils.getInstance().pay2(view.getContext(), payInfo), this::onError));
        }
    }

    @Override
    public void cancelPay() {
        view.finishPage();
    }

    private void onPaySuccess() {
        view.toast("支付成功");
        view.finishPage();
    }

    /**
     * A RequestError with a non-empty message is shown as is. Anything else, including a
     * RequestError without a message, shows the generic network error string.
     */
    private void onError(Throwable throwable) {
        if (throwable instanceof RequestError && !TextUtils.isEmpty(((RequestError) throwable).getMsg())) {
            view.showError(((RequestError) throwable).getMsg());
        } else {
            view.toast(R.string.network_error);
        }
    }

    /**
     * 微信、支付宝的支付结果：1 成功，2 失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        // Any other event type is ignored, leaving the page open.
        if (event.type == PayEvent.CODE_1) {
            onPaySuccess();
        } else if (event.type == PayEvent.CODE_2) {
            view.showError("支付失败");
        }
    }
}
