/*
 * Main driver screen. onCreate injects repositories, registers a connectivity receiver and
 * schedules a first network check. It also sets the push alias to the user id, may ask for
 * battery-optimization exemption, and adds the pool fragments, then asynchronously adds the map
 * and carpool fragments when no order is in progress. Network state goes to UserRepository and
 * EventBus from both the receiver and the delayed check. onStart re-checks location permission and
 * GPS. onResume restarts the point socket service, posts socket events and requests system config
 * until a load succeeds. The fragment fields act as state: onAttachFragment refills them after
 * recreation, and a set carpoolFragment takes over back presses and permission results.
 */
package com.bravevel.driver.module.carpool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.tencent.qcloud.timchat.TimUtils;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.SysConfigEntity;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.NetworkEvent;
import com.bravevel.driver.jpush.JpushUtil;
import com.bravevel.driver.module.map.MapFragment;
import com.bravevel.driver.module.map.MapViewType;
import com.bravevel.driver.module.mainpool.dutypool.DutyPoolFragment;
import com.bravevel.driver.module.mainpool.homepool.HomePoolFragment;
import com.bravevel.driver.socket.SocketEvent;
import com.bravevel.driver.socket.point.PointSocketService;
import com.bravevel.driver.util.PermissionCheckUtil;
import com.bravevel.utils.RxUtil;
import com.bravevel.utils.SP;
import com.bravevel.utils.SettingUtil;
import com.bravevel.utils.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * Hosts the home pool fragment over the map and the duty pool fragment beneath it; a driver with
 * no current route gets the map with the carpool fragment on top, to publish one.
 */
public class CarpoolActivity extends BaseActivity {

    /**
     * Filled by the injectCarpoolActivity call in onCreate and null before it, so nothing may read
     * these earlier.
     */
    @Inject
    UserRepository userRepository;

    @Inject
    OrderRepository orderRepository;

    @Inject
    SP sharedPrefs;

    private HomePoolFragment homePoolFragment;
    private DutyPoolFragment dutyPoolFragment;
    private CarpoolFragment carpoolFragment;

    /**
     * Time of the last back press that showed the exit notice. It starts at 0, so the first press
     * only shows the notice.
     */
    private long lastBackPressTime;

    /**
     * Created lazily and kept, so later onStart calls reuse one dialog instead of stacking new
     * ones.
     */
    private SweetAlertDialog gpsDialog;

    /**
     * Kept so onDestroy can unregister the very instance that was registered.
     */
    NetworkChangeReceiver networkChangeReceiver;

    /**
     * Set only when a sysConfig load succeeds. While false, every onResume starts a new request.
     */
    boolean configLoaded;
    /**
     * The in-flight sysConfig request, or null when none is pending.
     */
    Subscription sysConfigSubscription;

