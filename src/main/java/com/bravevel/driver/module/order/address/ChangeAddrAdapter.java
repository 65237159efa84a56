/*
 * Adapter for destination rows that writes each AddressVO's address and address detail into the
 * row layout chosen by the caller.
 */
package com.bravevel.driver.module.order.address;

import android.content.Context;

import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.module.vo.AddressVO;
import com.bravevel.utils.TypeUtil;

import java.util.ArrayList;

/**
 * 功能:目的地列表（搜索结果、历史目的地）
 */
public class ChangeAddrAdapter extends SuperAdapter<AddressVO> {

    public ChangeAddrAdapter(Context context, int layoutResId) {
        // Starts with an empty list, so rows appear only after data is added to the adapter.
        super(context, new ArrayList<AddressVO>(), layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AddressVO item) {
        holder.setText(R.id.tv_address, TypeUtil.getValue(item.getAddress()));
        holder.setText(R.id.tv_address_detail, TypeUtil.getValue(item.getAddressDetail()));
    }
}
