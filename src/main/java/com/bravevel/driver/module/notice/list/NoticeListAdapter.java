/*
 * Renders each NoticeEntity as one item_notice row showing its creation time and title. The
 * adapter starts with an empty list, so rows appear only after data is set, as the activity does
 * through setAll.
 */
package com.bravevel.driver.module.notice.list;

import android.content.Context;

import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.NoticeEntity;
import com.bravevel.driver.util.TimeUtils;

import java.util.ArrayList;

public class NoticeListAdapter extends SuperAdapter<NoticeEntity> {
    public NoticeListAdapter(Context context) {
        super(context, new ArrayList<NoticeEntity>(), R.layout.item_notice);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, NoticeEntity item) {
        // The pattern puts the year first and stops at minutes, so seconds are not shown.
        holder.setText(R.id.tv_time, TimeUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        holder.setText(R.id.tv_content, item.getTitle());
    }
}
