/*
 * Renders each BillPayrollPoolEntity into an item_wages_pool row for the wages list. The activity
 * fills the adapter through setAll and addAll inherited from RefreshAdapter, and onBind maps one
 * entity's fields to the row's text views. Null fields fall back to defaults so a partly empty
 * entity still binds.
 */
package com.bravevel.driver.module.mainpool.minepool.wagespool;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.BillPayrollPoolEntity;
import com.bravevel.driver.util.TimeUtils;
import com.bravevel.view.refreshview.RefreshAdapter;

import java.util.ArrayList;

public class WagesPoolAdapter extends RefreshAdapter<BillPayrollPoolEntity> {

    /**
     * Kept to resolve the status colors in onBind.
     */
    private Context context;

    public WagesPoolAdapter(Context context) {
        super(context, new ArrayList<BillPayrollPoolEntity>(), R.layout.item_wages_pool);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int position, int viewType, BillPayrollPoolEntity item) {
        // A null bill date is formatted as 0 milliseconds rather than skipped.
        holder.setText(R.id.tv_bill_date, TimeUtils.formatDate(item.getBillDate() == null ? 0 : item.getBillDate()));
        // Status 2 shows a failed transfer in red, 1 shows transferred in the wages_bill_not
        // color, and any other value, including null treated as 0, shows processing in red.
        int detailStatus = item.getDetailStatus() == null ? 0 : item.getDetailStatus();

        TextView textView = (TextView) holder.getView(R.id.tv_payed_date);
        if (detailStatus == 2) {
            textView.setText("转账失败");
            textView.setTextColor(context.getResources().getColor(R.color.app_red));
        } else if (detailStatus == 1) {
            textView.setText("已转账");
            textView.setTextColor(context.getResources().getColor(R.color.wages_bill_not));
        } else {
            textView.setText("处理中");
            textView.setTextColor(context.getResources().getColor(R.color.app_red));
        }

        // The amount is turned into a double before concatenation, so 12 shows as "¥12.0" and null
        // shows as "¥0.0".
        holder.setText(R.id.tv_bill_amount, "¥" + (item.getBillAmount() == null ? 0 : item.getBillAmount().doubleValue()));
        // An empty or null bank number shows "无"; the driver name is set exactly as given.
        holder.setText(R.id.tv_bank_number, TextUtils.isEmpty(item.getBankNumber()) ? "无" : item.getBankNumber());
        holder.setText(R.id.tv_driver, item.getDriverName());
    }
}
