/*
 * Loads the invite bill list from the user repository page by page and hands it to the view.
 * refresh always asks for page 1 and replaces what the view shows, while loadMore asks for
 * pageNumber and appends. Both read a JSON string, take its "aaData" field and parse that as a
 * list of InviteBillEntity. pageNumber is the one piece of state the two paths share, and both add
 * their subscriptions to the inherited subscriptions container so they live no longer than it
 * does.
 */
package com.bravevel.driver.module.main.mine.invite.inviterbill;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.InviteBillEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class InviterBillPresenter extends BasePresenter implements InviterBillContract.Presenter {
    private InviterBillContract.View view;
    private UserRepository repository;
    /**
     * Next page that loadMore will request. It starts at 1, so a loadMore before any successful
     * refresh asks for page 1.
     */
    private int pageNumber = 1;

    @Inject
    public InviterBillPresenter(InviterBillContract.View view, UserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onStart() {
        refresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void refresh() {
        // Runs on every onStart as well, and doAfterTerminate stops the refresh indicator after
        // success and after error alike.
        subscriptions.add(repository.getInviteList(1)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(this::onFirstPageLoaded)
                .subscribe(this::onRefreshSuccess, this::onRefreshError));
    }

    final void onFirstPageLoaded() {
        view.stopRefresh();
    }

    private void onRefreshSuccess(String str) {
        // Page 1 has loaded, so the next loadMore must ask for page 2. Otherwise it would fetch
        // page 1 again.
        pageNumber = 2;
        String aaData = JSON.parseObject(str).getString("aaData");
        Log.v("InviterBillPresenter", "refresh sucess str="+str+", aaData="+aaData);
        List<InviteBillEntity> orderVOList = JSON.parseArray(aaData, InviteBillEntity.class);
        view.showBills(orderVOList);
    }

    private void onRefreshError(Throwable e) {
        Log.v("InviterBillPresenter", "refresh fail");
        showNetworkError2(e, R.string.network_error, view, repository);
    }

    @Override
    public void loadMore() {
        // The page number is read when loadMore is called. doOnNext runs before onLoadMoreSuccess,
        // so after a refresh and two loadMore calls, pages 2 and 3 are fetched and pageNumber ends
        // at 4. On error nothing is incremented, so the next loadMore retries the same page.
        // doOnSubscribe stops any refresh indicator as this load starts.
        subscriptions.add(repository.getInviteList(pageNumber)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::stopRefreshing)
                .doAfterTerminate(this::stopLoadingMore)
                .doOnNext(s -> nextPage())
                .subscribe(this::onLoadMoreSuccess, this::onLoadMoreError));
    }

    final void stopRefreshing() {
        view.stopRefresh();
    }

    final void stopLoadingMore() {
        view.stopLoadMore();
    }

    final void nextPage() {
        pageNumber++;
    }

    private void onLoadMoreSuccess(String str) {
        String aaData = JSON.parseObject(str).getString("aaData");
        Log.v("InviterBillPresenter", "refresh sucess str="+str+", aaData="+aaData);
        List<InviteBillEntity> orderVOList = JSON.parseArray(aaData, InviteBillEntity.class);
        view.showMoreBills(orderVOList);
    }

    /**
     * Shares the error path of refresh, so a failed page shows the same network_error message.
     */
    private void onLoadMoreError(Throwable e) {
        Log.v("InviterBillPresenter", "loadMore fail");
        showNetworkError2(e, R.string.network_error, view, repository);
    }
}
