/*
 * Shows the driver's on-duty and off-duty controls, passes taps to DutyPoolPresenter, and
 * implements the view callbacks that the presenter drives. onAttach injects the presenter through
 * DaggerDutyPoolComponent, so it already exists when onCreateView registers it on the event bus.
 * onResume and onPause pair presenter.onStart with onDetach, and onDestroyView unregisters the
 * presenter. Results come back through the View methods, which update the duty button's text and
 * frame animation, the settings label, the end-all button and the safety center dialog. A new
 * order can be announced by voice with its distance, at most once every 15 seconds.
 */
package com.bravevel.driver.module.mainpool.dutypool;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.config.RemindType;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.ISRealTimeOrderEntity;
import com.bravevel.driver.data.entity.OrderListenerEntity;
import com.bravevel.driver.dialog.SafeCenterDialog;
import com.bravevel.driver.module.main.safecenter.SafeCenterActivity;
import com.bravevel.driver.module.main.safecenter.SafeViewType;
import com.bravevel.driver.module.main.safecenter.liaison.LiaisonActivity;
import com.bravevel.driver.module.order.popupzx.PoolPopupActivity;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.socket.utils.LocUtils;
import com.bravevel.driver.sound.SoundUtils;
import com.bravevel.driver.util.Navigate;
import com.bravevel.driver.util.PermissionCheckUtil;
import com.bravevel.driver.util.RouteUtil;
import com.bravevel.driver.util.SpeechUtil;
import com.bravevel.driver.widget.RotateImageView;
import com.bravevel.utils.Logger;
import com.bravevel.utils.NumberUtil;

import java.util.List;

import javax.inject.Inject;

public class DutyPoolFragment extends BaseFragment implements DutyPoolContract.View {

    @BindView(R.id.iv_bg)
    RotateImageView mIvBg;

    @BindView(R.id.tv_on_duty)
    TextView mTvOnDuty;

    @BindView(R.id.tv_setting)
    TextView mTvSetting;

    @BindView(R.id.tv_duty_all_end)
    TextView tvAllEnd;

    @BindView(R.id.tv_fragment_duty_more)
    Button tvMore;

    /**
     * The minimum gap between accepted duty button taps, in milliseconds; an earlier tap is
     * refused with a toast.
     */
    private long clickInterval = 15000;

    /**
     * Time of the last accepted duty tap; starting at 0 lets the first tap through.
     */
    private long lastClickTime = 0;

    /**
     * Time of the last voice announcement; 0 means none has been made yet.
     */
    private long lastReportTime = 0;

    /**
     * The dialog shown last, kept so that onResume can refresh it and updateSafeCenter can push
     * new data into it.
     */
    private SafeCenterDialog safeCenterDialog;

    private ISRealTimeOrderEntity realTimeOrder;

    /**
     * Set by showOnDuty and cleared by showOffDuty.
     */
    boolean isOnDuty;

    @Inject
    DutyPoolPresenter presenter;

    /**
     * The last value given to setNetworkDisconnect.
     */
    boolean networkDisconnected;

