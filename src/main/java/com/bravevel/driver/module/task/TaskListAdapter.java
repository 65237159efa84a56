/*
 * Recycler adapter that renders each TaskListVO into item_task_list, writing its title, duration
 * and status strings into three text views.
 */
package com.bravevel.driver.module.task;

import android.content.Context;

import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.module.vo.TaskListVO;

import java.util.ArrayList;

public class TaskListAdapter extends SuperAdapter<TaskListVO> {
    public TaskListAdapter(Context context) {
        // Starts with an empty ArrayList, so it shows no rows until data is supplied to it.
        super(context, new ArrayList(), R.layout.item_task_list);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
                        TaskListVO data) {
        holder.setText(R.id.tv_title, data.getTitleStr())
                .setText(R.id.tv_duration, data.getDurationStr())
                .setText(R.id.tv_status, data.getStatusStr());
    }
}
