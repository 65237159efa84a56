/*
 * Drives the order-begin screen for one order. setOrder stores the order id and an initial order,
 * shows it, and registers for bus events. Repository calls then reload detail, report passenger
 * pickup, fetch a secret phone number and refresh driver info, each pushing its result to the
 * view. Every Rx subscription goes into the base presenter's shared subscriptions collection. The
 * resumed flag is set in onStart and cleared in onDetach, and it gates reloads triggered by pushed
 * events; onDetach also unregisters from the bus.
 */
package com.bravevel.driver.module.order.begin;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.SecretNumberEntity;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.OrderEvent;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.socket.SocketPushContent;
import com.bravevel.driver.util.SysConfigUtils;
import com.bravevel.network.RequestError;
import com.bravevel.utils.RxUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class OrderBeginPresenter extends BasePresenter implements OrderBeginContract.Presenter {

    OrderRepository orderRepository;

    /**
     * Latest known order; each successful detail load replaces it, and the getters and event
     * handling read it.
     */
    OrderVO order;
    OrderBeginContract.View view;
    UserRepository userRepository;

    String orderUuid;

    DispatchRepository dispatchRepository;

    @Inject
    public OrderBeginPresenter(OrderBeginContract.View view, UserRepository userRepository, OrderRepository orderRepository, DispatchRepository dispatchRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;
        this.dispatchRepository = dispatchRepository;
    }

    /**
     * Call this before any request method, since they all send orderUuid. EventBus throws if this
     * presenter is already registered, so there should be one call per attach, paired with the
     * unregister in onDetach.
     */
    public void setOrder(String orderUuid, OrderVO order) {
        this.orderUuid = orderUuid;
        this.order = order;
        view.showOrderInfo(order);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        resumed = true;
        // When the base-class isActive flag is set, this start only clears it and skips the
        // refresh. Any other start reloads detail with refresh=true.
        if (isActive) {
            isActive = false;
        } else {
            loadOrderDetail(true);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        resumed = false;
        EventBus.getDefault().unregister(OrderBeginPresenter.this);
    }

    @Override
    public String getPassengerPhone() {
        // Returns an empty string rather than null before an order is set.
        return order == null ? "" : order.getPassengerPhone();
    }

    @Override
    public OrderVO getOrder() {
        return order;
    }

    @Override
    public void loadOrderDetail(boolean refresh) {
        // Maps the repository entity to an OrderVO and applies the project's scheduler transformer
        // before subscribing. Success replaces order and redraws it; failure shows the generic
        // network error.
        Subscription disposable = orderRepository.reqOrderDetail(orderUuid, refresh)
                .map(orderEntity -> OrderVO.createFrom(orderEntity)).compose(RxUtil.applySchedulers())
                .subscribe(orderEntity -> {
                    updateOrder(orderEntity);
                }, throwable -> {
                    handleDetailError(throwable);
                });
        subscriptions.add(disposable);
    }

    private void updateOrder(OrderVO orderEntity) {
        this.order = orderEntity;
        view.showOrderInfo(order);
    }

    final void handleDetailError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void pickUpPassenger() {
        // The loading view appears on subscribe and is hidden after either outcome, because
        // doAfterTerminate runs after both completion and error.
        Subscription disposable = orderRepository.reqPickUpPas(orderUuid)
                .map(orderEntity -> OrderVO.createFrom(orderEntity))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoading())
                .doAfterTerminate(() -> hideLoading())
                .subscribe(orderEntity -> notifyOrderReady(orderEntity),
                        throwable -> handlePickUpError(throwable));
        subscriptions.add(disposable);
    }

    final void showLoading() {
        view.showLoadingView(true);
    }

    final void hideLoading() {
        view.hideLoadingView();
    }

    private void notifyOrderReady(OrderVO orderEntity) {
        // Dispatch completion is recorded before the view is told the pickup succeeded.
        dispatchRepository.dispatchComplete(orderUuid);
        view.onPickUpSuccess(orderUuid, orderEntity);
    }

    final void handlePickUpError(Throwable throwable) {
        // On failure the view is reset first, then the network error is shown, and then onError
        // may reload detail.
        view.onPickUpFail();
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
        onError(throwable);
    }

    boolean resumed;

    @Override
    public void onError(Throwable throwable) {
        if (throwable != null) {
            if (throwable instanceof RequestError) {
                RequestError error = (RequestError) throwable;
                // A detail reload happens only for a RequestError whose message equals this exact
                // text, so the screen picks up the server's current order. Null and every other
                // error are ignored here.
                if ("订单状态错误".equals(error.getMsg())) {
                    loadOrderDetail(true);
                }
            }
        }
    }


    @Override
    public boolean saveAnonymousOrder() {
        // Returns true only the first time an order with isVrPhoneNum == 1 is seen, because its id
        // is saved under KEY_SHOW_ANONYMOUS_ORDER. Example: order A returns true, A again returns
        // false, and then B returns true and overwrites the key. A null orderUuid returns false.
        if (order.isVrPhoneNum == 1) {//虚拟号订单
            if (orderUuid != null && !orderUuid.equals(userRepository.getSP().getString("KEY_SHOW_ANONYMOUS_ORDER"))) {//新订单
                userRepository.getSP().putString("KEY_SHOW_ANONYMOUS_ORDER", orderUuid);
                return true;
            }
        }
        return false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        // Ignores events with no payload, payloads other than SocketPushContent, and pushes for a
        // different order.
        if (event.data == null) {
            return;
        }
        if (event.data instanceof SocketPushContent) {
            SocketPushContent pushContent = (SocketPushContent) event.data;
            if (!pushContent.data.orderUuid.equals(orderUuid)) {
                return;
            }

            switch (event.type) {
                case 20203:
                    // This event type reloads detail only while the screen is started; otherwise
                    // the push is dropped, and a later onStart without isActive reloads anyway.
                    if (resumed) {
                        loadOrderDetail(true);
                    }
                    break;
                case 20205:
                    // The notice text comes from the currently held order, not from the push
                    // payload.
                    view.showDistributeNotice(order.getDistributeToOtherNotice());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void requestSecretPhone(String phoneHideKeepTime) {
        String phoneHideKeepTiemStr = SysConfigUtils.getInstance().getConfig().getPhoneHideKeepTime();
        // An empty config value sends 0. The value is parsed here, before the Rx chain exists, so
        // a parse failure throws to the caller instead of reaching handleSecretPhoneError.
        Subscription disposable = userRepository.getSecretPhone(orderUuid, TextUtils.isEmpty(phoneHideKeepTiemStr)?0:Integer.parseInt(phoneHideKeepTiemStr))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showSecretPhoneLoading())
                .doAfterTerminate(() -> hideSecretPhoneLoading())
                .subscribe(secretNumberEntity -> onSecretPhoneLoaded(secretNumberEntity), throwable -> handleSecretPhoneError(throwable));
        subscriptions.add(disposable);
    }

    final void showSecretPhoneLoading() {
        view.showSecretPhoneLoading();
    }

    final void hideSecretPhoneLoading() {
        view.hideSecretPhoneLoading();
    }

    private void onSecretPhoneLoaded(SecretNumberEntity secretNumberEntity) {
        // Only secretNo from the nested secretBindDTO reaches the view.
        view.onSecretNumberLoaded(secretNumberEntity.secretBindDTO.secretNo);
    }

    final void handleSecretPhoneError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public DriverEntity getDriverInfo() {
        return userRepository.getUserInfoFromLocal();
    }

    @Override
    public void loadSafeUserInfo() {
        Log.v("DutyPresenter", "getSafeUerInfo");
        // Asks the repository to refresh before subscribing to getUserInfo; the repository decides
        // what that refresh does.
        userRepository.refreshUserInfo();
        Subscription disposable = userRepository.getUserInfo()
                .compose(RxUtil.applySchedulers()).subscribe(entity -> onSafeUserInfoLoaded(entity),
                        throwable -> onSafeUserInfoError(throwable));
        subscriptions.add(disposable);
    }

    private void onSafeUserInfoLoaded(DriverEntity entity) {
        Log.v("DutyPresenter", " getSafeUerInfo success entity=" + JSON.toJSONString(entity));
        view.showDriverInfo(entity);
    }

    private void onSafeUserInfoError(Throwable throwable) {
        // On failure the view explicitly receives null, so it must handle a missing driver; the
        // network error is shown afterwards.
        view.showDriverInfo((DriverEntity) null);
        Log.v("DutyPresenter", " getSafeUerInfo fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }
}
