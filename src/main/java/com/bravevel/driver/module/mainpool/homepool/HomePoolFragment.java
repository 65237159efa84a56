/*
 * Drives the driver's carpool home screen, which shows a date header, a route count, the total
 * fare, route endpoints, seat usage and the list of pool orders. onAttach injects the presenter
 * through Dagger before onCreateView uses it. onCreateView binds the views, wires the adapter and
 * refresh listeners, registers presenter events, requests an upgrade check and starts NetIpUtils
 * on a background thread. The presenter answers through the HomePoolContract.View callbacks;
 * showDriverStatus stores the current driver order uuid in the presenter, and later clicks and
 * reloads read it back. onResume and onStop switch the presenter's online state, and onDestroyView
 * undoes the registration and stops location reporting and NetIpUtils.
 */
package com.bravevel.driver.module.mainpool.homepool;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.common.UpgradeManager;
import com.bravevel.driver.data.entity.AndaMessageEntity;
import com.bravevel.driver.data.entity.DetailRouteEntity;
import com.bravevel.driver.data.entity.DriverStatusEntity;
import com.bravevel.driver.data.entity.PoolOrderListEntity;
import com.bravevel.driver.data.entity.UpgradeEntity;
import com.bravevel.driver.data.entity.carpool.ScanNotifyEntity;
import com.bravevel.driver.dialog.VersionUpGradeDialog;
import com.bravevel.driver.module.main.home.HomeOngoingUtil;
import com.bravevel.driver.module.mainpool.MainPoolActivity;
import com.bravevel.driver.module.offline.OfflineActivity;
import com.bravevel.driver.module.offline.OfflineHomeDialog;
import com.bravevel.driver.module.order.poolnewlist.PoolNewActivity;
import com.bravevel.driver.module.vo.HomePageVO;
import com.bravevel.driver.module.vo.MineVO;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.util.Navigate;
import com.bravevel.driver.util.SpeechUtil;
import com.bravevel.driver.util.TimeUtils;
import com.bravevel.driver.util.netip.NetIpUtils;
import com.bravevel.utils.DateUtil;
import com.bravevel.utils.DisplayUtil;
import com.bravevel.utils.NumberUtil;
import com.bravevel.utils.SP;
import com.bravevel.utils.VersionUtil;
import com.bravevel.view.HeadView;
import com.bravevel.view.dialog.ExSweetAlertDialog;
import com.bravevel.view.refreshview.ExRefreshView;
import com.bravevel.view.refreshview.RefreshViewListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the view side of HomePoolContract; every presenter callback arrives here, and several
 * of them are left with empty bodies.
 */
public class HomePoolFragment extends BaseFragment implements HomePoolContract.View {

