/*
 * Lists the fare items for an order. start passes the uuid, a fare to show at once, whether to
 * offer the pricing-rule link, and an optional business uuid. onCreate shows the passed fare, then
 * loadFareItems replaces the total when the server sends one and fills the list. The rule link
 * opens a web page built from the configured rules address, and onDestroy unsubscribes the single
 * request.
 */
package com.bravevel.driver.module.order.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.common.AppConfig;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.configurl.MyConfig;
import com.bravevel.driver.configurl.ParseUtils;
import com.bravevel.driver.data.entity.OrderCostEntity;
import com.bravevel.driver.module.web.WebActivity;
import com.bravevel.network.RequestError;
import com.bravevel.utils.NumberUtil;
import com.bravevel.utils.RxUtil;
import com.bravevel.utils.TypeUtil;

import rx.Subscription;

/**
 * 功能:费用明细
 */
public class PriceDetailActivity extends BaseActivity {

    private PriceDetailAdapter adapter;
    private TextView mTvPrice;
    private Subscription subscription;

    private String orderUuid;
    private String busiUuid;

    /**
     * @param isNeedCalculate 是否按计价规则计费（显示计价规则入口）
     * @param fare            当前费用
     */
    public static void start(Context context, String orderUuid, boolean isNeedCalculate, double fare) {
        // The short form passes a null busiUuid, which openPriceRules runs through
        // TypeUtil.getValue.
        start(context, orderUuid, isNeedCalculate, fare, null);
    }

    public static void start(Context context, String orderUuid, boolean isNeedCalculate, double fare, String busiUuid) {
        Intent intent = new Intent(context, PriceDetailActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("CALCULATE", isNeedCalculate);
        intent.putExtra("FARE", fare);
        intent.putExtra("BUSI_UUID", busiUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_detail);

        orderUuid = getIntent().getStringExtra("ORDER_UUID");
        busiUuid = getIntent().getStringExtra("BUSI_UUID");

        mTvPrice = (TextView) findViewById(R.id.tv_price);
        // Shown immediately so the price is not blank while the items load; it is 0 when the extra
        // is missing.
        showPrice(getIntent().getDoubleExtra("FARE", 0));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new PriceDetailAdapter(this, R.layout.item_order_cost);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        View tvRule = findViewById(R.id.tv_rule);
        // Hidden unless the caller asked for calculation; the listener is set either way, but a
        // GONE view receives no clicks.
        tvRule.setVisibility(getIntent().getBooleanExtra("CALCULATE", false) ? View.VISIBLE : View.GONE);
        tvRule.setOnClickListener(v -> openPriceRules());

        loadFareItems();
    }

    private void loadFareItems() {
        subscription = getDaggerComponent().getOrderRepository().reqFareItems(orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoadingView(true))
                .doAfterTerminate(this::hideLoadingView)
                .subscribe(this::showCost, this::onLoadError);
    }

    private void showCost(OrderCostEntity entity) {
        // A null total keeps the fare that came in the intent.
        if (entity.totalFare != null) {
            showPrice(entity.totalFare);
        }
        adapter.setAll(entity.costItemBean);
    }

    private void onLoadError(Throwable throwable) {
        if (throwable instanceof RequestError && !TextUtils.isEmpty(((RequestError) throwable).getMsg())) {
            toast(((RequestError) throwable).getMsg());
        } else {
            toast(R.string.network_error);
        }
    }

    private void showPrice(double fare) {
        mTvPrice.setText(NumberUtil.formatPrice(fare) + "元");
    }

    private void openPriceRules() {
        MyConfig myConfig = ParseUtils.getInstance().getConfig();
        // Without a configured rules address the page is not opened, and a toast says so.
        if (myConfig == null || TextUtils.isEmpty(myConfig.getPriceRules())) {
            toast("未获取到计价规则");
            return;
        }
        // Example: a rules address R gives
        // R?appid=<APP_ID>&busiUuid=<busiUuid>&isDriver=2&orderUuid=<orderUuid>.
        String url = myConfig.getPriceRules() + ("?appid=" + AppConfig.APP_ID)
                + "&busiUuid=" + TypeUtil.getValue(busiUuid)
                + "&isDriver=2"
                + "&orderUuid=" + orderUuid;
        WebActivity.start(this, url, "计价规则");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // subscription is assigned only in loadFareItems, hence the null check.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
