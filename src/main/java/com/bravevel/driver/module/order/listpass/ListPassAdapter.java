/*
 * Binds each PoolOrderListEntity of a pooled trip to a row showing relative departure time, seat
 * count, origin, destination, fare and a status label. setStatusDisplay picks the label's text and
 * background from the mainStatus and subStatus pair. The route-set icon is hidden when mainStatus
 * is 90. Tapping the icon calls back into the owning ListPassFragment, which opens the route
 * dialog for that row's passOrderUuid. Whole-row taps are wired by the fragment, not here.
 */
package com.bravevel.driver.module.order.listpass;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.PoolOrderListEntity;
import com.bravevel.utils.DateUtil;
import com.bravevel.utils.NumberUtil;
import com.bravevel.view.refreshview.RefreshAdapter;

import java.util.ArrayList;

public class ListPassAdapter extends RefreshAdapter<PoolOrderListEntity> {
    private static final int VIEW_TYPE_HEADER = 200;
    private static final int VIEW_TYPE_ITEM = 300;
    private static final int VIEW_TYPE_FOOTER = 400;
    /**
     * Receives icon taps; if it is null, taps on the icon do nothing.
     */
    private ListPassFragment fragment;

    public ListPassAdapter(Context context, ListPassFragment fragment, int layout) {
        // Starts with an empty list, which ListPassFragment.showPassOrders later fills through
        // setAll.
        super(context, new ArrayList<PoolOrderListEntity>(), layout);
        this.fragment = fragment;
    }

    @Override
    public void onBind(SuperViewHolder holder, final int position, int type, final PoolOrderListEntity entity) {

        holder.setText(R.id.tv_time, DateUtil.formatRelativeDay(entity.getDepartTimePass()) + "前出发");

        holder.setText(R.id.tv_seats, entity.getSeats() + "人同行");

        holder.setText(R.id.tv_start, entity.getOriginAddress());
        holder.setText(R.id.tv_end, entity.getDestAddress());

        // The fare goes through formatPrice so the amount is drawn larger than the unit; see the
        // worked example there.
        holder.setText(R.id.tv_order_fare,
                formatPrice(NumberUtil.formatDecimal(entity.getTotalFare(), true))
        );
        setStatusDisplay(holder,entity);
        // Only the value 1 shows the new-user tag; every other value hides it.
        if (entity.getIsNewUser() == 1){
            holder.setVisibility(R.id.tv_new_user, View.VISIBLE);

        } else {
            holder.setVisibility(R.id.tv_new_user, View.GONE);
        }
        // Rows with mainStatus 90, which setStatusDisplay labels "已取消", hide the icon, so no route
        // dialog can be opened for them.
        if(entity.getMainStatus()==90){
            holder.setVisibility(R.id.iv_set_right, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_set_right, View.VISIBLE);
        }
        // The final entity parameter lets the listener send this row's passOrderUuid when it is
        // clicked.
        holder.setOnClickListener(R.id.iv_set_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment != null) {
                    fragment.showRouteSetDialog(entity.getPassOrderUuid());
                }
            }
        });

    }

    /**
     * Price text with the amount at 20dp followed by "元".
     */
    private Spannable formatPrice(String strPrice) {
        // Empty or null input becomes "0.00". Example: "12.50" gives "12.50元", which is 6
        // characters. The span covers [0, 5), every character except the trailing unit. The size
        // is 20dp because the second AbsoluteSizeSpan argument is true.
        strPrice = TextUtils.isEmpty(strPrice) ? "0.00" : strPrice;
        Spannable spannable = new SpannableString(strPrice + "元");
        spannable.setSpan(new AbsoluteSizeSpan(20, true), 0, spannable.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private void setStatusDisplay(SuperViewHolder holder, PoolOrderListEntity order) {
        Log.v("ListPassAdapter", "setStatusDisplay_main=" + order.getMainStatus() + ", sub=" + order.getSubStatus());
        // This is the label when no case below matches. In that case setBackground is never
        // called, so the view keeps whatever background it already had.
        String statusStr = "已接单";
        final TextView textView = (TextView) holder.getView(R.id.tv_date);

        // The outer switch is on mainStatus and the inner switches are on subStatus. Example: main
        // 20 with sub 20300 gives "待上车" on the wait background. Main 40 with sub 40200 gives "已评价"
        // on the pinjia background. Main 90 ignores subStatus. Main 10 with any sub other than
        // 10300 falls back to the default text.
        switch (order.getMainStatus()) {
            case 10:
                switch (order.getSubStatus()) {
                    case 10300:
                        statusStr = "已接单";
                        textView.setBackground(context.getResources().getDrawable(R.drawable.order_statu_bg));
                        break;
                }
                break;
            case 20:
                switch (order.getSubStatus()) {
                    case 20100:
                        statusStr = "已接单";
                        textView.setBackground(context.getResources().getDrawable(R.drawable.order_statu_wait_bg));

                        break;
                    case 20200:
                        statusStr = "待接驾";
                        textView.setBackground(context.getResources().getDrawable(R.drawable.order_statu_wait_bg));
                        break;
                    case 20300:
                        statusStr = "待上车";
                        textView.setBackground(context.getResources().getDrawable(R.drawable.order_statu_wait_bg));
                        break;
                    case 20400:
                        statusStr = "行程中";
                        textView.setBackground(context.getResources().getDrawable(R.drawable.order_statu_wait_bg));
                        break;
                    case 20500:
                        statusStr = "已完成";
                        textView.setBackground(context.getResources().getDrawable(R.drawable.order_statu_cancel_bg));
                        break;
                }
                break;
            case 40:
                switch (order.getSubStatus()) {
                    case 40100:
                        statusStr = "已完成";
                        textView.setBackground(context.getResources().getDrawable(R.drawable.order_statu_cancel_bg));
                        break;
                    case 40200:
                        statusStr = "已评价";
                        textView.setBackground(context.getResources().getDrawable(R.drawable.order_statu_pinjia_bg));
                        break;
                }
                break;
            case 90:
                statusStr = "已取消";
                textView.setBackground(context.getResources().getDrawable(R.drawable.order_statu_cancel_bg));
                break;
        }
        // The text is set after the switch so every path, including unmatched codes, writes a
        // label.
        textView.setText(statusStr);

    }
}
