package com.bravevel.driver.module.selarea;

import android.content.Context;

import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.OpenRouteEntity;
import com.bravevel.driver.module.vo.AreaVO;

import java.util.ArrayList;

/**
 * Adapter for the route list; each row uses item_sel_area and shows the route's carpool name, or
 * the area's name when it lists areas for an origin or destination.
 */
public class SelAreaAdapter extends SuperAdapter<Object> {

    private boolean history;

    public SelAreaAdapter(Context context, boolean history) {
        // Starts empty; rows are supplied after routes load.
        super(context, new ArrayList(), R.layout.item_sel_area);
        this.history = history;
    }

    @Override
    public void onBind(SuperViewHolder holder, int position, int layoutId, Object item) {
        holder.setText(R.id.tv_title, item instanceof AreaVO ? ((AreaVO) item).getName() : ((OpenRouteEntity) item).getCarpoolName());
    }

}
