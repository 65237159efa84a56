/*
 * Shows a carpool route header above a refreshable list of orders, all tied to one order UUID
 * passed in the fragment arguments. Dagger injects the presenter in onAttach, before onCreateView
 * builds the adapter with it. Each onResume starts the presenter and sends it requests for that
 * UUID. The presenter answers through the SearchOrderContract.View callbacks, which fill the
 * header and the list. Taps on the header open dialogs whose choices go back to the presenter,
 * taps on a list item open DetailPassActivity, and onStop detaches the presenter.
 */
package com.bravevel.driver.module.carpool.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.DetailRouteEntity;
import com.bravevel.driver.data.entity.PoolOrderListEntity;
import com.bravevel.driver.dialog.CancelRouteDialog;
import com.bravevel.driver.dialog.RouteListDecDialog;
import com.bravevel.driver.dialog.RouteSetDialog;
import com.bravevel.driver.module.order.detailpass.DetailPassActivity;
import com.bravevel.utils.DateUtil;
import com.bravevel.view.HeadView;
import com.bravevel.view.dialog.ExSweetAlertDialog;
import com.bravevel.view.refreshview.ExRefreshView;
import com.bravevel.view.refreshview.RefreshViewListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchOrderFragment extends BaseFragment implements SearchOrderContract.View {

    /**
     * Bundle key that newInstance writes the order UUID under and onCreateView reads it back from.
     */
    private static final String ORDER_UUID_KEY = "DRIVER_POOL_ORDERUUID";

    /**
     * Set in onAttach and needed by initRecyclerView, which hands it to the adapter, so injection
     * has to happen before onCreateView.
     */
    @Inject
    SearchOrderPresenter presenter;

    @BindView(R.id.head_view)
    HeadView headView;

    @BindView(R.id.ll_list_lay)
    LinearLayout llGoldListLay;

    @BindView(R.id.recycler_view)
    ExRefreshView recyclerGoldBill;

    @BindView(R.id.ll_no_bill)
    LinearLayout llGoldEmpty;

    private SearchOrderAdapter adapter;
    /**
     * Holds the list header views. It is created in initRecyclerView, and the listeners,
     * showRouteDetail and updateDecText all need it, so they only work after onCreateView.
     */
    private ViewHolder viewHolder;

    /**
     * Read from the arguments in onCreateView and reused by every presenter request and by the
     * item-click navigation.
     */
    private String orderUuid;

    /**
     * Use this instead of the bare constructor. onCreateView calls getArguments().getString, and
     * that throws NullPointerException if no arguments were set.
     */
    public static SearchOrderFragment newInstance(String orderUuid) {
        Bundle bundle = new Bundle();
        SearchOrderFragment fragment = new SearchOrderFragment();
        bundle.putString(ORDER_UUID_KEY, orderUuid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_order, container, false);
        // Must run before initRecyclerView, which uses recyclerGoldBill bound here.
        ButterKnife.bind(this, rootView);
        orderUuid = getArguments().getString(ORDER_UUID_KEY);
        initRecyclerView();
        // Relies on the viewHolder and adapter that initRecyclerView just created, so these two
        // calls cannot be swapped.
        initListeners();
        return rootView;
    }

    private void initRecyclerView() {
        adapter = new SearchOrderAdapter(getContext(), presenter);
        // Inflating with the refresh view as parent gives correct layout params. Passing false
        // keeps it unattached, so the adapter can add it as a header.
        View topView = LayoutInflater.from(getContext()).inflate(R.layout.topview_search_order, recyclerGoldBill, false);
        viewHolder = new ViewHolder(topView);
        adapter.addHeaderView(topView);
        // Both address lines show the same string resource until showRouteDetail replaces them.
        viewHolder.tvOriginAddress.setText(R.string.order_cancel_reason);
        viewHolder.tvDestAddress.setText(R.string.order_cancel_reason);
        recyclerGoldBill.setAdapter(adapter);
        recyclerGoldBill.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initListeners() {
        viewHolder.ivSearchLeft.setOnClickListener(this::onSearchLeftClick);
        viewHolder.llSearchDec.setOnClickListener(this::onDecLayoutClick);
        viewHolder.tvSearchDec.setOnClickListener(this::onDecTextClick);

        recyclerGoldBill.setRefreshListener(new RefreshViewListener() {
            @Override
            public void onRefresh() {
                Log.v("", "setRefreshListener onRefresh");
                presenter.loadMore();
                Log.v("", "setRefreshListener onRefresh end ================");
            }

            @Override
            public void onLoadMore() {
                Log.v("", "setRefreshListener onLoadMore");
                presenter.refresh();
                Log.v("", "setRefreshListener onLoadMore end ================");
            }
        });
        adapter.setOnItemClickListener((position, view, data) -> {
            // The cast assumes every item the adapter reports is a PoolOrderListEntity.
            onOrderItemClick(position, view, (PoolOrderListEntity) data);
        });
    }

    private void onSearchLeftClick(View v) {
        showRouteSetDialog();
    }

    private void onDecLayoutClick(View v) {
        showRouteListDecDialog();
    }

    private void onDecTextClick(View v) {
        showRouteListDecDialog();
    }

    private void onOrderItemClick(int position, View view, PoolOrderListEntity entity) {
        // Passes both the passenger order UUID of the tapped item and this fragment's own
        // orderUuid.
        DetailPassActivity.start(getContext(), entity.getPassOrderUuid(), orderUuid);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The module wraps this fragment as the contract view, so the injected presenter calls
        // back into this instance.
        DaggerSearchOrderComponent.builder().appComponent(Application.getAppComponent()).
                searchOrderModule(new SearchOrderModule(this)).build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("CarpoolFragment", "onResume");
        // Runs on every resume, so coming back from DetailPassActivity restarts the presenter and
        // sends all four requests again.
        presenter.onStart();
        presenter.searchByKeyword(orderUuid);
        presenter.cancelOrder(orderUuid);
        presenter.loadMore();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with presenter.onStart in onResume.
        presenter.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showRouteDetail(DetailRouteEntity detailRouteEntity) {
        // A null entity leaves the header unchanged.
        if (detailRouteEntity != null) {
            Log.v("DetailRoutePresenter", " driverOrderByUuid setDriverOrderInfo detailRouteEntity=" + JSON.toJSONString(detailRouteEntity));
            // The subtraction runs before the string concatenation. For example, allSeats 4 and
            // seats 1 gives "3/4" followed by the suffix.
            viewHolder.tvRouteSeats.setText(detailRouteEntity.getAllSeats() - detailRouteEntity.getSeats() + "/" + detailRouteEntity.getAllSeats() + "座位");
            viewHolder.tvRouteTime.setText(DateUtil.formatRelativeDay(detailRouteEntity.getDepartTime()) + "前出发");
            viewHolder.tvOriginAddress.setText(detailRouteEntity.getOriginAddress());
            viewHolder.tvDestAddress.setText(detailRouteEntity.getDestAddress());
        }

    }

    @Override
    public void showOrders(List<PoolOrderListEntity> list) {
        Log.v("SearchOrderPresenter", "xyz setList vos-size=" + (list == null ? 0 : list.size()));
        // With a non-empty list, the list layout is shown, the empty view is hidden and the
        // adapter contents are replaced.
        if (list != null && list.size() > 0) {
            llGoldListLay.setVisibility(View.VISIBLE);
            llGoldEmpty.setVisibility(View.GONE);
            recyclerGoldBill.setNoMore(false);
            recyclerGoldBill.setLoadingMore(false);
            adapter.setOrders(list);
        } else {
            // A null or empty result shows the empty view and clears the adapter with a fresh
            // empty list.
            llGoldEmpty.setVisibility(View.VISIBLE);
            recyclerGoldBill.setNoMore(false);
            recyclerGoldBill.setLoadingMore(false);
            adapter.setOrders(new ArrayList<>());
            adapter.refreshList();
        }

    }

    @Override
    public void dismissLoading() {
        // Stops the pull-to-refresh indicator.
        recyclerGoldBill.setRefreshing(false);
    }

    @Override
    public void showProgress() {
        recyclerGoldBill.setLoadingMore(false);
    }

    @Override
    public void appendOrders(List<PoolOrderListEntity> list) {
        // New items are appended to the current ones. In both branches the no-more flag is cleared
        // and the refresh indicator is stopped.
        if (list != null && list.size() > 0) {
            recyclerGoldBill.setNoMore(false);
            recyclerGoldBill.setRefreshing(false);
            adapter.addOrders(list);
        } else {
            recyclerGoldBill.setNoMore(false);
            recyclerGoldBill.setRefreshing(false);
        }
    }

    @Override
    public void showNetworkError() {
        // A network error closes the host activity. getActivity() is null once the fragment is
        // detached, and the isFinishing check avoids finishing it twice.
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void showEmptyView() {

    }


    /**
     * Its fields are filled by ButterKnife.bind in the constructor from the header layout. They
     * are package-private so the binding class can write to them.
     */
    static class ViewHolder {
        @BindView(R.id.tv_route_seats)
        TextView tvRouteSeats;

        @BindView(R.id.tv_route_time)
        TextView tvRouteTime;

        @BindView(R.id.iv_search_left)
        ImageView ivSearchLeft;

        @BindView(R.id.ll_search_dec)
        LinearLayout llSearchDec;

        @BindView(R.id.tv_search_dec)
        TextView tvSearchDec;

        @BindView(R.id.tv_home_origin_address)
        TextView tvOriginAddress;

        @BindView(R.id.tv_home_dest_address)
        TextView tvDestAddress;

        ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

    private void showRouteSetDialog() {
        // Confirming this dialog leads on to the cancel confirmation dialog.
        new RouteSetDialog(getContext(), () -> onCancelRouteConfirm())
                .setOutsideCancelable(true)
                .show();
    }

    final void onCancelRouteConfirm() {
        showCancelRouteDialog();
    }

    /**
     * Kept so that a repeated showCancelRouteDialog dismisses the old dialog first, leaving at
     * most one open.
     */
    private CancelRouteDialog cancelRouteDialog;

    private void showCancelRouteDialog() {
        if (cancelRouteDialog != null) {
            cancelRouteDialog.dismiss();
        }
        cancelRouteDialog = new CancelRouteDialog(getContext(), "确认取消吗？",
                "乘客可能还没有看到你的行程，临近出发\n时间更容易被邀请接单。", "再等等", "确认取消");
        // With cancelable(false), this dialog can be closed only through its two buttons.
        cancelRouteDialog
                .setCancelClickListener((dialog) -> dismissDialog(dialog))
                .setConfirmClickListener((dialog) -> onCancelConfirmed(dialog))
                .cancelable(false)
                .show();
    }

    private static void dismissDialog(ExSweetAlertDialog dialog) {
        dialog.dismiss();
    }

    private void onCancelConfirmed(ExSweetAlertDialog dialog) {
        dialog.dismiss();
        // Dismisses first, then sends this fragment's orderUuid to presenter.selectOrder.
        presenter.selectOrder(orderUuid);
    }

    private void showRouteListDecDialog() {
        new RouteListDecDialog(getContext(), (sortType) -> onDecSelected(sortType))
                .setOutsideCancelable(true)
                .show();
    }

    private void onDecSelected(int sortType) {
        // Applies the chosen sort, asks for data again, then updates the header label to match.
        presenter.loadOrders(sortType);
        presenter.loadMore();
        updateDecText(sortType);
    }

    private void updateDecText(int sortType) {
        // sort type 2 is the earliest-departure order
        if (sortType == 2) {
            viewHolder.tvSearchDec.setText("最早出发");
        } else {
            viewHolder.tvSearchDec.setText("默认");
        }
    }
}
