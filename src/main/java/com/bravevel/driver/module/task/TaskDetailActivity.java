/*
 * Shows the details of one task, identified by a uuid carried in the start intent. onCreate binds
 * the views, injects the presenter through a component built with this activity as the view, and
 * then asks the presenter to load. The presenter answers through showTaskDetail, which fills the
 * progress bar and text fields from a TaskDetailVO. The presenter is detached in onDestroy.
 */
package com.bravevel.driver.module.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.module.task.dagger.DaggerTaskDetailComponent;
import com.bravevel.driver.module.task.dagger.TaskDetailModule;
import com.bravevel.driver.module.vo.TaskDetailVO;
import com.bravevel.utils.TypeUtil;
import com.bravevel.view.HeadView;

import javax.inject.Inject;

/**
 * 任务详情：名称、状态、完成进度、日期时段、要求、奖励和说明
 */
public class TaskDetailActivity extends BaseActivity implements TaskDetailContract.View {

    /**
     * start and onCreate share this key; the uuid arrives only because both use it.
     */
    private static final String EXTRA_TASK_UUID = "TASK_UUID";

    @Inject
    TaskDetailPresenter presenter;

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_require)
    TextView mTvRequire;
    @BindView(R.id.tv_award)
    TextView mTvAward;
    @BindView(R.id.tv_describe)
    TextView mTvDescribe;

    /**
     * This starter is the one shown that sets the uuid; an intent built without it leads to a load
     * with a null uuid.
     */
    public static void start(Context context, String taskUuid) {
        Intent starter = new Intent(context, TaskDetailActivity.class);
        starter.putExtra(EXTRA_TASK_UUID, taskUuid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        ButterKnife.bind(this);
        DaggerTaskDetailComponent.builder()
                .setAppComponent(getDaggerComponent())
                .setModule(new TaskDetailModule(this))
                .build().inject(this);
        // Injection must happen before this call, otherwise presenter is still null.
        presenter.loadTaskDetail(getIntent().getStringExtra(EXTRA_TASK_UUID));
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    public boolean isActive() {
        // Returns false as soon as finish has been called, even before onDestroy runs.
        return !isFinishing();
    }

    @Override
    public void showTaskDetail(TaskDetailVO vo) {
        mTvName.setText(TypeUtil.getValue(vo.titleStr));
        mTvStatus.setText(TypeUtil.getValue(vo.statusStr));
        // Both counts are read with 0 as the fallback argument. For example, req 5 and reach 3
        // fill three fifths of the bar and show 3/5.
        int req = TypeUtil.getValue(vo.reqOrderCnt, 0);
        int reach = TypeUtil.getValue(vo.reachOrderCnt, 0);
        mProgressBar.setMax(req);
        mProgressBar.setProgress(reach);
        mTvProgress.setText(reach + "/" + req);
        mTvDate.setText(TypeUtil.getValue(vo.durations));
        mTvTime.setText(TypeUtil.getValue(vo.duration));
        // Each requirement gets its own line, and a null list shows empty text.
        mTvRequire.setText(vo.requires == null ? "" : TextUtils.join("\n", vo.requires));
        mTvAward.setText(TypeUtil.getValue(vo.awardStr));
        mTvDescribe.setText(TypeUtil.getValue(vo.description));
    }
}
