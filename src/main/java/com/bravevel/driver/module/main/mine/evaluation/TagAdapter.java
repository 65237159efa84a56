/*
 * Adapter for TagVO items that starts with an empty list and shows each tag's title, passed
 * through TypeUtil.getValue, in the tv_title view of item_tag.
 */
package com.bravevel.driver.module.main.mine.evaluation;

import android.content.Context;

import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.module.vo.TagVO;
import com.bravevel.utils.TypeUtil;

import java.util.ArrayList;

public class TagAdapter extends SuperAdapter<TagVO> {

    public TagAdapter(Context context) {
        super(context, new ArrayList<TagVO>(), R.layout.item_tag);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TagVO data) {
        holder.setText(R.id.tv_title,TypeUtil.getValue(data.title));
    }
}