    public static void start(Context context) {
        Intent intent = new Intent(context, CarpoolActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies fl_map_container and fl_carpool_container, which initFragments adds
        // into.
        setContentView(R.layout.activity_carpool);
        // Injection has to come first because setAlias, the network receiver and the delayed check
        // all use userRepository.
        Application.getAppComponent().injectCarpoolActivity(this);
        registerNetworkReceiver();
        // The first status update runs 800 ms later on this thread's Handler, separately from any
        // broadcast the receiver gets.
        new Handler().postDelayed(this::runDelayedNetworkCheck, 800);

        JpushUtil.setAlias(this, userRepository.getUserUuid());

        requestIgnoreBatteryOptimization();

        initFragments();
    }

    private void initFragments() {
        // Fragments the system restored are already in the fields (onAttachFragment), so each
        // fragment is added at most once.
        if (homePoolFragment == null) {
            homePoolFragment = HomePoolFragment.newInstance();
            addFragment(R.id.fl_map_container, homePoolFragment);
        }
        if (dutyPoolFragment == null) {
            dutyPoolFragment = DutyPoolFragment.newInstance();
            addFragment(R.id.fl_carpool_container, dutyPoolFragment);
        }
        // The in-progress order query runs on every call, even when restored fragments skipped the
        // adds above. Errors are only printed, so a failed query adds neither the map nor the
        // carpool fragment.
        orderRepository.getDriverDoingOrder()
                .compose(RxUtil.applySchedulers())
                .subscribe(driverOrderUuid -> onDoingOrderLoaded(driverOrderUuid), throwable -> throwable.printStackTrace());
    }

    /**
     * 没有进行中的行程：地图上放发布行程页
     */
    private void onDoingOrderLoaded(String driverOrderUuid) {
        // An empty or null uuid means no order in progress. The carpoolFragment check stops a
        // second add when a restored one came back through onAttachFragment. Both go into
        // fl_map_container, map first, so the carpool fragment is added after it. For example,
        // uuid "" with no restored fragment adds both, while any non-empty uuid adds nothing.
        if (TextUtils.isEmpty(driverOrderUuid) && carpoolFragment == null) {
            addFragment(R.id.fl_map_container, MapFragment.newInstance(MapViewType.HOME, 100));
            carpoolFragment = CarpoolFragment.newInstance();
            addFragment(R.id.fl_map_container, carpoolFragment);
        }
    }

    /**
     * Keeps the fields pointing at the live fragments, including ones the system recreated.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only these three types are tracked. Other fragments, such as the MapFragment, are not
        // stored.
        if (fragment instanceof HomePoolFragment) {
            homePoolFragment = (HomePoolFragment) fragment;
        } else if (fragment instanceof DutyPoolFragment) {
            dutyPoolFragment = (DutyPoolFragment) fragment;
        } else if (fragment instanceof CarpoolFragment) {
            carpoolFragment = (CarpoolFragment) fragment;
        }
    }

    /**
     * Paired with unregisterNetworkReceiver in onDestroy, which removes the receiver created here.
     */
    public void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        networkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(networkChangeReceiver, intentFilter);
    }

    public void unregisterNetworkReceiver() {
        unregisterReceiver(networkChangeReceiver);
    }

