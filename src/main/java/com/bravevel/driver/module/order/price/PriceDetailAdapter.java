/*
 * Binds each OrderCostItemEntity as one row showing a name and an amount, with 元 appended to the
 * amount. The list starts empty, and callers fill it through setAll.
 */
package com.bravevel.driver.module.order.price;

import android.content.Context;

import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.OrderCostItemEntity;
import com.bravevel.utils.TypeUtil;

import java.util.ArrayList;

/**
 * 功能:费用明细（费用名称、金额）
 */
public class PriceDetailAdapter extends SuperAdapter<OrderCostItemEntity> {

    public PriceDetailAdapter(Context context, int layoutResId) {
        // Starts with an empty list, so no rows show until setAll is called.
        super(context, new ArrayList<OrderCostItemEntity>(), layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, OrderCostItemEntity item) {
        holder.setText(R.id.tv_item, TypeUtil.getValue(item.item));
        holder.setText(R.id.tv_cost, TypeUtil.getValue(item.cost) + "元");
    }
}
