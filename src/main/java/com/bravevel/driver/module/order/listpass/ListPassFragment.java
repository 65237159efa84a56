/*
 * Shows the pass orders of one pool order in a refreshable list and lets the driver cancel one of
 * them. newInstance stores the pool UUID in the arguments, and onAttach builds
 * DaggerListPassComponent to inject the presenter. onCreateView sets up the adapter, reads the
 * UUID back and hands it to the presenter. The presenter is started in onResume and detached in
 * onStop. Cancelling runs from the adapter icon to the route dialog, then the confirmation dialog,
 * then presenter.cancelRoute and finally onCancelSuccess. passOrderUuid holds the chosen order
 * across those steps.
 */
package com.bravevel.driver.module.order.listpass;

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

import com.bravevel.adapter.OnClickListener;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.OrderPoolEntity;
import com.bravevel.driver.data.entity.PoolOrderListEntity;
import com.bravevel.driver.dialog.CancelRouteDialog;
import com.bravevel.driver.dialog.RouteSetDialog;
import com.bravevel.driver.module.order.cancelpool.PoolCancelActivity;
import com.bravevel.driver.module.order.detailpass.DetailPassActivity;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.util.Navigate;
import com.bravevel.view.dialog.ExSweetAlertDialog;
import com.bravevel.view.refreshview.ExRefreshView;
import com.bravevel.view.refreshview.RefreshViewListener;

import java.util.List;

import javax.inject.Inject;

public class ListPassFragment extends BaseFragment implements ListPassContract.View {
    @BindView(R.id.refresh)
    ExRefreshView mRefresh;
    private ListPassAdapter adapter;
    /**
     * Key under which newInstance stores the pool order UUID and onCreateView reads it back.
     */
    private static final String POOL_ORDER_UUID_KEY = "DRIVER_POOL_ORDERUUID";
    @Inject
    ListPassPresenter presenter;
    private String poolOrderUuid = "";
    private CancelRouteDialog cancelRouteDialog;
    /**
     * Pass order whose route icon was tapped last. showRouteSetDialog sets it, confirmCancel reads
     * it, and onCancelSuccess reads it again once the presenter reports back.
     */
    private String passOrderUuid = "";

    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    /**
     * Use this factory rather than the constructor: onCreateView reads the UUID from
     * getArguments(), which is null when no arguments were set, and reading from it would then
     * fail.
     */
    public static ListPassFragment newInstance(String poolOrderUuid) {
        Bundle args = new Bundle();
        ListPassFragment listPassFragment = new ListPassFragment();
        args.putString(POOL_ORDER_UUID_KEY, poolOrderUuid);
        listPassFragment.setArguments(args);
        return listPassFragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list_pass, container, false);
        ButterKnife.bind(this, rootView);
        // The adapter is given this fragment so that icon taps reach showRouteSetDialog.
        adapter = new ListPassAdapter(getContext(), this, R.layout.item_list_pass);
        android.view.View loadMore = inflater.inflate(R.layout.fragment_order_list_bottom, container, false);
        adapter.addFooterView(loadMore);
        mRefresh.setLayoutManager(new LinearLayoutManager(this.getContext()));
        mRefresh.setAdapter(adapter);
        adapter.setEmptyView(mTvEmpty);
        adapter.setOnClickListener(R.id.layout_order, new OnClickListener<PoolOrderListEntity>() {
            @Override
            public void onClick(int position, android.view.View parent, PoolOrderListEntity poolOrderListEntity) {
                onItemClick(position, parent, poolOrderListEntity);
            }
        });
        // presenter is already set here because onAttach, which injects it, runs before
        // onCreateView.
        Bundle driverPass = getArguments();
        poolOrderUuid = driverPass.getString(POOL_ORDER_UUID_KEY);
        presenter.setPoolOrderUuid(poolOrderUuid);
        // Pull-to-refresh reloads through presenter.refresh(), and load-more calls
        // presenter.retry(); hideRefresh and hideLoadMore end the two indicators.
        mRefresh.setRefreshListener(new RefreshViewListener() {

            @Override
            public void onRefresh() {
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {
                presenter.retry();
            }

        });
        mRefresh.setHideLoadMoreText(true);
        return rootView;
    }

    private void onItemClick(int position, android.view.View view, PoolOrderListEntity item) {
        // The tap is ignored when isFastClick() reports true. Otherwise the detail screen opens
        // with both the pass UUID and the pool UUID.
        if(!isFastClick()){
            Log.v("ListPassFragment", "setOnClickListener item=" + item);
            DetailPassActivity.start(getContext(), item.getPassOrderUuid(), poolOrderUuid);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView, so presenter is non-null when the view is
        // set up; a new component is built on each attach.
        DaggerListPassComponent.newBuilder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new ListPassMocule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("ListPassFragment", "onResume");
        // Paired with presenter.onDetach() in onStop, so the presenter is started again every time
        // onResume runs.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onDetach();

    }

    @Override
    public void showPoolOrders(List<OrderPoolEntity> orders) {

    }

    @Override
    public void appendPoolOrders(List<OrderPoolEntity> orders) {
    }

    @Override
    public void hideRefresh() {
        mRefresh.setRefreshing(false);

    }

    @Override
    public void hideLoadMore() {
        mRefresh.setLoadingMore(false);
    }

    @Override
    public void navigateToOrder(OrderVO orderVO) {
        Navigate.openOrderByStatus(getContext(), orderVO);
    }

    @Override
    public void showPassOrders(List<PoolOrderListEntity> poolOrderListEntities) {
        adapter.setAll(poolOrderListEntities);

    }

    @Override
    public void onCancelSuccess() {
        // Opens the cancel page for the stored passOrderUuid, then reloads the list through the
        // presenter.
        PoolCancelActivity.start(getContext(), passOrderUuid);
        presenter.refresh();
    }

    /**
     * Stores passUuid first so the later confirm step and onCancelSuccess act on this order. The
     * route dialog's cancel option leads to showCancelDialog.
     */
    public void showRouteSetDialog(String passUuid) {
        this.passOrderUuid = passUuid;
        RouteSetDialog routeSetDialog = new RouteSetDialog(getContext(), new RouteSetDialog.OnOrderCancelListenter() {
            @Override
            public void onCancel() {
                onOrderCancel();
            }
        });
        routeSetDialog
        .setOutsideCancelable(true)
        .show();
    }

    final void onOrderCancel() {
        showCancelDialog();
    }

    private void showCancelDialog() {
        // Dismisses any earlier confirmation dialog so that only one is on screen.
        if (cancelRouteDialog != null) {
            cancelRouteDialog.dismiss();
        }
        cancelRouteDialog = new CancelRouteDialog(this.getContext(),
                "确认取消吗？",
                "每日只有三次取消机会哦，频繁取消将导致无\n法发单。",
                "再等等",
                "确认取消");
        // Outside taps are turned off, so the dialog closes only through one of its two buttons.
        cancelRouteDialog
                .setCancelClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                        dismissDialog(sweetAlertDialog);
                    }
                })
                .setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                        confirmCancel(sweetAlertDialog);
                    }
                })
                .setOutsideCancelable(false)
                .show();
    }

    private static void dismissDialog(ExSweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }

    /**
     * Dismisses the dialog before calling the presenter. It sends the pool UUID from the arguments
     * and the pass UUID from the last icon tap.
     */
    private void confirmCancel(ExSweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        presenter.cancelRoute(poolOrderUuid, passOrderUuid);

    }

}
