/*
 * Renders each bill as a row with status, date, addresses, fare and payment type, plus a detail
 * section that the more icon shows or hides. Expansion is remembered per bill object in
 * expandedItems, so recycled rows restore the right state when bound again. The click handler,
 * toggleExpanded() and the shared expanded field work as one sequence: read the row's state, flip
 * it on screen, then record the new state.
 */
package com.bravevel.driver.module.mainpool.minepool.wagespool.passbill;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.carpool.BillPoolPoolEntity;
import com.bravevel.utils.NumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class PassBillAdapter extends SuperAdapter<BillPoolPoolEntity> {

    private boolean expanded = false;
    /**
     * Backed by an IdentityHashMap, so bills are matched by reference: two bills with equal
     * contents are tracked separately, and new objects from a fresh setAll() start collapsed.
     */
    private final Set<BillPoolPoolEntity> expandedItems =
            Collections.newSetFromMap(new IdentityHashMap<BillPoolPoolEntity, Boolean>());
    private Context context;
    public PassBillAdapter(Context context) {
        super(context, new ArrayList(), R.layout.item_pass_bill);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BillPoolPoolEntity entity) {
        ((TextView)holder.getView(R.id.tv_bill_status)).
                setTextColor(context.getResources().getColor(entity.getStatus() == 1 ? R.color.wages_bill_not : R.color.app_red));
        holder.setText(R.id.tv_bill_status, statusText(entity.getStatus()));
        holder.setText(R.id.tv_bill_date, entity.getOrderTime());
        holder.setText(R.id.tv_bill_start, entity.getOriginAddress());
        holder.setText(R.id.tv_bill_end, entity.getDestAddress());
        // The amount is shown as a yen sign followed by NumberUtil's formatting of the total fare.
        holder.setText(R.id.tv_bill_order_acount, "¥" + NumberUtil.formatDecimal(entity.getTotalFare(),true));
        holder.setText(R.id.tv_bill_paytype, payTypeText(entity.getPayType()));
        final ImageView moreView = (ImageView)holder.getView(R.id.iv_bill_more);
        final View detailView = holder.getView(R.id.ll_bill_all);
        final BillPoolPoolEntity item = entity;
        boolean rowExpanded = expandedItems.contains(item);
        // The icon is selected while the row is collapsed and unselected while it is expanded,
        // matching toggleExpanded().
        moreView.setSelected(!rowExpanded);
        detailView.setVisibility(rowExpanded ? View.VISIBLE : View.GONE);

        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace for a collapsed row: contains() gives false, toggleExpanded() flips
                // expanded to true and shows the details, then the bill is added. A second click
                // reads true, flips to false, hides the details and removes the bill.
                expanded = expandedItems.contains(item);
                toggleExpanded(detailView,moreView,v);
                if (expanded) {
                    expandedItems.add(item);
                } else {
                    expandedItems.remove(item);
                }
            }
        });

    }

    private void toggleExpanded(View detailView, ImageView moreIcon, View clicked) {
        // Relies on the caller having just set expanded to this row's current state, since the
        // field is shared by all rows.
        expanded = !expanded;
        detailView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        moreIcon.setSelected(!expanded);
    }

    /**
     * Codes 0 to 2 each have a label; any other code falls back to the same label as 0.
     */
    private String statusText(int state) {
        String text;
        switch (state) {
            case 0:
                text = "处理中";
                break;
            case 1:
                text = "已转账";
                break;
            case 2:
                text = "转账失败";
                break;
            default:
                text = "处理中";
                break;
        }
        return text;
    }

    private String payTypeText(int payType) {
        // Starts with the same label as code 3, so any code outside 1 to 6 returns it.
        String text = "余额";
        switch (payType) {
            case 1:
                text = "支付宝";
                break;
            case 2:
                text = "微信";
                break;
            case 3:
                text = "余额";
                break;
            case 4:
                text = "现金";
                break;
            case 5:
                text = "微信小程序";
                break;
            case 6:
                text = "银行卡";
                break;
            default:
                ;
        }
        return text;
    }
}
