/*
 * Shows the detail of one cash-out record in a view that the cash-list screen toggles on and off.
 * The constructor binds six text fields to the item view with ButterKnife. Each time the holder is
 * made visible, it reads the presenter's currently selected entity and fills those fields. Hiding
 * only sets GONE, so the previous text stays in place.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashlist;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.CashListEntity;
import com.bravevel.utils.DateUtil;
import com.bravevel.utils.NumberUtil;

import java.util.Date;

public class HolderCashed {
    @BindView(R.id.tv_income_money)
    TextView tvMoney;
    @BindView(R.id.tv_income_type)
    TextView tvType;
    @BindView(R.id.tv_income_time)
    TextView tvTime;
    @BindView(R.id.tv_income_name)
    TextView tvName;
    @BindView(R.id.tv_income_payment)
    TextView tvPament;
    @BindView(R.id.tv_income_uuid)
    TextView tvUuid;

    private View                itemView;
    private CashListPresenter   presenter;
    private CashListFragment    fragment;
    
    public HolderCashed(View itemView, CashListPresenter presenter,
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
     * The selection is read when the holder is shown, so the entity has to be selected before this
     * is called with true. With no selection, the fields keep their earlier text.
     */
    void setVisible(boolean visible) {

        this.itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            bindEntity(this.presenter.getSelectedEntity());
        }
    }

    private void bindEntity(CashListEntity entity) {
        if (entity == null) return;
        
        // The formatted amount always gets a minus sign, whatever the entity's value.
        tvMoney.setText("-" + NumberUtil.formatTwoDecimals(entity.getAmount()));
        // A transType of 1 picks the order-income label; any other value picks the cash-out label.
        tvType.setText("类型： " + (entity.getTransType() == 1 ? "订单收入" : "提现"));
        // createTime is passed to the Date constructor, which treats it as milliseconds since the
        // epoch.
        tvTime.setText("时间： " + DateUtil.formatDateSafe(new Date(entity.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));

        tvName.setText("姓名： " + entity.getName());
        tvPament.setText("账号： " + entity.getPayment());

        tvUuid.setText("交易单号： " + entity.getMark());
    }

}
