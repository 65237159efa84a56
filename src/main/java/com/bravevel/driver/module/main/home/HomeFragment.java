/*
 * Runs the driver's home screen, a pull-to-refresh RecyclerView of messages with a header card
 * (date, order count, income, next order, dispatch) and a footer, and turns presenter callbacks
 * into view updates and dialogs. onAttach injects the presenter with Dagger before onCreateView
 * inflates and binds the views, wires up the adapter and then asks the presenter to load the page
 * and check for an upgrade. The presenter answers through the HomeContract.View methods, and taps
 * on the header, the list and the dialogs go back to the presenter or open other screens. The
 * ongoing, dispatch and offline dialogs are kept in fields, so showing a new one first dismisses
 * the old one.
 */
package com.bravevel.driver.module.main.home;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.common.UpgradeManager;
import com.bravevel.driver.data.entity.AndaMessageEntity;
import com.bravevel.driver.data.entity.UpgradeEntity;
import com.bravevel.driver.dialog.VersionUpGradeDialog;
import com.bravevel.driver.module.dispatch.DispatchActivity;
import com.bravevel.driver.module.main.home.dagger.DaggerHomeComponent;
import com.bravevel.driver.module.main.home.dagger.HomeModule;
import com.bravevel.driver.module.main.mine.message.MessageDetailActivity;
import com.bravevel.driver.module.offline.OfflineActivity;
import com.bravevel.driver.module.offline.OfflineHomeDialog;
import com.bravevel.driver.module.vo.HomePageVO;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.module.web.WebActivity;
import com.bravevel.driver.util.Navigate;
import com.bravevel.utils.DateUtil;
import com.bravevel.utils.NumberUtil;
import com.bravevel.utils.SP;
import com.bravevel.utils.TypeUtil;
import com.bravevel.utils.VersionUtil;
import com.bravevel.view.dialog.ExSweetAlertDialog;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment implements HomeContract.View {

    @BindView(R.id.layout_notice)
    LinearLayout mLayoutNotice;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;

    /**
     * The header card's views. It is created in onCreateView, so every callback that touches it
     * needs onCreateView to have run first.
     */
    ViewHolder viewHolder;

    /**
     * Filled by the Dagger injection in onAttach, which the framework calls before onCreateView
     * uses it.
     */
    @Inject
    HomePresenter presenter;

    HomeAdapter adapter;

    /**
     * The offline dialog currently shown, or null once it has been dismissed through
     * dismissOfflineDialog.
     */
    Dialog offlineDialog;

    /**
     * The last dispatch-complete dialog. It is kept so that the next one can dismiss it first.
     */
    SweetAlertDialog dispatchDialog;

    /**
     * 实例化fragment对象
     * @return
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindFatherView binds this fragment's @BindView fields against rootView, so it must
        // follow the inflation and come before mRecyclerView and mSwipeRefreshLayout are used
        // below.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        bindFatherView();
        // The header and the footer are inflated with container only for layout params
        // (attachToRoot false). The adapter adds them as extra rows around the messages.
        View headerView = inflater.inflate(R.layout.fragment_home_top, container, false);
        viewHolder = new ViewHolder(headerView);
        bindHeadView(viewHolder);
        View bottomView = inflater.inflate(R.layout.fragment_home_bottom, container, false);
        // The adapter must exist before bindListViewAdpter, which registers the child click
        // listeners on it.
        adapter = new HomeAdapter(getContext());
        adapter.addHeaderView(headerView);
        adapter.addFooterView(bottomView);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bindListViewAdpter();
        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_red);
        // A pull gesture calls refreshData, which asks the presenter to refresh; hideLoading stops
        // the spinner again.
        mSwipeRefreshLayout.setOnRefreshListener(this::refreshData);
        presenter.loadHomePage();
        //获取版本号
        int versionCode = VersionUtil.getVersionCode(getContext());
        // Turns the integer version code into a dotted name built from its last three decimal
        // digits, one digit per part; for example, 123 gives (123/100)%10=1, (123/10)%10=2 and
        // 123%10=3, so "1.2.3".
        String versionName = (versionCode / 100)%10 + "." + (versionCode / 10)%10 + "." + versionCode%10;
        Log.v("", "getUpgradeInfo version =" + versionName);
        //升级检查
        presenter.getUpgradeInfo(versionName);
        return rootView;
    }

    /**
     * 点击header
     * @param v
     */
    private void onTopClick(View v) {
        // A tap on the header's top area opens the assessment statistics screen.
        Navigate.openAssessmentStatistical(getContext());
    }

    /**
     *  HomeAdapter 中页面item点击回调
     */
    private void onContentClick(int position, View v, AndaMessageEntity messageEntity) {
        Log.v("", "HomeAdapter PhoneUtil.skip R.id.layout_content");
        // The tap is ignored while isFastClick returns true.
        if (!isFastClick()) {
            handleMessageClick(messageEntity);
        }
    }

    /**
     * HomeAdapter 中删除item回调
     * @param position
     * @param v
     * @param messageEntity
     */
    private void onDeleteClick(int position, View v, AndaMessageEntity messageEntity) {
        Log.v("", "PhoneUtil.skip R.id.iv_delete");
        // The deletion is passed to the presenter rather than applied to the adapter directly.
        presenter.removeMessage(messageEntity);
    }

    final void refreshData() {
        presenter.refresh();
    }

    @ Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @ Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view is torn down here, so the presenter is detached to stop it calling back
        // into views that no longer exist.
        presenter.onDetach();
    }

    /**
     * 页面启动注入
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // HomeModule receives this fragment as the view, so the presenter built by the component
        // calls back into this instance.
        DaggerHomeComponent.builder()
                .appComponent(getDaggerComponent())
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    // --------------------- Contract interface--------------------

    /**
     * 显示目前页面
     * @param vo
     */
    @Override
    public void showHomePage(HomePageVO vo) {
        // All three sections start hidden, and each one is shown only when its data is present.
        // mLayoutMore wraps the order and dispatch rows, so it is shown when either of them is.
        int showOrder = View.GONE;
        int showMore = View.GONE;
        int showDispatch = View.GONE;
        // Concatenating with "" makes a string for setText, so the int setText overload, which
        // would read the number as a resource id, is never used.
        viewHolder.mTvLeft.setText("" + TypeUtil.getValue(vo.orderCount, 0));
        viewHolder.mTvRight.setText(vo.getStrOrderIncome());
        String stuOnlineDate = vo.getStrOnlineTime();
        //已经出车就显示出车时间
        String topStr = formatTopTime(vo.systemTime);
        // The online time is added after the date only when it is non-empty.
        if (!TextUtils.isEmpty(stuOnlineDate)) {
            topStr += " 已出车" + stuOnlineDate;
        }
        viewHolder.mTvTopInfo.setText(topStr);
        if (vo.orderDetailBean != null) {
            //即将开始时间
            String strTime = "即将开始：" + DateUtil.formatDateSafe(new Date(vo.orderDetailBean.getDepartTime()), "HH:mm");
            showMore = View.VISIBLE;
            showOrder = View.VISIBLE;
            viewHolder.mTvTime.setText(strTime);
            viewHolder.mTvStart.setText(vo.orderDetailBean.getOriginAddress());
            viewHolder.mTvEnd.setText(vo.orderDetailBean.getDestAddress());
            // The listener is set again on each call, so it always holds the latest vo.
            viewHolder.mLayoutOrder.setOnClickListener(v -> onOrderClick(vo, v));
        }
        if (vo.driverDispatchLog != null) {
            showMore = View.VISIBLE;
            showDispatch = View.VISIBLE;
            viewHolder.mLayoutDispatch.setOnClickListener(v -> onDispatchClick(v));
        }
        // The visibilities are applied only after both checks, so a section left over from an
        // earlier call is hidden again.
        viewHolder.mLayoutMore.setVisibility(showMore);
        viewHolder.mLayoutOrder.setVisibility(showOrder);
        viewHolder.mLayoutDispatch.setVisibility(showDispatch);
    }

    /**
     * 点击订单
     * @param vo
     */
    private void onOrderClick(HomePageVO vo, View v) {
        if (!isFastClick()) {
            presenter.openOrder(vo.orderDetailBean.uuid);
        }
    }

    /**
     * 点击调度
     * @param v
     */
    private void onDispatchClick(View v) {
        if (!isFastClick()) {
            // With no dispatch data in the presenter, the tap hides the dispatch row instead of
            // navigating. The wrapping mLayoutMore is hidden too only when the order row is also
            // not visible, so an empty container is not left on screen.
            if (presenter.getDispatchVO() == null) {
                if (viewHolder.mLayoutOrder.getVisibility() == View.VISIBLE) {
                    hideViews(viewHolder.mLayoutDispatch);
                } else {
                    hideViews(viewHolder.mLayoutDispatch, viewHolder.mLayoutMore);
                }
            } else {
                // Opens the dispatch screen with the presenter's dispatch data.
                DispatchActivity.start(getContext(), presenter.getDispatchVO());
            }
        }
    }

    /**
     * 隐藏加载框
     */
    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 跳转到订单页面
     * @param order
     */
    @Override
    public void navigateToOrder(OrderVO order) {
        Navigate.openOrderByStatus(getContext(), order);
    }

    /**
     * 显示网络差的消息
     * @param isDisconnected
     */
    @Override
    public void showNetworkNotice(boolean isDisconnected) {
        // The network notice is visible only while the connection is reported as lost.
        int visibility = View.GONE;
        if (isDisconnected) {
            visibility = View.VISIBLE;
        }
        mLayoutNotice.setVisibility(visibility);
        Log.v("", "showNetworkNotice disconnect=" + isDisconnected);
    }

    @Override
    public void showMessages(List<AndaMessageEntity> messageList) {
        // Replaces the adapter's whole list with the presenter's messages.
        adapter.setAll(messageList);
    }

    @Override
    public void removeMessage(AndaMessageEntity messageEntity) {
        adapter.removeItem(messageEntity);
    }

    @Override
    public void clearMessages() {
        // Clearing is done by passing null to setAll.
        adapter.setAll(null);
    }

    @Override
    public void openWebPage(String url, String title) {
        WebActivity.start(getContext(), url, title);
    }

    private SweetAlertDialog ongoingDialog;

    /**
     * Dismisses the ongoing-order dialog and drops the reference, so repeated calls are harmless.
     */
    private void dismissOngoingDialog() {
        if (ongoingDialog != null) {
            ongoingDialog.dismiss();
            ongoingDialog = null;
        }
    }

    /**
     * 显示正在进行中的订单
     * @param orderUuid
     */
    @Override
    public void showOngoingOrderDialog(String orderUuid) {
        // Keeps at most one ongoing-order dialog on screen.
        dismissOngoingDialog();
        ongoingDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("您有订单仍在进行中")
                .setConfirmText("继续订单")
                .showCancelButton(false)
                .setConfirmClickListener(sDialog -> onContinueOrderClick(orderUuid, sDialog));
        // The dismiss listener resets the ongoing flag, and the flag is set to true after show. So
        // it stays true only while this dialog is open, however the dialog is closed.
        ongoingDialog.setOnDismissListener(HomeFragment::onOngoingDismiss);
        ongoingDialog.show();
        HomeOngoingUtil.setOngoing(true);
    }

    /**
     * Dismissing first also fires onOngoingDismiss, which clears the ongoing flag before the order
     * opens. The result of isFastClick is not used here.
     */
    final void onContinueOrderClick(String orderUuid, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        isFastClick();
        presenter.openOrder(orderUuid);
    }

    private static void onOngoingDismiss(DialogInterface dialogInterface) {
        HomeOngoingUtil.setOngoing(false);
    }

    /**
     * 显示过出发时间的
     * @param orderUuid
     */

    @Override
    public void showOverdueDialog(String orderUuid) {
        // The cancel button ("查看订单") opens the order, and the confirm button ("现在出发") asks the
        // presenter to start it now. This dialog is not kept in a field.
        new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("您有订单已过出发时间，请立即处理")
                .setCancelText("查看订单")
                .setConfirmText("现在出发")
                .showCancelButton(true)
                .setCancelClickListener(sDialog -> onViewOrderClick(orderUuid, sDialog))
                .setConfirmClickListener(sDialog -> onStartNowClick(orderUuid, sDialog))
                .show();
    }

    private void onViewOrderClick(String orderUuid, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        isFastClick();
        presenter.openOrder(orderUuid);
    }

    private void onStartNowClick(String orderUuid, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        isFastClick();
        presenter.startNow(orderUuid);
    }

    /**
     * 显示快开始时间
     * @param orderUuid
     */

    @Override
    public void showDepartSoonDialog(String orderUuid) {
        // The cancel button only closes the dialog, and the confirm button opens the order through
        // the presenter.
        new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("您有订单即将开始，请做好接驾准备")
                .setCancelText("我知道了")
                .setConfirmText("查看订单")
                .showCancelButton(true)
                .setCancelClickListener(HomeFragment::dismissDialog)
                .setConfirmClickListener(sweetAlertDialog -> onConfirmOrderClick(orderUuid, sweetAlertDialog))
                .show();
    }

    private static void dismissDialog(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }

    private void onConfirmOrderClick(String orderUuid, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        isFastClick();
        presenter.openOrder(orderUuid);
    }

    /**
     * 处理点击笑消息
     * @param messageEntity
     */
    @Override
    public void handleMessageClick(AndaMessageEntity messageEntity) {
        // A null message is ignored.
        if (messageEntity == null) {
            return;
        }
        // A link URL takes priority over the message type. The page title falls back to "系统消息"
        // when the message has none, and the message is then removed.
        if (!TextUtils.isEmpty(messageEntity.getLinkUrl())) {
            String title = TextUtils.isEmpty(messageEntity.getTitle()) ? "系统消息" : messageEntity.getTitle();
            WebActivity.start(getContext(), messageEntity.getLinkUrl(), title);
            presenter.removeMessage(messageEntity);
        } else if (messageEntity.getType() != null) {
            // getType is checked for null above, so unboxing it here cannot throw. Types other
            // than 1, 2, 4, 5 and 6 do nothing.
            switch (messageEntity.getType()) {
                case 1:
                    MessageDetailActivity.start(getContext(), messageEntity.getTitle(), messageEntity.getContent());
                    presenter.removeMessage(messageEntity);
                    break;
                case 2:
                    Navigate.openFeedback(getContext());
                    break;
                case 4:
                    // Type 4 is passed to the presenter with its order uuid, and only when that
                    // uuid is non-empty. Unlike types 1 and 6, it is not removed here.
                    if (!TextUtils.isEmpty(messageEntity.getOrderUuid())) {
                        presenter.handleOrderMessage(messageEntity.getOrderUuid(), messageEntity);
                    }
                    break;
                case 5:
                    Navigate.openBill(getContext());
                    break;
                case 6:
                    // Type 6 opens the wallet and removes the message only when the message
                    // carries an order uuid.
                    if (!TextUtils.isEmpty(messageEntity.getOrderUuid())) {
                        Navigate.openWallet(getContext());
                        presenter.removeMessage(messageEntity);
                    }
                    break;
            }
        }
    }


    /**
     * 显示更新dialog
     * @param upgradeEntity
     */
    @Override
    public void showUpgradeDialog(UpgradeEntity upgradeEntity) {
        // A null result is logged and no dialog is shown.
        if(upgradeEntity == null) {
            Log.v("", "downLoadApp getUpgradeInfo info is null");
            return;
        }
        //不需要更新
        if(upgradeEntity.getUpdate() != 1) {
            return;
        }
        //需要强制更新
        if(upgradeEntity.getForceFlag() == 1) {
            // The forced dialog passes null for the cancel text and has no ignore check, so it
            // appears every time it is offered.
            new VersionUpGradeDialog(getContext(), null, "立即更新", upgradeEntity, null)
                    .setCancelClickListener(HomeFragment::dismissForceUpgradeDialog)
                    .setConfirmClickListener(sweetAlertDialog -> startForceUpgrade(upgradeEntity, sweetAlertDialog))
                    .show();
        } else {
            //非强制更新
            SP sp = SP.getInstance(getContext());
            String versionNo = "";
            // The optional update is skipped when the version number saved under
            // IGNORE_UPDATE_CHECK is non-empty and equals the offered version number. If SP
            // returns null, the dialog is shown anyway.
            if(sp != null) {
                versionNo = sp.getString("IGNORE_UPDATE_CHECK", "");
                if(!TextUtils.isEmpty(versionNo) && versionNo.equals(upgradeEntity.getVersionNo())) {
                    return;
                }
            }
            new VersionUpGradeDialog(getContext(), "暂不更新", "立即更新", upgradeEntity, null)
                    .setCancelClickListener(HomeFragment::dismissUpgradeDialog)
                    .setConfirmClickListener(sweetAlertDialog -> startUpgrade(upgradeEntity, sweetAlertDialog))
                    .show();
        }

    }

    /**
     * 强制升级
     * @param dialog
     */
    private static void dismissForceUpgradeDialog(ExSweetAlertDialog dialog) {
        dialog.dismiss();
    }

    private void startForceUpgrade(UpgradeEntity upgradeEntity, ExSweetAlertDialog sweetAlertDialog) {
        String url = upgradeEntity.getAndroidBaseUrl() + upgradeEntity.getAndroidFileName();
        Log.v("'", "getUpgradeInfo url=" + url);
        if (!TextUtils.isEmpty(url)) {
            // The listener is only ever attached to the VersionUpGradeDialog built in
            // showUpgradeDialog, which is why this cast holds. The dialog is handed to downloadApk
            // together with the URL.
            UpgradeManager.getInstance().downloadApk(getContext(), url, (VersionUpGradeDialog) sweetAlertDialog);
        }
    }

    /**
     * 可忽略的升级
     * @param dialog
     */

    private static void dismissUpgradeDialog(ExSweetAlertDialog dialog) {
        dialog.dismiss();
    }

    private void startUpgrade(UpgradeEntity upgradeEntity, ExSweetAlertDialog sweetAlertDialog) {
        String url = upgradeEntity.getAndroidBaseUrl() + upgradeEntity.getAndroidFileName();
        Log.v("'", "getUpgradeInfo update url=" + url);
        if (!TextUtils.isEmpty(url)) {
            // Same download path as the forced case; only the dialog's cancel button differs.
            UpgradeManager.getInstance().downloadApk(getContext(), url, (VersionUpGradeDialog) sweetAlertDialog);
        }
    }

    /**
     *  订单金额的text
     *  在header页右侧显示
     * @param isDepend
     */
    @Override
    public void showIncomeTag(boolean isDepend) {
        // Chooses between the two income labels on the header's right side.
        int resId = isDepend ? R.string.home_tag_income_isdepend : R.string.home_tag_income;
        viewHolder.mTvRightTag.setText(resId);
    }

    /**
     * 显示调度信息
     * @param address
     * @param distance
     */
    @Override
    public void showDispatchInfo(String address, Integer distance) {
        String strDistance = "";
        // A null, zero or negative distance leaves the text empty. Below 1000 it is shown in
        // metres, so 850 gives "850米". From 1000 up it is divided into kilometres, so 1500 becomes
        // 1.5, which NumberUtil.formatDecimal formats before "公里" is added.
        if (distance != null && distance > 0) {
            if (distance < 1000) {
                strDistance = distance  + "米";
            } else {
                double kilometer = distance * 1.0 / 1000;
                strDistance = NumberUtil.formatDecimal(kilometer, false) + "公里";
            }
        }
        // The address and the distance text fill the dispatch_home_msg format string.
        viewHolder.mTvDispatch.setText(getResources().getString(R.string.dispatch_home_msg, address, strDistance));
    }

    @Override
    public void showDispatchComplete(String content) {
        // The previous dispatch dialog is closed before the field is replaced, so only the newest
        // one stays open.
        if (dispatchDialog != null) {
            dispatchDialog.dismiss();
        }
        dispatchDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("完成调度")
                .setContentText(content)
                .setConfirmText("我知道了")
                .setConfirmClickListener(HomeFragment::dismissSweetDialog);
        // This dialog can also be closed by touching outside it.
        dispatchDialog.setCanceledOnTouchOutside(true);
        dispatchDialog.show();
    }

    private static void dismissSweetDialog(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }


    /**
     * 显示离线dialog
     * @param status
     */
    @Override
    public void showOfflineDialog(String status) {
        // Keeps at most one offline dialog on screen.
        dismissOfflineDialog();
        offlineDialog = new OfflineHomeDialog(getContext(), status, this::onOfflineOptionClick);
        offlineDialog.show();
    }

    private void onOfflineOptionClick(View view) {
        // tv1 opens the offline screen with 0, and tv2 and tv3 report the driver's choice to the
        // presenter. Every option, including an unknown id, then closes the dialog.
        switch (view.getId()) {
            case R.id.tv1:
                OfflineActivity.start(getContext(), 0);
                break;
            case R.id.tv2:
                presenter.remindOfflineLater();
                break;
            case R.id.tv3:
                presenter.neverRemindOffline();
                break;
            default:
                break;
        }
        dismissOfflineDialog();
    }
    private void dismissOfflineDialog() {
        if (offlineDialog != null) {
            offlineDialog.dismiss();
            offlineDialog = null;
        }
    }

    /**
     * 显示日期
     * @param time
     * @return
     */
    private String formatTopTime(Long time) {
        // A null or non-positive time falls back to the device clock. The result is the month and
        // day in the "MM月dd日" pattern, followed by the weekday.
        Long timeMills = time != null && time > 0L? time : System.currentTimeMillis();
        String timeText = DateUtil.formatWithPattern("MM月dd日", timeMills);
        return timeText + " " + DateUtil.getWeekday(new Date(timeMills));
    }

