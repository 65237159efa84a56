/*
 * Shows a list of cancel reasons in which at most one row is checked, and reports the tag name of
 * the checked reason. The adapter starts with an empty list, and the only selection state is
 * selectedPosition. selectPosition stores a row index and redraws every row so that onBind moves
 * the check mark. getSelectedTagName then reads that row back.
 */
package com.bravevel.driver.module.order.cancelpool;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.CancelReasonEntity;
import com.bravevel.utils.TypeUtil;

import java.util.ArrayList;

/**
* Adapter for the list of cancel reasons.
*/
public class PoolCancelAdapter extends SuperAdapter<CancelReasonEntity> {

    /**
     * A value of -1 means no row is selected, so getSelectedTagName returns "" until
     * selectPosition is called with an index of 0 or more.
     */
    private int selectedPosition = -1;

    public PoolCancelAdapter(Context context,
                             int layoutResId) {
        super(context, new ArrayList<>(), layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, CancelReasonEntity entity) {
        holder.setText(R.id.tv_content, TypeUtil.getValue(entity.tagName));

        boolean isSelected = selectedPosition == position;
        CheckedTextView tcv = (CheckedTextView) holder.getView(R.id.iv_select);
        tcv.setChecked(isSelected);

        // The divider above each row is hidden only for the first row, so the list never starts
        // with a separator line.
        holder.setVisibility(R.id.iv_item_top_line, position == 0 ? View.GONE : View.VISIBLE);
    }

    public void selectPosition(int position){
        selectedPosition = position;
        // The whole list is refreshed, not one item, because the previously checked row also has
        // to be redrawn as unchecked.
        notifyDataSetChanged();
    }

    public String getSelectedTagName(){
        if(selectedPosition < 0){
            return "";
        }

        // Any non-negative selectedPosition must still be a valid index into mData, so a selection
        // has to be reset or reapplied if the data is replaced with a shorter list.
        CancelReasonEntity item = mData.get(selectedPosition);
        return item == null ? "" : TypeUtil.getValue(item.tagName);
    }

}
