/*
 * Renders each settlement bill row. onBind fills the code, status, date, amounts and addresses
 * from a BillDetailsPoolEntity and wires two click targets. The details area carries its entity as
 * a view tag, so onDetailsClick can read it back and ask the hosting WagesDetailPoolActivity to
 * open the pass-bill screen. The arrow shows or hides a block of extra fields. The expanded flag
 * is one value for the whole adapter, so every row bound after a toggle opens or closes the same
 * way.
 */
package com.bravevel.driver.module.mainpool.minepool.wagesdetailpool;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.carpool.BillDetailsPoolEntity;
import com.bravevel.driver.util.TimeUtils;
import com.bravevel.utils.NumberUtil;
import com.bravevel.view.refreshview.RefreshAdapter;

import java.util.ArrayList;

public class WagesDetailPoolAdapter extends RefreshAdapter<BillDetailsPoolEntity> {

    private static final String unknownText = "未知";
    private boolean expanded = false;
    private Context context;

    public WagesDetailPoolAdapter(Context context) {
        // Starts with an empty list. Rows arrive from the activity through setAll and addAll.
        super(context, new ArrayList<BillDetailsPoolEntity>(), R.layout.item_wages_detail_pool);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BillDetailsPoolEntity billEntity) {
        String billCode = billEntity.getBillCode();
        holder.setText(R.id.tv_bill_code, "结算单编码：" + (billEntity.getBillCode() == null ? unknownText : billEntity.getBillCode()));

        // Status 1 gets the wages_bill_not colour and any other value gets app_red. For example,
        // status 2 shows transfer failed in app_red.
        int billStatus = billEntity.getWagesDetailStatus();
        ((TextView) holder.getView(R.id.tv_bill_status)).setTextColor(context.getResources().getColor(billStatus == 1 ? R.color.wages_bill_not : R.color.app_red));
        holder.setText(R.id.tv_bill_status, getStatusText(billStatus));


        // A null order time is formatted as 0.
        holder.setText(R.id.tv_bill_date, TimeUtils.formatTime(billEntity.getOrderTime() == null ? 0 : billEntity.getOrderTime()));
        holder.setText(R.id.tv_bill_amount, "结算金额：¥" + NumberUtil.formatDecimal(billEntity.getBillAmount(), true));
        holder.setText(R.id.tv_bill_start, TextUtils.isEmpty(billEntity.getOriginAddress()) ? unknownText : billEntity.getOriginAddress());
        holder.setText(R.id.tv_bill_end, TextUtils.isEmpty(billEntity.getDestAddress()) ? unknownText : billEntity.getDestAddress());
        holder.setText(R.id.tv_bill_tppfree, "¥" + NumberUtil.formatDecimal(billEntity.getTppFee(), true));
        holder.setText(R.id.tv_bill_order_acount, "¥" + NumberUtil.formatDecimal(billEntity.getOrderAmount(), true));

        ImageView ivMore = (ImageView) holder.getView(R.id.iv_bill_more);
        // The arrow is selected while the block is collapsed, so its selected state is the inverse
        // of expanded.
        ivMore.setSelected(!expanded);
        View llBillAll = holder.getView(R.id.ll_bill_all);
        llBillAll.setVisibility(expanded ? View.VISIBLE : View.GONE);

        LinearLayout llDetailMore = (LinearLayout) holder.getView(R.id.ll_bill_details_more);
        // The tag is read back in onDetailsClick. Both click listeners are set again on every bind
        // because holders are reused for other entities.
        llDetailMore.setTag(billEntity);
        llDetailMore.setOnClickListener(v -> onDetailsClick(v));
        ivMore.setOnClickListener(v -> toggleExpand(llBillAll, ivMore, v));
    }

    private void onDetailsClick(View clickView) {
        // The context is cast, so the adapter must be built with a WagesDetailPoolActivity or a
        // click throws ClassCastException.
        BillDetailsPoolEntity billEntity = (BillDetailsPoolEntity) clickView.getTag();
        ((WagesDetailPoolActivity) context).navigateToPassBill(billEntity.getDriverOrderUuid());
    }

    private void toggleExpand(View llBillAll, ImageView llBillMore, View v) {
        // Flips the shared flag and updates only the clicked row's views. Other visible rows pick
        // up the new state when they are next bound.
        expanded = expanded ? false : true;
        llBillAll.setVisibility(expanded ? View.VISIBLE : View.GONE);
        llBillMore.setSelected(!expanded);
    }

    private String getStatusText(int status) {
        String wagesStatus = "";
        // Maps 0 to processing, 1 to transferred and 2 to transfer failed. Any other value, such
        // as -1, falls back to processing.
        switch (status) {
            case 0:
                wagesStatus = "处理中";
                break;
            case 1:
                wagesStatus = "已转账";
                break;
            case 2:
                wagesStatus = "转账失败";
                break;
            default:
                wagesStatus = "处理中";
                break;
        }
        return wagesStatus;
    }

}
