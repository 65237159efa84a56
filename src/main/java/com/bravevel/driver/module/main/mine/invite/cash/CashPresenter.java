/*
 * Drives the cash withdrawal screen: it loads the user's payment account and invite data, binds a
 * bank card, submits a withdrawal, and tells the view which of the three CashViewType steps to
 * show. Each request goes through UserRepository and runs with RxUtil.applySchedulers. Each one
 * shows the view's loading indicator when subscribed and hides it after the stream ends, and its
 * subscription is added to the inherited subscriptions. The current step is kept in viewType and
 * changes only through switchViewType, which also pushes it to the view.
 */
package com.bravevel.driver.module.main.mine.invite.cash;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.CashBankEntity;
import com.bravevel.driver.data.entity.InviteInfoEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;

import javax.inject.Inject;

public class CashPresenter extends BasePresenter implements CashContract.Presenter {

    private CashContract.View view;
    private UserRepository userRepository;
    /**
     * Current step; null until onStart or another switchViewType call sets it, so getViewType
     * returns null before that.
     */
    private CashViewType viewType;

    @Inject
    public CashPresenter(CashContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void onStart() {
        // Starts on the bind step; loadBankInfo moves to CASH_NOW only if an account comes back.
        switchViewType(CashViewType.CASH_BIND);
        loadBankInfo();
        loadInviteInfo();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void switchViewType(CashViewType viewType) {
        // Field and view are updated together, so getViewType always reports what the view was
        // last told to show.
        this.viewType = viewType;
        view.showViewType(viewType);
    }

    @Override
    public CashViewType getViewType() {
        return this.viewType;
    }

    @Override
    public void loadInviteInfo() {
        // The emitted item is cast to InviteInfoEntity without a check, so the repository stream
        // must emit that type.
        subscriptions.add(userRepository.reqInviteInfo()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showInviteLoading)
                .doAfterTerminate(this::hideInviteLoading)
                .subscribe((o) -> showInviteInfo((InviteInfoEntity) o), this::onInviteInfoError)
        );
    }

    final void showInviteLoading() {
        // The invite loader passes true, while the account, bind and withdraw loaders pass false.
        view.showLoadingView(true);
    }

    final void hideInviteLoading() {
        view.hideLoadingView();
    }

    private void showInviteInfo(InviteInfoEntity entity) {
        Log.v("InvitePresenter", "getInviteInfo sucess entity=" + JSON.toJSONString(entity));
        view.showInviteInfo(entity);
    }

    final void onInviteInfoError(Throwable throwable) {
        Log.v("InvitePresenter", "getInviteInfo fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void loadBankInfo() {
        subscriptions.add(userRepository.getPayment()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showPaymentLoading)
                .doAfterTerminate(this::hidePaymentLoading)
                .subscribe((o) -> showPayment((CashBankEntity) o), this::onPaymentError)
        );
    }

    final void showPaymentLoading() {
        view.showLoadingView(false);
    }

    final void hidePaymentLoading() {
        view.hideLoadingView();
    }

    private void showPayment(CashBankEntity payment) {
        Log.v("CashPresenter", "getPayment sucess entity=" + JSON.toJSONString(payment));
        // A returned account means a card is bound, so the screen moves on to the withdraw step
        // before the account details are shown.
        switchViewType(CashViewType.CASH_NOW);
        view.showBankInfo(payment);
    }

    final void onPaymentError(Throwable throwable) {
        Log.v("CashPresenter", "getPayment fail");
        // Any failure sends the screen back to the bind step, and unlike the other error handlers
        // it shows no network error.
        switchViewType(CashViewType.CASH_BIND);
    }

    @Override
    public void bindBankCard(String name, String accountNo) {
        subscriptions.add(userRepository.addPayment(accountNo, name)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showAddPaymentLoading)
                .doAfterTerminate(this::hideAddPaymentLoading)
                .subscribe((o) -> onPaymentAdded((String) o), this::onAddPaymentError)
        );
    }

    final void showAddPaymentLoading() {
        view.showLoadingView(false);
    }

    final void hideAddPaymentLoading() {
        view.hideLoadingView();
    }

    private void onPaymentAdded(String str) {
        Log.v("CashPresenter", "addPayment sucess str=" + str);
        // Moves to CASH_NOW at once, then reloads the account. That reload can still fall back to
        // CASH_BIND if it fails, and resetCashNow runs without waiting for it.
        switchViewType(CashViewType.CASH_NOW);
        loadBankInfo();
        view.resetCashNow();
    }

    final void onAddPaymentError(Throwable throwable) {
        Log.v("CashPresenter", "addPayment fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void withdraw(final double amount) {
        subscriptions.add(userRepository.addCashRecord(amount)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showCashLoading)
                .doAfterTerminate(this::hideCashLoading)
                .subscribe((o) -> onCashRecordAdded(amount, (String) o), this::onCashRecordError)
        );
    }

    final void showCashLoading() {
        view.showLoadingView(false);
    }

    final void hideCashLoading() {
        view.hideLoadingView();
    }

    private void onCashRecordAdded(double amount, String str) {
        Log.v("CashPresenter", "addCashRecord sucess str=" + str);
        switchViewType(CashViewType.CASH_FINISH);
        // The finish screen shows the amount that was requested, not a value taken from the reply.
        view.showFinishAmount(amount);
    }

    private void onCashRecordError(Throwable throwable) {
        Log.v("CashPresenter", "addCashRecord fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }
}
