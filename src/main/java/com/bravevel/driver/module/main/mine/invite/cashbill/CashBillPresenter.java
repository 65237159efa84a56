/*
 * Loads the user's cash records page by page from UserRepository and feeds them to the view.
 * loadFirstPage always requests page 1 and sets the counter to 2 on success. loadNextPage requests
 * the stored page and advances the counter only on success. Both add their subscription to the
 * inherited subscriptions and use RxUtil's schedulers, and responses are JSON text whose aaData
 * field holds the entity array.
 */
package com.bravevel.driver.module.main.mine.invite.cashbill;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.CashBillEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class CashBillPresenter extends BasePresenter implements CashBillContract.Presenter {
    private CashBillContract.View view;
    private UserRepository userRepository;

    /**
     * The page to request on the next load more: 1 before any success, 2 after a first page, and
     * so on.
     */
    private int page = 1;

    @Inject
    public CashBillPresenter(CashBillContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void onStart() {
        loadFirstPage();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void loadFirstPage() {
        // doAfterTerminate hides the refresh indicator after either success or error, so a failed
        // refresh does not leave it spinning.
        subscriptions.add(
                this.userRepository.getCashRecord(1)
                        .compose(RxUtil.applySchedulers())
                        .doAfterTerminate(() -> onRefreshFinished())
                        .subscribe(o -> handleFirstPage(o),
                                o -> handleRefreshError(o))
        );
    }

    final void onRefreshFinished() {
        view.hideRefreshing();
    }

    private void handleFirstPage(String str) {
        // Page 1 is now shown, so the next load more asks for page 2.
        page = 2;
        String aaData = JSON.parseObject(str).getString("aaData");
        Log.v("InviterBillPresenter", "refresh sucess str=" + str + ", aaData=" + aaData);
        List<CashBillEntity> itmes = JSON.parseArray(aaData, CashBillEntity.class);

        view.showItems(itmes);
    }

    private void handleRefreshError(Throwable e) {
        Log.v("CashBillPresenter", "refresh fail");
        showNetworkError2(e,R.string.network_error,view,userRepository);
    }

    @Override
    public void loadNextPage() {
        // For example, after a first page, page is 2. This call fetches page 2, and on success
        // handleMorePage makes it 3; a failure leaves it at 2, so the next attempt retries the
        // same page.
        subscriptions.add(
                this.userRepository.getCashRecord(page)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(() -> onLoadMoreStart())
                        .doAfterTerminate(() -> onLoadMoreDone())
                        .subscribe(o -> handleMorePage(o),
                                o -> handleLoadMoreError(o))
        );
    }

    final void onLoadMoreStart() {
        view.showLoadingView(false);
    }

    final void onLoadMoreDone() {
        view.hideLoadingView();
        view.hideLoadingMore();
    }

    final void incrementPage() {
        page++;
    }

    private void handleMorePage(String str) {
        String aaData = JSON.parseObject(str).getString("aaData");
        Log.v("InviterBillPresenter", "refresh sucess str=" + str + ", aaData=" + aaData);
        List<CashBillEntity> itmes = JSON.parseArray(aaData, CashBillEntity.class);
        view.showMoreItems(itmes);
        // Incremented after the view update, even when the page came back empty.
        incrementPage();
    }

    private void handleLoadMoreError(Throwable e) {
        Log.v("CashBillPresenter", "loadMore fail");
        showNetworkError2(e,R.string.network_error,view,userRepository);
    }
}
