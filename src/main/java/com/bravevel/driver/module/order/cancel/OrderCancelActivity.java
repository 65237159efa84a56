/*
 * Lets the driver cancel an order by picking a listed reason, typing one, or both. onCreate takes
 * the order and user repositories from the app's Dagger component, shows any locally stored
 * reasons at once and replaces them with the server list when it arrives, and loads a cancellation
 * explanation for the order. Submitting joins the chosen tag with the typed text and sends the
 * cancel request with the order UUID and sub-status, then closes on success. All requests share
 * one CompositeSubscription that onDestroy clears.
 */
package com.bravevel.driver.module.order.cancel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.CancelReasonEntity;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.vo.CancelDesVO;
import com.bravevel.driver.module.vo.CancelReasonVO;
import com.bravevel.network.RequestError;
import com.bravevel.utils.RxUtil;
import com.bravevel.utils.TypeUtil;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 功能:司机取消订单（选择取消原因）
 */
public class OrderCancelActivity extends BaseActivity {

    /**
     * Clearing this in onDestroy unsubscribes pending requests so their callbacks stop after the
     * activity is gone.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private OrderRepository orderRepository;
    private UserRepository userRepository;

    private String orderUuid;
    private int subStatus;
    /**
     * -1 means no reason is selected; any other value is a row position in the adapter.
     */
    private int selected = -1;

    private TextView mTvDescription;
    private TextView mTvDetails;
    private EditText mEtReason;
    private SuperAdapter<CancelReasonVO> adapter;

    public static void start(Context context, String orderUuid, Integer subStatus) {
        Intent intent = new Intent(context, OrderCancelActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        // The sub-status goes through TypeUtil.getValue with 0 as fallback, and onCreate also
        // reads 0 when the extra is missing.
        intent.putExtra("SUB_STATUS", TypeUtil.getValue(subStatus, 0));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cancel);
        orderRepository = getDaggerComponent().getOrderRepository();
        userRepository = getDaggerComponent().getUserRepository();
        orderUuid = getIntent().getStringExtra("ORDER_UUID");
        subStatus = getIntent().getIntExtra("SUB_STATUS", 0);

        mTvDescription = (TextView) findViewById(R.id.tv_description);
        mTvDetails = (TextView) findViewById(R.id.tv_details);
        mEtReason = (EditText) findViewById(R.id.et_reason);

        adapter = new SuperAdapter<CancelReasonVO>(this, new ArrayList<>(), R.layout.item_cancel_reason) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CancelReasonVO item) {
                holder.setText(R.id.tv_reason, TypeUtil.getValue(item.tagName));
                // Only the row at selected is highlighted, and the click handler's
                // notifyDataSetChanged rebinds every row so the previous highlight clears.
                holder.getView(R.id.tv_reason).setSelected(layoutPosition == selected);
            }
        };
        adapter.setOnItemClickListener((position, view, item) -> {
            selected = position;
            adapter.notifyDataSetChanged();
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // isFastClick drops rapid repeat taps so one tap sends one cancel request.
            if (!isFastClick()) {
                submit();
            }
        });

        loadReasons();
        loadDescription();
    }

    private void loadReasons() {
        // A null local list is skipped, and the server list later replaces whatever was shown
        // through showReasons, while an error only shows a toast.
        List<CancelReasonEntity> local = userRepository.getCancelMsgList();
        if (local != null) {
            showReasons(local);
        }
        subscriptions.add(userRepository.reqCancelMsg()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showReasons, this::showError));
    }

    private void showReasons(List<CancelReasonEntity> list) {
        List<CancelReasonVO> reasons = new ArrayList<>();
        for (CancelReasonEntity entity : list) {
            reasons.add(CancelReasonVO.createFrom(entity));
        }
        // The selection is reset because positions point into the old list: a driver who picked
        // row 2 of the cached list would otherwise have row 2 of the server list submitted.
        selected = -1;
        adapter.setAll(reasons);
    }

    /**
     * 取消说明（是否影响服务分）
     */
    private void loadDescription() {
        subscriptions.add(orderRepository.cancelDescription(orderUuid)
                .map(CancelDesVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(vo -> {
                    mTvDescription.setText(TypeUtil.getValue(vo.description));
                    mTvDetails.setText(TypeUtil.getValue(vo.details));
                }, this::showError));
    }

    private void submit() {
        String reason = mEtReason.getText().toString().trim();
        // The bounds check also covers -1 and a list that has shrunk since the selection.
        if (selected >= 0 && selected < adapter.getData().size()) {
            String tag = adapter.getData().get(selected).tagName;
            // Tag "A" with typed "B" gives "A，B"; a tag alone gives "A"; typed text alone is sent
            // as it is.
            reason = TextUtils.isEmpty(reason) ? tag : tag + "，" + reason;
        }
        // With no tag chosen and no text typed, a toast is shown and no request is sent.
        if (TextUtils.isEmpty(reason)) {
            toast("请选择取消原因");
            return;
        }
        subscriptions.add(orderRepository.reqCancelOrder(orderUuid, subStatus, reason)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoadingView(false))
                .doAfterTerminate(this::hideLoadingView)
                .subscribe(s -> {
                    toast("订单已取消");
                    finish();
                }, this::showError));
    }

    private void showError(Throwable throwable) {
        // A RequestError with a non-empty message shows the server's text, and every other failure
        // shows the generic network error string.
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
