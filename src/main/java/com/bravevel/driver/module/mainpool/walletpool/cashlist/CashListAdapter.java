/*
 * Feeds cash bill rows to the refresh list. Each row shows a transaction type label, the creation
 * time as yyyy-MM-dd HH:mm:ss, the amount with a sign taken from the adapter-wide bill type, and a
 * review status label whose text and color come from the item's status. Callers replace or append
 * data, and both paths rebuild displayList from allList and pass it to setAll.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashlist;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.CashListEntity;
import com.bravevel.utils.DateUtil;
import com.bravevel.utils.NumberUtil;
import com.bravevel.view.refreshview.RefreshAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CashListAdapter extends RefreshAdapter<CashListEntity> {

    private List<CashListEntity> displayList = new ArrayList<>(); //展示的列表
    private List<CashListEntity> allList = new ArrayList<>(); //保存所有的数据

    /**
     * One value is shared by all rows, and changing it does not rebind rows already on screen;
     * only rows bound afterwards pick it up.
     */
    private int billType = 0;  //0收入账单,1支出账单(默认收入账单)

    private Context context;

    public CashListAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_cash_list);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int position, int viewType, CashListEntity item) {
        //设置账单类型
        holder.setText(R.id.tv_gold_bill_type, getTransTypeText(item.getTransType()));
        //设置账单创建时间
        holder.setText(R.id.tv_gold_bill_time, DateUtil.formatDateSafe(new Date(item.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
        //设置账单金额
        holder.setText(R.id.tv_gold_bill_num, billType == 0 ? "+" + NumberUtil.formatTwoDecimals(item.getAmount()) : "-" + NumberUtil.formatTwoDecimals(item.getAmount()));
        //设置订单状态：
        bindStatus(holder, item.getStatus());
        //收入，不展示状态
        holder.setVisibility(R.id.tv_cash_list_state, billType == 0 ? View.GONE : View.VISIBLE);

    }


    /**
     * 替换所有数据
     */
    public void replaceData(List<CashListEntity> goldBillEntityList) {
        // Clearing first means displayList holds exactly the new list's items; for example, 3 old
        // rows followed by 2 new ones give 2 rows, not 5.
        displayList.clear();
        allList = goldBillEntityList;
        displayList.addAll(allList);
        setAll(displayList);
    }

    /**
     * 追加数据
     */
    public void appendData(List<CashListEntity> goldBillEntityList) {
        // Example: with 10 rows shown and 5 appended, allList grows to 15 and replaceData copies
        // all 15 into displayList.
        allList.addAll(goldBillEntityList);
        replaceData(allList);
    }

    /**
     * 设置账单类型
     */
    public void setBillType(boolean add) {
        billType = add ? 0 : 1;
        Log.v("GoldBillAdapter", "setGoldBillType add=" + add + ", billType=" + billType);
    }

    /**
     * 1 订单收入 2 提现
     */
    private String getTransTypeText(int transType) {
        String text = "";
        switch (transType) {
            case 1:
                text  = "订单收入";
                break;
            case 2:
                text  = "提现";
                break;
            // Any type other than 1 gets the same label as type 2.
            default:
                text = "提现";
        }
        return text;
    }
    /**
     * 0待审核,1审核成功,2审核失败
     */
    private String bindStatus(SuperViewHolder holder,int status) {
        String result = "";
        switch (status) {
            case 0:
                result = "待审核";
                holder.setTextColor(R.id.tv_cash_list_state, context.getResources().getColor(R.color.color_333333));
                break;
            case 1:
                result = "审核成功";
                holder.setTextColor(R.id.tv_cash_list_state, context.getResources().getColor(R.color.color_999999));
                break;
            case 2:
                result = "审核失败";
                holder.setTextColor(R.id.tv_cash_list_state, context.getResources().getColor(R.color.color_f26d61));
                break;
            // An unknown status, such as 5, gets the same label and color as status 0.
            default:
                result = "待审核";
                holder.setTextColor(R.id.tv_cash_list_state, context.getResources().getColor(R.color.color_333333));
                break;
        }
        holder.setText(R.id.tv_cash_list_state, result);
        return result;
    }
}
