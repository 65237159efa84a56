/*
 * Runs the driver settings screen: it injects a SettingPresenter, shows the stored screen-on
 * choice, report mode, car and version, and turns taps into navigation or presenter requests whose
 * results come back through the SettingContract.View methods. The LOGIN_DRIVER_TYPE extra given to
 * start decides which rows are visible and which logout path runs; type 1 logs out at once, while
 * type 4 with pool status 1 first goes through remindSetting. The presenter is flagged as on the
 * settings screen from onResume until onDestroy.
 */
package com.bravevel.driver.module.main.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.R;
import com.bravevel.driver.common.AppManager;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.common.UpgradeManager;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.DriverStatusEntity;
import com.bravevel.driver.data.entity.PoolOrderListEntity;
import com.bravevel.driver.data.entity.UpgradeEntity;
import com.bravevel.driver.dialog.VersionUpGradeDialog;
import com.bravevel.driver.jpush.JpushUtil;
import com.bravevel.driver.module.account.newpwd.InnerOldPwdActivity;
import com.bravevel.driver.module.car.SelectCarActivity;
import com.bravevel.driver.module.main.mine.setting.about.AboutActivity;
import com.bravevel.driver.module.main.mine.setting.dagger.DaggerSettingComponent;
import com.bravevel.driver.module.main.mine.setting.dagger.SettingModule;
import com.bravevel.driver.module.main.mine.setting.treaty.TreatyActivity;
import com.bravevel.driver.module.main.mine.setting.volume.VolumeActivity;
import com.bravevel.driver.module.offline.OfflineActivity;
import com.bravevel.driver.module.report.ReportActivity;
import com.bravevel.driver.socket.utils.LocUtils;
import com.bravevel.driver.util.Navigate;
import com.bravevel.driver.widget.SwitchView;
import com.bravevel.utils.ToastUtil;
import com.bravevel.utils.TypeUtil;
import com.bravevel.utils.VersionUtil;
import com.bravevel.view.HeadView;
import com.bravevel.view.dialog.ExSweetAlertDialog;

import java.util.List;

import javax.inject.Inject;

