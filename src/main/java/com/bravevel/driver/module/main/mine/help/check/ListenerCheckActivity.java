/*
 * Runs the order-listening self-check. Network, location service and location permission are
 * checked on the device. The duty check goes to ListenerCheckPresenter, which answers later
 * through showDutyStatus. Every row turns green with a pass text or red with a failure text.
 * Checks run on each onResume and on the check button, so the presenter must be injected in
 * onCreate before the first onResume.
 */
package com.bravevel.driver.module.main.mine.help.check;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.module.main.mine.help.check.dagger.DaggerListenerCheckComponent;
import com.bravevel.driver.module.main.mine.help.check.dagger.ListenerCheckModule;
import com.bravevel.driver.util.PermissionCheckUtil;
import com.bravevel.utils.NetworkUtil;
import com.bravevel.utils.SettingUtil;

import javax.inject.Inject;

/**
 * 听单自检：网络、定位服务、定位权限、听单状态，任一项异常都会导致收不到订单
 */
public class ListenerCheckActivity extends BaseActivity implements ListenerCheckContract.View {

    @Inject
    ListenerCheckPresenter presenter;

    private TextView mTvNetwork;
    private TextView mTvLocation;
    private TextView mTvPermission;
    private TextView mTvDuty;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ListenerCheckActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listener_check);
        mTvNetwork = (TextView) findViewById(R.id.tv_check_network);
        mTvLocation = (TextView) findViewById(R.id.tv_check_location);
        mTvPermission = (TextView) findViewById(R.id.tv_check_permission);
        mTvDuty = (TextView) findViewById(R.id.tv_check_duty);
        findViewById(R.id.btn_check).setOnClickListener(v -> {
            // Taps that isFastClick reports as too quick are dropped, which keeps repeated taps
            // from sending several duty requests.
            if (!isFastClick()) {
                check();
            }
        });
        // Injection sits after the views are found but still inside onCreate, so presenter is set
        // before onResume first calls check; moving it later would leave presenter null there.
        DaggerListenerCheckComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new ListenerCheckModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从系统设置返回时重新检测
        check();
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }

    private void check() {
        showResult(mTvNetwork, NetworkUtil.isNetworkAvailable(this), R.string.check_normal, R.string.check_network_error);
        showResult(mTvLocation, SettingUtil.isLocationServiceEnabled(this), R.string.check_normal, R.string.check_location_error);
        // The helper reports the disabled state, so it is negated to make pass mean the permission
        // is granted.
        showResult(mTvPermission, !PermissionCheckUtil.isLocationPermissionDisabled(this), R.string.check_normal, R.string.check_permission_error);
        // Only this check is asynchronous; its row keeps its previous text until showDutyStatus
        // runs.
        presenter.checkDutyStatus();
    }

    private void showResult(TextView textView, boolean pass, int passText, int failText) {
        textView.setText(pass ? passText : failText);
        textView.setTextColor(ContextCompat.getColor(this, pass ? R.color.color_3cbc25 : R.color.app_red));
    }

    @Override
    public void showDutyStatus(Boolean onDuty) {
        // A null from a failed query is shown as a red failure with the unknown text; passText
        // goes unused because pass is false.
        if (onDuty == null) {
            showResult(mTvDuty, false, R.string.check_normal, R.string.check_duty_unknown);
        } else {
            showResult(mTvDuty, onDuty, R.string.check_duty_on, R.string.check_duty_off);
        }
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }
}
