/*
 * Shows one pooled-ride order popup to a driver and passes the driver's actions to an injected
 * presenter, which answers through the view-contract methods here. The order id comes in the
 * fragment arguments. onAttach injects the presenter before onCreateView uses it to load and
 * submit the order, and resume, pause and view destruction are passed on to the presenter. When
 * showPoolOrders receives the order, the fragment fills the card, measures the driving distance to
 * pickup and reports it back, then posts the pickup and drop-off points to the map after a short
 * delay. Grab results, countdowns and timeouts either update the grab button and failure texts or
 * finish the host activity, sometimes opening another screen first.
 */
package com.bravevel.driver.module.order.popupzx;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.bumptech.glide.Glide;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.PoolOrderListEntity;
import com.bravevel.driver.event.MapEvent;
import com.bravevel.driver.event.OrderEvent;
import com.bravevel.driver.module.order.poolnewlist.PoolNewActivity;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.socket.utils.LocUtils;
import com.bravevel.driver.sound.SoundUtils;
import com.bravevel.driver.util.Navigate;
import com.bravevel.driver.util.RouteUtil;
import com.bravevel.driver.util.SpeechUtil;
import com.bravevel.driver.widget.CircleImageView;
import com.bravevel.driver.widget.RotateImageView;
import com.bravevel.utils.DateUtil;
import com.bravevel.utils.GlideCircleTransform;
import com.bravevel.utils.NumberUtil;
import com.bravevel.utils.PhoneUtil;
import com.bravevel.view.dialog.ExSweetAlertDialog;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PoolPopupFragment extends BaseFragment implements PoolPopupContract.View {

    /**
     * Filled by the Dagger component built in onAttach, so it is available from onCreateView
     * onward.
     */
    @Inject PoolPopupPresenter presenter;

    @BindView(R.id.layout_map) FrameLayout mLayoutMap;
    @BindView(R.id.iv_bg_anim) RotateImageView ivBgAnim;
    @BindView(R.id.iv_icon_circle) CircleImageView iconView;
    @BindView(R.id.tv_pass_name) TextView tvPassName;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.iv_route_phone) ImageView ivPhone;
    @BindView(R.id.tv_tag_price) TextView mTvTagPrice;
    @BindView(R.id.tv_grab) TextView mTvGrab;
    @BindView(R.id.img_triangle) ImageView mImgTriangle;
    @BindView(R.id.tv_start) TextView mTvStart;
    @BindView(R.id.tv_start_detail) TextView mTvStartDetail;
    @BindView(R.id.tv_end) TextView mTvEnd;
    @BindView(R.id.tv_end_detail) TextView mTvEndDetail;
    @BindView(R.id.tv_pop_thankfare) TextView tvThankFare;
    @BindView(R.id.tv_pop_recommend) TextView tvRecommend;
    @BindView(R.id.tv_pop_total) TextView tvTotal;
    @BindView(R.id.layout_more) LinearLayout mLayoutMore;
    @BindView(R.id.tv_message) TextView mTvMessage;

    @BindView(R.id.layout_popup_panel) View mLayoutPopupPanel;
    @BindView(R.id.img_panel) ImageView mImgPanel;
    @BindView(R.id.tv_panel) TextView mTvPanel;
    @BindView(R.id.tv_fail) TextView mTvFail;
    @BindView(R.id.layout_fail) LinearLayout mLayoutFail;
    @BindView(R.id.tv_fail_title) TextView mTvFailTitle;

    /**
     * Holds the last entity passed to showPoolOrders, which may be null; it is handed back to the
     * presenter together with the distance text.
     */
    private PoolOrderListEntity orderEntity;
    private ExSweetAlertDialog    progressDialog;
    /**
     * Null until formatDistance first runs; when measureDistance gets a null point it reports
     * whatever value this field still holds.
     */
    String distanceText; // 距离
    /**
     * Kept as fields because postMapEvent reads them 400 ms after showPoolOrders, so it posts
     * whichever points were stored last.
     */
    LatLng originLatLng, destLatLng;

    /**
     * The uuid goes into the arguments bundle, not a field, so the framework restores it if it
     * recreates the fragment.
     */
    public static final PoolPopupFragment newInstance(String orderUuid) {
        PoolPopupFragment poolPopupFragment = new PoolPopupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_UUID", orderUuid);
        poolPopupFragment.setArguments(bundle);
        return poolPopupFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v("PoolPopupFragment", "onCreateView");
        rootView = inflater.inflate(R.layout.fragment_pool_popup, container, false);
        ButterKnife.bind(this, rootView);

        Bundle bundle = this.getArguments();
        // Arguments are expected to be set through newInstance; without them getArguments returns
        // null and this line throws.
        String orderUuid = bundle.getString("ORDER_UUID");

        presenter.loadPoolData(true, false, 1, 1);
        // setOrderUuid runs before submitOrder, whose second argument is read back through
        // presenter.getOrderUuid().
        presenter.setOrderUuid(orderUuid);
        presenter.submitOrder(orderUuid, presenter.getOrderUuid());

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here because onAttach runs before onCreateView, where the presenter is
        // first used.
        DaggerPoolPopupComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new PoolPopupModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("PoolPopupFragment", "onResume ");
        // Starting the presenter here pairs with onDetach in onPause, so the presenter restarts
        // each time the popup returns to the foreground.
        presenter.onStart();
        ivBgAnim.setVisibility(View.VISIBLE);
        // The background view is made visible but its rotation is held paused.
        ivBgAnim.pauseRotation();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroy();
    }

    @Override
    public void showOrderOnMap(OrderVO orderVO, LatLng currentLatLng) {

    }

    /**
     * Driving distance from the current position to pickup, with a straight-line fallback when the
     * route search fails. The order is reported once the distance is known, unless the popup has
     * closed by then; if either point is null, it is reported at once and distanceText is left
     * unchanged.
     */
    private void measureDistance(final LatLng pickupLatLng, final LatLng currentLatLng) {
        if (currentLatLng == null || pickupLatLng == null) {
            presenter.updatePoolOrder(orderEntity, distanceText);
            return;
        }
        // The listener is set before the search starts. Both callbacks pass a metre value to
        // formatDistance, and a failed route search falls back to the straight-line distance
        // between the two points.
        RouteUtil.getInstance().setListener(new RouteUtil.OnRouteResultListener() {
            @Override
            public void onDriveRouteFound(DrivePath drivePath) {
                float distance = drivePath.getDistance();
                formatDistance(distance);
            }

            @Override
            public void onRouteFailed() {
                float distance = AMapUtils.calculateLineDistance(currentLatLng, pickupLatLng);
                formatDistance(distance);
            }
        });
        RouteUtil.getInstance().searchDriveRoute(getContext(),
                new LatLonPoint(currentLatLng.latitude, currentLatLng.longitude),
                new LatLonPoint(pickupLatLng.latitude, pickupLatLng.longitude));
    }

    /**
     * Turns a distance in metres into display text and reports it. Values above 1000 are divided
     * by 1000 and use the km string, so 2350 becomes 2.35 km, while exactly 1000 stays in metres;
     * NumberUtil.formatFloat renders the digits.
     */
    private void formatDistance(float distance) {
        // The route callback can arrive after the view is gone, when getString and the popup no
        // longer apply, so nothing is reported then.
        if (isViewDestroyed()) return;
        int resId = R.string.order_popup_title_realtime_m;
        if (distance > 1000) {
            distance = distance / 1000;
            resId = R.string.order_popup_title_realtime_km;
        }
        distanceText = getString(resId, NumberUtil.formatFloat(distance));
        presenter.updatePoolOrder(orderEntity, distanceText);

    }

    private void showOrderAddress(OrderVO orderVO) {
        DateUtil.formatDayAndTime(orderVO.departTime);

        this.mTvStart.setText(orderVO.originAddress);
        this.mTvStartDetail.setText(orderVO.originAddressDetail);

        this.showServiceInfo(orderVO);
    }

    /**
     * The extra-info layout is shown when tip or remark text is present, and each of the two lines
     * is shown or hidden on its own; when both are empty, the layout's visibility is left as it
     * was.
     */
    private void showServiceInfo(OrderVO orderVO) {
        String priceText = orderVO.getStrTip();
        String comment = orderVO.remark;

        Log.v("", "setServicePriceAndComment remark=" + comment);
        if (!TextUtils.isEmpty(priceText) || !TextUtils.isEmpty(comment)) {
            this.mLayoutMore.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(priceText)) {
                this.hideViews(mTvTagPrice);
            } else {
                this.showViews(mTvTagPrice);
                this.mTvTagPrice.setText(getString(R.string.order_popup_service_price, priceText));
            }

            if (!TextUtils.isEmpty(comment)) {
                this.showViews(mTvMessage);
                this.mTvMessage.setText(comment);
            } else {
                this.hideViews(mTvMessage);
            }
        }
    }

    @Override
    public void dismissPopup() {
        // Clearing the selected state on the panel and its icon goes with the slide-up label;
        // hideCountdown sets the opposite state with the slide-down label.
        this.mLayoutPopupPanel.setSelected(false);
        this.mImgPanel.setSelected(false);
        this.mTvPanel.setText(R.string.order_popup_slide_up);
    }

    @Override
    public void hideCountdown() {
        this.mLayoutPopupPanel.setSelected(true);
        this.mImgPanel.setSelected(true);
        this.mTvPanel.setText(R.string.order_popup_slide_down);
    }

    @Override
    public void showOrderDialog(String distributeOrder, OrderVO order, boolean isDispatch) {
        // A dispatched order plays the accept-success sound and a grabbed order plays the
        // grab-success sound.
        int soundRes = isDispatch ? R.raw.speech_order_accept_success : R.raw.speech_order_grab_success;
        SoundUtils.getInstance().playSound(soundRes);

        Log.v("Order_Popup", "grabSuccess 派单:抢单 " + isDispatch +
                ", isOrderWaitBegin=" + order.isOrderWaitBegin() +
                ", isOrderOngoing=" + order.isOrderOngoing());

        // Routes by order state: waiting to begin opens the begin screen, ongoing opens the
        // ongoing screen with its report flag set, and any other state opens details. In every
        // branch the host activity is finished afterwards.
        if (order.isOrderWaitBegin()) {
            // 待服务
            Navigate.openOrderBegin(getContext(), order.uuid, order);
        } else if (order.isOrderOngoing()) {
            // 进行中
            Navigate.openOrderOngoingWithReport(getContext(), order.uuid, order, true);
        } else {
            // 其他状态链接到订单详情页
            Navigate.openOrderDetail(getContext(), order.uuid, order);
        }
        getActivity().finish();
    }

    @Override
    public void showOrderInfo(int grabFailSeconds, String failReason, boolean isDispatch, int resultCode) {
        Log.v("Order_Popup", "grabFail 派单:抢单 " + isDispatch +
                ", reason=" + failReason + ", resultCode=" + resultCode);

        String failTitle = isDispatch ? "接受派单失败" : "抢单失败";
        // The title is added only when the reason doesn't already contain it. For example, grab
        // reason "X" becomes the grab-fail title, "，" and "X", while a reason already containing
        // the title is used unchanged. failReason must be non-null because contains is called on
        // it.
        String content = failReason.contains(failTitle)
                ? failReason
                : failTitle + "，" + failReason;
        // Speech is skipped when resultCode equals 99998; the button and failure texts below are
        // updated either way.
        if (resultCode != 99998) {

            SpeechUtil.speakText(getContext(), content);
        }

        // The button is disabled and shows only the remaining seconds, and the triangle image is
        // switched to its selected state.
        this.mTvGrab.setEnabled(false);
        this.mTvGrab.setText(String.valueOf(grabFailSeconds));
        this.mTvFailTitle.setText(failTitle);
        this.mTvFail.setText(failReason);

        this.mImgTriangle.setSelected(true);
    }

    @Override
    public void showStatusText(int grabFailSeconds, String statusText) {
        // Handles the button and texts the same way as showOrderInfo, but with a fixed
        // expired-order title and no speech.
        this.mTvGrab.setEnabled(false);
        this.mTvGrab.setText(String.valueOf(grabFailSeconds));
        this.mTvFailTitle.setText("订单失效");
        this.mTvFail.setText(statusText);
        this.mImgTriangle.setSelected(true);
    }

    @Override
    public void setButtonState(int seconds, boolean enable, boolean isDispatch) {
        Log.v("PoolPopupFragment", " showBuffering time=" + seconds + ", isAvailable=" + enable + ", isDistribute=" + isDispatch);
        mTvGrab.setEnabled(enable);
        String title = isDispatch ? "接受" : "抢单";
        // When enabled, the action title sits above the seconds, so a grab with 15 seconds shows
        // "抢单\n15"; when disabled, only "15" is shown.
        mTvGrab.setText(enable ? (title + "\n" + seconds) : String.valueOf(seconds));
    }

    @Override
    public void closePopup() {
        // The host activity is asked to finish before the presenter is destroyed.
        getActivity().finish();
        presenter.onDestroy();
    }

    @Override
    public void setLoading(boolean state) {
        int secondsLeft = presenter.getCountdownSeconds();
        // The order event is posted only when 0 or 1 seconds remain and the presenter reports the
        // order as not valid; the popup is closed in every case.
        if ((secondsLeft == 0 || secondsLeft == 1) && !presenter.isOrderValid()) {
            HashMap<String, String> params = presenter.getEventParams();
            // operateCode is "3" when state is true and the order is accepted, "5" when state is
            // true and it is not accepted, and "4" when state is false.
            params.put("operateCode", state
                    ? presenter.isAccepted()
                    ? "3"
                    : "5"
                    : "4");
            EventBus.getDefault().post(new OrderEvent(11, params));
        }
        closePopup();
    }

    @Override
    public void showCountdown(int seconds) {
        // Positive seconds show the grab progress with the count, and zero or less shows the
        // waiting-for-result text; nothing is updated when no loading dialog exists.
        String message = seconds > 0 ? "正在抢单... " + seconds : "等待抢单结果...";
        SweetAlertDialog loadingDialog = getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.setTitleText(message);
        }
    }

    @Override
    public void showPoolOrders(PoolOrderListEntity entity) {
        // The entity is stored before the null check, so a null call also drops the previously
        // stored order.
        this.orderEntity = entity;
        if (entity == null) return;
        originLatLng = entity.getOriginLatLng();

        destLatLng = entity.getDestLatLng();
        // The origin is passed as the pickup point and the current location as the start. The
        // distance is measured asynchronously and reported to the presenter later.
        measureDistance(entity.getOriginLatLng(), LocUtils.getInstance().getCurrentPoint());

        mTvTitle.setText("实时 | " + entity.getPassNum() + "人拼车");
        if (!TextUtils.isEmpty(entity.getAvatar())) {
            Glide.with(getContext()).load(entity.getAvatar()).error(R.drawable.icon_touxiang_search).transform(new GlideCircleTransform(getContext())).into(iconView);
        }

        tvPassName.setText(entity.getPassName());
        //上车地点
        mTvStart.setText(entity.getOriginAddress());
        mTvStartDetail.setText(entity.getOriginAddressDetail());
        //下车地点
        mTvEnd.setVisibility(View.VISIBLE);
        mTvEndDetail.setVisibility(View.VISIBLE);
        mTvEnd.setText(entity.getDestAddress());
        mTvEndDetail.setText(entity.getDestAddressDetail());
        // The thank-fee text is set even when the view is hidden, that is, when the fee is 0 or
        // less.
        tvThankFare.setVisibility(entity.getThankFee() > 0 ? View.VISIBLE : View.GONE);
        tvThankFare.setText("红包：¥" + NumberUtil.formatDecimal(entity.getThankFee(),true));
        //总金额
        tvTotal.setText(NumberUtil.formatDecimal(entity.getTotalFare(),true));
        //首单奖励
        tvRecommend.setVisibility(entity.getIsNewUser() == 1 ? View.VISIBLE : View.GONE);
      // new Handler() binds to the calling thread's looper, and the map event fires 400 ms later;
      // each call schedules its own event.
      final Handler mhandler = new Handler();
     final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                postMapEvent();
            }
        };
             mhandler.postDelayed(runnable,400);
    }

    final void postMapEvent() {
        // The event carries the origin and destination fields as they are when it runs, not as
        // they were when it was scheduled.
        EventBus.getDefault().post(new MapEvent(3, originLatLng, destLatLng));
    }

    @Override
    public void showEmptyState() {
        // 检查页面状态
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void showLoading() {
        // Kept in progressDialog so onOrderTimeout can dismiss it; a later call replaces the
        // reference.
        progressDialog = new ExSweetAlertDialog(getContext(), ExSweetAlertDialog.AlertDialogType.PROGRESS_TYPE);
        progressDialog.setConfirmText("确定");
        progressDialog.setTitleText("号码获取");
        progressDialog.setContentText("隐私号码获取中...");
        progressDialog.show();
    }

    @Override
    public void onOrderTimeout() {
        // progressDialog is still null if showLoading has never run, so there is nothing to
        // dismiss.
        if (progressDialog != null) {
            progressDialog.dismissWithAnimation();
        }
    }

    @Override
    public void showToast(final String phone) {
        Log.v("", " encryptionMobile showHidePhoneNumb nummber =" + phone);
        ExSweetAlertDialog dialog = new ExSweetAlertDialog(getContext());
        dialog.setCancelText("取消");
        dialog.setConfirmText("呼叫");
        dialog.setTitleText("号码获取成功");
        dialog.setContentText(phone);
        dialog.setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                // Confirming dismisses the dialog first, then dials the number that was shown.
                sweetAlertDialog.dismissWithAnimation();
                PhoneUtil.dial(getContext(), phone);
            }
        });
        dialog.show();
    }

    @Override
    public void showNotice(int resultCode, String content) {
        if (resultCode != 99998) {
            SpeechUtil.speakText(getContext(), "抢单成功");
        }
        if (!getActivity().isFinishing()) {
            getActivity().finish();
        }
        // If the presenter reports the driver as not on duty, the pooled-order screen is opened
        // for the current order after the activity is asked to finish.
        if (!presenter.isOnDuty()) {
            PoolNewActivity.start(getContext(), presenter.getOrderUuid());
        }
    }

    @Override
    public void showDialogMessage(int resultCode, String content) {
        // Uses the same 99998 speech rule as showNotice but only finishes the activity, with no
        // follow-up screen.
        if (resultCode != 99998) {
            SpeechUtil.speakText(getContext(), "抢单失败");
        }
        if (!getActivity().isFinishing()) {
            getActivity().finish();
        }
    }


    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @OnClick({R.id.tv_grab, R.id.img_close, R.id.iv_location, R.id.tv_refuse_order, R.id.iv_route_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_grab:
                // Taps that isFastClick reports as too quick are dropped before the presenter is
                // called.
                if (isFastClick()) {
                    return;
                }

                Log.v("Order_Popup", " onClick tv_grab");
                presenter.reportOrder(presenter.getOrderUuid(), presenter.getPickupAddress());
                break;
            case R.id.img_close:
                Log.v("", "onClick img_close stop----------");
                SpeechUtil.stopSpeaking(getContext());
                // Stops any speech first; setLoading(true) may then post the close event, and it
                // always closes the popup.
                setLoading(true);
                break;
            case R.id.tv_refuse_order:
                // The refuse button and the phone icon each pass only the pickup address to their
                // presenter call.
                presenter.acceptOrder(presenter.getPickupAddress());
                break;
            case R.id.iv_route_phone:
                presenter.cancelOrder(presenter.getPickupAddress());
                break;
        }
    }
}
