/*
 * Shows a settlement bill's detail lines. start passes the detail code and a status as intent
 * extras. onCreate binds the layout's views, injects the presenter and builds the list adapter,
 * and onStart asks the presenter to load the lines for the code. The presenter answers through
 * showBillDetails, which stamps the status on each line and fills the adapter. It can also call
 * showOrderDetail, which opens the order screen for a tapped line.
 */
package com.bravevel.driver.module.main.mine.wallet.wagesdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.module.main.mine.wallet.wagesdetails.dagger.DaggerWagesDetailsComponent;
import com.bravevel.driver.module.main.mine.wallet.wagesdetails.dagger.WagesDetailsModule;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.util.Navigate;

import java.util.List;

import javax.inject.Inject;

public class WagesDetailActivity extends BaseActivity implements WagesDetailsContract.View {

    private static final String EXTRA_DETAILS_CODE = "EXTRA_BILL_DETAILS_CODE";
    private static final String EXTRA_DETAIL_STATUS = "EXTRA_BILL_DETAIL_STATUS";

    /**
     * A null status is stored as 0, so the status extra put here is always an int.
     */
    public static void start(Context context, String detailsCode,Integer status) {
        Intent intent = new Intent();
        intent.setClass(context, WagesDetailActivity.class);
        intent.putExtra(EXTRA_DETAILS_CODE,detailsCode);
        intent.putExtra(EXTRA_DETAIL_STATUS,status == null ? 0 : status);
        context.startActivity(intent);
    }

    @BindView(R.id.recyclerview_bill_detail)
    RecyclerView billRecyclerView;

    @BindView(R.id.tv_bill_code)
    TextView tvBillCode;
    @BindView(R.id.tv_bill_status)
    TextView tvBillStatus;
    @BindView(R.id.tv_bill_date)
    TextView tvBillDate;
    @BindView(R.id.tv_bill_amount)
    TextView tvBillAmount;
    @BindView(R.id.tv_bill_start)
    TextView tvBillStart;
    @BindView(R.id.tv_bill_end)
    TextView tvBillEnd;
    @BindView(R.id.tv_bill_tppfree)
    TextView tvBillTppfree;
    @BindView(R.id.tv_bill_order_acount)
    TextView tvBillOrderAcount;
    @BindView(R.id.tv_bill_paytype)
    TextView tvBillPayType;
    @BindView(R.id.ll_bill_all)
    LinearLayout llBillAll;
    @BindView(R.id.iv_bill_more)
    ImageView ivOpenMore;

    @Inject
    WagesDetailsPresenter presenter;

    private BillDetailsAdapter adapter;
    private boolean expanded = false;

    private int billStatus;
    private String detailsCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_details);
        ButterKnife.bind(this);

        // Injection must follow ButterKnife.bind and precede setupViews, because the adapter is
        // constructed with the injected presenter and would otherwise hold null.
        DaggerWagesDetailsComponent.builder().setAppComponent(Application.getAppComponent())
                .setModule(new WagesDetailsModule(this)).build().inject(this);
        setupViews();
    }

    private void setupViews() {
        llBillAll.setVisibility(expanded ? View.VISIBLE : View.GONE);

        adapter = new BillDetailsAdapter(this,presenter);
        billRecyclerView.setAdapter(adapter);
        billRecyclerView.setNestedScrollingEnabled(false);
        billRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Read once here and applied to each loaded line in showBillDetails; 0 is used when the
        // extra is missing.
        billStatus = getIntent().getIntExtra(EXTRA_DETAIL_STATUS,0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen reloads the lines for the same code.
        detailsCode = getIntent().getStringExtra(EXTRA_DETAILS_CODE);
        presenter.loadBillDetails(detailsCode);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Toggles the header section's expanded state; the details-more id is accepted but takes no
     * action here.
     */
    @OnClick({R.id.iv_bill_more,R.id.ll_bill_details_more})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_bill_more:
                expanded = !expanded;
                ivOpenMore.setSelected(expanded);
                llBillAll.setVisibility(expanded ? View.VISIBLE : View.GONE);
                break;
            case R.id.ll_bill_details_more:break;
        }
    }

    @Override
    public void showBillDetails(List<BillDetailsEntity> entities) {
        // The status from the intent replaces each line's value, since parseList leaves status at
        // 0 and the adapter chooses label and color from it; a null list skips the loop.
        for (int i = 0; i < (entities == null ? 0 : entities.size()); i++) {
            BillDetailsEntity entity = entities.get(i);
            entity.setStatus(billStatus);
        }
        adapter.setAll(entities);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showOrderDetail(OrderVO orderVO) {
        Navigate.openOrderByStatus(this, orderVO);
    }
}
