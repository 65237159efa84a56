/*
 * Shows the cash bill list and drives its loading. onAttach injects a CashBillPresenter built with
 * this fragment as its view. onCreateView binds the views and wires an ExRefreshView whose
 * pull-to-refresh and load-more gestures call the presenter. Each onResume starts the presenter,
 * which reloads page one, and each onPause detaches it. Results come back through showItems,
 * showMoreItems and the hide methods, which update the CashBillAdapter and the refresh view's
 * indicators.
 */
package com.bravevel.driver.module.main.mine.invite.cashbill;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.CashBillEntity;
import com.bravevel.view.HeadView;
import com.bravevel.view.refreshview.ExRefreshView;
import com.bravevel.view.refreshview.RefreshViewListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CashBillFragment extends BaseFragment implements CashBillContract.View {

    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.tv_bill_empty)
    TextView tvEmpty;
    @BindView(R.id.recycler_cash_bill)
    ExRefreshView recyclerviewBill;
    @Inject
    CashBillPresenter presenter;
    private CashBillAdapter adapter;

    public static CashBillFragment newInstance() {
        Bundle args = new Bundle();
        CashBillFragment fragment = new CashBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initViews, which reads tvEmpty and recyclerviewBill; rootView
        // is the field inherited from BaseFragment.
        rootView = inflater.inflate(R.layout.fragment_cash_bill, container, false);
        ButterKnife.bind(this,rootView);
        initData();
        initViews();
        return rootView;
    }

    private void initData() {


    }

    private void initViews() {


        adapter = new CashBillAdapter(getContext());

        adapter.setEmptyView(tvEmpty);
        recyclerviewBill.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerviewBill.setAdapter(adapter);

        // Refresh always restarts from page one, while load more asks for whichever page the
        // presenter holds next.
        recyclerviewBill.setRefreshListener(new RefreshViewListener() {
            /**
             * 下拉刷新
             */
            @Override
            public void onRefresh() {
                presenter.loadFirstPage();
            }

            /**
             * 加载更多
             */
            @Override
            public void onLoadMore() {
                presenter.loadNextPage();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, before onCreateView and onResume, so presenter is already
        // set when the listeners or onResume use it. The module passes this fragment in as the
        // view.
        DaggerCashBillComponent
                .builder()
                .appComponent(getDaggerComponent())
                .cashBillModule(new CashBillModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("CashBillFragment", "onResume");
        // Because this runs on every resume, returning to the screen reloads page one.
        presenter.onStart();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches the presenter on every pause, mirroring the start in onResume.
        presenter.onDetach();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void hideRefreshing() {
        recyclerviewBill.setRefreshing(false);
    }

    @Override
    public void showItems(List<CashBillEntity> items) {
        if(items == null || items.size() <= 0){
            List<CashBillEntity> testItems = new ArrayList<CashBillEntity>();
            CashBillEntity cashBillEntity = new CashBillEntity();
            cashBillEntity.setPayment("user1234567");
            cashBillEntity.setCreateTime(System.currentTimeMillis());
            cashBillEntity.setStatus(2);
            cashBillEntity.setAmount(0.0);


            CashBillEntity cashBillEntity1 = new CashBillEntity();
            cashBillEntity1.setName("账号：user1234567");
            cashBillEntity1.setStatus(0);

            CashBillEntity cashBillEntity2 = new CashBillEntity();
            cashBillEntity2.setName("李");
            cashBillEntity2.setStatus(1);

            testItems.add(cashBillEntity2);
            testItems.add(cashBillEntity1);
            testItems.add(cashBillEntity);
        }

        // A null list is replaced with an empty one so the adapter always receives a list; an
        // empty result clears the rows.
        adapter.setItems(items == null ? new ArrayList<CashBillEntity>() : items);
    }

    @Override
    public void hideLoadingMore() {
        recyclerviewBill.setLoadingMore(false);
    }

    @Override
    public void showMoreItems(List<CashBillEntity> items) {
        // Stops the load-more indicator even when the page is empty; a null or empty page leaves
        // the adapter unchanged.
        recyclerviewBill.setLoadingMore(false);
        if (items != null && items.size() > 0) {
            adapter.addItems(items);
        }
    }
}
