/*
 * Renders one list of offline map cities split into two sections. The first downloadingCount
 * entries show size, a progress bar and a progress or paused status, and the rest show a completed
 * or update status without size or progress. The first row of each section also shows a section
 * tag. updateData replaces the list and the split point together.
 */
package com.bravevel.driver.module.offline;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class OfflineDownloadAdapter extends SuperAdapter<OfflineMapCity> {

    private int downloadingCount;

    public OfflineDownloadAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_offline_download);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, OfflineMapCity offlineMapCity) {
        holder.setText(R.id.tv_name, offlineMapCity.getCity());
        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.progress_bar);
        TextView tv_status = (TextView) holder.getView(R.id.tv_status);

        String status;
        int statusColor;

        // Example: with downloadingCount 2 and five cities, rows 0 and 1 are in the downloading
        // section with the tag on row 0, and rows 2 to 4 are in the completed section with the tag
        // on row 2; with downloadingCount 0, row 0 carries the completed tag.
        if (position < downloadingCount) {
            if (position == 0) {
                holder.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_tag, R.string.offline_download_ing);
            } else {
                holder.getView(R.id.tv_tag).setVisibility(View.GONE);
            }
            holder.setText(R.id.tv_size, SizeUtils.formatSize(offlineMapCity.getSize()));
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(100);
            // State 1 is shown as 100 percent whatever completeCode reports.
            int progress = offlineMapCity.getState() == 1 ? 100 : offlineMapCity.getcompleteCode();
            progressBar.setProgress(progress);
            // states 0, 1 and 2 are still in progress; anything else is shown as paused
            if (offlineMapCity.getState() == 0 ||
                    offlineMapCity.getState() == 1 ||
                    offlineMapCity.getState() == 2) {
                status = progress + "%";
                statusColor = R.color.main_blue;
            } else {
                status = "已暂停 " + progress + "%";
                statusColor = R.color.main_red;
            }
        } else {
            if (position == downloadingCount) {
                holder.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_tag, R.string.offline_download_complete);
            } else {
                holder.getView(R.id.tv_tag).setVisibility(View.GONE);
            }
            holder.setText(R.id.tv_size, "");
            progressBar.setVisibility(View.GONE);
            // State 7 gets the update status text; any other state in this section gets the
            // completed text.
            if (offlineMapCity.getState() == 7) {
                status = "更新";
            } else {
                status = "完成";
            }
            statusColor = R.color.text_primary;
        }
        tv_status.setText(status);
        tv_status.setTextColor(getContext().getResources().getColor(statusColor));
    }

    public void updateData(List<OfflineMapCity> list, int downloadingCount) {
        // The count is stored before the list is replaced, so rows bound from the new list use the
        // matching split point.
        this.downloadingCount = downloadingCount;
        setAll(list);
    }

    public int getDownloadingCount() {
        return downloadingCount;
    }
}