    class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            updateNetworkStatus();
        }
    }

    final void runDelayedNetworkCheck() {
        updateNetworkStatus();
    }

    /**
     * Offline means no active network, or one that is not available. The repository gets the
     * negation, so true means offline, and EventBus gets NetworkEvent(1) when available and
     * NetworkEvent(2) otherwise.
     */
    private void updateNetworkStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean available = networkInfo != null && networkInfo.isAvailable();
        userRepository.setNetworkStatus(!available);
        if (available) {
            EventBus.getDefault().post(new NetworkEvent(1));
        } else {
            EventBus.getDefault().post(new NetworkEvent(2));
        }
    }

    /**
     * Reads the REDISTRIBUTE_NOTICE extra. A null or empty value shows nothing. Otherwise a dialog
     * shows the notice text, and its confirm button dismisses it.
     */
    private void showRedistributeNotice(Intent intent) {
        String notice = intent.getStringExtra("REDISTRIBUTE_NOTICE");
        if (!TextUtils.isEmpty(notice)) {
            new SweetAlertDialog(this, 3)
                    .setTitleText("改派成功")
                    .setContentText(notice)
                    .setConfirmText("我知道了")
                    .setConfirmClickListener((sweetAlertDialog) -> {
                        dismissRedistributeDialog(sweetAlertDialog);
                    }).show();
        }
    }

    static void dismissRedistributeDialog(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }

    /* On API 23+, asks the user to exempt the app from battery optimization. */
    private void requestIgnoreBatteryOptimization() {
        // The try keeps a failure to start the settings screen, such as ActivityNotFoundException,
        // from breaking onCreate; it is only printed.
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
                // Skipped once the app is already exempt, so the prompt appears on each onCreate
                // only until the user grants it.
                if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.v("", "NettyClientUtil driver-main --------- onNewIntent");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.v("", "NettyClientUtil driver-main --------- onStart");
        // Re-checked on every start. The permission dialog takes priority, and the GPS dialog is
        // considered only when permission is granted.
        if (PermissionCheckUtil.isLocationPermissionDisabled(this)) {
            PermissionCheckUtil.showLocationDisabledDialog(this);
        } else {
            showGpsDialog();
        }
    }

    private void showGpsDialog() {
        if (!SettingUtil.isLocationServiceEnabled(this)) {
            if (gpsDialog == null) {
                gpsDialog = new SweetAlertDialog(this, 3)
                        .setTitleText("打开GPS、WLAN和移动网络提升定位精准度，现在开启？")
                        .setCancelText("暂不开启")
                        .setConfirmText("去设置")
                        .showCancelButton(true)
                        .setCancelClickListener(sweetAlertDialog -> dismissGpsDialog(sweetAlertDialog))
                        .setConfirmClickListener(sweetAlertDialog -> openLocationSettings(sweetAlertDialog));
            }
            // Prevents a second show when onStart runs again while the dialog is still up.
            if (!gpsDialog.isShowing()) {
                gpsDialog.show();
            }
        }
    }

    static void dismissGpsDialog(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }

    private void openLocationSettings(SweetAlertDialog sweetAlertDialog) {
        // The dialog is dismissed before leaving, and on return onStart checks the location
        // service again.
        sweetAlertDialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("CarpoolActivity", "onResume");
        TimUtils.setIsOnChat(false);
        userRepository.setIsOnSetting(false);
        // Applies the screen preference on every resume: true acquires the wake lock and false
        // releases it, so a change made elsewhere takes effect on return.
        if (userRepository.getScreenStatue()) {
            acquireWakeLock();
        } else {
            releaseWakeLock();
        }
        super.onResume();
        Log.v("CarpoolActivity", "onResume");

        // Starts the point socket service if it is not running. SocketEvent(1) goes out only for a
        // logged-in user, while SocketEvent(103) goes out on every resume.
        PointSocketService.startIfNotRunning(this);
        if (userRepository.isLogin()) {
            EventBus.getDefault().post(new SocketEvent(1));
        }
        EventBus.getDefault().post(new SocketEvent(103));

        // A failed load leaves configLoaded false, so the request is retried on the next resume.
        if (!configLoaded) {
            loadSysConfig();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the wake lock and removes the receiver registered in onCreate.
        releaseWakeLock();
        unregisterNetworkReceiver();
    }

    @Override
    protected boolean isSocketEnabled() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // While a carpool fragment is present, back is fully delegated to it and the double-press
        // exit never runs.
        if (carpoolFragment != null) {
            carpoolFragment.onBackPressed();
            return;
        }
        // A second press within 1000 ms leaves. For example, presses at 5000 and 5600 ms show the
        // notice and then call super, since 600 is at most 1000. Math.abs also treats a clock that
        // jumped back by over a second as a first press.
        if (Math.abs(System.currentTimeMillis() - lastBackPressTime) > 1000) {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtil.getInstance().show(R.string.back_press_notice);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the carpool fragment receives forwarded permission results.
        if (carpoolFragment != null) {
            carpoolFragment.handlePermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void loadSysConfig() {
        // Any pending request is cancelled first, so at most one subscription is held.
        cancelSysConfigRequest();
        sysConfigSubscription = userRepository.sysConfig()
                .compose(RxUtil.applySchedulers())
                .subscribe(sysConfigEntity -> onSysConfigLoaded(sysConfigEntity),
                        throwable -> onSysConfigError(throwable));
    }

    private void onSysConfigLoaded(SysConfigEntity sysConfigEntity) {
        Log.v("", " PhoneUtil.skip reqSysConfig=" + sysConfigEntity.getPhoneHideKeepTime());
        // Success stops later resumes from requesting again, and the finished subscription is
        // dropped.
        configLoaded = true;
        cancelSysConfigRequest();
    }

    private void onSysConfigError(Throwable throwable) {
        cancelSysConfigRequest();
    }

    /**
     * Safe to call repeatedly; it leaves the field null afterwards.
     */
    private void cancelSysConfigRequest() {
        if (sysConfigSubscription != null) {
            sysConfigSubscription.unsubscribe();
            sysConfigSubscription = null;
        }
    }
}
