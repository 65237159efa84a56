/*
 * Binds address results into a list that starts empty and uses the item_select_address row layout,
 * filling each row's title and address text from an AddressPoolVO.
 */
package com.bravevel.driver.module.selectaddress;

import android.content.Context;

import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.module.vo.AddressPoolVO;

import java.util.ArrayList;

public class SelectAddressAdapter extends SuperAdapter<AddressPoolVO> {
    public SelectAddressAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_select_address);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AddressPoolVO item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_address, item.getAddress());
    }
}
