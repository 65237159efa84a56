/*
 * Shows the pool order list with pull-to-refresh and load-more, and leaves all loading to the
 * injected ListPoolPresenter. onAttach builds the Dagger component so presenter is set before
 * onCreateView. onCreateView wires the adapter, forwards refresh and load-more gestures, and
 * passes the argument order type to the presenter. The presenter pushes data back through
 * showOrders and appendOrders, each of which first drops an empty leading order, and ends the
 * spinners through hideRefreshing and hideLoadingMore.
 */
package com.bravevel.driver.module.order.listpool;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.adapter.OnClickListener;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.OrderPoolEntity;
import com.bravevel.driver.module.carpool.detail.DetailRouteActivity;
import com.bravevel.driver.module.order.listpool.detailpool.DetailPoolActivity;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.util.Navigate;
import com.bravevel.view.refreshview.ExRefreshView;
import com.bravevel.view.refreshview.RefreshViewListener;

import java.util.List;

import javax.inject.Inject;

public class ListPoolFragment extends BaseFragment implements ListPoolContract.View {

    /**
     * Key shared by newInstance and onCreateView. They must stay in sync, or getInt finds no value
     * and the type silently reads back as 0.
     */
    private static final String ORDER_LIST_TYPE_ARG = "POOL_ORDER_LIST_TYPE";

    @BindView(R.id.rg_type_route)
    RadioGroup rgTypeRoute;

    //拼车订单订单展示列表
    @BindView(R.id.refresh)
    ExRefreshView mRefresh;

    //空view
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;


    private ListPoolAdapter adapter;

    /**
     * 订单类型，由参数传入
     */
    private int orderType = 0;

    @Inject
    ListPoolPresenter presenter;

    public ListPoolFragment() {
    }

    /**
     * 创建指定订单展示模式的列表页
     *
     * @param orderListType 订单展示模式
     */
    public static ListPoolFragment newInstance(int orderListType) {
        ListPoolFragment fragment = new ListPoolFragment();
        Bundle args = new Bundle();
        args.putInt(ORDER_LIST_TYPE_ARG, orderListType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list_pool, container, false);
        ButterKnife.bind(this, rootView);

        adapter = new ListPoolAdapter(getContext(), R.layout.item_list_pool);
        final android.view.View footerView = inflater.inflate(R.layout.fragment_order_list_bottom, container, false);
        adapter.addFooterView(footerView);

        mRefresh.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefresh.setAdapter(adapter);
        adapter.setEmptyView(mTvEmpty);
        adapter.setOnClickListener(R.id.layout_order, new OnClickListener() {
            @Override
            public void onClick(int position, android.view.View view, Object item) {
                onItemClick(position, view, (OrderPoolEntity) item);

            }
        });

        mRefresh.setRefreshListener(new RefreshViewListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {
                presenter.loadNextPage();
            }
        });
        mRefresh.setHideLoadMoreText(true);
        // Assumes the fragment was created through newInstance; without an arguments bundle,
        // getArguments() is null here. The type reaches the presenter before setupRadioGroup
        // installs its listener, so this initial value triggers no extra refresh.
        orderType = getArguments().getInt(ORDER_LIST_TYPE_ARG);
        presenter.initOrderType(orderType);
        setupRadioGroup();
        return rootView;
    }


    /**
     * 条目点击
     */
    private void onItemClick(int position, android.view.View view, OrderPoolEntity model) {
        // Skips the tap once isViewDestroyed reports the view gone, so no activity is started from
        // it.
        if (isViewDestroyed()) return;
        Log.v("ListPoolFragment", "setOnClickListener item=" + model);
        // Type 0 opens the route detail by driver order uuid. Any other type passes the whole
        // entity to the pool detail screen.
        int orderListType = presenter.getOrderType();
        if (orderListType == 0) {
            DetailRouteActivity.start(getContext(), model.getDriverOrderUuid());
        } else {
            DetailPoolActivity.start(getContext(), model);
        }

    }

    /**
     * 设置拼/专分类
     */
    private void setupRadioGroup() {
        rgTypeRoute.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.v("", "Click checkedId passCarPoolOrder");
                // rb_type_pool sets type 0 and rb_type_specail sets type 1, each followed by an
                // immediate refresh; other ids do nothing. These are the same values onItemClick
                // uses to choose the detail screen.
                switch (checkedId) {
                    case R.id.rb_type_pool:
                        Log.v("", "Click checkedId 1 passCarPoolOrder");
                        presenter.setOrderType(0);
                        presenter.refresh();
                        break;
                    case R.id.rb_type_specail:
                        Log.v("", "Click checkedId 2 passCarPoolOrder");
                        presenter.setOrderType(1);
                        presenter.refresh();
                        break;
                }
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Runs in onAttach because onCreateView calls presenter right away. Each attach builds a
        // new component with this fragment as the view.
        DaggerListPoolComponent
                .builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new ListPoolModule(this))
                .build()
                .inject(this);


    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("ListPoolFragment", "onResume");
        // Paired with presenter.onDetach in onStop, so every stop is followed by a fresh onStart
        // on the next resume.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onDetach();
    }

    @Override
    public void showOrders(List<OrderPoolEntity> orders) {

        // An empty list skips filtering and still reaches setAll.
        if (orders.size() >= 1) {
            orders = removeEmptyOrders(orders);
        }

        adapter.setAll(orders);
    }

    @Override
    public void appendOrders(List<OrderPoolEntity> orders) {
        //删除首条status=10且人数为0的空订单
        if (orders.size() >= 1) {
            orders = removeEmptyOrders(orders);
        }
        adapter.addAll(orders);
    }

    /**
     * Checks only the first element. If it has status 10 and zero passengers, it is removed from
     * the list passed in, and that same list is returned. For example, [A(10,0), B(10,2)] becomes
     * [B], while [B(10,2), A(10,0)] is returned unchanged.
     */
    private List<OrderPoolEntity> removeEmptyOrders(List<OrderPoolEntity> orderPoolList) {
        if (orderPoolList.size() >= 1) {
            OrderPoolEntity orderPoolEntity = orderPoolList.get(0);
            Log.v("", "deleteNullOrder getStatus=" + orderPoolEntity.getStatus() + ", getPeopleCount=" + orderPoolEntity.getPeopleCount());
            if (orderPoolEntity.getStatus() == 10 && orderPoolEntity.getPeopleCount() == 0) {
                boolean remove = orderPoolList.remove(orderPoolEntity);
                Log.v("", "deleteNullOrder remove=" + remove);
            }
        }
        return orderPoolList;
    }

    @Override
    public void hideRefreshing() {
        mRefresh.setRefreshing(false);
    }

    @Override
    public void hideLoadingMore() {
        mRefresh.setLoadingMore(false);

    }

    @Override
    public void navigateToOrder(OrderVO orderId) {
        Navigate.openOrderByStatus(getContext(), orderId);
    }
}
