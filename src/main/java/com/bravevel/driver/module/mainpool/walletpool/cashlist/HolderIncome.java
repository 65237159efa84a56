/*
 * Shows the detail of one income record and lets the user open the related order's detail screen.
 * Like the cash-out holder, it binds its fields in the constructor and refills them from the
 * presenter's selected entity whenever it becomes visible. A click on the order-detail control
 * copies the order fields of that same selected entity into a new OrderPoolEntity. It then passes
 * that entity to DetailPoolActivity.start.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashlist;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.CashListEntity;
import com.bravevel.driver.data.entity.OrderPoolEntity;
import com.bravevel.driver.module.order.listpool.detailpool.DetailPoolActivity;
import com.bravevel.utils.DateUtil;
import com.bravevel.utils.NumberUtil;

import java.util.Date;

public class HolderIncome {
    @BindView(R.id.tv_income_money)
    TextView tvMoney;
    @BindView(R.id.tv_income_type)
    TextView tvType;
    @BindView(R.id.tv_income_time)
    TextView tvTime;
    @BindView(R.id.tv_income_order_uuid)
    TextView tvOrderUuid;

    private View                itemView;
    private CashListPresenter   presenter;
    private CashListFragment    fragment;
    
    public HolderIncome(View itemView, CashListPresenter presenter,
                        CashListFragment fragment) {

        this.itemView = itemView;
        this.presenter = presenter;
        this.fragment = fragment;
        ButterKnife.bind(this, this.itemView);

        setupViews();
        setupListeners();
        
    }

    private void setupViews() {

    }

    private void setupListeners() {

    }

    /**
     * The selection must be made before showing; a null selection leaves the fields untouched.
     */
    void setVisible(boolean visible) {

        this.itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            bindEntity(this.presenter.getSelectedEntity());
        }
    }

    private void bindEntity(CashListEntity entity) {
        if (entity == null) return;
        
        // Income amounts get a plus sign. Here the entity's mark is shown as the order number, not
        // as a transaction number.
        tvMoney.setText("+" + NumberUtil.formatTwoDecimals(entity.getAmount()));
        tvType.setText("类型： " + (entity.getTransType() == 1 ? "订单收入" : "提现"));
        tvTime.setText("时间： " + DateUtil.formatDateSafe(new Date(entity.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
        tvOrderUuid.setText("订单编号： " + entity.getMark());
    }

    @OnClick({
            R.id.tv_order_detail,
    })
    public void onClick(View v) {

        // fragment.isFastClick() drops rapid repeat taps, on top of the debouncing listener the
        // view binding installs.
        if (fragment.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tv_order_detail:
                Log.v("HolderBindCard", "onClick tv_cash_btn");
                // The selection is read at click time, not captured when the fields were bound.
                CashListEntity cashedBillEntity = presenter.getSelectedEntity();
                // The detail entity is assembled from fields already on the cash record rather
                // than loaded anew. Only the fields set below reach the detail screen.
                OrderPoolEntity concatEntity = new OrderPoolEntity();
                concatEntity.setAvatar(cashedBillEntity.getAvatar());
                concatEntity.setPeopleCount(cashedBillEntity.getPeopleCount());
                concatEntity.setDepartTime(cashedBillEntity.getDepartTime());
                concatEntity.setOriginAddress(cashedBillEntity.getOriginAddress());
                concatEntity.setDestAddress(cashedBillEntity.getDestAddress());
                concatEntity.setPayStatus(cashedBillEntity.getPayStatus());
                // The fare goes through NumberUtil.formatDecimal with true before it is stored on
                // the detail entity.
                concatEntity.setOrderFare(NumberUtil.formatDecimal(cashedBillEntity.
                        getOrderFare(), true));
                concatEntity.setPassUuid(cashedBillEntity.getPassUuid());
                DetailPoolActivity.start(fragment.getContext(), concatEntity);
                break;
        }
    }
}
