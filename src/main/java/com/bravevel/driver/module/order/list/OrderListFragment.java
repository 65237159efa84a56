/*
 * Shows the driver's orders as a list with pull-to-refresh and load-more. The injected presenter
 * loads the first page on every resume and sends pages back through showOrders, showNoMore and
 * hideRefresh. The refresh view's callbacks ask it for page one or the next page. Tapping a row
 * makes the presenter fetch that order's full detail, and openOrder then goes to a screen chosen
 * from its status.
 */
package com.bravevel.driver.module.order.list;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.OrderSummaryEntity;
import com.bravevel.driver.module.order.list.dagger.DaggerOrdreListComponent;
import com.bravevel.driver.module.order.list.dagger.OrderListModule;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.util.Navigate;
import com.bravevel.utils.DateUtil;
import com.bravevel.utils.NumberUtil;
import com.bravevel.utils.TypeUtil;
import com.bravevel.view.refreshview.ExRefreshView;
import com.bravevel.view.refreshview.RefreshAdapter;
import com.bravevel.view.refreshview.RefreshViewListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 功能:订单列表（首页第三页）
 */
public class OrderListFragment extends BaseFragment implements OrderListContract.View {

    @Inject
    OrderListPresenter presenter;

    private ExRefreshView mRefreshView;
    private RefreshAdapter<OrderSummaryEntity> adapter;

    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injected on attach so presenter is ready before onCreateView connects the listeners to
        // it.
        DaggerOrdreListComponent.newBuilder().setAppComponent(getDaggerComponent()).setModule(new OrderListModule(this)).build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
        mRefreshView = (ExRefreshView) rootView.findViewById(R.id.refresh_view);

        adapter = new RefreshAdapter<OrderSummaryEntity>(getContext(), new ArrayList<>(), R.layout.item_order_list) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, OrderSummaryEntity item) {
                holder.setText(R.id.tv_time, item.deparTime == null ? "" : DateUtil.formatDayAndTime(item.deparTime));
                // Only a typeTime of 2 shows the booked label. Every other value, including the
                // fallback 1 given to getValue, shows real-time.
                holder.setText(R.id.tv_type, TypeUtil.getValue(item.typeTime, 1) == 2 ? "预约" : "实时");
                holder.setText(R.id.tv_status, getStatusText(item));
                holder.setText(R.id.tv_start, TypeUtil.getValue(item.originAddress));
                holder.setText(R.id.tv_end, TypeUtil.getValue(item.destAddress));
                // A null fare leaves the price blank instead of showing 0.
                holder.setText(R.id.tv_price, item.drvTotalFare == null ? "" : NumberUtil.formatPrice(item.drvTotalFare) + "元");
            }
        };
        adapter.setOnItemClickListener((position, view, item) -> {
            // Taps that isFastClick rejects start no detail request.
            if (!isFastClick()) {
                presenter.loadOrder(item.uuid);
            }
        });
        adapter.setEmptyView(rootView.findViewById(R.id.tv_empty));
        mRefreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshView.setAdapter(adapter);
        mRefreshView.setRefreshListener(new RefreshViewListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting the presenter reloads page one, so the list is refreshed every time the
        // fragment resumes.
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onDetach();
    }

    /**
     * 10 待接单，20 进行中（20100 未开始），30 待支付，40 已完成，90 已取消
     */
    private String getStatusText(OrderSummaryEntity item) {
        // A null mainStatus becomes 0 and shows no text. For example, mainStatus 20 with subStatus
        // 20100 shows not-started, and with any other subStatus shows in-progress.
        switch (TypeUtil.getValue(item.mainStatus, 0)) {
            case 10:
                return "待接单";
            case 20:
                return TypeUtil.getValue(item.subStatus, 0) == 20100 ? "未开始" : "进行中";
            case 30:
                return "待支付";
            case 40:
                return "已完成";
            case 90:
                return "已取消";
            default:
                return "";
        }
    }

    @Override
    public void showOrders(List<OrderSummaryEntity> list, boolean refresh) {
        // Refresh replaces the rows and passes even a null list to setAll as it is. Load-more
        // ignores null and otherwise appends.
        if (refresh) {
            adapter.setAll(list);
        } else if (list != null) {
            adapter.addAll(list);
        }
    }

    @Override
    public void showNoMore(boolean noMore) {
        // Called after every page; the presenter passes true when a page has fewer than ten rows.
        mRefreshView.setNoMore(noMore);
    }

    @Override
    public void hideRefresh() {
        // Both indicators are cleared because hideRefresh runs after either kind of load ends,
        // with success or error.
        mRefreshView.setRefreshing(false);
        mRefreshView.setLoadingMore(false);
    }

    @Override
    public void openOrder(OrderVO order) {
        Navigate.openOrderByStatus(getContext(), order);
    }
}
