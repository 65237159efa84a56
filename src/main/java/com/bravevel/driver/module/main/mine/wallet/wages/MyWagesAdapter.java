/*
 * Binds each payroll bill to one row of the item_wages layout in a refreshable list. onBind
 * formats the bill date and picks a status line and colour from the detail status. It also fills
 * in the amount, bank number and driver name, using zero or a placeholder where a field is null.
 */
package com.bravevel.driver.module.main.mine.wallet.wages;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.util.TimeUtils;
import com.bravevel.view.refreshview.RefreshAdapter;

import java.util.ArrayList;

public class MyWagesAdapter extends RefreshAdapter<BillPayrollEntity> {

    private Context mContext;

    public MyWagesAdapter(Context context) {
        // The adapter starts with an empty list; rows reach it later through the RefreshAdapter
        // base class.
        super(context, new ArrayList(), R.layout.item_wages);
        this.mContext = context;
    }


    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BillPayrollEntity item) {
        holder.setText(R.id.tv_bill_date, TimeUtils.formatDate(item.getBillDate() == null ? 0 : item.getBillDate()));
        TextView tvPayedDate = (TextView) holder.getView(R.id.tv_payed_date);
        // A null detail status counts as 0, so it falls to the last branch. A status of 2 shows
        // the failure text in red, 1 shows the transfer time, and any other value shows the
        // unsettled text in red.
        int detailStatus = item.getDetailStatus() == null ? 0 : item.getDetailStatus();
        if (detailStatus == 2) {
            tvPayedDate.setText("结算失败");
            tvPayedDate.setTextColor(mContext.getResources().getColor(R.color.app_red));
        } else if (detailStatus == 1) {
            // orderTime holds milliseconds as a string and is parsed with Long.parseLong. Null
            // becomes time 0, and a non-numeric string throws NumberFormatException.
            tvPayedDate.setText("转账时间：" + TimeUtils.formatDate(item.getOrderTime() != null ? Long.parseLong(item.getOrderTime()) : 0));
            tvPayedDate.setTextColor(mContext.getResources().getColor(R.color.wages_bill_not));
        } else {
            tvPayedDate.setText("未结算");
            tvPayedDate.setTextColor(mContext.getResources().getColor(R.color.app_red));
        }
        // A null amount prints as "¥0".
        holder.setText(R.id.tv_bill_amount, "¥" + (item.getBillAmount() == null ? 0 : item.getBillAmount()));
        holder.setText(R.id.tv_bank_number, TextUtils.isEmpty(item.getBankNumber()) ? "无" : item.getBankNumber());
        holder.setText(R.id.tv_driver, item.getDriverName());

    }

}
