/*
 * Drives the withdrawal screen: it asks the repository for the withdrawable wallet balance,
 * submits a payout account, performs a withdrawal, fetches invite info and sends an error-log
 * upload, pushing results to the view. Every request follows one pattern: the repository
 * observable goes through RxUtil.applySchedulers, a loading view is shown on subscribe and hidden
 * after it terminates, and the subscription is added to the inherited subscriptions. Success
 * handlers pick which DrawdViewType screen the view shows: a payout-account submit returns to
 * CASH_NOW and reloads the balance, while a withdrawal switches to CASH_FINISH. Failures are
 * logged and, except for the balance request, reported through showNetworkError2.
 */
package com.bravevel.driver.module.mainpool.walletpool.cash;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.InviteInfoEntity;
import com.bravevel.driver.data.entity.WalletPoolEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;

import java.util.HashMap;

import javax.inject.Inject;

public class DrawdPresenter extends BasePresenter
        implements DrawdContract.Presenter {

    private DrawdContract.View view;
    private UserRepository repository;
    /**
     * Screen shown by onStart; it starts as CASH_NOW, and the handlers below pass explicit types
     * to switchViewType rather than assigning this field.
     */
    private DrawdViewType viewType = DrawdViewType.CASH_NOW;

    @Inject
    public DrawdPresenter(DrawdContract.View view, UserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onStart() {
        // Shows the initial screen first, then starts the balance request, whose success also
        // selects CASH_NOW.
        switchViewType(viewType);
        loadWithdrawAmount();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void switchViewType(DrawdViewType type) {
        // Only forwards to the view; the viewType field is left unchanged.
        view.showViewType(type);
    }

    @Override
    public DrawdViewType getViewType() {
        return viewType;
    }

    @Override
    public void loadInviteInfo() {
        // The loading view is shown on subscribe and hidden by doAfterTerminate, so it closes
        // after both success and failure.
        subscriptions.add(repository.reqInviteInfo()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> beginInviteLoading())
                .doAfterTerminate(() -> endInviteLoading())
                .subscribe(
                        entity -> onInviteInfoSuccess(entity),
                        throwable -> onInviteInfoError(throwable)
                )
        );
    }

    /**
     * Unlike the other begin hooks, this one shows a cancelable loading dialog.
     */
    final void beginInviteLoading() {
        view.showLoadingView(true);
    }

    final void endInviteLoading() {
        view.hideLoadingView();
    }

    private void onInviteInfoSuccess(InviteInfoEntity entity) {
        Log.v("InvitePresenter", "getInviteInfo sucess entity=" + JSON.toJSONString(entity));
        view.showInviteInfo(entity);
    }

    final void onInviteInfoError(Throwable throwable) {
        Log.v("InvitePresenter", "getInviteInfo fail");
        // The error is reported with a generic network-error string resource, and
        // showNetworkError2 also receives the view and repository.
        showNetworkError2(throwable, R.string.network_error, view, repository);
    }


    @Override
    public void loadWithdrawAmount() {
        // Both onStart and a successful payment-account submit call this.
        subscriptions.add(repository.getWithdrawAmount()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> beginWithdrawLoading())
                .doAfterTerminate(() -> endWithdrawLoading())
                .subscribe(
                        entity -> onWithdrawAmountSuccess(entity),
                        throwable -> onWithdrawAmountError(throwable)
                )
        );
    }

    final void beginWithdrawLoading() {
        view.showLoadingView(false);
    }

    final void endWithdrawLoading() {
        view.hideLoadingView();
    }

    private void onWithdrawAmountSuccess(WalletPoolEntity entity) {

        Log.v("CashPresenter", "getWithdrawAmount sucess entity=" + JSON.toJSONString(entity));
        // Selects CASH_NOW before handing over the balance entity, so a reload after a payment
        // submit always lands on the amount screen.
        switchViewType(DrawdViewType.CASH_NOW);
        view.showWalletPool(entity);
    }

    /**
     * Only logs: a failed balance load shows no error on the view, and only the loading view is
     * closed by doAfterTerminate.
     */
    static void onWithdrawAmountError(Throwable throwable) {
        Log.v("CashPresenter", "getWithdrawAmount fail");
    }

    @Override
    public void submitCash(String name, String payment) {

        // The request body has exactly two keys, name and payment, taken from the caller without
        // checks; HashMap stores null values as they are.
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("name", name);
        params.put("payment", payment);

        Log.v("CashPoolPresenter", " addPoolPayment name="+name + ", payment="+payment );

        subscriptions.add(repository.addPoolPayment(params)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> beginAddPaymentLoading())
                .doAfterTerminate(() -> endAddPaymentLoading())
                .subscribe(
                        result -> onAddPaymentSuccess(result),
                        throwable -> onAddPaymentError(throwable)
                )
        );
    }

    final void beginAddPaymentLoading() {
        view.showLoadingView(false);
    }

    final void endAddPaymentLoading() {
        view.hideLoadingView();
    }

    private void onAddPaymentSuccess(String result) {

        Log.v("CashPresenter", "addPayment sucess str=" + result);
        // Order matters: the screen returns to CASH_NOW, a fresh balance request starts, and only
        // then is the view reset.
        switchViewType(DrawdViewType.CASH_NOW);
        loadWithdrawAmount();
        view.resetView();
    }

    final void onAddPaymentError(Throwable throwable) {
        Log.v("CashPresenter", "addPayment fail");
        showNetworkError2(throwable, R.string.network_error, view, repository);
    }

    @Override
    public void withdraw(double amount) {
        // The success lambda captures amount, so the finish screen shows the requested value and
        // not anything parsed from the server result; for example, withdraw(50.0) shows 50.0
        // whatever string comes back.
        subscriptions.add(repository.doWithdraw(amount)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> beginCashLoading())
                .doAfterTerminate(() -> endCashLoading())
                .subscribe(
                        result -> onWithdrawSuccess(amount, result),
                        throwable -> onWithdrawError(throwable)
                )
        );
    }

    final void beginCashLoading() {
        view.showLoadingView(false);
    }

    final void endCashLoading() {
        view.hideLoadingView();
    }

    private void onWithdrawSuccess(double amount, String result) {
        Log.v("CashPresenter", "addCashRecord sucess str=" + result);
        switchViewType(DrawdViewType.CASH_FINISH);
        view.showFinishAmount(amount);
    }

    private void onWithdrawError(Throwable throwable) {
        Log.v("CashPresenter", "addCashRecord fail");
        showNetworkError2(throwable, R.string.network_error, view, repository);
    }

    @Override
    public void loadDrawReward() {
        // Sends repository.errorLogUpload with a single client_type parameter; success is only
        // logged and nothing is shown on the view.
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("client_type", "andriod");

        Log.v("CashPoolPresenter", " errorLogUpload ");

        subscriptions.add(repository.errorLogUpload(params)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> beginErrorLogLoading())
                .doAfterTerminate(() -> endErrorLogLoading())
                .subscribe(
                        result -> onErrorLogUploadSuccess(result),
                        throwable -> onErrorLogUploadError(throwable)
                )
        );
    }

    final void beginErrorLogLoading() {
        view.showLoadingView(false);
    }

    final void endErrorLogLoading() {
        view.hideLoadingView();
    }

    private static void onErrorLogUploadSuccess(String result) {
        Log.v("CashPresenter", "errorLogUpload sucess str=" + result);
    }

    private void onErrorLogUploadError(Throwable throwable) {
        Log.v("CashPresenter", "errorLogUpload fail");
        showNetworkError2(throwable, R.string.network_error, view, repository);
    }
}
