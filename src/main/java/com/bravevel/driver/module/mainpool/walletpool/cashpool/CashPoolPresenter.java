/*
 * Drives a three-step cash-out screen: it tracks which step the view shows, loads the wallet
 * entity, and sends account-binding and withdrawal requests through UserRepository. Each request
 * is an Rx call added to the inherited subscriptions collection and run with RxUtil's schedulers.
 * Bind and withdraw show loading when subscribed and hide it when they end. A successful bind
 * moves the view to CASH_NOW and a successful withdrawal moves it to CASH_FINISH, and both then
 * fetch the wallet entity again. Failures of all three calls go to the shared showNetworkError2
 * handler.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashpool;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.WalletPoolEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.vo.MineVO;
import com.bravevel.utils.RxUtil;

import java.util.HashMap;

import javax.inject.Inject;

public class CashPoolPresenter extends BasePresenter implements CashPoolContract.Presenter {

    private CashPoolContract.View view;
    private UserRepository userRepository;

    /**
     * Set to true only by requestCashRule and never reset; hasBoundAccount returns it as is.
     */
    private boolean bindRequested;
    /**
     * Starts at CASH_BIND and keeps the last step set, so onStart shows a step reached earlier
     * again instead of returning to the first one.
     */
    private CashPoolViewType viewType = CashPoolViewType.CASH_BIND;

    @Inject
    public CashPoolPresenter(CashPoolContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    /* BasePresenter
     ******************************************************************************/

    @Override
    public void onStart() {
        super.onStart();
        setViewType(viewType);
        // The wallet entity is fetched on every start, not only the first, so the view gets fresh
        // figures each time the screen resumes.
        requestWalletInfo();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /* CashPoolContract.Presenter
     ******************************************************************************/

    @Override
    public void setViewType(CashPoolViewType viewType) {
        // Stored before the view is told, so a call to getViewType from inside showViewType
        // already returns the new step.
        this.viewType = viewType;
        view.showViewType(viewType);
    }

    @Override
    public CashPoolViewType getViewType() {
        return viewType;
    }

    @Override
    public void loadInfo() {
        DriverEntity userInfo = userRepository.getUserInfoFromLocal();
        // A null result leaves the view unchanged and reports no error.
        if (userInfo != null) {
            MineVO mineVO = MineVO.createFrom(userInfo);
            view.showMineInfo(mineVO);
        }
    }


    @Override
    public void requestWalletInfo() {
        Log.v("WalletPoolPresenter","getwalletdraw");
        // Added to the inherited subscriptions so it is tracked together with the presenter's
        // other requests.
        subscriptions.add(userRepository.getWithdrawAmount()
                .compose(RxUtil.applySchedulers())
                .subscribe(
                        entity -> {
                            showWalletEntity(entity);
                        },
                        throwable -> onLoadError(throwable)
                ));
    }

    private void showWalletEntity(WalletPoolEntity entity) {
        Log.v("WalletPoolPresenter","getwalletdraw entity="+ JSON.toJSONString(entity));
        view.showWalletPool(entity);
    }

    /**
     * Handles failure of the wallet fetch only; the view keeps whatever step it was showing.
     */
    final void onLoadError(Throwable throwable) {
        Log.v("WalletPoolPresenter","getwalletdraw fail");
        showNetworkError2(throwable, R.string.network_error,
                view , userRepository);
    }

    @Override
    public void requestCashRule() {
        // The flag is set before setViewType so hasBoundAccount is already true when the view
        // reacts to the step change.
        bindRequested = true;
        setViewType(CashPoolViewType.CASH_BIND);
    }

    @Override
    public boolean hasBoundAccount() {
        return bindRequested;
    }

    @Override
    public void bindAccount(String accountName, String accountNumber, boolean toRebind) {
        // The request body has the keys "name" and "payment" with the field text passed unchanged;
        // toRebind does not reach the request.
        HashMap<String,String> params=new HashMap<>();
        params.put("name",accountName);
        params.put("payment",accountNumber);
        Log.v("CashPoolPresenter"," addPoolPayment name="+accountName+", nummber="+accountNumber);
        // doOnSubscribe shows loading as the call starts, and doAfterTerminate hides it after the
        // call succeeds or fails, so an error does not leave the loading view up.
        subscriptions.add(this.userRepository.addPoolPayment(params)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(
                        () -> showAddLoading()
                )
                .doAfterTerminate(() -> resetAddState()
                )
                .subscribe(
                        str -> onAddPaymentSuccess(str),
                        throwable -> onAddPaymentError(throwable)
                )
        );
    }

    final void showAddLoading() {
        view.showLoadingView(false);
    }

    final void resetAddState() {
        view.hideLoadingView();
    }

    private void onAddPaymentSuccess(String str) {
        Log.v("CashPoolPresenter"," addPoolPayment success str="+str);
        // The step moves to amount entry before the wallet is fetched again, so the view changes
        // step without waiting for the new figures.
        setViewType(CashPoolViewType.CASH_NOW);
        requestWalletInfo();
    }


    /**
     * Only the success path changes the step, so after a failed bind the view stays where it was
     * and the user can submit again.
     */
    private void onAddPaymentError(Throwable throwable) {
        Log.v("CashPoolPresenter"," addPoolPayment fail");
        showNetworkError2(throwable, R.string.network_error,
                view , userRepository);
    }




    @Override
    public void withdraw(double value) {
        Log.v("CashPoolPresenter"," doPoolWithdraw");
        // The amount goes to doWithdraw exactly as given; this method applies no range check of
        // its own.
        subscriptions.add(this.userRepository.doWithdraw( value)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(
                        () -> showWithdrawLoading()
                )
                .doAfterTerminate(() -> resetWithdrawState()
                )
                .subscribe(
                        str -> onWithdrawSuccess(str),
                        throwable -> onWithdrawError(throwable)
                )
        );
    }

    final void showWithdrawLoading() {
        view.showLoadingView(false);
    }

    final void resetWithdrawState() {
        view.hideLoadingView();
    }

    private void onWithdrawSuccess(String str) {
        Log.v("CashPoolPresenter"," doPoolWithdraw success str="+str);
        // As with binding, the step changes first and the wallet entity is fetched again to show
        // the figures after the withdrawal.
        setViewType(CashPoolViewType.CASH_FINISH);
        requestWalletInfo();
    }


    /**
     * The step stays on amount entry after a failure, because only onWithdrawSuccess advances it.
     */
    private void onWithdrawError(Throwable throwable) {
        Log.v("CashPoolPresenter"," doPoolWithdraw fail");
        showNetworkError2(throwable, R.string.network_error,
                view , userRepository);
    }



}
