/*
 * Shows the computed fare for one order and lets the driver confirm it by sliding. onCreate wires
 * the views and reads the order uuid, and onResume resets the slider and reloads the fare every
 * time the page comes back. A completed slide calls confirmFare, whose reply becomes an OrderVO;
 * completion is then announced, an OrderEvent carrying the last loaded totalFare is posted, and
 * the order detail opens. All requests share one CompositeSubscription, which onDestroy clears.
 */
package com.bravevel.driver.module.order.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.OrderCostEntity;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.event.OrderEvent;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.util.Navigate;
import com.bravevel.driver.util.SpeechUtil;
import com.bravevel.driver.widget.slide.SlideView;
import com.bravevel.network.RequestError;
import com.bravevel.utils.NumberUtil;
import com.bravevel.utils.RxUtil;
import com.bravevel.utils.TypeUtil;
import com.bravevel.view.HeadView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

/**
 * 功能:核价（按计价规则算出的车费，司机确认后发起收款）
 */
public class PriceCheckActivity extends BaseActivity {

    /**
     * Holds every request of this page so that onDestroy can drop them together; clear
     * unsubscribes them and keeps the container usable.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private OrderRepository orderRepository;
    private PriceDetailAdapter adapter;
    private TextView mTvPrice;
    private SlideView mSlideView;

    private String orderUuid;
    /**
     * Set only by showCost; it stays 0 until a fare has loaded, and this value is what
     * onOrderComplete reports.
     */
    private double totalFare;

    public static void actionStart(Context context, String orderUuid, OrderVO orderVO) {
        Intent intent = new Intent(context, PriceCheckActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("ORDER_VO", orderVO);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_check);
        orderRepository = getDaggerComponent().getOrderRepository();
        orderUuid = getIntent().getStringExtra("ORDER_UUID");

        HeadView headView = (HeadView) findViewById(R.id.head_view);
        headView.setLeftVisibility(false);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mSlideView = (SlideView) findViewById(R.id.slide_view);
        mSlideView.setContent("确认费用");
        // A completed slide sends the confirmation; on failure confirmFare resets the slider so
        // the driver can slide again.
        mSlideView.setOnSlideListener(this::confirmFare);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new PriceDetailAdapter(this, R.layout.item_order_cost);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Navigate.openPriceCheck 只传订单UUID
        OrderVO orderVO = (OrderVO) getIntent().getSerializableExtra("ORDER_VO");
        // When the extra is absent, the start and end fields keep whatever the layout shows.
        if (orderVO != null) {
            ((TextView) findViewById(R.id.tv_start)).setText(TypeUtil.getValue(orderVO.originAddress));
            ((TextView) findViewById(R.id.tv_end)).setText(TypeUtil.getValue(orderVO.destAddress));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting and reloading here means that returning from another page shows the current
        // fare and an unslid control.
        mSlideView.reset();
        loadFare();
    }

    private void loadFare() {
        subscriptions.add(orderRepository.orderFare(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showCost, this::showError));
    }

    private void showCost(OrderCostEntity entity) {
        // Stored for the OrderEvent as well as shown on screen.
        totalFare = TypeUtil.getValue(entity.totalFare);
        mTvPrice.setText(NumberUtil.formatPrice(totalFare) + "元");
        adapter.setAll(entity.costItemBean);
    }

    /**
     * 确认车费
     */
    final void confirmFare() {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", orderUuid);
        // Only orderUuid is sent; the fare shown on screen is not part of the request.
        subscriptions.add(orderRepository.confirmFare(params)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoadingView(false))
                .doAfterTerminate(this::hideLoadingView)
                .subscribe(this::onOrderComplete, throwable -> {
                    // Reset before showing the error so the driver can retry.
                    mSlideView.reset();
                    showError(throwable);
                }));
    }

    private void onOrderComplete(OrderVO orderVO) {
        SpeechUtil.speakResource(this, R.string.speech_order_complete);
        // The event carries totalFare from the last showCost, not a value from the confirm reply.
        EventBus.getDefault().post(new OrderEvent(1, orderVO.uuid, totalFare));
        Navigate.openOrderDetail(this, orderVO.uuid, orderVO);
        // Finishing here means going back from the order detail does not return to this page.
        finish();
    }

    private void showError(Throwable throwable) {
        // A RequestError with a non-empty message shows that message; anything else shows the
        // generic network error.
        if (throwable instanceof RequestError && !TextUtils.isEmpty(((RequestError) throwable).getMsg())) {
            toast(((RequestError) throwable).getMsg());
        } else {
            toast(R.string.network_error);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.clear();
    }
}
