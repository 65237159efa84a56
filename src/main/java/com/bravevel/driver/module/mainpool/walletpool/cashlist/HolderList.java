/*
 * Shows the cash-list screen's bill list with two tabs: the add tab for income and the used tab
 * for cash-outs. The current tab lives in addTabSelected. Choosing a tab, showing the holder, or
 * pulling to refresh asks the presenter to load data for that tab. showList replaces the adapter's
 * rows or shows the empty layout, while appendList adds a further page. Tapping a row stores it as
 * the presenter's selection and switches to the income or cash-out detail view, depending on the
 * current tab.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashlist;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.adapter.OnClickListener;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.CashListEntity;
import com.bravevel.view.refreshview.ExRefreshView;
import com.bravevel.view.refreshview.RefreshViewListener;

import java.util.List;

public class HolderList {
    @BindView(R.id.tv_gold_tab_used)
    TextView tvTabUsed;
    @BindView(R.id.tv_gold_tab_add)
    TextView tvTabAdd;
    @BindView(R.id.iv_gold_tab_add)
    ImageView ivlineadd;
    @BindView(R.id.iv_gold_tab_used)
    ImageView ivlineused;
    @BindView(R.id.ll_gold_list_lay)
    LinearLayout llGoldListLay;
    @BindView(R.id.recycler_gold_bill)
    ExRefreshView recyclerGoldBill;
    @BindView(R.id.ll_gold_no_bill)
    LinearLayout llGoldEmpty;

    private View                itemView;
    private CashListPresenter   presenter;
    private CashListFragment    fragment;
    private CashListAdapter     adapter;

    /**
     * False means the used tab is current. The flag survives hide and show, so the holder reopens
     * on the last chosen tab.
     */
    private boolean addTabSelected = false;

    public HolderList(View itemView, CashListPresenter presenter, CashListFragment fragment) {

        this.itemView = itemView;
        this.presenter = presenter;
        this.fragment = fragment;
        ButterKnife.bind(this, this.itemView);
        initAdapter();
        setupListeners();

    }

    private void initAdapter() {
        adapter = new CashListAdapter(fragment.getContext());
        recyclerGoldBill.setAdapter(adapter);
        recyclerGoldBill.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
    }

    private void setupListeners() {

        // Pull-to-refresh reloads the current tab by passing addTabSelected. Load-more calls
        // presenter.reload(), which takes no tab argument.
        recyclerGoldBill.setRefreshListener(new RefreshViewListener() {
            @Override
            public void onRefresh() {
                Log.v("", "setRefreshListener onRefresh");
                presenter.loadData(addTabSelected);
                Log.v("", "setRefreshListener onRefresh end ================");
            }

            @Override
            public void onLoadMore() {
                Log.v("", "setRefreshListener onLoadMore");
                presenter.reload();
                Log.v("", "setRefreshListener onLoadMore end ================");
            }
        });

        adapter.setOnItemClickListener(new OnClickListener() {
            @Override
            public void onClick(int position, View view, Object data) {

                onItemClick(position, view, (CashListEntity) data);
            }
        });
    }

    // Shows the income or the cash-out detail, depending on the selected tab
    final void onItemClick(int position, View view, CashListEntity entity) {
        // The entity is stored before the view type is switched, because the detail holders read
        // getSelectedEntity when they are shown.
        presenter.selectEntity(entity);
        if (addTabSelected) {
            presenter.switchViewType(CashListViewType.CASH_INCOM);
        } else {
            presenter.switchViewType(CashListViewType.CASH_CASHED);
        }
    }

    void setVisible(boolean visible) {
        this.itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Every show triggers a fresh load for the current tab.
        if (visible) {
            selectTab(addTabSelected);
        }
    }

    @OnClick({
            R.id.ll_gold_tab_add,
            R.id.tv_gold_tab_used,
            R.id.ll_gold_tab_used,
            R.id.tv_gold_tab_add
    })
    public void onClick(View v) {

        // Fast repeat taps are ignored before any tab change happens.
        if (fragment.isFastClick()) return;

        switch (v.getId()) {
            // A tap on either the tab's text or its surrounding layout selects the same tab.
            case R.id.ll_gold_tab_used:
            case R.id.tv_gold_tab_used:
                selectTab(false);
                break;
            case R.id.ll_gold_tab_add:
            case R.id.tv_gold_tab_add:
                selectTab(true);
                break;
        }
    }

    private void selectTab(boolean tabAdd) {
        // The flag is set before loading, so later refreshes and row clicks use the new tab.
        addTabSelected = tabAdd;
        presenter.loadData(tabAdd);
        
        // Both tabs are cleared first. Then only the chosen one is marked selected and shows its
        // underline image while the other's is hidden.
        tvTabAdd.setSelected(false);
        tvTabUsed.setSelected(false);

        if (tabAdd) {
            tvTabAdd.setSelected(true);
            ivlineadd.setVisibility(View.VISIBLE);
            ivlineused.setVisibility(View.GONE);
        } else {
            tvTabUsed.setSelected(true);
            ivlineadd.setVisibility(View.GONE);
            ivlineused.setVisibility(View.VISIBLE);
        }
    }

    public void showList(List<CashListEntity> result, boolean addTab) {
        // A null or empty result hides the list and shows the empty layout without touching the
        // adapter's rows. For example, a result of size 0 takes the else branch.
        if (result != null && result.size() > 0) {
            llGoldListLay.setVisibility(View.VISIBLE);
            llGoldEmpty.setVisibility(View.GONE);

            // A fresh non-empty page resets the no-more flag so load-more can fire again.
            recyclerGoldBill.setNoMore(false);
            recyclerGoldBill.setLoadingMore(false);

            // The bill type is passed to the adapter before its rows are replaced.
            adapter.setBillType(addTab);
            adapter.replaceData(result);
        } else {
            llGoldListLay.setVisibility(View.GONE);
            llGoldEmpty.setVisibility(View.VISIBLE);

            recyclerGoldBill.setLoadingMore(false);
        }
    }

    public void appendList(List<CashListEntity> result, boolean addTab) {
        // A non-empty page is appended and the no-more flag is cleared. A null or empty page marks
        // the list as having no more. Both paths stop the refreshing indicator.
        if (result != null && result.size() > 0) {
            recyclerGoldBill.setNoMore(false);
            recyclerGoldBill.setRefreshing(false);
            adapter.appendData(result);
        } else {
            recyclerGoldBill.setNoMore(true);
            recyclerGoldBill.setRefreshing(false);
        }
    }
}
