/*
 * Shows one incoming order in a sliding panel over a child map fragment and passes the driver's
 * choices to an injected presenter. newInstance packs the order uuid and OrderVO into arguments,
 * and onCreateView reads them back, initialises the presenter, adds the map child and draws the
 * order. A realtime order waits for a route search before it has a distance. The presenter then
 * drives the screen through the contract callbacks, and the fragment forwards its resume, pause
 * and view-destroy events to it. Map camera moves and order dismissal go out on the EventBus as
 * MapEvent and OrderEvent.
 */
package com.bravevel.driver.module.order.popup;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.event.MapEvent;
import com.bravevel.driver.event.OrderEvent;
import com.bravevel.driver.module.amap.AMapFragment;
import com.bravevel.driver.module.order.popup.dagger.DaggerOrderPopupComponent;
import com.bravevel.driver.module.order.popup.dagger.OrderPopupModule;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.sound.SoundUtils;
import com.bravevel.driver.util.Navigate;
import com.bravevel.driver.util.RouteUtil;
import com.bravevel.driver.util.SpeechUtil;
import com.bravevel.utils.DateUtil;
import com.bravevel.utils.NumberUtil;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OrderPopupFragment extends BaseFragment
        implements SlidingUpPanelLayout.PanelSlideListener, OrderPopupContract.View {

    /**
     * ButterKnife assigns these when onCreateView binds the layout, so they are null before that
     * point.
     */
    @BindView(R.id.sliding) SlidingUpPanelLayout mSliding;
    @BindView(R.id.img_background) ImageView mImgBackground;
    @BindView(R.id.tv_grab) TextView mTvGrab;
    @BindView(R.id.img_triangle) ImageView mImgTriangle;
    @BindView(R.id.layout_map) FrameLayout mLayoutMap;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_start) TextView mTvStart;
    @BindView(R.id.tv_start_detail) TextView mTvStartDetail;
    @BindView(R.id.tv_end) TextView mTvEnd;
    @BindView(R.id.tv_end_detail) TextView mTvEndDetail;

    @BindView(R.id.tv_tag_price) TextView mTvTagPrice;
    @BindView(R.id.layout_more) LinearLayout mLayoutMore;
    @BindView(R.id.tv_message) TextView mTvMessage;

    @BindView(R.id.layout_popup_panel) View mLayoutPopupPanel;
    @BindView(R.id.img_panel) ImageView mImgPanel;
    @BindView(R.id.tv_panel) TextView mTvPanel;

    @BindView(R.id.tv_fail) TextView mTvFail;
    @BindView(R.id.layout_fail) LinearLayout mLayoutFail;
    @BindView(R.id.tv_fail_title) TextView mTvFailTitle;

    /**
     * Filled in onAttach, which runs before onCreateView first uses it.
     */
    @Inject
    OrderPopupPresenter presenter;

    /**
     * Set by onAttachFragment when the map child attaches; onCreateView adds a new map child only
     * while this is still null.
     */
    AMapFragment mapFragment;
    /**
     * Copied from the order in showOrder and sent with every MapEvent this fragment posts.
     */
    LatLng originLatLng;
    LatLng destLatLng;
    /**
     * Set only by showRealtimeDistance; for an appointment order it is still null when passed to
     * reportNewOrder.
     */
    String distanceText;
    OrderVO order;

    /**
     * The keys "ORDER_UUID" and "ORDER_VO" must match the ones onCreateView reads back.
     */
    public static final OrderPopupFragment newInstance(String orderUuid, OrderVO order){
        OrderPopupFragment popupFragment = new OrderPopupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_UUID", orderUuid);
        bundle.putSerializable("ORDER_VO", order);
        popupFragment.setArguments(bundle);
        return  popupFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v("OrderPopupFragment", "onCreateView");
        rootView = inflater.inflate(R.layout.fragment_order_popup, container, false);
        ButterKnife.bind(this, rootView);

        // A local that shadows the order field; the field itself is assigned later by showOrder.
        OrderVO order = (OrderVO) getArguments().getSerializable("ORDER_VO");

        // The order must be present in the arguments, since its getters are called here without a
        // null check.
        presenter.init(order.getDistribute(), order.getRedistribute(), order.getLoops(), order.getLoopCnt());
        presenter.setOrderUuid(getArguments().getString("ORDER_UUID"));

        mSliding.addPanelSlideListener(this);
        mSliding.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);

        if(mapFragment == null){
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.layout_map, AMapFragment.newInstance());
            transaction.commit();
        }

        // Only a realtime order (typeTime 1) needs the driver position; other orders pass null.
        // typeTime is unboxed, so it must not be null.
        LatLng driverLatLng = order.typeTime.intValue() == 1 ? presenter.getDriverLatLng() : null;
        showOrder(order, driverLatLng);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The module receives this fragment as the View, and the presenter field is set before
        // onCreateView runs.
        DaggerOrderPopupComponent.builder().setAppComponent(getDaggerComponent()).setModule(new OrderPopupModule(this)).build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("OrderPopupFragment", "onResume ");
        // The presenter starts on every resume and is detached on every pause, so it can run
        // several times while the fragment lives.
        presenter.onStart();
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
    public void showOrder(final OrderVO order, final LatLng driverLatLng) {
        this.order = order;

        originLatLng = order.getOriginLatLng();
        destLatLng = order.getDestLatLng();
        // typeTime 1 takes the route/distance path; every other value takes the appointment path.
        // The appointment path reports the order here. The realtime path reports later, from
        // showRealtimeDistance, once a distance is known, unless the popup has closed by then.
        if(order.typeTime.intValue() == 1){
            showRealtimeRoute(order, driverLatLng);
        }else{
            showAppointment(order);
            presenter.reportNewOrder(order, distanceText);
        }
        // Handler() binds to the calling thread's looper, so MapEvent type 3 with both endpoints
        // is posted on that thread 400 ms after the order is drawn.
        Handler handler = new Handler();
        handler.postDelayed(
                () -> postMapEvent(),
                400);
    }
    final void postMapEvent(){
        EventBus.getDefault().post(new MapEvent(3, originLatLng, destLatLng));
    }

    /**
     * Without a driver position or an origin, the title shows the unknown-distance text and no
     * route search runs, so showRealtimeDistance and its report never happen for this order.
     * Otherwise a listener is set on the RouteUtil instance before the search starts. A found
     * route gives the driving distance; a failed search falls back to the straight-line distance.
     * The address views are filled right away, without waiting for the search.
     */
    private void showRealtimeRoute(final OrderVO order, final LatLng driverLatLng){

        final LatLng origin = order.getOriginLatLng();
        if(driverLatLng == null || origin == null){
            mTvTitle.setText(R.string.order_popup_title_realtime_unknow);
        }else{
            RouteUtil.getInstance().setListener(new RouteUtil.OnRouteResultListener() {
                @Override
                public void onDriveRouteFound(DrivePath drivePath) {
                    float distance = drivePath.getDistance();
                    showRealtimeDistance(distance, order);
                }

                @Override
                public void onRouteFailed() {
                    float distance = AMapUtils.calculateLineDistance(driverLatLng, origin);
                    showRealtimeDistance(distance, order);
                }
            });

            RouteUtil.getInstance().searchDriveRoute(
                    getContext(),
                    new LatLonPoint(driverLatLng.latitude, driverLatLng.longitude),
                    new LatLonPoint(origin.latitude, origin.longitude));
        }

        mTvStart.setText(order.originAddress);
        mTvStartDetail.setText(order.originAddressDetail);

        showViews(new View[]{mTvEnd, mTvEndDetail});
        mTvEnd.setText(order.destAddress);
        mTvEndDetail.setText(order.destAddressDetail);

        showRemarkAndPrice(order);
    }
    /**
     * Returns with nothing drawn or reported if the view is gone by the time the route result
     * arrives. Distances up to and including 1000 keep the metre string, and larger ones are
     * divided by 1000 for the kilometre string. For example, 850 is passed to formatFloat as 850
     * with the metre resource, and 2350 as 2.35 with the kilometre resource. The title gets a
     * fixed prefix ahead of the formatted text.
     */
    private void showRealtimeDistance(float distance, OrderVO order){
        if (isViewDestroyed()) return;
        int distanceResId = R.string.order_popup_title_realtime_m;
        float distanceKm = distance;
        if(distance > 1000){
            distanceKm = distance / 1000;
            distanceResId= R.string.order_popup_title_realtime_km;
        }
        distanceText = getString(distanceResId, NumberUtil.formatFloat(distanceKm));
        mTvTitle.setText("实时 | " + distanceText);

        presenter.reportNewOrder(order, distanceText);
    }

    private void showAppointment(OrderVO order){

        String departTime = DateUtil.formatDayAndTime(order.departTime);
        mTvTitle.setText(getString(R.string.order_popup_title_appointment, departTime));
        mTvStart.setText(order.originAddress);
        mTvStartDetail.setText(order.originAddressDetail);

        showViews(new View[]{mTvEnd, mTvEndDetail});
        mTvEnd.setText(order.destAddress);
        mTvEndDetail.setText(order.destAddressDetail);

        showRemarkAndPrice(order);
    }

    /**
     * The extra row is shown when the tip or the remark is non-empty, and each of its two views is
     * then shown or hidden on its own. When both are empty nothing is touched, so the row keeps
     * whatever visibility the layout gave it.
     */
    private void showRemarkAndPrice(OrderVO order) {
        String strTopPrice = order.getStrTip();
        String remark = order.remark;
        Log.v("", "setServicePriceAndComment remark=" + remark);
        if(!TextUtils.isEmpty(strTopPrice) || !TextUtils.isEmpty(remark)){
            mLayoutMore.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(strTopPrice)){
                hideViews(new View[]{mTvTagPrice});
            }else{
                showViews(new View[]{mTvTagPrice});
                mTvTagPrice.setText(getString(R.string.order_popup_service_price, strTopPrice));
            }
            if(!TextUtils.isEmpty(remark)){
                showViews(new View[]{mTvMessage});
                mTvMessage.setText(remark);
            }else{
                hideViews(new View[]{mTvMessage});
            }
        }
    }

    /**
     * The expanded state clears the selected flag on the handle and its icon and shows the
     * slide-up hint.
     */
    @Override
    public void showPanelExpanded() {
        mLayoutPopupPanel.setSelected(false);
        mImgPanel.setSelected(false);
        mTvPanel.setText(R.string.order_popup_slide_up);
    }

    /**
     * The collapsed state sets the selected flag and shows the slide-down hint, the reverse of
     * showPanelExpanded.
     */
    @Override
    public void showPanelCollapsed() {
        mLayoutPopupPanel.setSelected(true);
        mImgPanel.setSelected(true);
        mTvPanel.setText(R.string.order_popup_slide_down);
    }

    /**
     * Plays the accept sound for an auto grab and the grab sound otherwise. It then opens the
     * begin screen for a waiting order, the ongoing screen with its report flag for an order in
     * progress, or the detail screen for any other order. Finally it finishes the host activity.
     */
    @Override
    public void onGrabSuccess(String orderUuid, OrderVO order, boolean autoGrab) {

        int resId = autoGrab ? R.raw.speech_order_accept_success : R.raw.speech_order_grab_success;
        SoundUtils.getInstance().playSound(resId);

        Log.v("Order_Popup", "grabSuccess 派单:抢单 " + autoGrab
                + ", isOrderWaitBegin=" + order.isOrderWaitBegin()
                + ", isOrderOngoing=" + order.isOrderOngoing());

        if(order.isOrderWaitBegin()){
            Navigate.openOrderBegin(getContext(), order.uuid, order);
        }else if(order.isOrderOngoing()){
            Navigate.openOrderOngoingWithReport(getContext(), order.uuid, order, true);
        }else{
            Navigate.openOrderDetail(getContext(), order.uuid, order);
        }
        getActivity().finish();
    }

    /**
     * The spoken text adds the failure tag to the front unless the message already contains it.
     * For example, a manual grab with message "X" is spoken as the tag, a comma and "X". Result
     * code 99998 is not spoken. The button is disabled and shows only the remaining seconds, and
     * the fail panel shows the tag and the message without the prefix. The message must be
     * non-null, since contains is called on it.
     */
    @Override
    public void showGrabFailed(int grabLeftTime, String message, boolean autoGrab, int resultCode) {

        Log.v("Order_Popup", "grabFail 派单:抢单 " + autoGrab
                + ", reason=" + message + ", resultCode=" + resultCode);

        String tag = autoGrab ? "接受派单失败" : "抢单失败";
        String msg = message.contains(tag) ? message : tag + "，" + message;

        if(resultCode != 99998){
            SpeechUtil.speakText(getContext(), msg);
        }

        mTvGrab.setEnabled(false);
        mTvGrab.setText(String.valueOf(grabLeftTime));

        mTvFailTitle.setText(tag);
        mTvFail.setText(message);
        mImgTriangle.setSelected(true);
        showViews(new View[]{mLayoutFail});
    }

    /**
     * Same fail panel and disabled button as showGrabFailed, but with a fixed title and no speech.
     */
    @Override
    public void showOrderInvalid(int grabLeftTime, String openAppMessage) {
        mTvGrab.setEnabled(false);
        mTvGrab.setText(String.valueOf(grabLeftTime));

        mTvFailTitle.setText("订单失效");
        mTvFail.setText(openAppMessage);
        mImgTriangle.setSelected(true);
        showViews(new View[]{mLayoutFail});
    }

    /**
     * While enabled, the button shows the accept or grab label, a line break and the seconds left,
     * for example 12 below the label. While disabled, it shows only "12".
     */
    @Override
    public void updateGrabButton(int grabLeftTime, boolean enableGrabAction, boolean autoGrab) {
        mTvGrab.setEnabled(enableGrabAction);
        String text = autoGrab ? "接受" : "抢单";
        mTvGrab.setText(enableGrabAction ? text + "\n" + grabLeftTime : String.valueOf(grabLeftTime));
    }

    /**
     * presenter.onDestroy is also called from onDestroyView, so on this path it can be reached a
     * second time.
     */
    @Override
    public void closePage() {
        getActivity().finish();
        presenter.onDestroy();
    }

    /**
     * A dismissal is reported only while the order status is 0 or 1 and the order has not been
     * grabbed. The operate code is "3" (confirmed) or "5" (not confirmed) when the flag is true,
     * and "4" when it is false. It is added to the presenter's params and posted as OrderEvent 11.
     * The page closes in every case.
     */
    @Override
    public void dismissOrder(boolean autoDismiss) {
        int orderStatus = presenter.getOrderStatus();
        if((orderStatus == 0 || orderStatus == 1)
                && !presenter.isOrderGrabbed()){
            HashMap<String, String> params = presenter.buildParams();
            String operateCode;
            if(autoDismiss){
                operateCode = presenter.isConfirmed() ? "3" : "5";
            }else{
                operateCode = "4";
            }
            params.put("operateCode", operateCode);
            EventBus.getDefault().post(new OrderEvent(11, params));
        }
        closePage();
    }

    /**
     * A positive value shows the grabbing text with the seconds left; zero or less shows the
     * waiting text. Nothing happens when no loading dialog exists.
     */
    @Override
    public void showGrabCountdown(int leftDuration) {

        String msg = leftDuration > 0 ? "正在抢单... " + leftDuration : "等待抢单结果...";
        SweetAlertDialog dialog = getLoadingDialog();
        if(dialog != null){
            dialog.setTitleText(msg);
        }
    }

    /**
     * Only COLLAPSED and EXPANDED change the handle; every other panel state leaves it as it is.
     */
    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        switch (newState){
            case COLLAPSED:
                showPanelCollapsed();
                break;
            case EXPANDED:
                showPanelExpanded();
                break;
        }
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    /**
     * Keeps a reference to the map child so that onCreateView does not add a second one.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if(childFragment instanceof AMapFragment){
            AMapFragment mapFragment = (AMapFragment) childFragment;
            this.mapFragment = mapFragment;
        }
    }

    /**
     * The location button posts MapEvent type 4 with both endpoints. A grab tap that isFastClick
     * flags as a repeat is dropped; otherwise a manual grab starts (grabOrder(false)). The close
     * button stops any speech first, then dismisses with the flag true.
     */
    @OnClick({R.id.img_close, R.id.tv_grab, R.id.iv_location})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_location:
                EventBus.getDefault().post(new MapEvent(4, originLatLng, destLatLng));
                break;
            case R.id.tv_grab:
                if(isFastClick()){
                    return;
                }
                Log.v("Order_Popup", " onClick tv_grab ");
                presenter.grabOrder(false);
                break;
            case R.id.img_close:
                Log.v("", "onClick img_close stop----------");
                SpeechUtil.stopSpeaking(getContext());
                dismissOrder(true);
                break;
        }
    }
}
