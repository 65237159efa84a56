/*
 * Common base for screens. On create it registers with AppManager and tints the status bar, and on
 * every resume it makes sure both socket services are running. On destroy it closes the loading
 * dialog, releases any wake lock and unregisters. Subclasses change this behaviour by overriding
 * getStatusBarColor, isSocketEnabled and isAppManagerEnabled. The other helpers keep their state
 * in per-instance fields, so each screen has its own dialog, click timer, wake lock and permission
 * request.
 */
package com.bravevel.driver.common;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.bravevel.driver.R;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.socket.SocketService;
import com.bravevel.driver.socket.point.PointSocketService;
import com.bravevel.driver.util.PermissionUtil;
import com.bravevel.utils.ToastUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Activity 基类
 * 状态栏颜色、加载框、提示、防重复点击、屏幕常亮、加入 AppManager 的 Activity 栈
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 两次点击的最小间隔（毫秒）
     */
    private static final long FAST_CLICK_INTERVAL = 500;

    /**
     * Starts at 0, so the first click on a screen always passes isFastClick.
     */
    private long lastClickTime;
    /**
     * Created lazily on the first show and reused on every later call.
     */
    private SweetAlertDialog loadingDialog;
    /**
     * Created on the first acquireWakeLock call and released in onDestroy if it is still held.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Holds only the tool from the latest requestPermission call, which is where permission
     * results are delivered.
     */
    private PermissionUtil.PermissionTool permissionTool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before the subclass's own onCreate code after super, so an override must not
        // depend on fields that the subclass sets there.
        if (isAppManagerEnabled()) {
            AppManager.getInstance().addActivity(this);
        }
        // setStatusBarColor exists only from API 21, so older devices keep the theme's colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, getStatusBarColor()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 首页、启动页自己启动两个 socket 服务，其余页面回到前台时保证服务在运行
        if (isSocketEnabled()) {
            SocketService.startIfNotRunning(this);
            PointSocketService.startIfNotRunning(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving the Activity's window.
        hideLoadingView();
        releaseWakeLock();
        // Called even when isAppManagerEnabled is false; removing an Activity that was never added
        // leaves the list unchanged.
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 状态栏颜色，子类按页面覆盖
     */
    @ColorRes
    public int getStatusBarColor() {
        return R.color.main_blue;
    }

    /**
     * 回到前台时是否由基类启动 socket 服务
     */
    protected boolean isSocketEnabled() {
        return true;
    }

    /**
     * 是否加入 AppManager 的 Activity 栈（finishAllActivities 时一起关闭）
     */
    protected boolean isAppManagerEnabled() {
        return true;
    }

    public AppComponent getDaggerComponent() {
        return Application.getAppComponent();
    }

    public void addFragment(@IdRes int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    public void replaceFragment(@IdRes int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /**
     * 防重复点击：距上次点击不足 FAST_CLICK_INTERVAL 返回 true
     */
    public boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Math.abs also treats a clock moved backwards as a close click. For example, with the
        // last time at 1000, a click at 1300 gives 300 < 500 and returns true. A click at 1600
        // gives 600, returns false and stores 1600.
        if (Math.abs(now - lastClickTime) < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public void toast(String msg) {
        ToastUtil.getInstance().show(msg);
    }

    public void toast(@StringRes int msgRes) {
        ToastUtil.getInstance().show(msgRes);
    }

    public void showLoadingView(boolean cancelable) {
        // No dialog is shown on a finishing Activity, whose window may already be going away.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)
                    .setTitleText(getString(R.string.loading));
        }
        // Cancelable is applied again on every call, so a later call can change it even while the
        // dialog is showing.
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingView() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isLoading() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    public void showViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 屏幕常亮（窗口标记）
     */
    public void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void cancelKeepScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 点亮并保持屏幕（WakeLock，需要 WAKE_LOCK 权限）
     */
    @SuppressWarnings("deprecation")
    public void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // SCREEN_BRIGHT_WAKE_LOCK turns the screen on at full brightness, and ON_AFTER_RELEASE
            // keeps it on briefly after release. The lock is tagged with the concrete class name.
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                    getClass().getName());
        }
        // The isHeld check stops repeated calls from stacking counted acquires, so a single
        // release in releaseWakeLock is enough.
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    public void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * 申请权限：全部允许后执行 onGranted，被拒绝时提示 deniedMsg
     */
    public void requestPermission(String[] permissions, Runnable onGranted, @StringRes int deniedMsg) {
        // Each call replaces permissionTool, so results are routed to the listener of the most
        // recent request.
        permissionTool = PermissionUtil.create(new PermissionUtil.PermissionListener() {
            @Override
            public void onAllGranted() {
                onGranted.run();
            }

            @Override
            public void onDenied(String... denied) {
                toast(deniedMsg);
            }
        });
        permissionTool.requestPermissions(this, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results that arrive before any requestPermission call are ignored.
        if (permissionTool != null) {
            permissionTool.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }
}
