/*
 * Shows the fare and the available payment methods, and hands every user action to
 * OrderPayPresenter. start() packs the order uuid, fare and balance flag into the intent. onCreate
 * binds the views, injects the presenter, passes it the order, and then asks it for payment types.
 * The presenter answers through the View methods here, which fill the adapter, update the balance
 * text, start WeChat Pay or close the page.
 */
package com.bravevel.driver.module.order.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.PayTypeEntity;
import com.bravevel.driver.data.entity.WxpayInfo;
import com.bravevel.driver.module.order.pay.dagger.DaggerOrderPayComponent;
import com.bravevel.driver.module.order.pay.dagger.OrderPayModule;
import com.bravevel.driver.module.pay.WxPayUtils;
import com.bravevel.utils.NumberUtil;
import com.bravevel.utils.TypeUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * 功能:选择支付方式，代乘客支付车费
 */
public class OrderPayActivity extends BaseActivity implements OrderPayContract.View {

    @BindView(R.id.rec_list)
    RecyclerView mRecList;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.layout_pay)
    LinearLayout mLayoutPay;

    @Inject
    OrderPayPresenter presenter;

    OrderPayAdapter adapter;

    /**
     * Convenience form for a boxed fare: TypeUtil.getValue turns it into a primitive, and the
     * balance notice stays hidden.
     */
    public static void start(Context context, String orderUuid, Double totalFare) {
        start(context, orderUuid, TypeUtil.getValue(totalFare), false);
    }

    /**
     * @param showBalance 是否在支付方式上方显示司机余额
     */
    public static void start(Context context, String orderUuid, double totalFare, boolean showBalance) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("TOTAL_FARE", totalFare);
        intent.putExtra("SHOW_BALANCE", showBalance);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);
        // Injection must happen after ButterKnife.bind and before any presenter call below,
        // because presenter is null until inject returns.
        DaggerOrderPayComponent.builder().setComponent(getDaggerComponent()).setModule(new OrderPayModule(this)).build().inject(this);

        // A missing fare reads as 0, and the presenter uses this value in its balance check.
        double totalFare = getIntent().getDoubleExtra("TOTAL_FARE", 0);
        presenter.setOrder(getIntent().getStringExtra("ORDER_UUID"), totalFare);
        mTvPrice.setText(NumberUtil.formatPrice(totalFare) + "元");
        // The flag only toggles visibility; the balance text itself is filled later by showBalance
        // once the driver info loads.
        mTvNotice.setVisibility(getIntent().getBooleanExtra("SHOW_BALANCE", false) ? View.VISIBLE : View.GONE);

        // The adapter is set up before loadPayTypes, because a cached list may be delivered to
        // showPayTypes straight away and that method needs the adapter to exist.
        adapter = new OrderPayAdapter(this);
        adapter.setOnItemClickListener((position, view, item) -> presenter.requestPay(item.getPayType()));
        mRecList.setLayoutManager(new LinearLayoutManager(this));
        mRecList.setAdapter(adapter);

        // presenter.onCreate registers the presenter for payment events, so it runs before any
        // payment can be started.
        presenter.onCreate();
        presenter.loadPayTypes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * The close button and the background both cancel, which simply finishes the page through the
     * presenter.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.view_bg:
                presenter.cancelPay();
                break;
        }
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void dismissLoading() {
        hideLoadingView();
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void showPayTypes(List<PayTypeEntity> list) {
        adapter.setAll(list);
    }

    @Override
    public void showBalance(double balance) {
        mTvNotice.setText("账户余额" + NumberUtil.formatPrice(balance) + "元");
    }

    @Override
    public void startWxpay(WxpayInfo info) {
        WxPayUtils.getInstance(this).pay(info);
    }
}
