/*
 * Main screen: a three-page ViewPager with tabs, plus fixed duty and notice fragments. onCreate
 * binds views, injects UserRepository, registers a connectivity receiver and schedules a delayed
 * network check. Both the receiver and that check record the status in UserRepository and post a
 * NetworkEvent. onResume applies the keep-screen setting, starts the socket services, posts
 * SocketEvents and fetches system config until one fetch succeeds. A REDISTRIBUTE_NOTICE extra,
 * arriving at creation or through onNewIntent, is spoken aloud and shown in a dialog.
 */
package com.bravevel.driver.module.main;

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
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.tencent.qcloud.timchat.TimUtils;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.SysConfigEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.NetworkEvent;
import com.bravevel.driver.jpush.JpushUtil;
import com.bravevel.driver.module.main.duty.DutyFragment;
import com.bravevel.driver.module.notice.NoticeFragment;
import com.bravevel.driver.socket.SocketEvent;
import com.bravevel.driver.socket.SocketService;
import com.bravevel.driver.socket.point.PointSocketService;
import com.bravevel.driver.util.PermissionCheckUtil;
import com.bravevel.driver.util.SpeechUtil;
import com.bravevel.utils.Logger;
import com.bravevel.utils.RxUtil;
import com.bravevel.utils.SettingUtil;
import com.bravevel.utils.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class MainActivity extends BaseActivity {

    @Inject
    UserRepository userRepository;
    @BindView(R.id.vp_main)
    ViewPager mainViewPager;

    /**
     * Time in milliseconds of the back press that last showed the exit toast. It stays zero until
     * the first press.
     */
    private long lastBackPressTime;
    Subscription sysConfigSubscription;
    /**
     * Set only when a config load succeeds. Until then, every onResume requests the config again.
     */
    boolean configReceived;

    NetworkChangeReceiver networkChangeReceiver;

    @BindView(R.id.tab_main)
    TabLayout mTabMain;

    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        // NEW_TASK lets a non-activity context start this screen. CLEAR_TOP removes any activities
        // above an existing MainActivity.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    public static void startWithNotice(Context context, String notice) {
        Intent starter = new Intent(context, MainActivity.class);
        // The notice travels as the REDISTRIBUTE_NOTICE extra, which handleRedistributeIntent
        // reads.
        starter.putExtra("REDISTRIBUTE_NOTICE", notice);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("", "NettyClientUtil driver-main --------- onCreate");
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mainViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), this));
        mTabMain.setupWithViewPager(mainViewPager);
        // A limit of 2 keeps all three pages alive from the middle page. Starting at item 1 opens
        // on HomeFragment.
        mainViewPager.setOffscreenPageLimit(2);
        mainViewPager.setCurrentItem(1);
        // Fragments are added only when their container is empty. A recreated activity whose
        // fragments were restored therefore gets no duplicates.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_main_duty) == null) {
            addFragment(R.id.fl_main_duty, DutyFragment.newInstance());
        }
        if (getSupportFragmentManager().findFragmentById(R.id.fl_main_notice) == null) {
            addFragment(R.id.fl_main_notice, NoticeFragment.newInstance());
        }

        // Injection must come before any use of userRepository below, including the receiver
        // callbacks and the JPush alias call.
        Application.getAppComponent().injectMainActivity(this);

        registerNetworkReceiver();

        // The first network check runs on the main thread 800 ms after creation. After that, the
        // receiver repeats it on every connectivity broadcast.
        new Handler().postDelayed(() -> {
            onDelayedInit();
        }, 800);

        JpushUtil.setAlias(this, userRepository.getUserUuid());

        handleRedistributeIntent(getIntent());
        requestIgnoreBatteryOptimization();
    }

    final void onDelayedInit() {
        checkNetworkStatus();
    }

    /**
     * On API 23 and later, opens the system prompt to exempt this app from battery optimization,
     * but only when it is not already exempt. Any exception is printed and swallowed so onCreate
     * carries on.
     */
    private void requestIgnoreBatteryOptimization() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                if (pm != null && !pm.isIgnoringBatteryOptimizations(getPackageName())) {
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
        handleRedistributeIntent(intent);
    }

    private void handleRedistributeIntent(Intent intent) {
        // A missing or empty extra does nothing, so ordinary launches show no dialog.
        String redistributeNotice = intent.getStringExtra("REDISTRIBUTE_NOTICE");
        if (!TextUtils.isEmpty(redistributeNotice)) {
            SpeechUtil.speakText(this, redistributeNotice);
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("改派成功")
                    .setContentText(redistributeNotice)
                    .setConfirmText("我知道了")
                    .setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                    }).show();
        }
    }

    @Override
    protected boolean isSocketEnabled() {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.v("", "NettyClientUtil driver-main --------- onStart");
        // The permission dialog takes precedence. The GPS prompt is considered only when the
        // permission check reports it enabled.
        if (PermissionCheckUtil.isLocationPermissionDisabled(this)) {
            PermissionCheckUtil.showLocationDisabledDialog(this);
        } else {
            showGpsDialog();
        }
    }

    private SweetAlertDialog gpsDialog;

    private void showGpsDialog() {
        // Nothing is shown when location services are on. The dialog is created once and reused,
        // and the isShowing check keeps a repeated onStart from showing it again.
        if (!SettingUtil.isLocationServiceEnabled(this)) {
            if (gpsDialog == null) {
                gpsDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("打开GPS、WLAN和移动网络提升定位精准度，现在开启？")
                        .setCancelText("暂不开启")
                        .setConfirmText("去设置")
                        .showCancelButton(true)
                        .setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss())
                        .setConfirmClickListener(sweetAlertDialog -> {
                            openLocationSettings(sweetAlertDialog);
                        });
            }
            if (!gpsDialog.isShowing()) {
                gpsDialog.show();
            }
        }
    }

    private void openLocationSettings(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
    }

    @Override
    protected void onResume() {
        Log.v("", "NettyClientUtil driver-main --------- onResume");
        // Both flags are reset and the screen setting reapplied on every resume, before
        // super.onResume runs.
        TimUtils.setIsOnChat(false);
        userRepository.setIsOnSetting(false);
        boolean on = userRepository.getScreenStatue();
        if (on) {
            keepScreenOn();
        } else {
            cancelKeepScreenOn();
        }

        super.onResume();
        Log.v("MainActivity", "onResume");
        // Called on each resume. The services are started only if they are not already running.
        SocketService.startIfNotRunning(this);
        PointSocketService.startIfNotRunning(this);
        if (userRepository.isLogin()) {
            // SocketEvent 1 is posted only for a logged-in user, while 103 is posted on every
            // resume.
            EventBus.getDefault().post(new SocketEvent(1));
        }
        EventBus.getDefault().post(new SocketEvent(103));
        if (!configReceived) {
            requestSysConfig();
        }
    }


    @Override
    protected void onDestroy() {

        // Pairs with the registration in onCreate, so the receiver lives exactly as long as the
        // activity.
        super.onDestroy();
        cancelKeepScreenOn();

        unregisterNetworkReceiver();
    }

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
            checkNetworkStatus();
        }
    }

    private void checkNetworkStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Connected means an active network exists and reports itself available. UserRepository is
        // given the inverse, true when there is no connection. NetworkEvent 2 signals offline and
        // 1 signals online.
        boolean isConnected = networkInfo != null && networkInfo.isAvailable();
        userRepository.setNetworkStatus(isConnected == false);
        if (!isConnected) {
            EventBus.getDefault().post(new NetworkEvent(2));
        } else {
            EventBus.getDefault().post(new NetworkEvent(1));
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within one second exit. For example, a press at 5000 ms shows the toast and
        // is stored; a press at 5600 ms differs by 600, so the else branch runs. Math.abs also
        // covers a clock that moved backwards.
        if (Math.abs(System.currentTimeMillis() - lastBackPressTime) > 1000) {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtil.getInstance().show(R.string.back_press_notice);
        } else {
            // Each socket service that is running is stopped before the default back handling
            // finishes the activity.
            if (null != SocketService.getInstance()) {
                SocketService.getInstance().stopSelf();
            }
            if (PointSocketService.getInstance() != null) {
                PointSocketService.getInstance().stopSelf();
            }
            super.onBackPressed();
        }
    }

    private void requestSysConfig() {
        // Any pending request is cancelled first, so at most one config request is active.
        cancelSysConfigRequest();
        sysConfigSubscription = userRepository
                .sysConfig()
                .compose(RxUtil.applySchedulers())
                .subscribe((o) -> {
                    onSysConfigLoaded((SysConfigEntity) o);
                }, (Throwable throwable) -> {
                    onSysConfigFailed(throwable);
                });
    }

    private void onSysConfigLoaded(SysConfigEntity entity) {
        Log.v("", " PhoneUtil.skip reqSysConfig=" + entity.getPhoneHideKeepTime());
        configReceived = true;
        // The subscription is released on success and on failure alike. After a failure
        // configReceived stays false, so the next onResume retries.
        cancelSysConfigRequest();
    }

    private void onSysConfigFailed(Throwable throwable) {
        cancelSysConfigRequest();
    }

    private void cancelSysConfigRequest() {
        if (sysConfigSubscription != null) {
            sysConfigSubscription.unsubscribe();
            sysConfigSubscription = null;
        }
    }

    /**
     * Runs on the main thread. Only this exact string switches the pager back to page 1; any other
     * string is just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainActivityEventBusReceiver(String mainActivityEnvent) {
        Logger.debug("====mainActivity  eBusReceiver envent: > " + mainActivityEnvent);
        if ("orderSuccess_then_refresh_order_list".equals(mainActivityEnvent)) {
            mainViewPager.setCurrentItem(1);
            Logger.debug("=====  orderSuccess_then_refresh_order_list  333");
        }
    }
}
