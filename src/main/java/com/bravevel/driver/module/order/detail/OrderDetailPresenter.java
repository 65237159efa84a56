/*
 * Runs the order-detail screen for one order. It keeps the latest OrderVO, fetches it again after
 * actions that change state, and pushes it to the view. Departure, cash confirmation, payment
 * reminders, the slide-to-finish check, the payment QR code and the masked phone number are each
 * one request in the shared subscriptions, with loading indicators tied to subscribe and
 * terminate. Errors go through onRequestError, which also reloads the order when the server
 * reports a status error. onCreate and onDestroy register and unregister with the default
 * EventBus, so order pushes for this uuid trigger a reload.
 */
package com.bravevel.driver.module.order.detail;

import android.text.TextUtils;
import android.util.Log;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.SecretNumberEntity;
import com.bravevel.driver.data.entity.WXPayQRCodeEntity;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.OrderEvent;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.socket.SocketPushContent;
import com.bravevel.driver.util.SysConfigUtils;
import com.bravevel.network.RequestError;
import com.bravevel.utils.RxUtil;
import com.bravevel.utils.TypeUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能:订单详情（出发、收款、催款、支付二维码、隐私号）
 */
public class OrderDetailPresenter extends BasePresenter implements OrderDetailContract.Presenter {

    OrderDetailContract.View view;
    OrderRepository orderRepository;
    UserRepository userRepository;

    /**
     * Must be set before refreshOrder or any action runs, because every request sends it.
     */
    String orderUuid;
    /**
     * Last order received. It is null until setOrderVO or a load supplies one, and the getters
     * below return defaults while it is null.
     */
    OrderVO orderVO;

