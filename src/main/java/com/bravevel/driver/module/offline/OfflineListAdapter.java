/*
 * Binds city rows for a list with two modes, set together with the data through updateList. In
 * normal mode, rows are grouped by isCurrent and a tag heads the first row of each group. In
 * search mode, one search tag heads the whole list. Each row shows the city name and its formatted
 * size, prefixed as downloaded for some states.
 */
package com.bravevel.driver.module.offline;

import android.content.Context;
import android.view.View;

import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.OpenCityEntity;
import com.bravevel.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class OfflineListAdapter extends SuperAdapter<OpenCityEntity> {

    /**
     * Set only through updateList and read by onBind for every row.
     */
    boolean searchMode = false;

    public OfflineListAdapter(Context context) {
        super(context, new ArrayList<OpenCityEntity>(), R.layout.item_offline_list);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, OpenCityEntity item) {
        holder.setText(R.id.tv_name,item.cityName);

        // State values 4 and 1 both get the downloaded prefix and the selected flag, which the
        // layout can style. Any other value shows the size alone.
        if (item.state == 4 || item.state == 1){
            holder.setText(R.id.tv_status,"已下载 "+ SizeUtils.formatSize(item.size));
            holder.getView(R.id.tv_status).setSelected(true);
        } else {
            holder.setText(R.id.tv_status, SizeUtils.formatSize(item.size));
            holder.getView(R.id.tv_status).setSelected(false);
        }

        if (searchMode) {
            holder.getView(R.id.tv_tag).setVisibility(layoutPosition == 0 ? View.VISIBLE : View.GONE);
            holder.setText(R.id.tv_tag,R.string.offline_list_search);
        } else {
            // show the group tag only where the "current city" group begins
            holder.getView(R.id.tv_tag).setVisibility(layoutPosition != 0 && mData.get(layoutPosition-1).isCurrent==item.isCurrent ? View.GONE : View.VISIBLE);
            holder.setText(R.id.tv_tag,item.isCurrent? R.string.offline_list_current:R.string.offline_list_open);
        }
    }

    public void updateList(List<OpenCityEntity> list, boolean searchMode) {

        // searchMode is assigned before setAll, so rows bound from the new list use the new mode.
        this.searchMode = searchMode;
        setAll(list);
    }
}
