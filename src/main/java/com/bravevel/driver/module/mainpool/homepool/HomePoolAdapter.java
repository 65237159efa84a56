/*
 * Fills each home pool list row with an order's origin and destination addresses and a status
 * label chosen from its main and sub status codes. setStatusDisplay runs a nested switch: the main
 * status selects a group, and within groups 10, 20 and 40 the sub status selects the label. Main
 * status 90 sets the cancelled label whatever the sub status is.
 */
package com.bravevel.driver.module.mainpool.homepool;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.PoolOrderListEntity;
import com.bravevel.view.refreshview.RefreshAdapter;

import java.util.ArrayList;

public class HomePoolAdapter extends RefreshAdapter<PoolOrderListEntity> {


    public HomePoolAdapter(Context context) {
        // The list starts empty; rows appear only once RefreshAdapter is given data.
        super(context, new ArrayList<>(), R.layout.item_home_pool);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutId, final PoolOrderListEntity data) {
        holder.setText(R.id.tv_origin_address, data.getOriginAddress());
        holder.setText(R.id.tv_dest_address, data.getDestAddress());
        setStatusDisplay(holder, data); // 设置订单状态
    }

    private void setStatusDisplay(SuperViewHolder holder, PoolOrderListEntity order) {
        // This default stays for any code pair the switch does not match. For example, main 20
        // with sub 20600, or main 30 with any sub status, keeps this accepted label.
        String strStatus = "已接单";
        // Logs both codes at verbose level for every bound row.
        Log.v("ListPassAdapter", "setStatusDisplay_main=" + order.getMainStatus() + ", sub=" + order.getSubStatus());
        TextView textView = holder.getView(R.id.tv_status);
        switch (order.getMainStatus()) {
            case 10:
                switch (order.getSubStatus()) {
                    case 10300:
                        strStatus = "已接单";
                        break;
                }
                break;
            case 20:
                switch (order.getSubStatus()) {
                    case 20100:
                        strStatus = "已接单";
                        break;
                    case 20200: //待接驾
                        strStatus = "待接驾";
                        break;
                    // 20300 and 20301 fall through to the same label.
                    case 20300: //待上车
                    case 20301:
                        strStatus = "待上车";
                        break;
                    case 20400: //行程中
                        strStatus = "行程中";
                        break;
                    case 20500: //已完成
                        strStatus = "已完成";
                        break;
                }
                break;
            case 40:
                switch (order.getSubStatus()) {
                    case 40100: //已完成
                        strStatus = "已完成";
                        break;
                    case 40200: //已评价
                        strStatus = "已评价";
                        break;
                }
                break;
            case 90:
                strStatus = "已取消";
                break;
        }
        // setText runs whether or not a case matched, so a recycled row never keeps the previous
        // order's label.
        textView.setText(strStatus);


    }


}
