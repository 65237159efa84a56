/*
 * Adapter for ProblemEntity items that starts with an empty list and shows each entry's title in
 * tv_title of the item_faq layout; click handling is attached by the hosting screen.
 */
package com.bravevel.driver.module.main.mine.help;

import android.content.Context;

import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.ProblemEntity;

import java.util.ArrayList;

public class FaqAdapter extends SuperAdapter<ProblemEntity> {

    public FaqAdapter(Context context) {
        super(context, new ArrayList<ProblemEntity>(), R.layout.item_faq);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ProblemEntity data) {
        holder.setText(R.id.tv_title, data.getTitle());
    }
}
