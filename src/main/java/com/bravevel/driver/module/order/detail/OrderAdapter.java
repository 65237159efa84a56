/*
 * Binds each order action button to a row of item_anda_order_detail, starting from an empty list.
 */
package com.bravevel.driver.module.order.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.module.vo.OrderBtnVO;
import com.bravevel.utils.TypeUtil;

import java.util.ArrayList;

/**
 * 功能:订单操作Adapter
 */
public class OrderAdapter extends SuperAdapter<OrderBtnVO> {
    public OrderAdapter(Context context) {
        super(context, new ArrayList<OrderBtnVO>(), R.layout.item_anda_order_detail);
    }

    /**
     * The divider is hidden on the first row only, so there is no line above the top row.
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, OrderBtnVO item) {
        //分割线
        holder.setVisibility(R.id.line, position == 0 ? View.GONE : View.VISIBLE);

        TextView tvOrderTime = (TextView) holder.getView(R.id.tv);
        tvOrderTime.setText(TypeUtil.getValue(item.content));
        // A row whose item is marked disabled shows its text as disabled and all others are
        // enabled; both states are set because row views are reused.
        tvOrderTime.setEnabled(!item.isDisable);
    }
}
