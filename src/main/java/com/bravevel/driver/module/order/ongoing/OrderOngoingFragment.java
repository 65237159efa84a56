/*
 * Runs the driver's screen for an order in progress. It binds the views, passes the order from its
 * arguments to an injected presenter, and draws whatever order state, price, route figures and
 * dialogs the presenter pushes back through the view contract. Injection happens in onAttach,
 * before onCreateView calls presenter.startOngoing, and lifecycle callbacks are forwarded to the
 * presenter. The navigation target lives in currentLatLng: it comes from the order's sub-status, a
 * changed pickup address can replace it, and a revised destination replaces both. Each new target
 * is posted on the EventBus as a MapEvent. When the order leaves the handled sub-statuses, the
 * fragment opens another screen and finishes the activity.
 */
package com.bravevel.driver.module.order.ongoing;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.ReviseDestEntity;
import com.bravevel.driver.dialog.ReviseDestDialog;
import com.bravevel.driver.dialog.SafeCenterDialog;
import com.bravevel.driver.event.MapEvent;
import com.bravevel.driver.module.amap.navi.SingleRouteCalculateActivity;
import com.bravevel.driver.module.main.MainActivity;
import com.bravevel.driver.module.main.safecenter.SafeCenterActivity;
import com.bravevel.driver.module.main.safecenter.SafeViewType;
import com.bravevel.driver.module.main.safecenter.liaison.LiaisonActivity;
import com.bravevel.driver.module.order.ongoing.dagger.DaggerOrderOngoingComponent;
import com.bravevel.driver.module.order.ongoing.dagger.OrderOngoingModule;
import com.bravevel.driver.module.order.price.PriceDetailActivity;
import com.bravevel.driver.module.vo.AddressVO;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.sound.SoundUtils;
import com.bravevel.driver.util.Navigate;
import com.bravevel.driver.util.SpeechUtil;
import com.bravevel.driver.widget.slide.SlideView;
import com.bravevel.utils.NumberUtil;
import com.bravevel.utils.PhoneUtil;
import com.bravevel.utils.ToastUtil;
import com.bravevel.utils.TypeUtil;
import com.bravevel.view.HeadView;
import com.bravevel.view.dialog.ExSweetAlertDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OrderOngoingFragment extends BaseFragment implements OrderOngoingContract.View {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.tv_top_start)
    TextView mTvTopStart;
    @BindView(R.id.tv_top_more)
    TextView mTvTopMore;
    @BindView(R.id.tv_late_time)
    TextView mTvLateTime;
    @BindView(R.id.tv_top_phone)
    TextView mTvTopPhone;
    @BindView(R.id.tv_phone)
    ImageView mTvPhone;
    @BindView(R.id.tv_navigate)
    ImageView mTvNavigate;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.layout_sub)
    LinearLayout mLayoutSub;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.slide_view)
    SlideView mSlideView;
    @BindView(R.id.tv_emulator)
    Button mTvEmulator;
    @BindView(R.id.tv_break)
    Button mTvBreak;
    @BindView(R.id.tv_late)
    TextView mTvLate;

    @Inject
    OrderOngoingPresenter presenter;

    /**
     * Starts true and is flipped by the iv_traffic button, which posts the new value in MapEvent
     * 101.
     */
    boolean trafficOn = true;//路况可视
    private ExSweetAlertDialog progressDialog;
    /**
     * Armed from the REPORT argument and again when the passenger gets on. showRouteCount uses it
     * to speak the route once and then clears it, so each arming gives exactly one announcement.
     */
    boolean reportMode;
    /**
     * Built by showRouteCount from the latest distance and time. It stays empty until a pair of
     * figures arrives that is not the skipped first all-zero pair.
     */
    String naviText = "";
    boolean emulatorOn;//是否开启了虚拟行驶
    boolean breakOn;

    /**
     * Starts at 0. showOrder compares it with the incoming sub-status to decide whether
     * changedAddress survives.
     */
    int lastSubStatus;
    /**
     * Set by showAddress. It is kept across the step from 20200 to 20300 and cleared on any other
     * sub-status change.
     */
    AddressVO changedAddress;
    private ReviseDestDialog reviseDialog;
    private SafeCenterDialog safeCenterDialog;
    private String orderUuid;
    /**
     * Read by openNavigation. showOrder and showArrived recompute it with this precedence:
     * revisedAddress first, then changedAddress, then the sub-status target.
     */
    LatLng currentLatLng;//当前订单目标的起点或终点
    double price;//当前预估价格

    /**
     * Set by showEndAddress and cleared only when the driver refuses a revision. While set, it
     * overrides the shown address, the target and the destination sent to the map.
     */
    private AddressVO revisedAddress;//修改后的终点地址

    /**
     * Packs the three values under the keys that onCreateView reads back; isDestinationOn becomes
     * the initial reportMode.
     */
    public static OrderOngoingFragment newInstance(String orderUUid, OrderVO vo, boolean isDestinationOn) {
        OrderOngoingFragment fragment = new OrderOngoingFragment();
        Bundle arguments = new Bundle();
        arguments.putString("ORDER_UUID", orderUUid);
        arguments.putSerializable("ORDER_VO", vo);
        arguments.putBoolean("REPORT", isDestinationOn);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_ongoing, container, false);

        ButterKnife.bind(this, rootView);

        // A missing REPORT key yields false, so nothing is spoken until the passenger gets on.
        reportMode = getArguments().getBoolean("REPORT", false);

        // orderUuid is kept only for the alarm entry of the safe center. The presenter receives
        // the id and the serialized order directly from the arguments.
        orderUuid = getArguments().getString("ORDER_UUID");
        presenter.startOngoing(getArguments().getString("ORDER_UUID"),
                (OrderVO) getArguments().getSerializable("ORDER_VO"));

        // Completing the slide calls onSlideComplete, which asks the presenter to advance the
        // order. onResume and showOrder reset the slider afterwards.
        mSlideView.setOnSlideListener(this::onSlideComplete);//行程滑块

        mHeadView.setLeftVisibility(false);
        // The header's right text opens the order detail for the presenter's current order.
        mHeadView.getRightTextView().setOnClickListener(this::onNavigateClick);

        return rootView;
    }

    private void onNavigateClick(View view) {
        Navigate.openOrderDetail(getContext(), presenter.getOrderUuid(), presenter.getOrder());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the component with this fragment as the view. presenter stays null until this
        // runs, and onCreateView relies on it.
        DaggerOrderOngoingComponent.builder()
                .appComponent(getDaggerComponent())
                .orderOngoingModule(new OrderOngoingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The fragment never calls restoreState itself; whoever holds the saved bundle passes it
        // in.
        presenter.saveState(outState);
    }

    public void restoreState(Bundle savedInstanceState) {
        presenter.restoreState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v(OrderOngoingFragment.class.getSimpleName(), " onResume " );
        // If the safe center dialog is open when the screen returns, refresh is called so that
        // showDriver can update the dialog.
        presenter.onStart();
        if (safeCenterDialog != null && safeCenterDialog.isShowing()){
            presenter.refresh();
        }
        // Any half-dragged slider returns to its start on each resume.
        resetSlider();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The revise countdown is restarted on stop and is cancelled only in onDestroy or when a
        // revise dialog is answered or replaced.
        presenter.restartReviseCountdown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroyOngoing();
    }

    boolean destroyed;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // speakNaviInfo checks this flag, so speech callbacks still queued on a Handler do nothing
        // after destruction.
        destroyed = true;
        presenter.cancelReviseCountdown();
    }

    @Override
    public boolean isSimulateNavi() {
        return false;
    }

    @Override
    public void showMessage(String message) {
        // navigatedToMain makes repeated messages open MainActivity and finish the activity only
        // once.
        if (!navigatedToMain) {
            navigatedToMain = true;
            MainActivity.startWithNotice(getContext(), message);
            getActivity().finish();
        }
    }

    @Override
    public void showSecretNumber(String string) {
        Log.v("", " encryptionMobile showHidePhoneNumb nummber =" + string);
        ExSweetAlertDialog sweetAlertDialog = new ExSweetAlertDialog(getContext());
        sweetAlertDialog.setCancelText("取消");
        sweetAlertDialog.setConfirmText("呼叫");
        sweetAlertDialog.setTitleText("号码获取成功");
        sweetAlertDialog.setContentText(string);
        // Confirming dismisses the dialog and dials the number just received; no cancel listener
        // is set here.
        sweetAlertDialog.setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                PhoneUtil.dial(getContext(), string);
            }
        });
        sweetAlertDialog.show();
    }

    @Override
    public void showDriver(DriverEntity driverEntity) {
        // Updates only a safe center dialog that already exists; a null entity or a missing dialog
        // is ignored.
        if (driverEntity != null && safeCenterDialog != null){
            safeCenterDialog.updateSafeInfo(driverEntity.realTimeLocation, driverEntity.driverContact);
        }
    }

    @Override
    public void resetSlider() {
        mSlideView.reset();
    }

    @Override
    public void closePage() {
        getActivity().finish();
    }

    @Override
    public void onArrivedAtPickup(OrderVO order) {
        SoundUtils.getInstance().playSound(R.raw.speech_order_arrive_start);
        showOrder(order);
    }

    @Override
    public void toggleBreak() {
        breakOn = !breakOn;
        mTvBreak.setText(breakOn ? R.string.navi_break_close : R.string.navi_break_open);
    }

    private String buildDescriptionStub(String amountDesc) {
        return null;
    }

    @Override
    public void showTitle(SpannableStringBuilder titleDesc) {
        mTvLateTime.setText(titleDesc);
    }

    @Override
    public void showProgress(int sec) {
        Log.v("", "startReviseSec frag sec=" + sec);
        // One countdown tick. At zero or below with the dialog open, the dialog is dismissed and
        // the revision is answered as accepted, the same answer as onReviseAccepted. Otherwise the
        // button label is updated, e.g. sec = 12 gives "同意（12s）". Ticks with no dialog open change
        // nothing.
        if (sec <= 0 && reviseDialog != null){
            reviseDialog.dismiss();
            reviseDialog = null;
            presenter.answerReviseDest("", true);
        }else {
            if (reviseDialog != null){
                reviseDialog.getSubmitView().setText("同意（" + sec + "s）");
            }
        }
    }

    @Override
    public void showSecretNumberProgress() {
        // This progress dialog covers the privacy-number request. hideSecretNumberProgress
        // dismisses it.
        progressDialog = new ExSweetAlertDialog(getContext(), ExSweetAlertDialog.AlertDialogType.PROGRESS_TYPE);
        progressDialog.setConfirmText("确定");
        progressDialog.setTitleText("号码获取");
        progressDialog.setContentText("隐私号码获取中...");
        progressDialog.show();
    }

    @Override
    public void hideSecretNumberProgress() {
        // The dialog is dismissed but the field keeps its reference until the next
        // showSecretNumberProgress replaces it.
        if (progressDialog != null){
            progressDialog.dismiss();
        }
    }

    @Override
    public void startNavigation() {
        // The emulator and break buttons are visible only between startNavigation and
        // dismissNavigation.
        mTvEmulator.setVisibility(View.VISIBLE);
        mTvBreak.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissNavigation() {
        mTvEmulator.setVisibility(View.GONE);
        mTvBreak.setVisibility(View.GONE);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
    }

    @Override
    public void toggleEmulator() {
        emulatorOn = !emulatorOn;
        mTvEmulator.setText(emulatorOn ? R.string.navi_emulator_close : R.string.navi_emulator_open);
    }

    @Override
    public void playOngoingNotice() {
        SoundUtils.getInstance().playSound(R.raw.order_ongoing_notice);
    }

    boolean navigatedToMain;

    @Override
    public void onArrivedAtDest(String status, OrderVO order) {
        // Opens the price calculation screen for the given order and closes this screen.
        SoundUtils.getInstance().playSound(R.raw.speech_order_arrive_end);
        Navigate.openPriceByCalculation(getContext(), order);
        getActivity().finish();
    }

    @Override
    public void showPrice(double price) {
        // The value is stored for the price detail screen. Zero or less shows the placeholder; for
        // example, 23.5 shows formatPrice(23.5) followed by "元".
        this.price = price;
        if (price <= 0) {
            mTvPrice.setText("计价中");
        } else {
            mTvPrice.setText(NumberUtil.formatPrice(price) + "元");
        }
    }

    @Override
    public void showAddress(AddressVO addressStr) {
        // An address without coordinates is ignored entirely, so the previous target and label
        // stay as they are.
        if (addressStr.getLatLng() != null){
            changedAddress = addressStr;
            Log.v("" , "mTvTopStart mChangedAddr=" + changedAddress.getAddress());
            mTvTopStart.setText(changedAddress.getAddress());
            currentLatLng = changedAddress.getLatLng();
            EventBus.getDefault().post(new MapEvent(105, currentLatLng));
        }
    }

    @Override
    public void onPassengerGotOn(OrderVO order) {
        // Uses "目的地" when the order or its destination is missing. reportMode is set so that the
        // next route figures are spoken before showOrder redraws.
        String address = "目的地";
        if (order != null && !TextUtils.isEmpty(order.destAddress)) {
            address = order.destAddress;
        }
        SpeechUtil.speakText(getContext(), getResources().getString(R.string.speech_order_passenger_geton, address));
        reportMode = true;
        showOrder(order);
    }

    @Override
    public void openNavigation() {
        // The route screen starts only when both the driver position and a target are known;
        // otherwise a toast names the missing one.
        LatLng driver = presenter.getLatLng();
        if (driver == null) {
            toast("未获取到您当前的坐标 " + 4 + "，请去 “设置”-“应用”-“权限管理” 中允许“示例司机”访问位置权限");
        } else if (currentLatLng == null){
            toast("未获取到导航目的地坐标");
        }else {
            SingleRouteCalculateActivity.start(getContext(), driver, currentLatLng);
        }
    }

    @Override
    public void showRouteCount(Integer distance, Integer time) {
        Log.v("", "postNaviInfo onGoing setNaviInfoDisplay distance=" + distance + ", time=" + time);
        String strDistance, strTime;

        if (distance == null) {
            strDistance = getResources().getString(R.string.order_navi_distance_calculating);
        } else {
            //获取到的是米
            double km = (distance * 1.0) / 1000.0;
            strDistance = NumberUtil.formatDecimal(km, false) + "公里";
        }
        if (time == null) {
            strTime = getResources().getString(R.string.order_navi_time_calculating);
        } else {
            //获取到的是秒
            int minute = secondsToMinutes(time);
            strTime = minute + "分钟";
        }
        mTvLeft.setText(strDistance);
        mTvRight.setText(strTime);
        Log.v("", "postNaviInfo onGoing setNaviInfoDisplay VIEW_NaviInfoUpdate strDistance=" + strDistance + ", strTime=" + strTime);

        // Nothing is spoken or stored until both figures are known.
        if (distance != null && time != null){
            // Only the first all-zero pair is skipped, because arrivalCount becomes 1 after it.
            // Later zero pairs build naviText as usual.
            if (arrivalCount == 0 && distance == 0 && time == 0){
                arrivalCount++;
            }else {
                naviText = "距离" + strDistance + "，预计需要" + strTime;
                // reportMode is cleared before speaking, so later updates refresh naviText
                // silently.
                if (reportMode) {
                    reportMode = false;
                    speakNaviInfo();
                }
            }
        }
    }

    /**
     * While other speech is playing, this retries every 2 s through speakNaviInfoDelayed. While
     * navigating, it adds the seat-belt reminder. Otherwise it speaks the plain text after 600 ms
     * through speakRouteInfo.
     */
    private void speakNaviInfo() {
        if (destroyed)
            return;
        if (SpeechUtil.isSpeaking2(getContext())) {
            // new Handler() binds to the calling thread's looper, so the retry runs on that same
            // thread.
            new Handler().postDelayed(this::speakNaviInfoDelayed, 2000);
        } else {
            if (presenter.isNavigating()) {
                SpeechUtil.speakText(getContext(), naviText + "，请提醒乘客系好安全带");
            } else {
                new Handler().postDelayed(this::speakRouteInfo, 600L);
            }
        }
    }

    void speakRouteInfo() {
        SpeechUtil.speakText(getContext(), naviText);
    }

    void speakNaviInfoDelayed() {
        speakNaviInfo();
    }

    /**
     * Starts at 0 and is incremented at most once, by the zero-skip in showRouteCount.
     */
    int arrivalCount;
    @Override
    public void showArrived(OrderVO order) {

        LatLng destOriginLatLng;
        // 20200 and 20300 target the origin; 20400 and every other value target the destination.
        switch (order.subStatus){
            case 20200:
                destOriginLatLng = order.getOriginLatLng();
                break;
            case 20300:
                destOriginLatLng = order.getOriginLatLng();
                break;
            case 20400:
                destOriginLatLng = order.getDestLatLng();
                break;
            default:
                destOriginLatLng = order.getDestLatLng();
                break;
        }
        // Same precedence as showOrder: the revised destination beats the changed address, which
        // beats the sub-status target.
        currentLatLng = changedAddress != null ? changedAddress.getLatLng() : destOriginLatLng;
        currentLatLng = revisedAddress != null ? revisedAddress.getLatLng() : currentLatLng;
        EventBus.getDefault().post(new MapEvent(105, currentLatLng));
        // The presenter receives the chosen coordinates as text after the map event has been
        // posted.
        presenter.handleMessage("retryNavi-------latLng = " + currentLatLng.toString());
    }

    /**
     * Rounds half up at 30 s: 89 s is 1 min 29 s and gives 1, while 90 s is 1 min 30 s and gives
     * 2.
     */
    private int secondsToMinutes(int time) {
        int minute = time / 60;
        int second = time % 60;
        return (second < 30) ? minute : minute + 1;
    }

    @OnClick({R.id.tv_phone, R.id.tv_price, R.id.iv_traffic,
            R.id.iv_location, R.id.tv_emulator, R.id.iv_safe_icon,
            R.id.tv_break, R.id.tv_late, R.id.tv_top_start, R.id.tv_navigate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone:
                // When no anonymous-call notice is due, the number is requested right away.
                // Otherwise the notice must be confirmed first.
                if (!presenter.shouldShowAnonymousNotice()) {
                    presenter.requestSecretNumber(getArguments().getString("ORDER_UUID"));
                }else {
                    // Cancel only closes the dialog. Confirm goes through onCancelCallConfirm,
                    // which closes it and requests the number.
                    new SweetAlertDialog(rootView.getContext(), 0)
                            .setTitleText("匿名联系")
                            .setContentText("为保护双方隐私，您与乘客将通过匿名小号联系，无法得知对方真实号码")
                            .setCancelText("取消")
                            .setConfirmText("拨号")
                            .showCancelButton(true)
                            .setCancelClickListener(sDialog -> ((Dialog) sDialog).dismiss())
                            .setConfirmClickListener(this::onCancelCallConfirm)
                            .show();
                }
                break;
            case R.id.tv_price:
                // Passes the last price given to showPrice, which is 0 until the presenter reports
                // one.
                PriceDetailActivity.start(getContext(), presenter.getOrderUuid(), true, price, presenter.getBusiUuid());
                break;
            case R.id.iv_traffic:
                trafficOn = !trafficOn;
                EventBus.getDefault().post(new MapEvent(101, trafficOn));
                break;
            case R.id.iv_location:
                EventBus.getDefault().post(new MapEvent(103));
                break;
            case R.id.tv_emulator:
                toggleEmulator();
                break;
            case R.id.iv_safe_icon:
                showSafeCenter(presenter.getDriver());
                break;
            case R.id.tv_break:
                toggleBreak();
                break;
            case R.id.tv_late:
                // isFastClick drops rapid repeat taps so late billing is not started twice.
                if (isFastClick()) {
                    return;
                }
                presenter.startLateBilling();
                break;
            case R.id.tv_top_start:
                Log.v("", "select_Address tv_top_start"  );
                break;
            case R.id.tv_navigate:
                if (isFastClick()) {
                    return;
                }
                OrderVO order = presenter.getOrder();
                Log.v("", " onResume OrderOngoingFragment skipToNavigate subStatus=" + (order == null ? "none" : order.subStatus));
                // At sub-status 20300 navigation is not opened and a tip is shown instead; any
                // other status, or no order, goes to openNavigation.
                if (order != null && order.subStatus == 20300) {
                    ToastUtil.getInstance().show(getContext().getResources().getString(R.string.amap_skip_navigate_tip));
                } else {
                    openNavigation();
                }
                break;
        }
    }

    private void onCancelCallConfirm(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        presenter.requestSecretNumber(getArguments().getString("ORDER_UUID"));
    }

    @Override
    public void showOrder(OrderVO order) {
        // A null status shows a toast and leaves every view unchanged.
        if (order.mainStatus == null || order.subStatus == null) {
            toast("订单状态异常");
            return;
        }
        // Any main status other than 20 leaves this screen for the order detail.
        if (order.mainStatus != 20) {
            Navigate.openOrderDetail(getContext(), presenter.getOrderUuid(), presenter.getOrder());
            getActivity().finish();
            return;
        }

        String orderTitle;
        String sliderContent;
        String buttonText;
        boolean isEndPoint = false;
        LatLng tempLatLng = null;
        Long lateTimeMil = null;

        int lateVisibility = View.GONE;
        int priceVisibility = View.GONE;

        String mobile = order.getPassengerPhoneEnd();

        // Only 20200, 20300 and 20400 stay on this screen and fill the texts and the target. 20100
        // opens the begin screen, 20500 opens the price calculation, and anything else opens the
        // detail; each of these finishes the activity.
        switch (order.subStatus) {
            case 20100:
                Navigate.openOrderBegin(getContext(), presenter.getOrderUuid(), presenter.getOrder());
                getActivity().finish();
                return;
            case 20200:
                orderTitle = "去接乘客";
                sliderContent = "到达上车地点";
                buttonText = "去接乘客";
                tempLatLng = order.getOriginLatLng();
                break;
            case 20300:
                orderTitle = "等待中";
                sliderContent = "乘客已上车";
                buttonText = "等待乘客";
                tempLatLng = order.getOriginLatLng();
                lateTimeMil = order.lateTime;
                // showLateBtn picks between the late button and the price; the two are never shown
                // together at 20300.
                if (order.showLateBtn()){
                    lateVisibility = View.VISIBLE;
                }else {
                    priceVisibility = View.VISIBLE;
                }
                break;
            case 20400:
                orderTitle = "行程中";
                sliderContent = "到达目的地";
                buttonText = "去送乘客";
                tempLatLng = order.getDestLatLng();//本订单的终点
                priceVisibility = order.isNeedCalculate() ? View.VISIBLE : View.GONE;
                isEndPoint = true;
                // Runs on every showOrder at 20400, not only on the first entry into that status.
                presenter.onComplete();
                break;
            case 20500:
                Navigate.openPriceByCalculation(getContext(), presenter.getOrder());
                getActivity().finish();
                return;
            default:
                Navigate.openOrderDetail(getContext(), presenter.getOrderUuid(), presenter.getOrder());
                getActivity().finish();
                return;
        }

        // Clears changedAddress on a status change, except from 20200 to 20300. For example, 0 to
        // 20200 clears it, 20200 to 20300 keeps it, 20300 to 20400 clears it, and a repeated
        // status keeps it.
        if (lastSubStatus != order.subStatus  && (lastSubStatus != 20200 || order.subStatus != 20300)) {
            changedAddress = null;
        }
        lastSubStatus = order.subStatus;
        currentLatLng = changedAddress != null ? changedAddress.getLatLng() : tempLatLng;
        currentLatLng = revisedAddress != null ? revisedAddress.getLatLng() : currentLatLng;

        mHeadView.setTitle(orderTitle);
        mTvTopStart.setSelected(isEndPoint);
        // The revised address wins. Otherwise the destination is shown at 20400 and the origin
        // before it.
        mTvTopStart.setText(revisedAddress != null ? revisedAddress.getAddress() :
                (isEndPoint ? TypeUtil.getValue(order.destAddress) : TypeUtil.getValue(order.originAddress)));
        mTvTopMore.setText(buttonText);
        // A missing or empty tail leaves the label blank; otherwise it shows "尾号" followed by the
        // digits.
        mTvTopPhone.setText(TextUtils.isEmpty(mobile) ? "" : ("尾号" + mobile));
        mTvPrice.setVisibility(priceVisibility);
        mTvLate.setVisibility(lateVisibility);
        mSlideView.setContent(sliderContent);
        mSlideView.reset();

        // lateTimeMil is set only at 20300. There, the route figures are swapped for the late time
        // text filled by showTitle.
        if (lateTimeMil == null){
            mLayoutSub.setVisibility(View.VISIBLE);
            mTvLateTime.setVisibility(View.GONE);
        }else {
            mLayoutSub.setVisibility(View.GONE);
            mTvLateTime.setVisibility(View.VISIBLE);
        }

        // The presenter counts as navigating only at 20400, which speakNaviInfo uses to add the
        // seat-belt reminder.
        presenter.setNavigating(order.subStatus == 20400);
        presenter.startWaitTimer(order.lateTime, order.realLateTime);
        // The map gets the origin and the destination, with the revised destination overriding it,
        // followed by the current target.
        EventBus.getDefault().post(new MapEvent(106, order.getOriginLatLng(),
                revisedAddress == null ? order.getDestLatLng() : revisedAddress.getLatLng(), order.uuid));
        EventBus.getDefault().post(new MapEvent(105, currentLatLng));
    }

    void onSlideComplete() {
        presenter.onStartClick();
    }

    @Override
    public void showEndAddress(AddressVO address) {
        // A null address is ignored. A non-null one is kept in revisedAddress, so later showOrder
        // and showArrived calls keep using it.
        if (address != null){
            revisedAddress = address;
            Log.v("" , "mTvTopStart mChangedAddr=" + revisedAddress.getAddress());
            mTvTopStart.setText(revisedAddress.getAddress());
            currentLatLng = revisedAddress.getLatLng();
            EventBus.getDefault().post(new MapEvent(105, currentLatLng));
        }
    }

    @Override
    public void showReviseDest(ReviseDestEntity reviseDest) {
        // An open revise dialog is dismissed and its countdown cancelled before the new one is
        // shown, so only one dialog and one countdown run at a time.
        if (reviseDialog != null){
            reviseDialog.dismiss();
            presenter.cancelReviseCountdown();
        }
        // The "30s" label matches the format showProgress writes on each tick. The dialog cannot
        // be cancelled, so it closes only through a button or the countdown reaching zero.
        reviseDialog = new ReviseDestDialog(getContext(), "是否同意更新导航？", reviseDest, "不同意", "同意（30s）");
        reviseDialog.setCancelClickListener(dialog -> onReviseRefused(dialog))
                .setConfirmClickListener(dialog -> onReviseAccepted(dialog))
                .cancelable(false)
                .show();
    }

    private void onReviseRefused(ExSweetAlertDialog sweetDialog) {
        // Refusing drops the revised destination, so the next showOrder falls back to the order's
        // own destination.
        revisedAddress = null;
        presenter.answerReviseDest("", false);
        sweetDialog.dismiss();
        reviseDialog = null;
        presenter.cancelReviseCountdown();
    }

    /**
     * Accepting leaves revisedAddress as it is; the presenter is told yes after the dialog and
     * countdown are cleared.
     */
    private void onReviseAccepted(ExSweetAlertDialog sweetDialog) {
        sweetDialog.dismiss();
        reviseDialog = null;
        presenter.cancelReviseCountdown();
        presenter.answerReviseDest("", true);
    }

    public void showSafeCenter(DriverEntity driver) {
        // Each call creates a new dialog and replaces the reference that onResume and showDriver
        // check.
        safeCenterDialog = new SafeCenterDialog(getContext(), driver, this::onSafeTypeSelected);
        safeCenterDialog.cancelable(true);
        safeCenterDialog.show();
    }

    private void dismissSafeCenter() {
        if (safeCenterDialog != null) {
            safeCenterDialog.dismiss();
            safeCenterDialog = null;
        }
    }

    private void onSafeTypeSelected(int type) {
        Log.v("" , "SafeCenterDialog onSubmit type=" + type);
        // 1 opens the safe center with the order id, 2 and 4 open it without one, 3 opens the
        // liaison screen, and other values do nothing.
        switch (type) {
            case 1:
                SafeCenterActivity.start(getContext(), SafeViewType.SAFE_BAOJING.ordinal(), orderUuid);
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
}
