/*
 * Shows the bill list for one order. start() packs the order id and a status code into the intent.
 * onCreate() injects the presenter, hands it the order id and sets up the list, then onResume()
 * asks the presenter to load and showBills() receives the result. Each returned bill is stamped
 * with the status from the intent before the adapter shows it.
 */
package com.bravevel.driver.module.mainpool.minepool.wagespool.passbill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.carpool.BillPoolPoolEntity;

import java.util.List;

import javax.inject.Inject;

public class PassBillActivity extends BaseActivity implements PassBillContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView billRecyclerView;

    @Inject
    PassBillPresenter presenter;

    private PassBillAdapter adapter;
    private String orderUuid;
    private int billDetailStatus;
    private final static String BILL_DETAIL_STATUS_KEY = "EXTRA_BILL_DETAIL_STATUS";

    /**
     * The order id goes under a literal key while the status uses BILL_DETAIL_STATUS_KEY;
     * onCreate() must read both back with the same keys.
     */
    public static void start(Context context, String orderUuid, int status) {
        Intent intent = new Intent();
        intent.setClass(context, PassBillActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra(BILL_DETAIL_STATUS_KEY, status);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_bill);
        ButterKnife.bind(this);
        // Injection has to happen before the presenter is used a few lines below, or presenter
        // would still be null.
        DaggerPassBillComponent.builder()
                .appComponent(Application.getAppComponent())
                .passBillModule(new PassBillModule(this))
                .build().inject(this);


        orderUuid = getIntent().getStringExtra("ORDER_UUID");
        // A missing status extra defaults to 0.
        billDetailStatus = getIntent().getIntExtra(BILL_DETAIL_STATUS_KEY, 0);
        // The id is stored before onResume() so that the presenter's onStart() loads bills for
        // this order.
        presenter.setOrderUuid(orderUuid);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        adapter = new PassBillAdapter(this);
        billRecyclerView.setAdapter(adapter);
        billRecyclerView.setNestedScrollingEnabled(false);
        billRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list is reloaded each time, not only once
        // after creation.
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDetach();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showBills(List<BillPoolPoolEntity> list) {
        // A null or empty list leaves the adapter untouched, so any rows already shown stay on
        // screen.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Overwrites each bill's own status, so the adapter's label and colour follow the
                // screen-level status; for example, status 1 from the intent makes every row show
                // the status-1 label.
                list.get(i).setStatus(billDetailStatus);
            }
            adapter.setAll(list);
        }

    }
}
