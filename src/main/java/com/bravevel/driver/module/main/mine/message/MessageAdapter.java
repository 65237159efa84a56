/*
 * Renders each message row of the list with its push time, a title and its content, starting from
 * an empty list with the item_message layout.
 */
package com.bravevel.driver.module.main.mine.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.AndaMessageEntity;
import com.bravevel.utils.DateUtil;
import com.bravevel.utils.TypeUtil;
import com.bravevel.view.refreshview.RefreshAdapter;

import java.util.ArrayList;
import java.util.Date;

public class MessageAdapter extends RefreshAdapter<AndaMessageEntity> {

    public MessageAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_message);
    }

    @Override
    public void onBind(SuperViewHolder holder, int position, int itemType, AndaMessageEntity item) {
        String curtime = "";
        // pushTime is read as epoch milliseconds; a null or non-positive value leaves the date
        // blank, so a push time of 0 shows nothing.
        if (item.getPushTime() != null && item.getPushTime() > 0) {
            Date curdate = new Date(item.getPushTime());
            curtime = DateUtil.formatDateSafe(curdate, "yyyy-MM-dd HH:mm");
        }
        // A null or empty title falls back to TypeUtil.getValue of the type string.
        String title = TextUtils.isEmpty(item.getTitle()) ? TypeUtil.getValue(item.getTypeStr()) : item.getTitle();
        holder.setText(R.id.tv_date, curtime)
                .setText(R.id.tv_title, title)
                .setText(R.id.tv_content, TypeUtil.getValue(item.getContent()));

        Log.v("", "MessageAdapter curtime="+curtime+", title="+title+", content="+item.getContent());
    }

}
