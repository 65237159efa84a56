/*
 * Shows the driver the details of one passenger order inside a pooled trip and lets the driver
 * move it forward by sliding, call the passenger, navigate, cancel or open the safety centre. The
 * two order ids come in through the fragment arguments and go to the injected presenter in
 * onCreateView; onAttach must run first so the presenter exists, and every resume reloads the
 * order. Order data comes back through the contract callbacks such as showOrder, where
 * updateByStatus turns the main and sub status into titles, visible buttons, the slide label and
 * serviceStep. Map changes go out as MapEvent posts on the default EventBus, and a slide
 * confirmation sends serviceStep back to the presenter.
 */
package com.bravevel.driver.module.order.detailpass;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.PoolOrderListEntity;
import com.bravevel.driver.dialog.CancelRouteDialog;
import com.bravevel.driver.dialog.DaiJPhoneDialog;
import com.bravevel.driver.dialog.RouteSetDialog;
import com.bravevel.driver.dialog.SafeCenterDialog;
import com.bravevel.driver.event.MapEvent;
import com.bravevel.driver.module.amap.navi.SingleRouteCalculateActivity;
import com.bravevel.driver.module.main.safecenter.SafeCenterActivity;
import com.bravevel.driver.module.main.safecenter.SafeViewType;
import com.bravevel.driver.module.main.safecenter.liaison.LiaisonActivity;
import com.bravevel.driver.module.order.cancelpool.PoolCancelActivity;
import com.bravevel.driver.sound.SoundUtils;
import com.bravevel.driver.util.SpeechUtil;
import com.bravevel.driver.widget.CircleImageView;
import com.bravevel.driver.widget.slide.SlideView;
import com.bravevel.utils.DateUtil;
import com.bravevel.utils.DisplayUtil;
import com.bravevel.utils.GlideCircleTransform;
import com.bravevel.utils.NumberUtil;
import com.bravevel.utils.PhoneUtil;
import com.bravevel.utils.ToastUtil;
import com.bravevel.view.HeadView;
import com.bravevel.view.dialog.ExSweetAlertDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DetailPassFragment extends BaseFragment implements DetailPassContract.View {
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.tv_top_origin)
    TextView tvTopOrigin;
    @BindView(R.id.tv_top_time)
    TextView tvTopTime;
    @BindView(R.id.iv_icon_circle)
    CircleImageView iconView;
    @BindView(R.id.tv_pass_name)
    TextView tvPassName;
    @BindView(R.id.tv_pinjia)
    TextView tvPinJia;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_seats)
    TextView tvSeats;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_order_fare)
    TextView tvOrderFare;

    @BindView(R.id.slide_view)
    SlideView mSlideView;
    @BindView(R.id.ll_top_msg)
    LinearLayout llTopMsg;
    @BindView(R.id.iv_route_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_route_navi)
    ImageView ivNavi;
    @BindView(R.id.ll_slide_lay)
    LinearLayout llSlideLay;
    @BindView(R.id.iv_set_right)
    ImageView ivSetRight;
    @BindView(R.id.iv_set_top_right)
    ImageView ivSetTopRight;
    private ExSweetAlertDialog alertDialog;
    private  CancelRouteDialog cancelRouteDialog;
    private SafeCenterDialog safeCenterDialog;
    /**
     * Argument keys shared by newInstance and onCreateView; both sides must use the same constant
     * or the ids read back as null.
     */
    private static final String entityKey = "DETAIL_PASS_ENTITY";
    private static final String orderUuidKey = "DRIVER_POOL_ORDERUUID";
    /**
     * The passenger order id is stored with putSerializable, but since it is a String,
     * onCreateView can read it back with getString under the same key.
     */
    public static DetailPassFragment newInstance(String passOrderId, String driverPoolOrderId) {
        Bundle args = new Bundle();
        final DetailPassFragment fragment = new DetailPassFragment();
        args.putSerializable(entityKey, passOrderId);
        args.putString(orderUuidKey, driverPoolOrderId);
        fragment.setArguments(args);
        return fragment;
    }



    @Inject
    DetailPassPresenter presenter;
    /**
     * Both ids are filled from the arguments in onCreateView and then passed, in different orders,
     * to each presenter call below.
     */
    private String orderUuid = "";
    private String passOrderId = "";

    /**
     * Value sent with a slide confirmation: 0 confirms the order and 1 to 3 are passed to
     * updatePassOrderStatus. Only updateByStatus changes it, and statuses it does not list keep
     * the previous value.
     */
    private int serviceStep = 0;
    /**
     * Last order shown, kept for the phone and navigation buttons; it stays null until the first
     * non-null showOrder.
     */
    private PoolOrderListEntity orderEntity;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_detail_pass, container, false);
        // Views must be bound before initViews and setupSlideListener touch them.
        ButterKnife.bind(this, rootView);
        passOrderId = getArguments().getString(entityKey);
        orderUuid = getArguments().getString(orderUuidKey);
        // The presenter gets the ids here, before onResume asks it to load the order.
        presenter.attachOrderUuids(orderUuid, passOrderId);
        initViews();
        setupSlideListener();
        return rootView;
    }

    @Override
    public void showOrder(final PoolOrderListEntity orderEntity) {
        //处理订单信息
        if (orderEntity == null) {
            return;
        }
        // The fields below are filled from the entity first, and then updateByStatus adjusts
        // visibility and titles for the status, so a later refresh overwrites both.
        this.orderEntity = orderEntity;
        tvTopOrigin.setText(orderEntity.getOriginAddress());
        // The depart time is formatted once for this banner and again for tvTime below, the second
        // time with the "前出发" suffix.
        tvTopTime.setText(buildPrepayTip(DateUtil.formatSmartTime(orderEntity.getDepartTime())));

        // With no avatar URL the image view keeps whatever it already shows; with a URL that fails
        // to load, Glide puts in the search avatar drawable.
        if(!TextUtils.isEmpty(orderEntity.getAvatar())) {
            Glide.with(getContext()).load(orderEntity.getAvatar())
                    .error(R.drawable.icon_touxiang_search)
                    .transform(new GlideCircleTransform(getContext())).into(iconView);
        }
        tvPassName.setText(orderEntity.getPassName());
        tvTime.setText(DateUtil.formatSmartTime(orderEntity.getDepartTime()) + "前出发");
        tvSeats.setText(formatPassNum(orderEntity.getPassNum()));
        tvStart.setText(orderEntity.getOriginAddress());
        tvEnd.setText(orderEntity.getDestAddress());
        // formatDecimal is called with true here, and formatFare then replaces an empty result
        // with "0.00".
        tvOrderFare.setText(formatFare(NumberUtil.formatDecimal(orderEntity.getTotalFare(), true)));

        updateByStatus(orderEntity);
    }
    @Override
    public void bindOrder(PoolOrderListEntity orderEntity) {
        // On 40/40100 the presenter checks the route status, with an empty string as its
        // argument.
        if(orderEntity.getMainStatus() == 40
                && orderEntity.getSubStatus() == 40100) {
            presenter.checkRouteStatus("");
        }
    }
    /**
     * The enabled argument is not looked at; the hosting activity is finished either way.
     */
    @Override
    public void finishPage(boolean enabled) {

        finishActivity();
    }

    /**
     * Distances up to zero give "0m"; below 1000 the metres are cut to an integer, so 532.7 gives
     * "532m"; from 1000 on the value is divided by 1000 and formatted, so 2350 gives the
     * formatDecimal text for 2.35 followed by "km".
     */
    private String formatDistance(double distance) {

        if (distance <= 0) return "0m";

        if (distance < 1000) {
            return (int) distance + "m";
        } else {
            return NumberUtil.formatDecimal(distance / 1000, false) + "km";
        }
    }
    /**
     * Navigation target chosen by updateByStatus: the pickup point for sub-status 20100 and 20200,
     * the destination for 20400, and null for every other status, which makes navigate show a
     * toast.
     */
    private LatLng targetLatLng;
    private boolean pendingFlag;
    /**
     * Written by updateByStatus with the sub-status it last handled.
     */
    private int lastSubStatus;
    private void initViews() {
    }

    private void setupSlideListener() {
        // A completed slide calls onSlideConfirmed; the slider is set back by resetSlider on
        // resume and on each reload.
        mSlideView.setOnSlideListener(this::onSlideConfirmed);
    }

    /**
     * What a slide does depends on serviceStep: at 0 the order is confirmed, and any other step is
     * sent as the new status. For example, after sub-status 20200 the step is 2, so the slide
     * calls updatePassOrderStatus with 2.
     */
    final void onSlideConfirmed() {
        if (serviceStep == 0) {
            presenter.confirmPassOrder(orderUuid, passOrderId);
        }else {
            presenter.updatePassOrderStatus(orderUuid,passOrderId,serviceStep);
            // Step 3 is the slide shown while waiting for the passenger, so the driver is also
            // given a spoken prompt.
            if (serviceStep == 3) {
                SpeechUtil.speakText(getContext(),"请提醒乘客点击确认上车");
            }
        }
    }


    /**
     * 根据订单主状态和子状态刷新界面和地图
     *
     * @param orderEntity
     */
    private void updateByStatus(PoolOrderListEntity orderEntity) {
        int mStatus = orderEntity.getMainStatus();
        int subStatus = orderEntity.getSubStatus();
        LatLng markerLocation = null;
        Log.v("","setSubStatus qqjz mainStatus="+mStatus+", subStatus"+subStatus);
        // Posted on every status refresh, before the status-specific events, together with the two
        // numbers shown.
        EventBus.getDefault().post(new MapEvent(102, 0,150));
        // The main status becomes the activity result, so the caller sees the latest status once
        // this screen closes.
        getActivity().setResult(orderEntity.getMainStatus());
        // Each known status sets the header title, the slide area, the top message and the three
        // buttons; statuses not listed, and unlisted sub-statuses of 10 and 40, leave the views
        // and serviceStep as they were.
        switch (mStatus) {
            case 10:
                switch (subStatus) {
                    case 10100:
                    case 10300:

                        mSlideView.setContent("顺路捎上乘客");
                        headView.setTitle("订单详情");
                        llTopMsg.setVisibility(View.GONE);
                        ivNavi.setVisibility(View.GONE);
                        ivPhone.setVisibility(View.GONE);
                        ivSetRight.setVisibility(View.GONE);
                        llSlideLay.setVisibility(View.VISIBLE);
                        // A slide at this point confirms the order instead of changing its status.
                        serviceStep = 0;




                        // Both ends of the passenger trip are sent to the map together with event
                        // code 104.
                        EventBus.getDefault().post(new MapEvent(104, orderEntity.getOriginLatLng(),orderEntity.getDestLatLng()));
                        break;

                    default:
                        break;
                }
                break;

            case 20:
                switch (subStatus) {
                    case 20100:

                        // markerLocation is only set in some branches and later becomes
                        // targetLatLng, which navigate needs.
                        markerLocation = orderEntity.getOriginLatLng();

                        serviceStep = 1;
                        llSlideLay.setVisibility(View.VISIBLE);
                        mSlideView.setContent("出发去接乘客");
                        headView.setTitle("已接单");
                        llTopMsg.setVisibility(View.VISIBLE);
                        ivNavi.setVisibility(View.GONE);
                        ivPhone.setVisibility(View.VISIBLE);
                        ivSetRight.setVisibility(View.GONE);

                        // Each active status starts the presenter timer again; only the 20 default
                        // branch and the 40200 branch stop it.
                        presenter.startTimer();
                        break;

                    case 20200:

                        markerLocation = orderEntity.getOriginLatLng();

                        serviceStep = 2;
                        llSlideLay.setVisibility(View.VISIBLE);
                        mSlideView.setContent("到达上车地点");
                        headView.setTitle("去接乘客");
                        llTopMsg.setVisibility(View.GONE);
                        ivNavi.setVisibility(View.VISIBLE);
                        ivPhone.setVisibility(View.VISIBLE);
                        ivSetRight.setVisibility(View.VISIBLE);

                        presenter.startTimer();
                        break;
                    // Both sub-statuses show the same screen and give step 3, so the next slide
                    // also speaks the prompt in onSlideConfirmed.
                    case 20300:
                    case 20301:
                        serviceStep = 3;
                        llSlideLay.setVisibility(View.VISIBLE);
                        mSlideView.setContent("提醒乘客点击确认上车");
                        headView.setTitle("待乘客上车");
                        llTopMsg.setVisibility(View.GONE);
                        ivNavi.setVisibility(View.GONE);
                        ivPhone.setVisibility(View.VISIBLE);
                        ivSetRight.setVisibility(View.VISIBLE);
                        presenter.startTimer();
                        break;
                    case 20400:
                        // Past pickup the navigation target moves to the destination, and the
                        // slide area is hidden because no step is confirmed by sliding here.
                        markerLocation = orderEntity.getDestLatLng();


                        llSlideLay.setVisibility(View.GONE);
                        headView.setTitle("行程中");
                        llTopMsg.setVisibility(View.GONE);
                        ivNavi.setVisibility(View.VISIBLE);
                        ivPhone.setVisibility(View.VISIBLE);
                        ivSetRight.setVisibility(View.GONE);

                        presenter.startTimer();
                        break;
                    case 20500:
                        llSlideLay.setVisibility(View.GONE);
                        headView.setTitle("行程结束");
                        llTopMsg.setVisibility(View.GONE);
                        ivNavi.setVisibility(View.GONE);
                        ivPhone.setVisibility(View.VISIBLE);
                        ivSetRight.setVisibility(View.GONE);
                        presenter.startTimer();
                        break;
                    // Any other sub-status of 20 stops the timer and hides every control,
                    // including the rating label.
                    default:

                        presenter.stopTimer();
                        llTopMsg.setVisibility(View.GONE);
                        llSlideLay.setVisibility(View.GONE);
                        ivNavi.setVisibility(View.GONE);
                        ivPhone.setVisibility(View.GONE);
                        ivSetRight.setVisibility(View.GONE);
                        llTopMsg.setVisibility(View.GONE);
                        tvPinJia.setVisibility(View.GONE);
                        break;
                }
                break;
            case 40:
                switch (subStatus) {
                    case 40100:
                        llSlideLay.setVisibility(View.GONE);
                        headView.setTitle("行程结束");
                        llTopMsg.setVisibility(View.GONE);
                        ivNavi.setVisibility(View.GONE);
                        ivPhone.setVisibility(View.VISIBLE);
                        ivSetRight.setVisibility(View.GONE);

                        tvPinJia.setVisibility(View.GONE);
                        presenter.startTimer();
                        break;
                    case 40200:
                        llSlideLay.setVisibility(View.GONE);
                        headView.setTitle("已评价");
                        llTopMsg.setVisibility(View.GONE);
                        ivNavi.setVisibility(View.GONE);
                        ivPhone.setVisibility(View.VISIBLE);
                        ivSetRight.setVisibility(View.GONE);
                        // After rating, the rate text is shown in tvPinJia and the timer stops.
                        showRateStatus(orderEntity.getRate());
                        presenter.stopTimer();
                        break;
                    default:
                        break;
                }
                break;
            case 90:
                llSlideLay.setVisibility(View.GONE);
                headView.setTitle("已取消");
                llTopMsg.setVisibility(View.GONE);
                ivNavi.setVisibility(View.GONE);
                ivPhone.setVisibility(View.VISIBLE);
                ivSetRight.setVisibility(View.GONE);

                tvPinJia.setVisibility(View.GONE);
                break;

            default:
                break;
        }


        // Sent after the switch for every status, so the map always gets both ends and the
        // passenger order uuid.
        EventBus.getDefault().post(new MapEvent(106, orderEntity.getOriginLatLng(), orderEntity.getDestLatLng(),orderEntity.getPassOrderUuid()));
        // Overwritten on each refresh, so a status with no marker clears the previous target and
        // the 105 event is skipped.
        this.targetLatLng = markerLocation;
        if(targetLatLng!=null) {
            EventBus.getDefault().post(new MapEvent(105, targetLatLng));
        }
        lastSubStatus =subStatus;

    }

    /**
     * 显示评价状态
     */
    private void showRateStatus(String rate) {
        // An empty rate leaves tvPinJia as it was; non-empty text is shown, and only the four
        // fixed labels below also change the background colour.
        if (!TextUtils.isEmpty(rate)) {
            tvPinJia.setText(rate);
            tvPinJia.setVisibility(View.VISIBLE);
            if (TextUtils.equals(rate, "表扬")) {
                tvPinJia.setBackgroundColor(getResources().getColor(R.color.color_3cbc25));
            } else if (TextUtils.equals(rate, "投诉")) {
                tvPinJia.setBackgroundColor(getResources().getColor(R.color.color_f45e46));
            } else if (TextUtils.equals(rate, "建议")) {
                tvPinJia.setBackgroundColor(getResources().getColor(R.color.color_49a2e8));
            } else if (TextUtils.equals(rate, "批评")) {
                tvPinJia.setBackgroundColor(getResources().getColor(R.color.color_f5b903));
            }
        }
    }



    /**
     * Builds the pickup deadline banner. The prefix "乘客已预支付，请在" is 9 characters and the suffix
     * "前到达乘客上车点" is 8, so the spans from 9 to length-8 cover exactly the time text. For "今天14:30"
     * the string has 24 characters and the spans cover 9 to 16.
     */
    private Spannable buildPrepayTip(String departTime) {
        // Times that are empty or shorter than 5 characters are replaced by a fixed fallback,
        // which keeps the span range from being reversed.
        if(TextUtils.isEmpty(departTime) || departTime.length() < 5) {
            departTime = "今天00:00";
        }
        Spannable spannable = new SpannableString("乘客已预支付，请在"+departTime+"前到达乘客上车点");
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_3b6eff)), 9, spannable.length()-8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(DisplayUtil.dp2px(getContext(), 15f),false), 9, spannable.length()-8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 9, spannable.length()-8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * The first character is the currency sign, so the size span from 1 to the end enlarges only
     * the amount; with true, 27 is read as density-independent pixels. For "12.50" the text is
     * "￥12.50" and the span covers 1 to 6.
     */
    private Spannable formatFare(String fare) {
        if(TextUtils.isEmpty(fare)) {
            fare = "0.00";
        }
        Spannable spannable = new SpannableString("￥"+fare);
        spannable.setSpan(new AbsoluteSizeSpan(27, true), 1, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;

    }

    /**
     * The span ends at length-2, so it covers the number plus the first character of "人拼车". For 2
     * the text is "2人拼车" (length 4) and the span covers "2人".
     */
    private Spannable formatPassNum(int num) {

        Spannable spannable = new SpannableString(num +"人拼车");
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_3b6dff)), 0, spannable.length()-2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(getContext(),14f),false), 0, spannable.length()-2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter is injected here, before onCreateView, which already calls
        // attachOrderUuids on it.
        DaggerDetailPassComponent
                .builder()
                .appComponent(Application.getAppComponent())
                .module(new DetailPassModule(DetailPassFragment.this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("DetailPassFragment", "onResume");
        // presenter.onStart runs first, then the slider is reset, so an earlier half-slid state
        // does not carry over.
        presenter.onStart();
        resetSlider();
        // While the safety dialog stays open across a pause, its information is requested again so
        // bindDriver can update it.
        if(safeCenterDialog != null && safeCenterDialog.isShowing()) {
            presenter.refreshSafeInfo();
        }
        presenter.loadPassOrder(passOrderId,orderUuid);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment detaches from the presenter when its view goes, and again with onDetach
        // when the fragment is destroyed.
        presenter.detach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDetach();
        
    }

    @OnClick({R.id.iv_home_safe, R.id.iv_set_top_right, R.id.iv_route_navi, R.id.iv_set_right, R.id.iv_route_phone, R.id.iv_home_locate})
    public void onClick(View view) {
        // When isFastClick returns true the tap is ignored, so a double tap cannot open two
        // dialogs or start two requests.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_home_safe: //安全中心
                // The safety centre button only calls presenter.refresh here; the dialog opens
                // later through showDriver.
                presenter.refresh();
                break;
            case R.id.iv_set_right:
            case R.id.iv_set_top_right:
                showRouteSetDialog();
                break;
            case R.id.iv_route_phone: //联系乘客
                // With no passenger mobile on the order the secret number is requested at once;
                // otherwise the driver picks a call type first in showDaijiaPhoneDialog.
                if(TextUtils.isEmpty(orderEntity.getPassMobile())) {
                    presenter.requestSecretNumber(passOrderId);
                }else {
                    showDaijiaPhoneDialog(passOrderId);
                }
                break;
            case R.id.iv_route_navi: //导航
                // Sub-status 20300 gets a toast instead of navigation; with no order yet, navigate
                // runs and fails on its own null checks.
                if(orderEntity == null || orderEntity.getSubStatus()!=20300) {
                    navigate();
                }else {
                    ToastUtil.getInstance().show(getContext().getResources().getString(R.string.amap_skip_navigate_tip));
                }
                break;
            case R.id.iv_home_locate: //定位
                EventBus.getDefault().post(new MapEvent(103));
                break;
            default:
                break;
        }
    }
    /**
     * Choosing cancel in the route settings dialog leads to onCancelRouteConfirmed and then to the
     * cancel confirmation.
     */
    public void showRouteSetDialog() {
        RouteSetDialog dialog = new RouteSetDialog(getContext(), this::onCancelRouteConfirmed);

        dialog.cancelable(true).show();
    }
    final void onCancelRouteConfirmed() {
        showCancelDialog();
    }
    private void showCancelDialog() {
        // An earlier cancel dialog is closed first, so only one is open at a time.
        if(cancelRouteDialog != null) {
            cancelRouteDialog.dismiss();
        }
        // Tapping outside cannot close this dialog; the wait button only closes it, and the
        // confirm button goes through onCancelConfirmed.
        cancelRouteDialog = new CancelRouteDialog(getContext(), "确认取消吗？", "每日只有三次取消机会哦，频繁取消将导致无\n法发单。", "再等等", "确认取消");
        cancelRouteDialog
                .setCancelClickListener(DetailPassFragment::closeDialog)
                .setConfirmClickListener(this::onCancelConfirmed)
                .cancelable(false)
                .show();
    }

    private static void closeDialog(ExSweetAlertDialog dialog) {
        dialog.dismiss();
    }

    /**
     * The dialog is closed before the cancel request, so a slow request does not leave it on
     * screen.
     */
    private void onCancelConfirmed(ExSweetAlertDialog dialog) {
        dialog.dismiss();
        presenter.cancelPassOrder(orderUuid, passOrderId);
    }

    /**
     * 跳转到高德导航
     */
    public void navigate() {
        // Checks the current location first and then the target, each with its own toast, and only
        // starts route calculation when both are present.
        LatLng currentLocation = presenter.currentLocation();
        if (currentLocation == null) {
            toast("未获取到您当前的坐标 3，请去 “设置”-“应用”-“权限管理” 中允许“快达出行”访问位置权限");
            return;
        }

        if (targetLatLng == null) {
            toast("未获取到导航目的地坐标");
            return;
        }

        SingleRouteCalculateActivity.start(getContext(), currentLocation, targetLatLng);
    }

    private void showDaijiaPhoneDialog(String orderId) {
        // The order id is captured by the lambda, so the choice made in the dialog is applied to
        // the order that opened it.
        DaiJPhoneDialog dialog = new DaiJPhoneDialog(getContext(), type -> onDaijiaTypeSelected(orderId, type));
        dialog.cancelable(true).show();
    }

    private void onDaijiaTypeSelected(String orderId, int type) {
        Log.v("","showDaijiaoDailog  type="+type);
        // Type 1 asks the presenter for a number of that type; every other type falls back to the
        // plain secret number request.
        if (type == 1) {
            presenter.requestSecretNumberByType(orderId,1);
        }else {
            presenter.requestSecretNumber(orderId);
        }

    }

    @Override
    public void resetSlider() {
        // Any exception from resetting the slider is printed and ignored, so the reload that
        // follows in the callers still runs.
        try {
            mSlideView.reset();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openCancelPageAndFinish() {
        // Opens the cancel screen for this passenger order and then closes the current activity.
        PoolCancelActivity.start(getContext(),passOrderId);
        Activity activity = getActivity();
        if(activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * showRoute, hideRoute and dismissDialog all do the same thing: reset the slider and load the
     * order again.
     */
    @Override
    public void showRoute() {
        resetSlider();
        presenter.loadPassOrder(passOrderId,orderUuid);
    }

    @Override
    public void hideRoute() {
        resetSlider();
        presenter.loadPassOrder(passOrderId,orderUuid);
    }

    @Override
    public void dismissDialog() {
        resetSlider();
        presenter.loadPassOrder(passOrderId,orderUuid);
    }


    /**
     * The dialog is kept in safeCenterDialog so onResume and bindDriver can find it while it is
     * showing.
     */
    @Override
    public void showDriver(DriverEntity driverEntity) {
        safeCenterDialog = new SafeCenterDialog(getContext(), driverEntity, this::onSafeCenterSelected);
        safeCenterDialog.cancelable(true);
        safeCenterDialog.show();
    }
    /**
     * Types 1, 2 and 4 open SafeCenterActivity with the ordinal of a SafeViewType value, 3 opens
     * LiaisonActivity, and any other type does nothing.
     */
    private void onSafeCenterSelected(int type) {
            Log.v("","SafeCenterDialog onSubmit type="+type);
            switch (type) {
                case 1:
                    SafeCenterActivity.start(getContext(), SafeViewType.SAFE_BAOJING.ordinal());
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
                default:
                    break;
            }
    }
    /**
     * Ignored when the driver is null or no safety dialog has been created yet; otherwise only the
     * location and contact fields are passed on.
     */
    @Override
    public void bindDriver(DriverEntity driverEntity) {
        if(driverEntity != null) {
            if (safeCenterDialog != null) {
                safeCenterDialog.updateSafeInfo(driverEntity.realTimeLocation,driverEntity.driverContact);
            }
        }
    }

    @Override
    public void showSecretNumberProgress() {
        // Kept in a field so that hideSecretNumberProgress can dismiss this progress dialog.
        alertDialog = new ExSweetAlertDialog(getContext(), ExSweetAlertDialog.AlertDialogType.PROGRESS_TYPE);
        alertDialog.setConfirmText("确定");
        alertDialog.setTitleText("号码获取");
        alertDialog.setContentText("隐私号码获取中...");
        alertDialog.show();
    }
    @Override
    public void hideSecretNumberProgress() {
        // Does nothing if showSecretNumberProgress has not shown the dialog yet.
        if(alertDialog != null) {
            alertDialog.dismissWithAnimation();
        }
    }

    /**
     * A new dialog is built for each number; the cancel text is set with no listener, and
     * confirming closes the dialog and dials the number shown.
     */
    @Override
    public void showSecretNumber(String nummber) {
        Log.v(""," encryptionMobile showHidePhoneNumb nummber ="+nummber);
        ExSweetAlertDialog dialog = new ExSweetAlertDialog(getContext());
        dialog.setCancelText("取消");
        dialog.setConfirmText("呼叫");
        dialog.setTitleText("号码获取成功");
        dialog.setContentText(nummber);
        dialog.setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {

                sweetAlertDialog.dismissWithAnimation();
                PhoneUtil.dial(getContext(), nummber);
            }
        });
        dialog.show();

    }

    @Override
    public void onOrderFinished() {
        SoundUtils.getInstance().playSound(R.raw.order_ongoing_notice);
    }

    /**
     * Does nothing when the fragment has no activity or the activity is already finishing, so
     * repeated finish requests are harmless.
     */
    private void finishActivity() {
        Activity activity = getActivity();
        if(activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Only clears pendingFlag; this class never sets it to true.
     */
    public void resetPendingFlag() {
        pendingFlag = false;
    }
}
