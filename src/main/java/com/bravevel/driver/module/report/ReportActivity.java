/*
 * Screen for choosing whether voice reports play on every page or only on the home page. It reads
 * and writes the choice directly through UserRepository, with no presenter. Each tap saves at once
 * and then refreshes both options and the notice text.
 */
package com.bravevel.driver.module.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.view.HeadView;

import javax.inject.Inject;

/**
 * 播报设置：全部页面播报 / 仅首页播报（设置页显示当前选择）
 */
public class ReportActivity extends BaseActivity {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_report_all)
    TextView mTvReportAll;
    @BindView(R.id.tv_report_special)
    TextView mTvReportSpecial;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;

    /**
     * The app component fills this field in onCreate, so it is null before that point.
     */
    @Inject
    UserRepository userRepository;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ReportActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        // Binding runs first so the views exist, and injection must come before userRepository is
        // read on the next line.
        Application.getAppComponent().injectReportActivity(this);
        showReportAll(userRepository.isReportAll());
    }

    @OnClick({R.id.tv_report_all, R.id.tv_report_special})
    public void onViewClicked(View view) {
        // Any clicked view other than tv_report_all counts as the home-page-only choice.
        boolean reportAll = view.getId() == R.id.tv_report_all;
        userRepository.setReportAll(reportAll);
        showReportAll(reportAll);
    }

    /**
     * The two options stay mutually exclusive, and the notice text switches to match the
     * selection.
     */
    private void showReportAll(boolean reportAll) {
        mTvReportAll.setSelected(reportAll);
        mTvReportSpecial.setSelected(!reportAll);
        mTvNotice.setText(reportAll ? R.string.report_all_notice : R.string.report_special_notice);
    }
}
