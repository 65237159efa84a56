/*
 * Renders invitation records as rows of a refreshable list: onBind fills the time, phone, display
 * name, review status and reward cells of item_invite_bill for each entity. How a row looks
 * depends on the entity's status code and on whether the invited and inviter UUIDs match, which
 * marks the user's own record. setData replaces the shown list through setAll, and addData appends
 * a page and then re-runs setData.
 */
package com.bravevel.driver.module.main.mine.invite.inviterbill;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.InviteBillEntity;
import com.bravevel.driver.util.TimeUtils;
import com.bravevel.utils.NumberUtil;
import com.bravevel.view.refreshview.RefreshAdapter;

import java.util.ArrayList;
import java.util.List;

public class InviteBillAdapter extends RefreshAdapter<InviteBillEntity> {

    private Context context;
    /**
     * items is the working copy handed to setAll; allItems is the accumulated backing list that
     * addData grows.
     */
    private List<InviteBillEntity> items = new ArrayList<>();
    private List<InviteBillEntity> allItems = new ArrayList<>();

    public InviteBillAdapter(Context context) {

        super(context, new ArrayList<InviteBillEntity>(), R.layout.item_invite_bill);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, InviteBillEntity item) {

        holder.setText(R.id.tv_invite_time, TimeUtils.formatTime(item.getCreateTime()));
        holder.setText(R.id.tv_invite_mobile, TextUtils.isEmpty(item.getInvitedMobile())?"":item.getInvitedMobile());
        holder.setText(R.id.tv_invite_name, getInvitedDisplayName(item));
        bindStateText(holder, item);
        bindPriceText(holder, item);
    }

    public void setData(List<InviteBillEntity> data) {
        items.clear();
        // allItems takes the caller's list object itself, so a later addData appends into that
        // same list.
        this.allItems = data;
        items.addAll(allItems);
        setAll(items);
    }

    public void addData(List<InviteBillEntity> data) {
        // Example: after setData with 10 entries, addData with 5 makes allItems hold 15, and
        // setData then rebuilds items from all 15 so the adapter shows the full set.
        allItems.addAll(data);
        setData(allItems);
    }

    /**
     * The user's own record (matching UUIDs) shows "本人". Otherwise a name of two or more
     * characters becomes its first character plus "师傅", so "张三" gives "张师傅". A null, empty or
     * one-character name yields an empty string.
     */
    private String getInvitedDisplayName(InviteBillEntity item){

        String result = "";
        String name = item.getInvitedName();
        if(TextUtils.equals(item.getInvitedUuid(), item.getInviterUuid())){
            result = "本人";
        }else{
            if (!TextUtils.isEmpty(name)) {
                if(name.length()>=2){
                    result = name.substring(0, 1) + "师傅";
                }
            }
        }
        return result;
    }

    /**
     * Sets both the colour and the label from the status: 1 and any unknown code show the
     * in-review label in blue, 2 shows the approved label in grey, and 3 shows the rejected label
     * in red. The label is also returned, though onBind does not use it.
     */
    private String bindStateText(SuperViewHolder holder, InviteBillEntity item){

        TextView textView = (TextView)holder.getView(R.id.tv_invite_state);
        String result = "";
        switch (item.getStatus()) {
            case 1://待审核
                textView.setTextColor(context.getResources().getColor(R.color.color_529ff1));
                result="审核中";
                break;
            case 2://已审核
                textView.setTextColor(context.getResources().getColor(R.color.color_757575));
                result="审核已通过";
                break;
            case 3://审核未通过
                textView.setTextColor(context.getResources().getColor(R.color.color_f63d24));
                result="审核未通过";
                break;
            default:
                textView.setTextColor(context.getResources().getColor(R.color.color_529ff1));
                result="审核中";
                break;
        }
        holder.setText(R.id.tv_invite_state, result);
        return result;
    }

    /**
     * Status 2 shows the reward amount, labelled as a new-user reward for the user's own record
     * and as an invitation reward otherwise. Status 3 asks for the details to be resubmitted, and
     * status 1 clears the text. Any other code leaves the text empty and the colour as it was on
     * the recycled view.
     */
    private String bindPriceText(SuperViewHolder holder, InviteBillEntity item){

        TextView textView = (TextView)holder.getView(R.id.tv_invite_price);
        String result = "";
        switch (item.getStatus()) {
            case 1://待审核
                result = "";
                textView.setTextColor(context.getResources().getColor(R.color.color_6D7282));
                break;
            case 2://已审核

                if(TextUtils.equals(item.getInvitedUuid(), item.getInviterUuid())){
                    result = "新用户奖励" + NumberUtil.formatDecimal(item.getReward(), false) + "元";
                }else{
                    result = "邀请用户奖励" + NumberUtil.formatDecimal(item.getReward(), false) + "元";
                }
                textView.setTextColor(context.getResources().getColor(R.color.color_757575));
                break;
            case 3://审核未通过
                textView.setTextColor(context.getResources().getColor(R.color.color_f63d24));
                result = "请重新提交资料";
                break;
        }
        textView.setText(result);
        return result;
    }



}
