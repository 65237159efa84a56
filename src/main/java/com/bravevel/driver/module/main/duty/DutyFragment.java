/*
 * Runs the on/off duty bar at the bottom of the home screen. The presenter is built by hand in
 * onAttach from repositories on the app component, registered on EventBus in onCreateView and
 * unregistered in onDestroyView, while onStart and onDetach follow onResume and onPause. Duty taps
 * go to the presenter, which answers through showOnDuty, showOffDuty, setDutyStatus and the
 * dialogs; these share isOnDuty and networkDisconnected, which updateDutyView turns into the
 * button label. The safe-center dialog is created on each tap and filled in when driver info
 * arrives.
 */
package com.bravevel.driver.module.main.duty;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.orhanobut.hawk.Hawk;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.config.RemindType;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.ISRealTimeOrderEntity;
import com.bravevel.driver.data.entity.OrderListenerEntity;
import com.bravevel.driver.dialog.SafeCenterDialog;
import com.bravevel.driver.module.immediate.ImmediateActivity;
import com.bravevel.driver.module.main.safecenter.SafeCenterActivity;
import com.bravevel.driver.module.main.safecenter.SafeViewType;
import com.bravevel.driver.module.main.safecenter.liaison.LiaisonActivity;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.sound.SoundUtils;
import com.bravevel.driver.util.Navigate;
import com.bravevel.driver.util.PermissionCheckUtil;

/**
 * 首页底部的出车栏：出车/收车、听单设置、安全中心、实时单，收到推送订单时打开订单弹窗
 */
public class DutyFragment extends BaseFragment implements DutyContract.View {

    /**
     * Not injected; set in onAttach, so every call from onCreateView onward finds it.
     */
    DutyPresenter presenter;

    TextView mTvOnDuty;
    TextView mTvSetting;
    TextView mTvRealtime;

    /**
     * Duty state as last reported by the presenter; it decides whether a tap goes off duty or
     * starts duty, and which label is shown.
     */
    private boolean isOnDuty;
    private boolean networkDisconnected;
    /**
     * Last value from showRealTimeOrder; the realtime button opens it only when it is non-null.
     */
    private ISRealTimeOrderEntity realTimeOrder;
    /**
     * Kept so later driver info can update the open dialog and onResume can tell whether it is
     * still showing.
     */
    private SafeCenterDialog safeCenterDialog;

    public static DutyFragment newInstance() {
        return new DutyFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppComponent component = getDaggerComponent();
        presenter = new DutyPresenter(this, component.getDutyRepository(), component.getOrderRepository(),
                component.getUserRepository(), component.getDispatchRepository());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_duty, container, false);
        mTvOnDuty = rootView.findViewById(R.id.tv_on_duty);
        mTvSetting = rootView.findViewById(R.id.tv_setting);
        mTvRealtime = rootView.findViewById(R.id.tv_realtime);
        mTvOnDuty.setOnClickListener(this::onClick);
        mTvSetting.setOnClickListener(this::onClick);
        mTvRealtime.setOnClickListener(this::onClick);
        rootView.findViewById(R.id.iv_safe).setOnClickListener(this::onClick);
        // 推送的订单在整个首页存活期间都要收到
        presenter.registerEventBus();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
        // 是否可以接实时单
        presenter.reportLocation();
        // No stored preference, or a remind type that is neither realtime nor appointment, falls
        // back to the generic setting label.
        OrderListenerEntity entity = presenter.getOrderListener();
        if (entity == null) {
            mTvSetting.setText(R.string.duty_setting);
        } else if (entity.getRemindType() == RemindType.REALTIME.getType()) {
            mTvSetting.setText(R.string.duty_setting_real);
        } else if (entity.getRemindType() == RemindType.APPOINT.getType()) {
            mTvSetting.setText(R.string.duty_setting_book);
        } else {
            mTvSetting.setText(R.string.duty_setting);
        }
        // When the safe-center dialog is still open on return, for example from one of its linked
        // screens, its info is fetched again.
        if (safeCenterDialog != null && safeCenterDialog.isShowing()) {
            presenter.getLoggedInUser();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterEventBus();
    }

