/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more, and
 * opens the details screen for a tapped record by its uuid. Both gestures go through loadPage,
 * which asks UserRepository.widthdrawalRecord for one page number. Only a successful response
 * moves the page field, so a failed load-more can be retried with the same page. Page 1 replaces
 * the list, later pages are appended, and a short page stops further loading.
 */
package com.bravevel.driver.module.main.mine.wallet.withdrawalrecord;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.WithdrawaleRecordEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.util.Navigate;
import com.bravevel.driver.util.TimeUtils;
import com.bravevel.network.RequestError;
import com.bravevel.utils.NumberUtil;
import com.bravevel.utils.RxUtil;
import com.bravevel.view.refreshview.ExRefreshView;
import com.bravevel.view.refreshview.RefreshAdapter;
import com.bravevel.view.refreshview.RefreshViewListener;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 提现记录：分页列表，点击一条打开提现详情
 */
public class WithdrawaleRecordActivity extends BaseActivity {

    /**
     * 服务器每页条数
     */
    private static final int PAGE_SIZE = 10;

    private ExRefreshView refreshView;
    private RecordAdapter adapter;
    /**
     * The last page that loaded successfully; it starts at 1 to match the first load in onCreate.
     */
    private int page = 1;

    private UserRepository userRepository;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_record);
        userRepository = Application.getAppComponent().getUserRepository();

        refreshView = (ExRefreshView) findViewById(R.id.refresh_view);
        adapter = new RecordAdapter(this);
        adapter.setEmptyView(findViewById(R.id.tv_empty));
        adapter.setOnItemClickListener((position, view, item) -> Navigate.openWithdrawDetails(this, item.uuid));
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        refreshView.setAdapter(adapter);
        refreshView.setRefreshListener(new RefreshViewListener() {
            @Override
            public void onRefresh() {
                loadPage(1);
            }

            @Override
            public void onLoadMore() {
                loadPage(page + 1);
            }
        });
        // Shows the refresh indicator for the first load; doAfterTerminate in loadPage clears it.
        refreshView.setRefreshing(true);
        loadPage(1);
    }

    @Override
    protected void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }

    private void loadPage(int nowPage) {
        subscriptions.add(userRepository.widthdrawalRecord(nowPage)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> {
                    refreshView.setRefreshing(false);
                    refreshView.setLoadingMore(false);
                })
                .subscribe(list -> showRecords(nowPage, list), this::showError));
    }

    private void showRecords(int nowPage, List<WithdrawaleRecordEntity> list) {
        // Example: page is 2 and onLoadMore asks for 3; when page 3 arrives, page becomes 3, but
        // if the request fails page stays 2 and the next load-more asks for 3 again.
        page = nowPage;
        if (nowPage == 1) {
            adapter.setAll(list);
        } else {
            adapter.addAll(list);
        }
        // A null list, or fewer than PAGE_SIZE items, means the server has no more; with PAGE_SIZE
        // 10, a page of 7 sets noMore, while a page of exactly 10 allows one more request, which
        // may come back empty.
        refreshView.setNoMore(list == null || list.size() < PAGE_SIZE);
    }

    private void showError(Throwable e) {
        if (e instanceof RequestError && !TextUtils.isEmpty(((RequestError) e).getMsg())) {
            toast(((RequestError) e).getMsg());
        } else {
            toast(R.string.network_error);
        }
    }

    /**
     * 一条提现记录：金额、时间、状态（0待审核,1审核成功,2审核失败）
     */
    static class RecordAdapter extends RefreshAdapter<WithdrawaleRecordEntity> {

        RecordAdapter(Context context) {
            super(context, new ArrayList<WithdrawaleRecordEntity>(), R.layout.item_withdrawal_record);
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, WithdrawaleRecordEntity item) {
            // The amount is formatted with NumberUtil and given a yuan suffix; any status other
            // than 1 or 2 is shown as pending review.
            holder.setText(R.id.tv_record_cash, NumberUtil.formatDecimal(item.cash, true) + "元");
            holder.setText(R.id.tv_record_time, TimeUtils.formatTime(item.createTime));
            holder.setText(R.id.tv_record_status, item.status == 1 ? "审核成功" : item.status == 2 ? "审核失败" : "待审核");
        }
    }
}
