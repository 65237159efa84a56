/*
 * Shows messages in item_home_message rows, starting from an empty list. Click handlers for views
 * inside a row are kept per view id in childClickListeners and attached in onBind each time a row
 * is bound, passing the row position, the clicked view and the message.
 */
package com.bravevel.driver.module.main.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.bravevel.adapter.OnClickListener;
import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.AndaMessageEntity;
import com.bravevel.utils.DateUtil;
import com.bravevel.utils.TypeUtil;

import java.util.ArrayList;
import java.util.Date;

/**
 * 首页消息列表，条目内的多个控件可以分别设置点击
 */
public class HomeAdapter extends SuperAdapter<AndaMessageEntity> {

    private final SparseArray<OnClickListener<AndaMessageEntity>> childClickListeners = new SparseArray<>();

    public HomeAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_home_message);
    }

    public void setOnChildClickListener(int viewId, OnClickListener<AndaMessageEntity> listener) {
        childClickListeners.put(viewId, listener);
        // Rebinds every visible row so the new handler reaches rows already on screen; a second
        // listener for the same id replaces the first.
        notifyDataSetChanged();
    }

    public void removeItem(AndaMessageEntity item) {
        // indexOf matches by the entity's equals; an item not in the list leaves the data and
        // views untouched.
        int index = mData.indexOf(item);
        if (index >= 0) {
            mData.remove(index);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AndaMessageEntity item) {
        String time = "";
        // A null or non-positive push time leaves the time blank; otherwise the epoch milliseconds
        // are formatted as month-day hour:minute.
        if (item.getPushTime() != null && item.getPushTime() > 0) {
            time = DateUtil.formatDateSafe(new Date(item.getPushTime()), "MM-dd HH:mm");
        }
        // 没有标题时显示消息类型
        String title = TextUtils.isEmpty(item.getTitle()) ? TypeUtil.getValue(item.getTypeStr()) : item.getTitle();
        holder.setText(R.id.tv_title, title)
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_content, TypeUtil.getValue(item.getContent()));
        for (int i = 0; i < childClickListeners.size(); i++) {
            int viewId = childClickListeners.keyAt(i);
            OnClickListener<AndaMessageEntity> listener = childClickListeners.valueAt(i);
            View view = holder.getView(viewId);
            if (view != null) {
                // The handler keeps the position and item from this bind, so it reports the row as
                // it was when bound.
                view.setOnClickListener(v -> listener.onClick(layoutPosition, v, item));
            }
        }
    }
}
