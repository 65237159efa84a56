/*
 * Shows the couple history as a pull-to-refresh, load-more list, with an empty-state label when
 * there is nothing to show. onCreate binds views, builds a Dagger component that injects the
 * presenter with this activity as its view, then sets up the list. Refresh and load-more gestures
 * go to the presenter, which returns its results through showHistory and showMoreHistory. onResume
 * calls presenter.onStart and onDestroy calls presenter.onDetach.
 */
package com.bravevel.driver.module.mainpool.minepool.couple.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.CoupleHistoryEntity;
import com.bravevel.view.refreshview.ExRefreshView;
import com.bravevel.view.refreshview.RefreshViewListener;

import java.util.List;

import javax.inject.Inject;

public class CoupleHistoryActivity extends BaseActivity
  implements CoupleHistoryContract.View {
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.recycler_view_couple)
    ExRefreshView refreshView;

    CoupleHistoryAdapter adapter;
    @Inject
    CoupleHistoryPresenter presenter;

    public static void start(Context context) {
        Intent mIntent = new Intent(context, CoupleHistoryActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couple_history);
        // Views must be bound before initView, which reads refreshView.
        ButterKnife.bind(this);
        // Injection must come before any refresh callback fires, because those callbacks call
        // presenter directly.
        DaggerCoupleHistoryComponent.builder().appComponent(Application.getAppComponent()).coupleHistoryModule(new CoupleHistoryModule(this)).build().inject(this);
        initView();
        initData();

    }

    private void initView() {
        adapter = new CoupleHistoryAdapter(this);
        Log.v("CoupleHistoryActivity", "initView refreshView=" + refreshView);
        refreshView.setAdapter(adapter);
        refreshView.setLayoutManager(new LinearLayoutManager(this));

        refreshView.setRefreshListener(new RefreshViewListener() {

            @Override
            public void onRefresh() {
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
    }

    private void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first one, so returning to this screen calls
        // onStart again.
        presenter.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDetach();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showHistory(List<CoupleHistoryEntity> list) {
        // A null or empty first page hides the list, shows the empty label, and stops the refresh
        // spinner.
        if (list != null && list.size() > 0) {
            tvEmpty.setVisibility(android.view.View.GONE);
            refreshView.setVisibility(android.view.View.VISIBLE);
            refreshView.setRefreshing(false);
            // setAll drops rows from earlier pages.
            adapter.setAll(list);
        } else {
            refreshView.setRefreshing(false);
            tvEmpty.setVisibility(android.view.View.VISIBLE);
            refreshView.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void showMoreHistory(List<CoupleHistoryEntity> list) {
        // An empty or null page keeps the rows already shown and only stops the load-more spinner.
        if (list != null && list.size() > 0) {
            refreshView.setLoadingMore(false);
            adapter.addAll(list);
        } else {
            refreshView.setLoadingMore(false);
        }
    }
}
