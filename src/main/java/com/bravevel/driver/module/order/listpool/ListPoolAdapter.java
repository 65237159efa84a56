/*
 * Binds each OrderPoolEntity row of the order-pool list to its item view. onBind picks a badge by
 * the driver order source: source 6 gets the scan-ride badge and a pay-status label, and every
 * other source gets the route badge and a trip-status label. It then fills the depart time,
 * passenger count, both addresses and the fare, which formatPrice styles.
 */
package com.bravevel.driver.module.order.listpool;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.OrderPoolEntity;
import com.bravevel.utils.DateUtil;
import com.bravevel.view.refreshview.RefreshAdapter;

import java.util.ArrayList;

public class ListPoolAdapter extends RefreshAdapter<OrderPoolEntity> {
    //未支付
    private static final int PAY_STATUS_UNPAID = 200;
    //已支付
    private static final int PAY_STATUS_PAID = 300;
    //已取消
    private static final int PAY_STATUS_CANCELLED = 400;

    private Context context;

    public ListPoolAdapter(Context context, int layoutId) {
        // Starts with an empty list; rows arrive later through setAll and addAll from the
        // fragment.
        super(context, new ArrayList(), layoutId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int position, int viewType, OrderPoolEntity model) {


        String payTime = DateUtil.formatSmartTime(model.getDepartTime());
        //司机订单来源:6为扫码乘车
        if (model.getDriverSource() == 6) {
            holder.setText(R.id.tv_date, "扫码乘车");
            holder.getView(R.id.tv_date).setBackground(context.getResources().getDrawable(R.drawable.zx_order_type_bg));
            bindPayStatus(holder, model);
        } else {
            holder.setText(R.id.tv_date, "专线行程");
            holder.getView(R.id.tv_date).setBackground(context.getResources().getDrawable(R.drawable.zx_statu_wait_bg));
            bindOrderStatus(holder, model);
        }

        holder.setText(R.id.tv_time, payTime + "出发");

        holder.setText(R.id.tv_seats, model.getPeopleCount() + "人同行");

        holder.setText(R.id.tv_start, model.getOriginAddress());

        holder.setText(R.id.tv_end, model.getDestAddress());

        holder.setText(R.id.tv_order_fare, formatPrice(model.getOrderFare()));

    }

    /**
     * 计算价格样式
     */
    private Spannable formatPrice(String s) {
        // A null or empty fare falls back to "0.00". Both spans cover everything except the
        // trailing unit character. For example, "12.50" becomes "12.50元" with length 6, so indices
        // 0 to 5 get 20dp size and bold while the unit stays plain.
        if (TextUtils.isEmpty(s)) s = "0.00";
        Spannable sp = new SpannableString(s + "元");
        sp.setSpan(new AbsoluteSizeSpan(20, true), 0, sp.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new StyleSpan(Typeface.BOLD), 0, sp.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * 绑定支付状态
     */
    private void bindPayStatus(SuperViewHolder holder, OrderPoolEntity model) {
        // Starts from the unpaid label, so a pay status other than 200, 300 or 400 still shows
        // text. Only the paid and cancelled cases set a text color; the unpaid case leaves
        // whatever color the view already has.
        String payStatus = "未支付";
        //支付状态
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        switch (model.getPayStatus()) {
            case PAY_STATUS_UNPAID:
                payStatus = "未支付";

                break;
            case PAY_STATUS_PAID:
                payStatus = "已支付";

                tvStatus.setTextColor(context.getResources().getColor(R.color.color_0640fe));

                break;
            case PAY_STATUS_CANCELLED:
                payStatus = "已取消";

                tvStatus.setTextColor(context.getResources().getColor(R.color.color_fb5004));

                break;
        }
        tvStatus.setText(payStatus);
    }

    /**
     * 绑定行程状态
     */

    private void bindOrderStatus(SuperViewHolder holder, OrderPoolEntity model) {
        // Trip-status counterpart of bindPayStatus, keyed on getStatus. Codes 10, 20, 40 and 90
        // select labels, and 20, 40 and 90 also set colors. Any other code keeps the default label
        // and the view's current color.
        String payStatus = "已开始";
        //行程状态
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        switch (model.getStatus()) {
            case 10:
                payStatus = "已开始";

                break;
            case 20:
                payStatus = "行程中";

                tvStatus.setTextColor(context.getResources().getColor(R.color.color_0640fe));

                break;
            case 40:
                payStatus = "已完成";

                tvStatus.setTextColor(context.getResources().getColor(R.color.color_999999));

                break;
            case 90:
                payStatus = "已取消";

                tvStatus.setTextColor(context.getResources().getColor(R.color.color_fb5004));

                break;
        }
        tvStatus.setText(payStatus);
    }

}