    public static DutyPoolFragment newInstance() {
        DutyPoolFragment dutyFragment = new DutyPoolFragment();
        return dutyFragment;
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pool_duty, container, false);
        ButterKnife.bind(this, rootView);
        // Registration here is paired with unregistration in onDestroyView, so each created view
        // registers once.
        presenter.registerEventBus();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, before onCreateView, which already uses presenter; the
        // module receives this fragment as the view.
        DaggerDutyPoolComponent.builder().setAppComponent(Application.getAppComponent())
                .setModule(new DutyPoolModule(this)).build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("DutyFragment", "onResume task dealwithNewOrder");
        // Runs on every resume and is paired with presenter.onDetach in onPause.
        presenter.onStart();
        // Settings label: no saved setting gives the default text; a remind type equal to REALTIME
        // or APPOINT picks the matching text; any other type falls back to the default.
        OrderListenerEntity entity = presenter.getRemindSetting();
        if (entity == null)
            mTvSetting.setText(R.string.duty_setting);
        else {
            if (entity.getRemindType() == RemindType.REALTIME.getType())
                mTvSetting.setText(R.string.duty_setting_real);
            else if (entity.getRemindType() == RemindType.APPOINT.getType())
                mTvSetting.setText(R.string.duty_setting_book);
            else
                mTvSetting.setText(R.string.duty_setting);
        }
        // Safety info is refreshed only while the dialog is on screen.
        if (safeCenterDialog != null && safeCenterDialog.isShowing())
            presenter.refreshSafeInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v("DutyPoolFragment", "onPause");
        presenter.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.v("DutyPoolFragment", "onDestroyView");
        presenter.unregisterEventBus();
    }

    @Override
    public void showOnDuty() {
        Log.v("DutyPoolFragment", "reqDutyStatus showOnduty isNetworkDisconnect=" + networkDisconnected);
        isOnDuty = true;
        if (networkDisconnected) {
        }
        if (mTvSetting.getVisibility() == View.VISIBLE) {
        }
    }

    @Override
    public void showOffDuty() {
        Log.v("DutyPoolFragment", "reqDutyStatus showOffduty");
        isOnDuty = false;
    }

    @Override
    public void openOrderPopup(String orderUuid) {
        Log.v("DutyPoolFragment", "openOrderPopup dealwithNewOrder orderUuid=" + orderUuid);
        // Without a pending real-time or appointment order the call does nothing; otherwise the
        // popup opens with mode 1.
        if (presenter.isRealTimeOrderPending() || presenter.isAppointOrderPending()) {
            PoolPopupActivity.start(getContext(), orderUuid, 1);
        }
    }

    @Override
    public boolean isAppInBackground() {
        // Scans the running processes for the one named like this package and reports background
        // whenever its importance is not FOREGROUND; if no process matches, the method also
        // reports background.
        ActivityManager activityManager = (ActivityManager) getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(getContext().getPackageName())) {
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Logger.debug("处于后台：" + appProcess.processName);
                    return true;
                } else {
                    Logger.debug("处于前台：" + appProcess.processName);
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void setNetworkDisconnect(boolean networkDisconnect) {
        Log.v("DutyPoolFragment", "reqDutyStatus showNetworkDisconnect isDisconnect=" + networkDisconnect);
        this.networkDisconnected = networkDisconnect;
        if (isOnDuty && networkDisconnected) {
        }
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void showOrderNotice(String notice) {
    }

    @OnClick({R.id.iv_safe, R.id.tv_setting, R.id.tv_fragment_duty_more, R.id.tv_on_duty, R.id.tv_duty_all_end})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_fragment_duty_more:
                // The more button toggles the settings entry and mirrors that state in its own
                // selected flag.
                if (mTvSetting.getVisibility() == View.VISIBLE) {
                    mTvSetting.setVisibility(View.GONE);
                    tvMore.setSelected(false);
                } else {
                    tvMore.setSelected(true);
                    mTvSetting.setVisibility(View.VISIBLE);
                    if (isOnDuty) {
                    }
                }
                break;
            case R.id.tv_on_duty:
                Log.v("DutyPoolFragment", "reqDutyStatus tv_on_duty ");
                // Example: a tap at 0 ms is accepted, a tap at 10000 ms is refused because 10000 <
                // 15000, and a tap at 15000 ms is accepted. lastClickTime is updated before the
                // isFastClick check, so a tap stopped there still restarts the window.
                if (System.currentTimeMillis() - lastClickTime < clickInterval) {
                    toast("您的操作过于频繁，请稍后再试");
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                if (isFastClick())
                    return;

                // A selected duty button means the driver is on duty, so this tap goes off duty
                // and skips the location checks.
                if (mTvOnDuty.isSelected()) {
                    presenter.goOffDuty();
                    return;
                }
                // Going on duty needs location permission; when it is disabled, a dialog is shown
                // instead of sending the request.
                if (PermissionCheckUtil.isLocationPermissionDisabled(getContext())) {
                    PermissionCheckUtil.showLocationDisabledDialog(getContext());
                    return;
                }
                LatLng latLng = LocUtils.getInstance().getCurrentPoint();
                // Without a location fix the request is sent with 0, 0.
                if (latLng == null) {
                    latLng = new LatLng(0, 0);
                }
                presenter.reqOnDuty(LocUtils.getInstance().getAdCodeValue(), latLng.latitude, latLng.longitude);
                break;
            case R.id.tv_setting:
                SoundUtils.getInstance().playSound(R.raw.speech_setting_listen);
                Navigate.openOrderSetting(getContext());
                break;
            case R.id.iv_safe:
                showSafeCenter(presenter.getSafeInfo());
                break;
            case R.id.tv_duty_all_end:
                // Orders are ended only when the presenter holds a non-empty driver order uuid.
                if (!TextUtils.isEmpty(presenter.getDriverOrderUuid())) {
                    presenter.endDutyOrder(presenter.getDriverOrderUuid());
                }
            default:
                break;
        }
    }

    @Override
    public void showDriverInfo(DriverEntity driverEntity) {

    }

    @Override
    public void showRealTimeOrder(ISRealTimeOrderEntity isRealTimeOrderEntity) {
        Log.v("DutyPoolFragment", "isRealTimeOrder isRealTimeOrderEntity=" + (isRealTimeOrderEntity == null));
    }

    /**
     * Route search is asynchronous, and the result arrives through the listener set on the
     * RouteUtil.getInstance() object. The start point is the current location for real-time orders
     * (typeTime 1). A found route reports its driving distance; a failed search reports the
     * straight-line distance from start to the order origin.
     */
    private void calculateOrderDistance(OrderVO order) {
        LatLng start = null;
        if (order.typeTime == 1) {
            start = presenter.getCurrentLatLng();
        }
        LatLng end = order.getOriginLatLng();
        // A copy is needed because start is reassigned, and the anonymous listener can only
        // capture an effectively final variable.
        LatLng finalStart = start;
        RouteUtil.getInstance().setListener(new RouteUtil.OnRouteResultListener() {
            @Override
            public void onDriveRouteFound(DrivePath drivePath) {
                float distance = drivePath.getDistance();
                reportNewOrder(order, distance);
            }

            @Override
            public void onRouteFailed() {
                //当前没有找到路径，直接取直线距离
                float distance = AMapUtils.calculateLineDistance(finalStart, end);
                reportNewOrder(order, distance);
            }
        });
        RouteUtil.getInstance().searchDriveRoute(getContext(),
                new LatLonPoint(start.latitude, start.longitude),
                new LatLonPoint(end.latitude, end.longitude));
    }

    /**
     * Returns at once if the view is gone. The distance is in metres: 800 keeps the metre
     * template, while 2350 becomes 2.35 and uses the km template.
     */
    public void reportNewOrder(OrderVO order, float distance) {
        if (isViewDestroyed()) return;
        int resId = R.string.order_popup_title_realtime_m;
        if (distance > 1000) {
            distance = distance / 1000;
            resId = R.string.order_popup_title_realtime_km;
        }

        String distanceText = getString(resId, NumberUtil.formatFloat(distance));
        long curTime = System.currentTimeMillis();
        Log.v("DutyPoolFragment", "dealwithNewOrder justReportNewOrder lastReportTime - curTime=" + (curTime - lastReportTime));
        // Speaks only if nothing has been announced yet or at least 15000 ms have passed; a
        // skipped order makes no sound and leaves lastReportTime unchanged.
        if (lastReportTime == 0 || ((curTime - lastReportTime) >= 15 * 1000)) {
            lastReportTime = curTime;
            String report = "";
            // An empty report speaks the generic new-order text. For real-time orders (typeTime 1)
            // the text is "实时，", then the distance text and a comma, then the report; other orders
            // speak the report as it is.
            if (!TextUtils.isEmpty(order.report)) {
                report = order.report;
                if (order.typeTime != null && order.typeTime == 1) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("实时，");
                    if (!TextUtils.isEmpty(distanceText)) {
                        builder.append(distanceText);
                        builder.append("，");
                    }
                    builder.append(order.report);
                    report = builder.toString();
                }
                Log.v("DutyPoolFragment", "dealwithNewOrder justReportNewOrder report=" + report);
                SpeechUtil.speakText(rootView.getContext(), report);
            } else {
                SpeechUtil.speakResource(rootView.getContext(), R.string.speech_order_new);
            }
        }
    }

    /**
     * Returns true while the keyguard restricts input, and false when the service is unavailable.
     */
    private boolean isKeyguardLocked() {
        KeyguardManager keyguardManager = (KeyguardManager) rootView.getContext()
                .getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager != null)
            return keyguardManager.inKeyguardRestrictedInputMode();
        return false;
    }

    public void showSafeCenter(DriverEntity driverEntity) {
        // A new dialog is built on each call and its reference is kept; a tap outside the dialog
        // cancels it.
        safeCenterDialog = new SafeCenterDialog(getContext(), driverEntity, new SafeCenterDialog.SafeCenterListener() {
            @Override
            public void onSafeItemSelected(int type) {
                onSafeCenterSubmit(type);
            }
        });
        safeCenterDialog.setOutsideCancelable(true);
        safeCenterDialog.show();
    }

    private void onSafeCenterSubmit(int type) {
        Log.v("DutyPoolFragment", "SafeCenterDialog onSubmit type=" + type);
        // Mapping: 1 opens the alarm page with the current driver order uuid, 2 the mobile page, 3
        // the liaison page and 4 the local page; other values do nothing.
        switch (type) {
            case 1:
                SafeCenterActivity.start(getContext(), SafeViewType.SAFE_BAOJING.ordinal(), presenter.getDriverOrderUuid());
                break;
            case 2:
                SafeCenterActivity.start(getContext(), SafeViewType.SAFE_MOBILE.ordinal());
                break;
            case 3:
                LiaisonActivity.start(getContext());
                break;
            case 4:
                SafeCenterActivity.start(getContext(), SafeViewType.SAFE_LOCAL.ordinal());
                break;
        }
    }

    @Override
    public void updateSafeCenter(DriverEntity driverEntity) {
        // Does nothing if either the entity or the dialog is null; only the location and contact
        // fields are passed to the dialog.
        if (driverEntity != null && safeCenterDialog != null)
            safeCenterDialog.updateSafeInfo(driverEntity.realTimeLocation, driverEntity.driverContact);
    }

    @Override
    public void updateAllEndVisibility(int visibility) {
        tvAllEnd.setVisibility(visibility == 20 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateDutyStatus(int dutyStatus) {
        Log.v("DutyPoolFragment", "updateDutyStatus HOME_DUTY_STATUS status=" + dutyStatus);
        // Status 1 shows the listening text and runs the animation; any other value shows the
        // go-on-duty text and stops it.
        mTvOnDuty.setText(dutyStatus == 1 ? "听单中" : "出车");
        updateDutyAnimation(dutyStatus == 1);
    }

    @Override
    public void onRemindSetSuccess(String driverOrderUuid) {
        Log.v("DutyPoolFragment", "remindSetSuccess HOME_DUTY_STATUS driverOrderUuid=" + (driverOrderUuid == null));
        // A non-empty uuid plays the on-duty sound and shows the listening state; a null or empty
        // uuid plays the off-duty sound and shows the idle state.
        if (TextUtils.isEmpty(driverOrderUuid)) {
            SoundUtils.getInstance().playSound(R.raw.speech_order_duty_off);
            mTvOnDuty.setText("出车");
            updateDutyAnimation(false);
        } else {
            SoundUtils.getInstance().playSound(R.raw.speech_order_duty_on);
            mTvOnDuty.setText("听单中");
            updateDutyAnimation(true);
        }
    }

    @Override
    public void onDutyFailed() {
    }

    private void dismissSafeCenter() {
        if (safeCenterDialog != null) {
            // Clearing the reference means onResume and updateSafeCenter skip the dismissed
            // dialog.
            safeCenterDialog.dismiss();
            safeCenterDialog = null;
        }
    }

    private void updateDutyAnimation(boolean isWorking) {
        // The button background must be an AnimationDrawable or this cast throws. Stopping first
        // selects frame 0, so the button rests on its first frame.
        AnimationDrawable animationDrawable = (AnimationDrawable) mTvOnDuty.getBackground();

        if (isWorking) {
            animationDrawable.start();
        } else {
            animationDrawable.selectDrawable(0);
            animationDrawable.stop();
        }
    }
}