    /**
     * Filled in by the Dagger component in onAttach, so it is not null by the time onCreateView
     * runs.
     */
    @Inject
    HomePoolPresenter presenter;
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.tv_total_routes)
    TextView tvTotalRoute;
    @BindView(R.id.tv_total_orders)
    TextView tvTotalOrder;
    @BindView(R.id.tv_route_start)
    TextView tvRouteStart;
    @BindView(R.id.tv_route_end)
    TextView tvRouteEnd;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.recycler_order)
    ExRefreshView mRefresh;
    @BindView(R.id.ll_home_order)
    LinearLayout llHomeOrder;
    @BindView(R.id.ll_list_lay)
    LinearLayout llListLay;
    @BindView(R.id.ll_no_bill)
    LinearLayout llNoBill;
    /**
     * Holds the dialog from the latest showError call, so a new error replaces the old dialog
     * instead of stacking on top of it.
     */
    SweetAlertDialog finishDialog;
    private HomePoolAdapter adapter;
    @BindView(R.id.iv_speech_order)
    ImageView ivSpeechOrder;
    @BindView(R.id.tv_top_time)
    TextView tvTopTime;
    /**
     * Holds the offline prompt from showToast; dismissOfflineDialog clears it before a new one
     * opens and after any option is tapped.
     */
    Dialog offlineDialog;
    @BindView(R.id.layout_notice)
    LinearLayout mLayoutNotice;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.tv_car_seats)
    TextView tvCarSeats;
    /**
     * Holds the ongoing-order warning so showRouteStart can dismiss the previous one first; the
     * field is nulled once it is dismissed.
     */
    private SweetAlertDialog ongoingDialog;

    public static HomePoolFragment newInstance() {
        return new HomePoolFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching (false), because the fragment manager adds rootView to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home_pool,container,false);
        ButterKnife.bind(this,rootView);
        adapter = new HomePoolAdapter(getContext());
        mRefresh.setAdapter(adapter);
        mRefresh.setLayoutManager(new LinearLayoutManager(getContext()));
        // Items are cast to PoolOrderListEntity because the adapter only holds lists passed in by
        // showPoolOrders.
        adapter.setOnItemClickListener((position, view, entity) -> {

            PoolOrderListEntity orderListEntity = (PoolOrderListEntity) entity;

            onOrderItemClick(position, view, orderListEntity);
        });
        // Pairs with unregisterEvents in onDestroyView; both follow the view's lifetime, not the
        // fragment's.
        presenter.registerEvents();
        int versionCode = VersionUtil.getVersionCode(getContext());
        // Builds a dotted version from the last three decimal digits of the version code. For
        // example, 123 gives hundreds 1, then 1 % 10 = 1, 12 % 10 = 2 and 3, so the result is
        // "1.2.3". For 1234, only "2.3.4" survives.
        int hundreds = versionCode / 100;
        String upgradeVersion = hundreds % 10 + "." + (versionCode / 10) % 10 + "." + versionCode % 10;
        Log.v("", "getUpgradeInfo version =" + upgradeVersion);
        presenter.checkUpgrade(upgradeVersion);
        refreshTopTime();
        initListeners();
        // NetIpUtils.start runs off the main thread; onDestroyView stops it through the same
        // singleton.
        new Thread(new Runnable() {
            @Override
            public void run() {
                NetIpUtils.getInstance(getContext()).start();
            }
        }).start();
        return rootView;
    }

    private void onOrderItemClick(int position, View view, PoolOrderListEntity orderListEntity) {
        // Passes the saved driver order uuid along with the passenger order, so it depends on
        // showDriverStatus having stored one.
        Navigate.openDetailPass(this.getContext(), orderListEntity.getPassOrderUuid(), this.presenter.getCurDriverOrderUuid());
    }

    /**
     * Runs once when the view is created. It sets the speech toggle from the presenter's stored
     * preference, then writes today's month, day and weekday name.
     */
    private void refreshTopTime() {
        ivSpeechOrder.setSelected(presenter.isSpeechEnabled());
        long tick = System.currentTimeMillis();
        String time = TimeUtils.formatTime(tick,"MM月dd日 ");
        String week = getWeekdayName(tick);
        String topTime = time + week;
        tvTopTime.setText(topTime);
    }

    private void initListeners() {
        headView.getViewLine().setVisibility(View.GONE);
        headView.getLeftView().setOnClickListener(v -> onHeadLeftClick(v));
        // A pull-to-refresh calls refreshDriverOrder and a load-more calls reloadDriverOrder. The
        // presenter ends each one through showRetry or stopRefresh.
        mRefresh.setRefreshListener(new RefreshViewListener() {
            @Override
            public void onRefresh() {
                presenter.refreshDriverOrder();
            }

            @Override
            public void onLoadMore() {
                presenter.reloadDriverOrder();
            }
        });
    }

    private void onHeadLeftClick(View v) {
        MainPoolActivity.start(getContext(), "");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection happens here rather than in onCreateView so the presenter exists before any
        // view code runs. HomePoolModule receives this fragment as the contract view.
        DaggerHomePoolComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setHomePoolModule(new HomePoolModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart and setOnline(true) are reversed in onStop by setOnline(false) and onDetach, so
        // presenter work only runs while the fragment is visible.
        presenter.onStart();
        presenter.setOnline(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.setOnline(false);
        presenter.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes registerEvents from onCreateView, and also stops location reporting and the
        // NetIpUtils singleton.
        presenter.unregisterEvents();
        presenter.stopLocationReporting();
        NetIpUtils.getInstance(getContext()).stop();

    }

    @Override
    public void showHomePage(HomePageVO vo) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showOrder(OrderVO vo) {

    }

    @Override
    public void setRefreshing(boolean disconnect) {
        Log.v("", "showNetworkNotice disconnect=" + disconnect);
    }

    @Override
    public void showMessages(List<AndaMessageEntity> messageVO) {

    }

    @Override
    public void showMessage(AndaMessageEntity vo) {

    }

    @Override
    public void hideEmptyState() {

    }

    @Override
    public void showText(String text, String hidePhone) {

    }

    /**
     * Dismisses the tracked dialog and then nulls it, so repeated calls do nothing.
     */
    private void dismissOngoingDialog() {
        if (ongoingDialog != null) {
            ongoingDialog.dismiss();
            ongoingDialog = null;
        }
    }

    @Override
    public void showRouteStart(String orderId) {
        // Closes any earlier warning first, so at most one ongoing-order dialog is ever open.
        dismissOngoingDialog();
        ongoingDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("您有订单仍在进行中")
                .setConfirmText("继续订单")
                .showCancelButton(false)
                .setConfirmClickListener((sweetAlertDialog) -> onOngoingContinue(orderId, sweetAlertDialog));
        // Sets the HomeOngoingUtil flag below, right after show(). This listener clears the flag
        // again whenever the dialog is dismissed, whether by its button or in another way.
        ongoingDialog.setOnDismissListener((dialog) -> onOngoingDialogDismissed(dialog));
        ongoingDialog.show();

        HomeOngoingUtil.setOngoing(true);
    }

    /**
     * Dismisses the dialog and shows the loading view before the presenter call, so the screen
     * stays blocked while the request runs.
     */
    final void onOngoingContinue(String orderId, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        showLoadingView(true);
        presenter.cancelPoolOrder(orderId);
    }

    private static void onOngoingDialogDismissed(DialogInterface dialog) {
        HomeOngoingUtil.setOngoing(false);
    }


    @Override
    public void showTotalOrders(String orderId) {
        // Cancel and confirm are two buttons, each dismissing the dialog and showing the loading
        // view before it calls the presenter with the same orderId.
        new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("您有订单已过出发时间，请立即处理")
                .setCancelText("查看订单")
                .setConfirmText("现在出发")
                .showCancelButton(true)
                .setCancelClickListener((sweetAlertDialog) -> onDepartNow(orderId, sweetAlertDialog))
                .setConfirmClickListener((sweetAlertDialog) -> onViewOrder(orderId, sweetAlertDialog))
                .show();
    }

    private void onDepartNow(String orderId, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        showLoadingView(true);
        presenter.cancelPoolOrder(orderId);
    }

    private void onViewOrder(String orderId, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        showLoadingView(true);
        presenter.confirmPickup(orderId);
    }

    @Override
    public void showTopTime(String orderId) {
        // The cancel button only dismisses the dialog, while the confirm button hands the orderId
        // to the presenter behind a loading view.
        new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("您有订单即将开始，请做好接驾准备")
                .setCancelText("我知道了")
                .setConfirmText("查看订单")
                .showCancelButton(true)
                .setCancelClickListener((sweetAlertDialog) -> dismissDialog(sweetAlertDialog))
                .setConfirmClickListener((sweetAlertDialog) -> onStartOrderConfirm(orderId, sweetAlertDialog))
                .show();
    }

    private static void dismissDialog(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }

    private void onStartOrderConfirm(String orderId, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        showLoadingView(true);
        presenter.cancelPoolOrder(orderId);
    }

    @Override
    public void showNotice(AndaMessageEntity vo) {

    }

    @Override
    public void showUpgrade(UpgradeEntity entity) {
        // A null entity is logged and then falls through to the return on the next check. Any
        // update value other than 1 also means no dialog.
        if (entity == null){
            Log.v("","downLoadApp getUpgradeInfo info is null");
        }
        if (entity == null || entity.getUpdate() != 1) {
            return;
        }
        // A forced update (forceFlag 1) builds the dialog with a null cancel text, and it skips
        // the ignored-version check that the optional path below uses.
        if (entity.getForceFlag() == 1){
            final VersionUpGradeDialog versionDialog = new VersionUpGradeDialog(getContext(), null, "立即更新", entity, null);
            versionDialog.setCancelClickListener((sweetAlertDialog) -> dismissSweetDialog(sweetAlertDialog))
                    .setConfirmClickListener((sweetAlertDialog) -> {
                        // The download link joins the base URL and the file name. The clicked
                        // dialog is cast back to VersionUpGradeDialog and passed to UpgradeManager
                        // together with the link.
                        String androidLink = entity.getAndroidBaseUrl() + entity.getAndroidFileName();
                        Log.v("'","getUpgradeInfo url=" +androidLink);
                        if (!TextUtils.isEmpty(androidLink)) {
                            UpgradeManager.getInstance().downloadApk(getContext(), androidLink,
                                    (VersionUpGradeDialog) sweetAlertDialog);
                        }
                    })
                    .show();
        }else {
            // An optional update is skipped when the version stored under IGNORE_UPDATE_CHECK
            // equals this entity's version number. An empty stored value never matches.
            SP sp = SP.getInstance(getContext());
            if (sp != null){
                String ignoreVersion = sp.getString("IGNORE_UPDATE_CHECK", "");
                if (!TextUtils.isEmpty(ignoreVersion) && ignoreVersion.equals(entity.getVersionNo())){ //那么直接不显示
                    return;
                }
            }
            final VersionUpGradeDialog versionDialog = new VersionUpGradeDialog(getContext(), "暂不更新", "立即更新",
                    entity, null);
            versionDialog.setCancelClickListener((sweetAlertDialog) -> dismissUpgradeDialog(sweetAlertDialog))
                    .setConfirmClickListener((sweetAlertDialog) -> {
                        String androidLink = entity.getAndroidBaseUrl() + entity.getAndroidFileName();
                        Log.v("'","getUpgradeInfo update url=" +androidLink);
                        if (!TextUtils.isEmpty(androidLink)) {
                            UpgradeManager.getInstance().downloadApk(getContext(), androidLink,
                                    (VersionUpGradeDialog) sweetAlertDialog);
                        }
                    })
                    .show();
        }
    }

    private static void dismissSweetDialog(ExSweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }

    private static void dismissUpgradeDialog(ExSweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }

    @Override
    public void setLoadingMore(boolean b) {
    }

    @Override
    public void showCount(String driverOrderUuid, Integer status) {

    }

    @Override
    public void showError(String errorMessage) {
        // Dismisses and drops any earlier error dialog before building the new one, so
        // finishDialog always refers to the dialog currently shown.
        if (finishDialog != null) {
            finishDialog.dismiss();
            finishDialog = null;
        }
        finishDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("完成调度")
                .setContentText(errorMessage)
                .setConfirmText("我知道了")
                .setConfirmClickListener(dialog -> {
                    dismissSweet(dialog);
                });

        // Besides the confirm button, a tap outside the dialog also closes it.
        finishDialog.setCanceledOnTouchOutside(true);
        finishDialog.show();
    }

    private static void dismissSweet(SweetAlertDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void showToast(String toast) {
        dismissOfflineDialog();
        // Each of the three options does its own action: tv1 opens OfflineActivity, tv2 asks to be
        // reminded later, and tv3 turns off offline reminders. The dialog is then closed for any
        // view id, including ids that match no case.
        offlineDialog = new OfflineHomeDialog(getContext(), toast, (v) -> {
            switch (v.getId()) {
                case R.id.tv1:
                    OfflineActivity.start(getContext(), 0);
                    break;
                case R.id.tv2:
                    presenter.remindOfflineLater();
                    break;
                case R.id.tv3:
                    presenter.neverRemindOffline();
                    break;
            }
            dismissOfflineDialog();
        });
        offlineDialog.show();
    }

    @Override
    public void showDriverStatus(DriverStatusEntity entity) {

        if (entity == null) {
            Log.v("HomePoolFragment", "setDriverStatus entity==null ");
            return;
        }
        // Appending "" turns the numeric count into a String, so setText does not read it as a
        // resource id.
        tvTotalRoute.setText(entity.getEnterCount() + "");

        tvTotalOrder.setText(NumberUtil.formatDecimal(entity.getTotalFare(), true));
        tvRouteStart.setText(entity.getOriginName());

        tvRouteEnd.setText(entity.getDestName());
        // Stores the uuid before the branch below, because loadDriverOrder, item clicks and the
        // order header all read it back from the presenter.
        presenter.saveCurDriverOrderUuid(entity.getDriverOrderUuid());
        Log.v("HomePoolFragment", "setDriverStatus --- json entity=" + JSON.toJSONString(entity));
        // Only the state with status 1 and no driver order starts the retry poll and shows the
        // empty pool list. Every other state loads the current driver order, and status 2 also
        // loads the mine info first.
        if (entity.getStatus() == 1 && TextUtils.isEmpty(entity.getDriverOrderUuid())) {
            presenter.startRetryPolling();
            showPoolOrders(null);
        } else {
            if (entity.getStatus() == 2) {
                presenter.loadMineInfo();
            }
            presenter.loadDriverOrder(presenter.getCurDriverOrderUuid());
        }

    }

    public String getWeekdayName(long millis) {

        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives indexes 0 to 6 in an array
        // that starts at Sunday. The clamp keeps the index from going below 0.
        Date d = new Date();
        d.setTime(millis);
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

    @Override
    public void showRetry() {
        // Ends the pull-to-refresh spinner started by the refresh listener.
        mRefresh.setRefreshing(false);
    }

    @Override
    public void stopRefresh() {
        // Ends the load-more indicator started by onLoadMore.
        mRefresh.setLoadingMore(false);
    }

    @Override
    public void showRouteDetail(DetailRouteEntity entity) {
        Log.v("HomePoolFragment", "showDriverInfo setDriverInfo getAllSeats=" + entity.getAllSeats());
        // The seat text shows taken seats out of all seats. For example, getAllSeats 5 and
        // getSeats 2 give "3/5", on the reading that getSeats is the number still free.
        tvCarSeats.setText(buildSeatSpannable((entity.getAllSeats() - entity.getSeats()) + "/" + entity.getAllSeats()));
    }

    @Override
    public void showPoolOrders(List<PoolOrderListEntity> orderDetailInfo) {
        // A null or empty list sets the count to "0" and hides the order header. Otherwise the
        // header shows the list size.
        if (orderDetailInfo != null && orderDetailInfo.size() > 0) {
            llHomeOrder.setVisibility(View.VISIBLE);
            tvOrderNum.setText("" + orderDetailInfo.size());
        } else {
            tvOrderNum.setText("0");
            llHomeOrder.setVisibility(View.GONE);
        }
        // Load-more is disabled in both branches, so the pool list is only ever refreshed as a
        // whole and never paged. A non-empty list replaces the adapter's contents through setAll.
        if (orderDetailInfo != null && orderDetailInfo.size() > 0) {
            llListLay.setVisibility(View.VISIBLE);
            llNoBill.setVisibility(View.GONE);
            mRefresh.setLoadMoreEnable(false);
            mRefresh.setLoadingMore(false);
            mRefresh.setHideLoadMoreText(true);
            adapter.setAll(orderDetailInfo);

        } else {
            llListLay.setVisibility(View.GONE);
            llNoBill.setVisibility(View.VISIBLE);
            mRefresh.setLoadMoreEnable(false);
            mRefresh.setLoadingMore(false);
        }

    }

    @Override
    public void showNoBill() {
        // Instead of changing the view, this reloads the driver order using the uuid that
        // showDriverStatus saved.
        presenter.loadDriverOrder(presenter.getCurDriverOrderUuid());
    }

    @Override
    public void showMine(MineVO vo) {
        Log.v("HomePoolFragment", "showDriverInfo showDriverInfo seats=" + vo.seats);
        // Used when only the mine info is known: every seat is counted as free, so the text starts
        // at "0/".
        tvCarSeats.setText(buildSeatSpannable("0/" + vo.seats));
    }

    private Spannable buildSeatSpannable(String str) {
        // The two-character suffix is added after str, and both spans end at length - 2. That way
        // only the count text gets the accent color and the 16dp size, and the suffix keeps the
        // default style.
        Spannable s = new SpannableString(str + "座位");
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_2652f4)), 0, s.length() - 2, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(DisplayUtil.dp2px(getContext(), 16), false), 0, s.length() - 2, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }


    @Override
    public void showScanNotices(List<ScanNotifyEntity> entities) {
        // Only a non-empty list is spoken. For null or empty input the method logs, and the two
        // sample entities built in that branch are never passed anywhere.
        if (entities != null && entities.size() > 0) {
            speakScanNotify(entities);
        } else {
            Log.v("HomePoolFragment", "reportScanOrder getScanNotify entities == null");
            List<ScanNotifyEntity> entityList = new ArrayList<>();
            ScanNotifyEntity entity = new ScanNotifyEntity();
            entity.setContent("乘客支付成功，金额0.1元");

            ScanNotifyEntity entity1 = new ScanNotifyEntity();
            entity1.setContent("乘客支付成功，金额2.22元");
            entityList.add(entity);
            entityList.add(entity1);
        }
    }

    /**
     * Joins every notice's content into one string with no separator and speaks it in a single
     * call. If the joined text is empty, nothing is spoken.
     */
    private void speakScanNotify(List<ScanNotifyEntity> entities) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < entities.size(); i++) {
            builder.append(entities.get(i).getContent() + "");
        }
        if (!TextUtils.isEmpty(builder.toString())) {
            SpeechUtil.speakText(getContext(), builder.toString());
        }

    }

    @OnClick(value = {R.id.iv_speech_order, R.id.ll_home_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_speech_order:
                // Flips the toggle first, then speaks the new state's message and saves it through
                // the presenter, which refreshTopTime reads back the next time the view is
                // created.
                ivSpeechOrder.setSelected(!ivSpeechOrder.isSelected());
                SpeechUtil.speakText(getContext(), ivSpeechOrder.isSelected() ? "打开语音播报" : "关闭语音播报");
                presenter.setSpeechEnabled(ivSpeechOrder.isSelected());
                Log.v("NetFile", "netBuilder size onClick");
                break;
            case R.id.ll_home_order:
                // Opens the pool order list for the driver order uuid saved by showDriverStatus.
                PoolNewActivity.start(getContext(), presenter.getCurDriverOrderUuid());
                break;
        }
    }

    private void dismissOfflineDialog() {
        if (offlineDialog != null) {
            offlineDialog.dismiss();
            offlineDialog = null;
        }
    }

    /**
     * A null or non-positive value falls back to the current time, so the result always holds a
     * real date followed by its weekday.
     */
    private String formatTopTime(Long milliseconds) {

        if (milliseconds == null || milliseconds <= 0) {
            milliseconds = System.currentTimeMillis();
        }

        return DateUtil.formatWithPattern("MM月dd日", milliseconds) + " " + DateUtil.getWeekday(new Date
                (milliseconds));

    }
}
