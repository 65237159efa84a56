/*
 * Binds each couple history entry into a row of the refresh list, showing its label, status,
 * creation time and problem description; it starts with an empty list and is filled by the
 * activity.
 */
package com.bravevel.driver.module.mainpool.minepool.couple.history;

import android.content.Context;

import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.CoupleHistoryEntity;
import com.bravevel.driver.util.TimeUtils;
import com.bravevel.view.refreshview.RefreshAdapter;

import java.util.ArrayList;

public class CoupleHistoryAdapter extends RefreshAdapter<CoupleHistoryEntity> {
    private Context context;

    public CoupleHistoryAdapter(Context context) {
        super(context, new ArrayList(), R.layout.item_couple_history);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position,
                            CoupleHistoryEntity entity) {
        holder.setText(R.id.tv_tags, entity.getLabel());
        holder.setText(R.id.tv_status, entity.getStatus());
        // Converts the raw creation time to text with the pattern shown, through
        // TimeUtils.formatTime, so the row shows a full date and time to the second.
        holder.setText(R.id.tv_create_time, TimeUtils.formatTime(entity.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        holder.setText(R.id.tv_describe, entity.getProblemDescribe());
    }
}