    public void onClick(View view) {
        // One debounce guards every button in this bar.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_on_duty:
                // Going off duty needs no check; starting duty first requires location permission,
                // otherwise the permission dialog is shown and nothing is sent.
                if (isOnDuty) {
                    presenter.goOffDuty();
                } else if (PermissionCheckUtil.isLocationPermissionDisabled(getContext())) {
                    PermissionCheckUtil.showLocationDisabledDialog(getContext());
                } else {
                    presenter.startDuty();
                }
                break;
            case R.id.tv_setting:
                SoundUtils.getInstance().playSound(R.raw.speech_setting_listen);
                Navigate.openOrderSetting(getContext());
                break;
            case R.id.iv_safe:
                showSafeCenter(presenter.getLoggedInDriver());
                break;
            case R.id.tv_realtime:
                if (realTimeOrder != null) {
                    ImmediateActivity.start(getContext(), realTimeOrder);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 听单中
     */
    @Override
    public void showOnDuty() {
        isOnDuty = true;
        // Also persists the state with Hawk under the key "isOnDuty", so it outlives this
        // fragment.
        Hawk.put("isOnDuty", true);
        updateDutyView();
    }

    /**
     * 未出车
     */
    @Override
    public void showOffDuty() {
        isOnDuty = false;
        Hawk.put("isOnDuty", false);
        updateDutyView();
    }

    @Override
    public void setDutyStatus(boolean disconnected) {
        Log.v("DutyFragment", "reqDutyStatus showNetworkDisconnect isDisconnect=" + disconnected);
        networkDisconnected = disconnected;
        // Only the on-duty label shows the disconnect flag; the off-duty label ignores it.
        updateDutyView();
    }

    private void updateDutyView() {
        // Presenter callbacks can arrive before onCreateView binds the views; the flags are still
        // stored and applied on the next call.
        if (mTvOnDuty == null) {
            return;
        }
        mTvOnDuty.setSelected(isOnDuty);
        if (!isOnDuty) {
            mTvOnDuty.setText("出车");
        } else {
            mTvOnDuty.setText(networkDisconnected ? "听单中（网络已断开）" : "听单中");
        }
    }

    /**
     * 被强制收车
     */
    @Override
    public void showError(String message) {
        new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("您已收车")
                .setContentText(message)
                .setConfirmText("我知道了")
                .setConfirmClickListener(SweetAlertDialog::dismiss)
                .show();
    }

    /**
     * 出车被拒（20002），由司机确认后强制出车
     */
    @Override
    public void showForceOnDutyDialog(String message) {
        new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(message)
                .setCancelText("取消")
                .setConfirmText("确定出车")
                .showCancelButton(true)
                .setCancelClickListener(SweetAlertDialog::dismiss)
                .setConfirmClickListener(dialog -> {
                    dialog.dismiss();
                    // Dismisses first, then asks the presenter to force duty; cancel only
                    // dismisses.
                    presenter.forceStartDuty();
                })
                .show();
    }

    @Override
    public void showOrderDetail(String orderUuid, OrderVO order) {
        Navigate.openOrderPopup(getContext(), orderUuid, order);
    }

    /**
     * 可以接实时单时显示入口，null时隐藏
     */
    @Override
    public void showRealTimeOrder(ISRealTimeOrderEntity order) {
        realTimeOrder = order;
        // The order is stored even before the view exists, but visibility is set only when the
        // button is bound.
        if (mTvRealtime != null) {
            mTvRealtime.setVisibility(order == null ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean isViewActive() {
        return isActive();
    }

    @Override
    public void showDriverInfo(DriverEntity driver) {
        showSafeUserInfo(driver);
    }

    @Override
    public void updateDriverInfo(DriverEntity driver) {
        showSafeUserInfo(driver);
    }

    @Override
    public void showSafeUserInfo(DriverEntity driver) {
        // Does nothing for a null driver or when the safe center was never opened; otherwise
        // pushes realtime-location and contact settings into the dialog.
        if (driver != null && safeCenterDialog != null) {
            safeCenterDialog.updateSafeInfo(driver.realTimeLocation, driver.driverContact);
        }
    }

    private void showSafeCenter(DriverEntity driver) {
        // A new dialog replaces the reference on each tap; driver may be null here.
        safeCenterDialog = new SafeCenterDialog(getContext(), driver, this::onSafeItemSelected);
        safeCenterDialog.setOutsideCancelable(true);
        safeCenterDialog.show();
        // 本地没有司机信息时从服务器取
        if (driver == null) {
            presenter.getLoggedInUser();
        }
    }

    /**
     * Urgent, mobile and local open SafeCenterActivity with the ordinal of the matching
     * SafeViewType, so reordering that enum changes which view opens; contacts open
     * LiaisonActivity, and any other type does nothing.
     */
    private void onSafeItemSelected(int type) {
        switch (type) {
            case SafeCenterDialog.TYPE_URGENT:
                SafeCenterActivity.start(getContext(), SafeViewType.SAFE_BAOJING.ordinal());
                break;
            case SafeCenterDialog.TYPE_MOBILE:
                SafeCenterActivity.start(getContext(), SafeViewType.SAFE_MOBILE.ordinal());
                break;
            case SafeCenterDialog.TYPE_CONTACTS:
                LiaisonActivity.start(getContext());
                break;
            case SafeCenterDialog.TYPE_LOCAL:
                SafeCenterActivity.start(getContext(), SafeViewType.SAFE_LOCAL.ordinal());
                break;
        }
    }
}
