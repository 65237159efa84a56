/*
 * Lists JoinIconsEntity items in rows inflated from item_join_icon, relying on RefreshAdapter for
 * item storage and view holders.
 */
package com.bravevel.driver.module.login.join;

import android.content.Context;

import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.JoinIconsEntity;
import com.bravevel.view.refreshview.RefreshAdapter;

import java.util.ArrayList;

public class JoinIconsAdapter extends RefreshAdapter<JoinIconsEntity> {
    public JoinIconsAdapter(Context context) {
        // Starts from an empty list, so no rows exist until items are given to the adapter.
        super(context, new ArrayList<>(), R.layout.item_join_icon);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, JoinIconsEntity item) {

    }
}
