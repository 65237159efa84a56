/*
 * Turns CashBillEntity records into list rows for a RefreshAdapter. onBind fills each row's time,
 * amount, account and status views, and bindState chooses the status text and color. setItems
 * replaces the data and addItems appends a page; both end by handing displayItems to the base
 * adapter through setAll.
 */
package com.bravevel.driver.module.main.mine.invite.cashbill;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.CashBillEntity;
import com.bravevel.driver.util.TimeUtils;
import com.bravevel.utils.NumberUtil;
import com.bravevel.view.refreshview.RefreshAdapter;

import java.util.ArrayList;
import java.util.List;

public class CashBillAdapter extends RefreshAdapter<CashBillEntity> {

    /**
     * displayItems is the list handed to setAll. allItems accumulates every record loaded so far;
     * after setItems it is the caller's own list, not a copy.
     */
    private List<CashBillEntity> displayItems = new ArrayList<CashBillEntity>();
    private List<CashBillEntity> allItems = new ArrayList<CashBillEntity>();
    private Context context;

    public CashBillAdapter(Context context) {
        super(context, new ArrayList<>(),R.layout.item_cash_bill);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CashBillEntity bean) {
        holder.setText(R.id.tv_cash_time,TimeUtils.formatTime(bean.getCreateTime()));
        // The amount is formatted by NumberUtil and the currency character is appended after it.
        holder.setText(R.id.tv_cash_price, NumberUtil.formatDecimal(bean.getAmount(),true)+"元");
        // With a null or empty payment the row shows only the label, so the word "null" is never
        // concatenated after it.
        holder.setText(R.id.tv_cash_name,TextUtils.isEmpty(bean.getPayment()) ? "账号：" : "账号："+ bean.getPayment());
        bindState(holder, bean);
        TextView tvCashFail = holder.getView(R.id.tv_cash_fail);
        // The fail view appears only for status 2, which also gets the color_f63d24 status text
        // from bindState.
        tvCashFail.setVisibility(bean.getStatus() == 2 ? View.VISIBLE : View.GONE);
    }

    public void setItems(List<CashBillEntity> items) {
        this.displayItems.clear();
        this.allItems = items;
        this.displayItems.addAll(this.allItems);
        setAll(this.displayItems);
    }

    /**
     * Appends into allItems, then rebuilds displayItems from it. For example, a first page of 10
     * and a second of 10 leave the base adapter with all 20 rows.
     */
    public void addItems(List<CashBillEntity> items) {
        this.allItems.addAll(items);
        setItems(this.allItems);
    }

    private String bindState(SuperViewHolder holder, CashBillEntity cashInfo) {
        String status;
        TextView tvCashState = holder.getView(R.id.tv_cash_state);
        // Status 0 and any unknown value share the same text and color_529ff1. Status 1 uses
        // color_757575 and status 2 uses color_f63d24.
        switch (cashInfo.getStatus()) {
            case 0://待审核
                status = "待审核";
                tvCashState.setTextColor(context.getResources().getColor(R.color.color_529ff1));
                break;
            case 1://成功
                status = "成功";
                tvCashState.setTextColor(context.getResources().getColor(R.color.color_757575));
                break;
            case 2://失败
                status = "失败";
                tvCashState.setTextColor(context.getResources().getColor(R.color.color_f63d24));
                break;
            default:
                status = "待审核";
                tvCashState.setTextColor(context.getResources().getColor(R.color.color_529ff1));
                break;
        }
        tvCashState.setText(status);
        return status;
    }


}
