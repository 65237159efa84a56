/*
 * Runs the carpool screen, which shows either a home panel or a confirm panel in one layout and
 * serves as the CarpoolContract view for an injected CarpoolPresenter. onAttach injects the
 * presenter and HomeUIManager through DaggerCarpoolComponent. onCreateView then binds the views,
 * builds SpecialHomeHolder and SpecialConfirmHolder over the two panel layouts, registers with
 * EventBus and asks the presenter to load pools. The presenter answers through the contract
 * methods, and most of them pass the data on to one or both holders, so those callbacks assume
 * onCreateView has already run. Back presses and the header's left button act on the presenter's
 * current MainViewType.
 */
package com.bravevel.driver.module.carpool;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.homemanager.HomeUIManager;
import com.bravevel.driver.dialog.MsgTipDialog;
import com.bravevel.driver.dialog.SafeCenterDialog;
import com.bravevel.driver.event.HomeUIEvent;
import com.bravevel.driver.module.carpool.detail.DetailRouteActivity;
import com.bravevel.driver.module.main.safecenter.SafeCenterActivity;
import com.bravevel.driver.module.main.safecenter.SafeViewType;
import com.bravevel.driver.module.main.safecenter.liaison.LiaisonActivity;
import com.bravevel.driver.module.mainpool.MainPoolActivity;
import com.bravevel.driver.module.vo.AddressPoolVO;
import com.bravevel.driver.module.vo.AreaVO;
import com.bravevel.driver.socket.SocketService;
import com.bravevel.driver.socket.point.PointSocketService;
import com.bravevel.utils.ToastUtil;
import com.bravevel.view.HeadView;
import com.bravevel.view.dialog.ExSweetAlertDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarpoolFragment extends BaseFragment implements CarpoolContract.View {

    /**
     * Set in onAttach by the component's members injector, before onCreateView uses it to build
     * the holders and load pools.
     */
    @Inject
    CarpoolPresenter presenter;

    @Inject
    HomeUIManager homeUIManager;

    /**
     * Bound by ButterKnife in onCreateView; its left view is the navigation button, and both its
     * icon and its action depend on the view type.
     */
    @BindView(R.id.head_view)
    HeadView headView;

    @BindView(R.id.rl_home_lay)
    View rlHomeLay;

    @BindView(R.id.rl_confirm_lay)
    View rlConfirmLay;

    // Home widgets
    private SpecialHomeHolder homeHolder;

    // Confirm widgets
    private SpecialConfirmHolder confirmHolder;

    /**
     * Picks between the red-dot and the plain home icon in updateLeftIcon.
     */
    private boolean showRedDot;
    /**
     * Kept so onResume can check whether it is showing and updateDriverInfo can refresh it; each
     * showDriverInfo call replaces it.
     */
    private SafeCenterDialog safeCenterDialog;
    /**
     * Time of the back press that last showed the exit notice; onBackPressed compares the next
     * press against it.
     */
    private long lastBackPressTime;

    /**
     * Passes an empty arguments Bundle; this class never reads its arguments.
     */
    public static CarpoolFragment newInstance() {
        Bundle args = new Bundle();
        CarpoolFragment fragment = new CarpoolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_carpool, container, false);
        ButterKnife.bind(this, rootView);
        // The holders take the presenter, so the injection in onAttach must come first; both also
        // receive this fragment as their host.
        homeHolder = new SpecialHomeHolder(rlHomeLay, presenter, this);
        confirmHolder = new SpecialConfirmHolder(rlConfirmLay, presenter, this);
        // Registered per created view and unregistered with it in onDestroyView.
        EventBus.getDefault().register(this);
        // Loading starts only after the holders exist, because presenter callbacks such as
        // showArea go straight to them.
        presenter.loadPools();
        initData();
        initListeners();
        return rootView;
    }

    private void initData() {
        hideLoading();
    }

    private void initListeners() {
        headView.getLeftView().setOnClickListener(view -> onHeadLeftClick(view));
    }

    /**
     * 头部左边按钮事件
     */
    private void onHeadLeftClick(View view) {
        // HOME opens MainPoolActivity with an empty string argument, CONFIRM asks HomeUIManager to
        // go back to the home view, and WAITING does nothing.
        MainViewType type = presenter.getViewType();
        switch (type) {
            case HOME: {
                MainPoolActivity.start(getContext(), "");
                break;
            }
            case CONFIRM: {
                homeUIManager.backShowHomeView();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a new component on each attach and hands it this fragment as the contract view
        // through CarpoolModule; build throws if the module or the app component is missing.
        DaggerCarpoolComponent.builder().appComponent(Application.getAppComponent())
                .module(new CarpoolModule(this)).build().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with onStop, which detaches the presenter and clears its cache, so each return to
        // the foreground runs presenter.onStart again.
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("CarpoolFragment", "onResume");
        // If the safe-center dialog is still showing when the screen resumes, the presenter's
        // socket subscription is dropped.
        if (safeCenterDialog != null && safeCenterDialog.isShowing()) {
            presenter.unsubscribeSocket();
        }
        hideLoading();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onDetach();
        presenter.clearCache();
        // Closes any dictation dialog the home holder opened, so it does not stay up after the
        // screen stops.
        homeHolder.dismissDictationDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeUIEvent(HomeUIEvent event) {
        Log.v("SpecialHomeFragment", "HomeUIEvent SET_SELECT_ADDRESS");
        // Type 14 sets the presenter's select-address flag, type 13 only logs, and any other type
        // is ignored.
        switch (event.type) {
            case 13: {
                Log.v("SpecialHomeFragment", "HomeUIEvent CHANGE_BUSINESS");
                break;
            }
            case 14: {
                presenter.setSelectAddress(true);
                Log.v("SpecialHomeFragment", "HomeUIEvent SET_SELECT_ADDRESS");
                break;
            }
        }
    }

    @Override
    public void showAddressPool(AddressPoolVO addressPool) {
        // Only logs the pool as JSON, or the text "null"; no UI changes here.
        Log.v("CarpoolPresenter", "setOriginAddress origin=" + (addressPool == null ? "null" : JSON.toJSONString(addressPool)));
    }

    @Override
    public void updateAddressPool(AddressPoolVO addressPool) {

    }

    @Override
    public void showMessage(String msg) {
        // The message text goes to the home holder's destination reset, not to a toast.
        homeHolder.resetDestAddress(msg);
    }

    @Override
    public void showArea(AreaVO areaVO) {
        Log.v("CarpoolFragment", "setOriginArea");
        // Area changes go to both holders, so the confirm panel matches the home panel when the
        // screen switches to it.
        homeHolder.setOriginArea(areaVO);
        confirmHolder.setOriginArea(areaVO);
    }

    @Override
    public void showNotice(String msg) {
        homeHolder.setOriginAreaStr(msg);
    }

    @Override
    public void updateArea(AreaVO destArea) {
        Log.v("CarpoolFragment", "setDestArea");
        homeHolder.setDestArea(destArea);
        confirmHolder.setDestArea(destArea);
    }

    @Override
    public void setLoadingVisible(boolean loading) {
        // The loading flag drives the home holder's booking mode.
        homeHolder.setBookingMode(loading);
    }

    @Override
    public void showOrderId(long orderId) {
        // The order id is passed to both holders as their booking time.
        homeHolder.setBookTime(orderId);
        confirmHolder.setBookTime(orderId);
    }

    @Override
    public void showView(MainViewType type) {
        Log.v("CarpoolPresenter", "showViewType isAddressComplete type=" + type);
        // Hides both panels first so that at most one is visible; for WAITING neither panel shows
        // and the header is left unchanged.
        hideAllHolders();
        switch (type) {
            case HOME: {
                homeHolder.setVisible( true);
                updateLeftIcon(true);
                headView.setTitle(R.string.app_name);
                break;
            }
            case CONFIRM: {
                confirmHolder.setVisible(true);
                updateLeftIcon(false);
                headView.setTitle("发布行程");
                break;
            }
        }
    }

    private void hideAllHolders() {
        homeHolder.setVisible( false);
        confirmHolder.setVisible( false);
    }

    private void updateLeftIcon(boolean home) {
        if (home) {
            headView.getLeftView().setImageResource(showRedDot ? R.drawable.home_gerenzhongxin_red : R.drawable.home_gerenzhongxin);
        } else {
            headView.getLeftView().setImageResource(R.drawable.sel_head_view_left);
        }
    }

    @Override
    public void showDriverInfo(DriverEntity driverEntity) {
        // A new dialog is built on every call and replaces the stored reference; its submit
        // callback is routed by type through onSafeCenterSubmit.
        safeCenterDialog = new SafeCenterDialog(getContext(), driverEntity, type -> onSafeCenterSubmit(type));
        safeCenterDialog.setOutsideCancelable(true);
        safeCenterDialog.show();
    }

    private void onSafeCenterSubmit(int type) {
        Log.v("", "SafeCenterDialog onSubmit type=" + type);
        // Types 1, 2 and 4 open SafeCenterActivity with a SafeViewType ordinal, so reordering that
        // enum changes which page opens; type 3 opens LiaisonActivity and other values do nothing.
        switch (type) {
            case 1: {
                SafeCenterActivity.start(getContext(), SafeViewType.SAFE_BAOJING.ordinal());
                break;
            }
            case 2: {
                SafeCenterActivity.start(getContext(), SafeViewType.SAFE_MOBILE.ordinal());
                break;
            }
            case 3: {
                LiaisonActivity.start(getContext());
                break;
            }
            case 4: {
                SafeCenterActivity.start(getContext(), SafeViewType.SAFE_LOCAL.ordinal());
                break;
            }
        }
    }

    @Override
    public void updateDriverInfo(DriverEntity entity) {
        // Does nothing if no dialog has been shown yet or if the entity is null.
        if (entity != null && safeCenterDialog != null) {
            safeCenterDialog.updateSafeInfo(entity.realTimeLocation, entity.driverContact);
        }
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        // The home holder gets the text even when it is empty; the unfinished-order dialog opens
        // only for non-empty text, which it then uses as the order id.
        homeHolder.setRouteGoing(errorMsg);
        if (!TextUtils.isEmpty(errorMsg)) {
            showUnfinishedOrderDialog(errorMsg);
        }
    }

    @Override
    public void showWarning(String orderUuid) {
        // Resets the slide control, returns the UI to the home view and opens route detail for the
        // given order uuid.
        hideLoading();
        homeUIManager.backShowHomeView();
        DetailRouteActivity.start(getContext(), orderUuid);
    }

    @Override
    public void hideLoading() {
        // For this screen, hiding loading means resetting the confirm holder's slide control.
        confirmHolder.resetSlide();
    }

    /**
     * 显示未完成订单提示对话框.
     */
    public void showUnfinishedOrderDialog(final String orderId) {
        // Cancel only dismisses the dialog; confirm dismisses it, resets the slide and opens
        // DetailRouteActivity for orderId.
        new MsgTipDialog(getContext(), "", "您还有一个未完成的订单，是否进入该订单？", "取消", "进入订单")
                .showCancelButton(true)
                .setCancelClickListener(dialog -> dismissDialog(dialog))
                .setConfirmClickListener(dialog -> onEnterOrder(orderId, dialog))
                .show();
    }

    private static void dismissDialog(ExSweetAlertDialog dialog) {
        dialog.dismiss();
    }

    private void onEnterOrder(String orderId, ExSweetAlertDialog dialog) {
        dialog.dismiss();
        hideLoading();
        DetailRouteActivity.start(getContext(), orderId);
    }

    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 100 is handled, and the home holder hears of it only when the first
        // permission was granted; a denial gets no response.
        if (requestCode != 100) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            homeHolder.onAudioPermissionResult(grantResults[0]);
        }
    }

    public void onBackPressed() {
        // In CONFIRM, a back press returns to the home view instead of leading toward exit.
        if (presenter.getViewType() == MainViewType.CONFIRM) {
            homeUIManager.backShowHomeView();
        } else {
            // Two presses within one second exit. For example, a press at 5000 ms shows the notice
            // and stores 5000; a press at 5800 ms (800 ≤ 1000) stops the socket services and
            // finishes the activity, while a press at 6200 ms shows the notice again. Math.abs
            // makes a clock that moved backwards count as a long gap.
            if (Math.abs(System.currentTimeMillis() - lastBackPressTime) > 1000) {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtil.getInstance().show(R.string.back_press_notice);
            } else {
                // Each service is stopped only if its singleton instance exists.
                if (SocketService.getInstance() != null) {
                    SocketService.getInstance().stopSelf();
                }
                if (PointSocketService.getInstance() != null) {
                    PointSocketService.getInstance().stopSelf();
                }
                Activity activity = getActivity();
                // Skipped if the fragment is detached or the activity is already finishing.
                if (activity != null && !activity.isFinishing()) activity.finish();
            }
        }
    }

}