///--------------------Holder view --------------------------------------
    /**
     * 绑定布局subview
     */

    static class ViewHolder {
        @BindView(R.id.tvTopInfo)//日期
        TextView mTvTopInfo;
        @BindView(R.id.tv_left)//订单数
        TextView mTvLeft;
        @BindView(R.id.tv_left_tag)
        TextView mTvLeftTag;
        @BindView(R.id.tv_right)//金额
        TextView mTvRight;
        @BindView(R.id.tv_right_tag)
        TextView mTvRightTag;
        @BindView(R.id.layout_top)//点击查看accessment
        LinearLayout mLayoutTop;
        @BindView(R.id.tv_time)//将要开始时间比如即将开始：09:10
        TextView mTvTime;
        @BindView(R.id.tv_start)
        TextView mTvStart;
        @BindView(R.id.tv_end)
        TextView mTvEnd;
        @BindView(R.id.layout_order)
        LinearLayout mLayoutOrder;
        @BindView(R.id.layout_more)
        LinearLayout mLayoutMore;
        @BindView(R.id.tv_dispatch)
        TextView mTvDispatch;
        @BindView(R.id.layout_dispatch)
        LinearLayout mLayoutDispatch;
        /**
         * Binding goes through the generated ViewBinding, which throws if any header view is
         * missing, so a built holder has every field set.
         */
        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    void bindFatherView(){
        // Binds the fragment's own @BindView fields (notice, list, refresh layout) against
        // rootView.
        ButterKnife.bind(this, rootView);
    }

    /**
     * 点击头
     * @param viewHolder
     */
    void bindHeadView(ViewHolder viewHolder){
        viewHolder.mLayoutTop.setOnClickListener(v -> onTopClick(v));
        // Shows the device date until showHomePage replaces it with the server-based text.
        viewHolder.mTvTopInfo.setText(formatTopTime(System.currentTimeMillis()));
    }



    void bindListViewAdpter(){
        // Child clicks are registered by view id. The adapter hands back an untyped entity, which
        // is cast to AndaMessageEntity before being routed to the content or delete handler.
        adapter.setOnChildClickListener(R.id.layout_content, (pos, v, dataEntity) -> {
            onContentClick(pos, v, (AndaMessageEntity)dataEntity);
        });
        adapter.setOnChildClickListener(R.id.iv_delete,  (pos, v, dataEntity) -> {
            onDeleteClick(pos, v, (AndaMessageEntity)dataEntity);
        });
    }
}