public class SettingActivity extends BaseActivity implements SettingContract.View {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.img_switch)
    SwitchView mImgSwitch;
    @BindView(R.id.tv_car)
    TextView mTvCar;
    @BindView(R.id.layout_car)
    View mLayoutCar;
    @BindView(R.id.tv_volume)
    TextView mTvVolume;
    @BindView(R.id.tv_report)
    TextView mTvReport;
    @BindView(R.id.layout_report)
    FrameLayout flReport;
    @BindView(R.id.tv_update_vers)
    TextView updateVers;
    @BindView(R.id.layout_update)
    View flUpdate;
    @BindView(R.id.tv_update)
    TextView mTvUpdate;
    @BindView(R.id.tv_about)
    TextView mTvAbout;
    @BindView(R.id.tv_exit)
    TextView mTvExit;
    @BindView(R.id.tv_modify)
    TextView mTvModify;
    @Inject
    SettingPresenter presenter;

    /**
     * Callers pass the driver type; every reader defaults to 1 when the extra is absent, so a
     * missing value is handled like type 1.
     */
    public static void start(Context context, int driverType) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("LOGIN_DRIVER_TYPE", driverType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // Injection must finish before presenter is read below, and ButterKnife.bind must run
        // before mImgSwitch is touched; the switch listener is attached only after the stored
        // screen-on state has been applied.
        DaggerSettingComponent.builder()
                .appComponent(Application.getAppComponent())
                .settingModule(new SettingModule(this)).build()
                .inject(this);
        //set cache data
        mImgSwitch.setSelected(presenter.isScreenOn());
        updateVisibilityByType();
        //bind data
        mImgSwitch.setOnSelectListener(this::setTranslucentFlag);
    }


    /**
     * Applies the keep-screen-on choice to the window first, then stores it through the presenter
     * so the next onCreate can restore it.
     */
    private void setTranslucentFlag(boolean  aboolean) {
        if (aboolean) {
            keepScreenOn();
        } else {
            cancelKeepScreenOn();
        }
        presenter.setScreenStatus(aboolean);
    }

    /**
     * Type 1 shows the volume and report rows, type 4 hides them; any other value leaves them as
     * the layout declares.
     */
    private void updateVisibilityByType() {
        Intent intent = getIntent();
        int type = intent.getIntExtra("LOGIN_DRIVER_TYPE", 1);
        if (type == 1) {
            mTvVolume.setVisibility(View.VISIBLE);
            flReport.setVisibility(View.VISIBLE);
        } else if (type == 4) {
            mTvVolume.setVisibility(View.GONE);
            flReport.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the screen as open each time it comes back to the foreground; onDestroy clears the
        // flag.
        presenter.setOnSetting(true);
        // Reloads the car row from the presenter's user info on every resume, not only at
        // creation.
        showNoData();
        mTvReport.setText(presenter.isReportAll() ? R.string.report_all : R.string.report_special);
        int versionCode = VersionUtil.getVersionCode(SettingActivity.this);
        // Takes the hundreds, tens and ones digits in that order: version code 123 gives 1.2.3,
        // and 1234 gives 2.3.4 because only the last three digits are used.
        String versionName = (versionCode / 100 % 10) + "." + (versionCode / 10 % 10) + "." + (versionCode % 10);
        updateVers.setText("V" + versionName);

    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so the presenter stops treating the screen as open.
        presenter.setOnSetting(false);
        super.onDestroy();
    }

    // view ids bound to this click handler
    @OnClick({2131689876, 2131689880, 2131689883, 2131689884, 2131689885, 2131689886, 2131689888, 2131689889,
            2131689877, 2131689881})
    public void onClick(View view) {
        // Each case opens a screen or starts a presenter request; an id with no case falls through
        // without action.
        switch (view.getId()) {
            case R.id.tv_modify:
                InnerOldPwdActivity.start(this);
                break;
            case R.id.layout_car:
                SelectCarActivity.start(this);
                break;
            case R.id.tv_volume:
                VolumeActivity.start(this);
                break;
            case R.id.layout_report:
                ReportActivity.start(this);
                break;
            case R.id.tv_offline:
                OfflineActivity.start(this, 0);
                break;
            case R.id.tv_all_rule:
                TreatyActivity.start(this);
                break;
            case R.id.layout_update:
                // Same three-digit derivation as onResume; the presenter receives the string and
                // the reply is shown by showUpgrade.
                int versionCode = VersionUtil.getVersionCode(SettingActivity.this);
                String versionName = (versionCode / 100 % 10) + "." + (versionCode / 10 % 10) + "." + (versionCode % 10);
                Log.v("", "getUpgradeInfo version =" + versionName);
                presenter.checkUpgrade(versionName);
                break;
            case R.id.tv_about:
                AboutActivity.start(this);
                break;
            case R.id.tv_exit:
                // Keeps rapid repeated taps from opening two logout dialogs.
                if (!isFastClick()) {
                    showLogoutDialog();
                }
                break;
        }
    }

    public void showLogoutDialog() {
        Log.v("", "showDialog mPresenter.getPoolStatus()" + presenter.getPoolStatus2());
        // 3: warning style
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, 3);
        sweetAlertDialog.setTitleText("确定退出登录？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setCancelClickListener(SettingActivity::dismissDialog)
                .setConfirmClickListener(this::onLogoutConfirmed)
                .show();
    }

    private static void dismissDialog(SweetAlertDialog s) {
        s.dismiss();

    }

    /**
     * The dialog closes before any request starts; a type 4 driver with pool status 1 is not
     * logged out here but goes through remindSetting, after which showRemindResult or
     * showRemindError decides.
     */
    private void onLogoutConfirmed(SweetAlertDialog s) {
        s.dismiss();
        isFastClick();
        int driverType = getIntent().getIntExtra("LOGIN_DRIVER_TYPE", 1);
        if (driverType == 1) {
            presenter.logout();
        } else if (driverType == 4) {
            if (presenter.getPoolStatus2() == 1) {
                LatLng latLng = LocUtils.getInstance().getCurrentPoint();
                // Without a current location fix the request is sent with latitude and longitude
                // 0.
                if (latLng == null) latLng = new LatLng(0, 0);
                presenter.remindSetting(LocUtils.getInstance().getAdCodeValue(), latLng.latitude, latLng.longitude);
            } else {
                presenter.logout();
            }
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onLogout() {
        // Logged out (whatever the server answered): the driver is sent back to the login screen
        // and every open activity is finished.
        JpushUtil.setAlias(this, null);
        Navigate.openLogin(this);
        AppManager.getInstance().finishAllActivities();
    }

    /**
     * Only an update flag of 1 offers a dialog; a null reply or any other flag shows the
     * already-latest toast. A force flag of 1 builds the dialog with no cancel text, otherwise it
     * gets a cancel button that only dismisses it.
     */
    @Override
    public void showUpgrade(UpgradeEntity info) {
        Log.v("", "downLoadApp getUpgradeInfo info is info=" + JSON.toJSONString(info));
        if (info == null) {
            Log.v("", "downLoadApp getUpgradeInfo info is null");
        }
        if (info != null && info.getUpdate() == 1) {
            if (info.getForceFlag() == 1) {
                VersionUpGradeDialog versionUpGradeDialog = new VersionUpGradeDialog(this, null, "立即更新", info, null);
                versionUpGradeDialog.setCancelClickListener(SettingActivity::dismissForceUpgradeDialog)
                        .setConfirmClickListener(mDialog -> downloadForceUpgrade(info, mDialog))
                        .show();
            } else {
                VersionUpGradeDialog dialog = new VersionUpGradeDialog(this, "暂不更新", "立即更新", info, null);
                dialog
                        .setCancelClickListener(SettingActivity::dismissUpgradeDialog)
                        .setConfirmClickListener(mDialog -> downloadUpgrade(info, mDialog))
                        .show();
            }
        } else {
            ToastUtil.getInstance().show("已是最新版本");
        }
    }

    static void dismissForceUpgradeDialog(ExSweetAlertDialog exSweetAlertDialog) {
        exSweetAlertDialog.dismiss();
    }

    /**
     * The download URL is the base URL followed by the file name; the cast assumes the listener
     * receives the VersionUpGradeDialog it was registered on, which is passed on to downloadApk.
     */
    private void downloadForceUpgrade(UpgradeEntity info, ExSweetAlertDialog mDialog) {
        String url = info.getAndroidBaseUrl() + info.getAndroidFileName();
        if (!TextUtils.isEmpty(url)) {
            UpgradeManager.getInstance().downloadApk(SettingActivity.this, url, (VersionUpGradeDialog) mDialog);
        }
    }

    static void dismissUpgradeDialog(ExSweetAlertDialog exSweetAlertDialog) {
        exSweetAlertDialog.dismiss();
    }

    /**
     * Same download path as the forced case; the two differ only in which dialog they are attached
     * to.
     */
    private void downloadUpgrade(UpgradeEntity info, ExSweetAlertDialog mDialog) {
        String url = info.getAndroidBaseUrl() + info.getAndroidFileName();
        if (!TextUtils.isEmpty(url)) {
            UpgradeManager.getInstance().downloadApk(SettingActivity.this, url, (VersionUpGradeDialog) mDialog);
        }
    }

    /**
     * A null user info leaves the rows as they were; the car row shows only when substitute is 2,
     * and the vehicle number goes through TypeUtil.getValue before display.
     */
    @Override
    public void showNoData() {
        DriverEntity info = presenter.getUserInfo();
        if (info != null) {
            boolean multi = info.substitute != null && info.substitute == 2;
            mLayoutCar.setVisibility(multi ? View.VISIBLE : View.GONE);
            mTvCar.setText(TypeUtil.getValue(info.vehicleNo));
        }
    }

    @Override
    public void showDriverStatus(DriverStatusEntity driverStatusEntity) {
        if (driverStatusEntity != null && driverStatusEntity.getStatus() == 2) {

        }
    }

    @Override
    public void showPoolOrders(List<PoolOrderListEntity> orders) {
        if (orders != null && orders.size() == 0) {

        }
        // Scans until the first order whose main status is 20; one such order is enough to block
        // logout with a toast.
        boolean isPass = false;
        for (int i = 0; orders != null && i < orders.size(); i++) {
            PoolOrderListEntity order = orders.get(i);
            int status = order.getMainStatus();
            Log.v("", "checkPassOrder mainStatus=" + status);
            if (status == 20) {//进行中
                isPass = true;
                break;
            }
        }
        if (isPass) {
            ToastUtil.getInstance().show("有进行中的订单，无法退出登陆");
        } else {
            LatLng latLng = LocUtils.getInstance().getCurrentPoint();
            if (latLng == null) latLng = new LatLng(0, 0);
        }
    }

    /**
     * An empty reply means logout may proceed; any non-empty text keeps the driver logged in and
     * shows the blocking toast.
     */
    @Override
    public void showRemindResult(String s) {
        Log.v("", "remindSetSuccess checkPassOrder s=" + s);
        if (TextUtils.isEmpty(s)) {
            presenter.logout();
        } else {
            ToastUtil.getInstance().show("有进行中的订单，无法退出登陆");
        }
    }

    @Override
    public void showRemindError() {
        ToastUtil.getInstance().show("有进行中的订单，无法退出登陆");
    }
}
