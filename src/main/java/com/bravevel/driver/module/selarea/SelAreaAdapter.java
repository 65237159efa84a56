package com.bravevel.driver.module.selarea;

import android.content.Context;

import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.OpenRouteEntity;

import java.util.ArrayList;

/**
 * Adapter for the route list; each row uses item_sel_area and shows the route's carpool name.
 */
public class SelAreaAdapter extends SuperAdapter<OpenRouteEntity> {

    private boolean history;

    public SelAreaAdapter(Context context, boolean history) {
        // Starts empty; rows are supplied after routes load.
        super(context, new ArrayList(), R.layout.item_sel_area);
        this.history = history;
    }

    @Override
    public void onBind(SuperViewHolder holder, int position, int layoutId, OpenRouteEntity item) {
        holder.setText(R.id.tv_title, item.getCarpoolName());
    }

}
