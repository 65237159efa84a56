/*
 * Binds BillIitemVO rows into item_bill_record; clearData and addData wrap the SuperAdapter's
 * clear and addAll, so paging code resets the list and then appends each loaded page.
 */
package com.bravevel.driver.module.main.mine.wallet.bill;

import android.content.Context;

import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.module.vo.BillIitemVO;
import com.bravevel.driver.util.TimeUtils;
import com.bravevel.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单明细列表：说明、时间、金额（收入为正，支出为负）
 */
public class BillRecordAdapter extends SuperAdapter<BillIitemVO> {

    public BillRecordAdapter(Context context) {
        // The adapter starts with its own empty list; rows arrive only through addData.
        super(context, new ArrayList<BillIitemVO>(), R.layout.item_bill_record);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BillIitemVO item) {
        holder.setText(R.id.tv_bill_remark, item.getRemark());
        holder.setText(R.id.tv_bill_time, TimeUtils.formatTime(item.time));
        // Only positive amounts get a "+" in front; zero and negative amounts are shown exactly as
        // the formatter returns them.
        holder.setText(R.id.tv_bill_money, (item.money > 0 ? "+" : "") + NumberUtil.formatDecimal(item.money, true));
    }

    public void clearData() {
        clear();
    }

    public void addData(List<BillIitemVO> bills) {
        addAll(bills);
    }
}
