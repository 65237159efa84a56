/*
 * Checks SuperAdapter through TaskListAdapter inside a RecyclerView. The empty view's visibility
 * follows whether there is data, and a header view takes the first child so data rows start at
 * child 1. A click listener registered for a view id inside each row reports the data index rather
 * than the adapter position. setAll replaces the data, addAll appends, and setAll(null) empties
 * the list.
 */
package com.bravevel.driver.ui;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.module.task.TaskListAdapter;
import com.bravevel.driver.module.vo.TaskListVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * SuperAdapter as the app's adapters use it (TaskListAdapter here): rows bound by onBind, a header before them,
 * the empty view, and a click on a row's view reported with the data index and item.
 */
@RunWith(RobolectricTestRunner.class)
public class SuperAdapterTest {

    /**
     * Only uuid and title are filled, because the bound row and the click callback read nothing
     * else.
     */
    private static TaskListVO task(String uuid, String title) {
        TaskListVO vo = new TaskListVO();
        vo.uuid = uuid;
        vo.titleStr = title;
        return vo;
    }

    @Test
    public void rowsHeaderEmptyViewAndClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        TextView empty = new TextView(activity);
        TaskListAdapter adapter = new TaskListAdapter(activity);
        adapter.setEmptyView(empty);
        // The empty view is shown as soon as it is set, before any data arrives.
        assertEquals(View.VISIBLE, empty.getVisibility());
        List<String> clicks = new ArrayList<>();
        adapter.setOnClickListener(R.id.layout_item, (position, view, item) -> clicks.add(position + item.getUuid()));
        adapter.addHeaderView(new TextView(activity));
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);

        adapter.setAll(Arrays.asList(task("task-1", "完成3单奖励"), task("task-2", null)));
        adapter.addAll(Arrays.asList(task("task-3", "完成10单奖励")));
        // Idling the main looper lets the RecyclerView lay out the pending changes before its
        // children are counted or read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(4, list.getChildCount());
        assertEquals("完成3单奖励", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        // The second task has a null title, and its row binds it as empty text.
        assertEquals("", ((TextView) list.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());

        list.getChildAt(3).findViewById(R.id.layout_item).performClick();
        // Child 3 is the third task; its reported position is 2, the child index minus the header,
        // joined with its uuid.
        assertEquals("[2task-3]", clicks.toString());

        adapter.setAll(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, empty.getVisibility());
        // With no data, only the header remains as a child, and the empty view is shown again.
        assertEquals(1, list.getChildCount());
    }
}
