/*
 * Screen that lists tasks and opens a task's detail screen when a row is tapped. onCreate binds
 * the views, builds the Dagger component so that presenter is set, attaches TaskListAdapter to the
 * RecyclerView, and then asks the presenter to load. Results come back through showTasks, which
 * passes the list to the adapter's setAll. onResume and onStop forward to the presenter's onStart
 * and onDetach.
 */
package com.bravevel.driver.module.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.module.task.dagger.DaggerTaskListComponent;
import com.bravevel.driver.module.task.dagger.TaskListModule;
import com.bravevel.driver.module.vo.TaskListVO;
import com.bravevel.view.HeadView;

import java.util.List;

import javax.inject.Inject;

public class TaskListActivity extends BaseActivity implements TaskListContract.View {

    @Inject
    TaskListPresenter presenter;

    @BindView(R.id.head_view)
    HeadView mHeadView;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    TaskListAdapter adapter;

    /**
     * Opens this screen with an Intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TaskListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        // Views are bound before the adapter setup, because the adapter takes mTvEmpty and
        // mRecyclerView must be non-null before setLayoutManager.
        ButterKnife.bind(this);

        // Injection must finish before presenter.loadTasks below. TaskListModule receives this
        // activity as the view.
        DaggerTaskListComponent
                .builder()
                .setAppComponent(getDaggerComponent())
                .setModule(new TaskListModule(this))
                .build().inject(this);

        adapter = new TaskListAdapter(this);
        adapter.setEmptyView(mTvEmpty);
        // Only taps on a row's layout_item view trigger onItemClick, which receives the position,
        // the view and the row's TaskListVO.
        adapter.setOnClickListener(R.id.layout_item, (p, v, d) -> onItemClick(p, v, d));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Loading starts once per onCreate, and the result arrives through showTasks.
        presenter.loadTasks();

    }

    private void onItemClick(int position, View v, TaskListVO item) {
        // The row's uuid is the task id passed to the detail screen.
        TaskDetailActivity.start(this, item.getUuid());
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onDetach();
    }

    @Override
    public void showTasks(List<TaskListVO> list) {
        adapter.setAll(list);
    }
}
