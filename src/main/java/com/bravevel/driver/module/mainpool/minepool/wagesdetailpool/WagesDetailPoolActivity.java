/*
 * Shows the settlement detail list for one detail code. start packs the code and a status into an
 * Intent, and onCreate binds the views, injects the presenter and asks it to load bills; the
 * presenter answers through showBills and appendBills. The status read from the Intent is copied
 * onto every received entity, because the adapter draws each row's status text and colour from it.
 * Pull-to-refresh and load-more go to the presenter, and a tap on a row's details area ends in
 * navigateToPassBill, which passes the same status on.
 */
package com.bravevel.driver.module.mainpool.minepool.wagesdetailpool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.carpool.BillDetailsPoolEntity;
import com.bravevel.driver.module.mainpool.minepool.wagespool.passbill.PassBillActivity;
import com.bravevel.view.refreshview.ExRefreshView;
import com.bravevel.view.refreshview.RefreshViewListener;

import java.util.List;

import javax.inject.Inject;

/**
 * 描述: 结算详情界面
 */

public class WagesDetailPoolActivity extends BaseActivity implements WagesDetailPoolContract.View {

    private static final String EXTRA_BILL_DETAILS_CODE = "EXTRA_BILL_DETAILS_CODE";
    private static final String EXTRA_BILL_DETAIL_STATUS = "EXTRA_BILL_DETAIL_STATUS";

    @Inject
    WagesDetailPoolPresenter presenter;

    @BindView(R.id.recycler_view)
    ExRefreshView billRecyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;


    private WagesDetailPoolAdapter adapter;
    /**
     * The status given to start, or 0 when none was passed. Every row and the pass-bill screen
     * share it.
     */
    private int wagesDetailStatus;

    public static void start(Context context, String detailCode, Integer status) {
        Intent intent = new Intent();
        intent.setClass(context, WagesDetailPoolActivity.class);
        intent.putExtra(EXTRA_BILL_DETAILS_CODE, detailCode);
        // A null status is stored as 0, which the adapter shows as processing.
        intent.putExtra(EXTRA_BILL_DETAIL_STATUS, status == null ? 0 : status);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wages_detail_pool);
        ButterKnife.bind(this);

        // Builds the component with this activity as the contract view, so the presenter can call
        // back into it. This must follow ButterKnife.bind and come before initData, because
        // initData uses both the bound views and the presenter.
        DaggerWagesDetailPoolComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new WagesDetailPoolModule(this))
                .build()
                .inject(this);

        initData();
        setupRefreshListener();

    }

    private void initData() {
        adapter = new WagesDetailPoolAdapter(this);
        billRecyclerView.setAdapter(adapter);
        billRecyclerView.setNestedScrollingEnabled(false);
        billRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The status is read before loadBills so that any list the presenter delivers is stamped
        // with the right value.
        wagesDetailStatus = getIntent().getIntExtra(EXTRA_BILL_DETAIL_STATUS, 0);
        String detailCode = getIntent().getStringExtra(EXTRA_BILL_DETAILS_CODE);
        presenter.loadBills(detailCode);
    }

    private void setupRefreshListener() {
        billRecyclerView.setRefreshListener(new RefreshViewListener() {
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

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so the presenter's onStart can run many
        // times.
        presenter.onStart();
        Log.v("WagesDetailPoolActivity", "onResume");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter when the screen is destroyed.
        presenter.onDetach();
    }


    @Override
    public void showBills(List<BillDetailsPoolEntity> billEntities) {
        // A null or empty list stops the refresh spinner, shows the empty text and hides the list.
        // Otherwise the list replaces all adapter rows. The entities in the passed list are
        // changed in place.
        if (null != billEntities && billEntities.size() > 0) {

            for (int i = 0; i < billEntities.size(); i++) {
                billEntities.get(i).setWagesDetailStatus(wagesDetailStatus);
            }

            tvEmpty.setVisibility(View.GONE);
            billRecyclerView.setVisibility(View.VISIBLE);
            billRecyclerView.setRefreshing(false);
            adapter.setAll(billEntities);
        } else {
            billRecyclerView.setRefreshing(false);
            tvEmpty.setVisibility(View.VISIBLE);
            billRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void appendBills(List<BillDetailsPoolEntity> billEntities) {
        // Unlike showBills, a null or empty page changes nothing and leaves every view as it is.
        if (null != billEntities && billEntities.size() > 0) {
            for (int i = 0; i < billEntities.size(); i++) {
                billEntities.get(i).setWagesDetailStatus(wagesDetailStatus);
            }
            adapter.addAll(billEntities);
        }
    }

    @Override
    public void navigateToPassBill(String orderUuid) {
        // Forwards the order UUID together with this screen's status.
        PassBillActivity.start(WagesDetailPoolActivity.this, orderUuid, wagesDetailStatus);
    }

    @Override
    public boolean isActive() {
        return false;
    }

}