    @Inject
    public OrderDetailPresenter(OrderDetailContract.View view, OrderRepository orderRepository, UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    public void onCreate() {
        // Must be matched by the unregister in onDestroy, or the bus keeps a reference to this
        // presenter.
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 第一次显示传入的订单，之后回到页面时刷新（支付、取消、投诉后）
        if (!isActive) {
            refreshOrder();
        }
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
    public void setOrderVO(OrderVO orderVO) {
        this.orderVO = orderVO;
        // A supplied order is shown without a request. Null triggers a fetch by uuid, so
        // setOrderUuid must be called first.
        if (orderVO != null) {
            view.showOrder(orderVO);
        } else {
            refreshOrder();
        }
    }

    @Override
    public OrderVO getOrderVO() {
        return orderVO;
    }

    @Override
    public String getPassengerPhone() {
        // Returns an empty string, not null, when no order is loaded.
        return orderVO == null ? "" : orderVO.getPassengerPhone();
    }

    /**
     * 是否按计价规则计费
     */
    @Override
    public boolean getFareType() {
        return orderVO != null && orderVO.isNeedCalculate();
    }

    @Override
    public double getDrvTotalFare() {
        // Returns 0 when no order is loaded.
        return orderVO == null ? 0 : TypeUtil.getValue(orderVO.drvTotalFare);
    }

    /**
     * 刷新订单
     */
    @Override
    public void refreshOrder() {
        // Maps the detail to OrderVO and stores and shows it through updateOrder. Failures go to
        // onRequestError.
        subscriptions.add(orderRepository.reqOrderDetail(orderUuid, true)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::updateOrder, this::onRequestError));
    }

    private void updateOrder(OrderVO vo) {
        this.orderVO = vo;
        view.showOrder(vo);
    }

    /**
     * 确认出发去接乘客
     */
    @Override
    public void confirmDepart() {
        subscriptions.add(orderRepository.reqPickUpPas(orderUuid)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(vo -> {
                    // Stores the new order but passes it, with the uuid, to showOrderInfo instead
                    // of showOrder; the view decides what follows departure.
                    this.orderVO = vo;
                    view.showOrderInfo(orderUuid, vo);
                }, this::onRequestError));
    }

    /**
     * 确认收到现金
     *
     * @param isPumping 抽成方式（OrderVO.isPumping）
     */
    @Override
    public void confirmCashPay(int isPumping) {
        Log.v("OrderDetailPresenter", "confirmCashPay isPumping=" + isPumping);
        subscriptions.add(orderRepository.completeOrder(orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(s -> {
                    view.toast("已确认收款");
                    // Reloads so the view shows the status after payment.
                    refreshOrder();
                }, this::onRequestError));
    }

    /**
     * 催乘客付款
     */
    @Override
    public void hurryPay() {
        subscriptions.add(orderRepository.rushFare(orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(s -> view.toast("已提醒乘客付款"), this::onRequestError));
    }

    /**
     * 滑动"支付完成"：乘客已支付时完成订单，否则提示
     */
    @Override
    public void confirmPaid() {
        // Reads the order from the server again instead of using the cached orderVO, so the paid
        // check sees the current status.
        subscriptions.add(orderRepository.reqOrderDetail(orderUuid, true)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(this::onPaidChecked, this::onRequestError));
    }

    private void onPaidChecked(OrderVO vo) {
        this.orderVO = vo;
        // Only mainStatus 40, the value the list screen labels completed, leads to orderSuccess
        // and closing the screen. Any other value or null shows the reloaded order with a not-paid
        // toast; for example, 30 does this.
        if (vo.mainStatus != null && vo.mainStatus == 40) {
            subscriptions.add(orderRepository.orderSuccess(orderUuid)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(s -> view.finishAfterOrderSuccess(), this::onRequestError));
        } else {
            view.toast("乘客尚未支付");
            view.showOrder(vo);
        }
    }

    /**
     * 乘客扫码支付的二维码
     */
    @Override
    public void getWXPayQRCode() {
        subscriptions.add(orderRepository.getWXPayQRCode(orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showQrLoading())
                .doAfterTerminate(() -> view.hideQrLoading())
                .subscribe(this::onQRCodeLoaded, this::onRequestError));
    }

    private void onQRCodeLoaded(WXPayQRCodeEntity entity) {
        // A null entity or an empty code URL leaves the view unchanged; only a non-empty URL goes
        // to showStatus.
        if (entity != null && !TextUtils.isEmpty(entity.getCodeUrl())) {
            view.showStatus(entity.getCodeUrl());
        }
    }

    /**
     * 获取隐私号码联系乘客
     */
    @Override
    public void reqHidePhoneNumber(String orderUuid) {
        // The keep-time setting is text. If it is empty, 0 is sent; otherwise it is parsed as an
        // int before the request is built.
        String hideTime = SysConfigUtils.getInstance().getConfig().getPhoneHideKeepTime();
        subscriptions.add(userRepository.getSecretPhone(orderUuid, TextUtils.isEmpty(hideTime) ? 0 : Integer.parseInt(hideTime))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showSecretNumberProgress())
                .doAfterTerminate(() -> view.hideSecretNumberProgress())
                .subscribe(this::onSecretNumber, this::onRequestError));
    }

    private void onSecretNumber(SecretNumberEntity entity) {
        // Only the secretNo inside secretBindDTO reaches the view.
        view.showPhone(entity.secretBindDTO.secretNo);
    }

    private void onRequestError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
        // The message is compared exactly. On a match the order is reloaded so the screen catches
        // up with a status that changed on the server.
        if (throwable instanceof RequestError && "订单状态错误".equals(((RequestError) throwable).getMsg())) {
            refreshOrder();
        }
    }

    /**
     * 乘客取消、乘客支付等推送到达时刷新本订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        // Delivered on the main thread. Events whose data is not a SocketPushContent, or whose
        // pushed order uuid differs from this one, are ignored.
        if (event.data instanceof SocketPushContent) {
            SocketPushContent content = (SocketPushContent) event.data;
            if (content.data != null && TextUtils.equals(content.data.orderUuid, orderUuid)) {
                refreshOrder();
            }
        }
    }
}
