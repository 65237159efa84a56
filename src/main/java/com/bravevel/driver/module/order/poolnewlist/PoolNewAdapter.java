/*
 * Binds each carpool passenger order to a row of the item_pool_new layout and turns the row's
 * buttons and slide control into order actions sent through PoolNewPresenter. For each row, onBind
 * first points the adapter's annotated view fields at that row's views. It then fills in passenger
 * details, picks the status badge and button visibility from the order's main and sub status
 * codes, and attaches new listeners that hold that row's entity. Because the view fields are
 * adapter state shared by all rows, they refer to the row bound most recently. Slide completion,
 * the cancel dialogs and the phone and navigation buttons end in presenter calls, EventBus map
 * events or the route calculation screen.
 */
package com.bravevel.driver.module.order.poolnewlist;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.PoolOrderListEntity;
import com.bravevel.driver.dialog.CancelRouteDialog;
import com.bravevel.driver.dialog.DaiJPhoneDialog;
import com.bravevel.driver.dialog.RouteSetDialog;
import com.bravevel.driver.event.MapEvent;
import com.bravevel.driver.module.amap.navi.SingleRouteCalculateActivity;
import com.bravevel.driver.util.SpeechUtil;
import com.bravevel.driver.widget.CircleImageView;
import com.bravevel.driver.widget.slide.SlideView;
import com.bravevel.utils.DateUtil;
import com.bravevel.utils.DisplayUtil;
import com.bravevel.utils.GlideCircleTransform;
import com.bravevel.utils.NumberUtil;
import com.bravevel.utils.ToastUtil;
import com.bravevel.view.dialog.ExSweetAlertDialog;
import com.bravevel.view.refreshview.RefreshAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 拼车订单列表适配器
 */

public class PoolNewAdapter extends RefreshAdapter<PoolOrderListEntity> {


    /**
     * Receives every order action from this adapter and supplies the driver order id and the
     * current location used by startNavi.
     */
    private PoolNewPresenter presenter;
    private PoolNewFragment fragment;
    /**
     * Sub status of the most recently bound row, written at the end of updateActionButtons.
     */
    private int lastSubStatus;


    public PoolNewAdapter(Context context,
                          PoolNewFragment fragment,
                          PoolNewPresenter presenter) {
        // Starts with an empty list, and each row is inflated from item_pool_new.
        super(context, new ArrayList<PoolOrderListEntity>(), R.layout.item_pool_new);
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    public void onBind(SuperViewHolder holder, int
            position, int itemType, final PoolOrderListEntity entity) {
        // Must run before bindItem: it points the annotated view fields at this row's views, and
        // every update method below writes through those fields.
        ButterKnife.bind(this, holder.itemView);

        bindItem(holder,position,itemType,entity);
        bindListeners(holder,position,itemType,entity);
    }

    private void bindItem(SuperViewHolder holder, int position, int itemType,PoolOrderListEntity entity){
        // At this point llSlideLay still has the visibility left from the view's previous binding,
        // because updateActionButtons runs later. A visible slider is reset so that its thumb
        // position does not carry over into this order.
        if (llSlideLay.getVisibility() == View.VISIBLE) {
            resetSlide();
        }

        bindOrderDetail(entity);
        updateStatusIcon(entity);
        updateActionButtons(entity);
    }

    private void bindListeners(SuperViewHolder holder, int position, int itemType,final PoolOrderListEntity entity){
        //滑动View事件
        SlideView slideView = ((SlideView) holder.getView(R.id.slide_view));
        // A new listener on each bind captures this entity, so a slide acts on the order now shown
        // and not on one the recycled view held before.
        slideView.setOnSlideListener(new ItemSlideListener(entity));
        //设置,电话，和导航点击的事件
        holder.setOnClickListener(R.id.iv_set_right, new ItemBtnClickListener(entity));
        holder.setOnClickListener(R.id.iv_route_phone, new ItemBtnClickListener(entity));
        holder.setOnClickListener(R.id.iv_route_navi, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resolveNaviTarget posts its map events before the status check, so they go out
                // even when sub status 20300 shows the tip toast instead of navigating. In other
                // states, startNavi handles a null target.
                final LatLng naviTo = resolveNaviTarget(entity);
                Log.v("PoolNewAdapter", "initListener iv_route_navi getDestAddress=" + entity.getDestAddress() + ", naviTo=" + naviTo);
                if (entity.getSubStatus() == 20300) {
                    ToastUtil.getInstance().show(getContext().getResources().getString(R.string.amap_skip_navigate_tip));
                } else {
                    startNavi(naviTo);
                }

            }
        });
    }


    /**
     * Chooses the badge shown over the avatar. Main status 90 hides it only for sub status 90301
     * and otherwise shows the cancel image. Main status 40 shows the evaluation image for 40200
     * and the complete image for 40100, and hides it for other sub statuses. Every other main
     * status hides it. Each branch sets visibility explicitly, so a recycled row does not keep an
     * old badge.
     */
    private void updateStatusIcon(PoolOrderListEntity entity) {

        int mainStatus = entity.getMainStatus();
        int subStatus = entity.getSubStatus();
        Log.v("", "setSubStatus qqjz mainStatus=" + mainStatus + ", subStatus" + subStatus);
        switch (mainStatus) {

            //已取消订单
            case 90:

                switch (subStatus) {
                    case 90301:
                        ivIconStatus.setVisibility(View.GONE);
                        break;
                    default:
                        ivIconStatus.setVisibility(View.VISIBLE);
                        ivIconStatus.setImageDrawable(fragment.getResources().getDrawable(R.drawable.icon_pool_status_cancel));
                        break;
                }
                break;

            //评价完成订单（订单已完成订单）
            case 40:
                switch (subStatus) {
                    case 40200:
                        ivIconStatus.setVisibility(View.VISIBLE);
                        ivIconStatus.setImageDrawable(fragment.getResources().getDrawable(R.drawable.icon_pool_status_pinjia));
                        break;
                    case 40100:
                        ivIconStatus.setVisibility(View.VISIBLE);
                        ivIconStatus.setImageDrawable(fragment.getResources().getDrawable(R.drawable.icon_pool_status_compelet));
                        break;
                    default:
                        ivIconStatus.setVisibility(View.GONE);
                        break;
                }
                break;

            default:
                ivIconStatus.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets the slider and the phone, settings and navigation buttons from the status pair.
     * Example: main 20 with sub 20200 shows the arrival slider plus all three buttons, while sub
     * 20400 hides the slider and settings and shows phone and navigation. Main status 90 uses one
     * layout whatever the sub status. A main status outside 10, 20, 40 and 90 matches no case, so
     * the four views keep the visibility the recycled row already had.
     */
    private void updateActionButtons(PoolOrderListEntity entity){
        int mainStatus = entity.getMainStatus();
        int subStatus = entity.getSubStatus();
        Log.v("", "setSubStatus qqjz mainStatus=" + mainStatus + ", subStatus" + subStatus);
        switch (mainStatus) {
            case 10:

                switch (subStatus) {
                    case 10100:
                    case 10300:
                        // Under main status 10, only sub statuses 10100 and 10300 show the slider.
                        // getSlideType returns 0 for them, so completing the slide confirms the
                        // passenger order.
                        mSlideView.setContent("顺路捎上乘客");
                        ivPhone.setVisibility(View.GONE);
                        ivSetRight.setVisibility(View.VISIBLE);
                        llSlideLay.setVisibility(View.VISIBLE);
                        ivNavi.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        llSlideLay.setVisibility(View.GONE);
                        ivPhone.setVisibility(View.GONE);
                        ivSetRight.setVisibility(View.INVISIBLE);
                        ivNavi.setVisibility(View.INVISIBLE);
                        break;
                }

                break;

            //订单进行中
            case 20:


                switch (subStatus) {
                    //前往接乘客
                    case 20100:
                        llSlideLay.setVisibility(View.VISIBLE);
                        mSlideView.setContent("出发去接乘客");
                        ivPhone.setVisibility(View.VISIBLE);
                        ivSetRight.setVisibility(View.VISIBLE);
                        ivNavi.setVisibility(View.INVISIBLE);
                        break;

                    //到达乘客
                    case 20200:
                        llSlideLay.setVisibility(View.VISIBLE);
                        mSlideView.setContent("到达上车地点");
                        ivPhone.setVisibility(View.VISIBLE);
                        ivSetRight.setVisibility(View.VISIBLE);
                        ivNavi.setVisibility(View.VISIBLE);
                        break;
                    // 20300 has no statements of its own and falls through to 20301, so both show
                    // the same reminder slider.
                    case 20300:
                        //确认上车
                    case 20301:
                        llSlideLay.setVisibility(View.VISIBLE);
                        mSlideView.setContent("提醒乘客点击确认上车");
                        ivPhone.setVisibility(View.VISIBLE);
                        ivSetRight.setVisibility(View.VISIBLE);
                        ivNavi.setVisibility(View.INVISIBLE);
                        break;
                    case 20400:
                        llSlideLay.setVisibility(View.GONE);
                        ivPhone.setVisibility(View.VISIBLE);
                        ivSetRight.setVisibility(View.INVISIBLE);
                        ivNavi.setVisibility(View.VISIBLE);
                        break;
                    case 20500:
                        llSlideLay.setVisibility(View.GONE);
                        ivPhone.setVisibility(View.VISIBLE);
                        ivSetRight.setVisibility(View.INVISIBLE);
                        ivNavi.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        llSlideLay.setVisibility(View.GONE);
                        ivPhone.setVisibility(View.GONE);
                        ivSetRight.setVisibility(View.INVISIBLE);
                        ivNavi.setVisibility(View.INVISIBLE);
                        break;
                }
                break;

            //订单完成后
            case 40:
                switch (subStatus) {
                    case 40100:
                        llSlideLay.setVisibility(View.GONE);
                        ivPhone.setVisibility(View.VISIBLE);
                        ivSetRight.setVisibility(View.INVISIBLE);
                        ivNavi.setVisibility(View.INVISIBLE);
                        break;
                    case 40200:
                        llSlideLay.setVisibility(View.GONE);
                        ivPhone.setVisibility(View.VISIBLE);
                        ivSetRight.setVisibility(View.INVISIBLE);
                        ivNavi.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        llSlideLay.setVisibility(View.GONE);
                        ivPhone.setVisibility(View.GONE);
                        ivSetRight.setVisibility(View.INVISIBLE);
                        ivNavi.setVisibility(View.INVISIBLE);
                        break;
                }
                break;

            case 90:
                llSlideLay.setVisibility(View.GONE);
                ivPhone.setVisibility(View.VISIBLE);
                ivSetRight.setVisibility(View.INVISIBLE);
                ivNavi.setVisibility(View.INVISIBLE);
                break;
        }


        lastSubStatus = subStatus;
    }


    @BindView(R.id.iv_icon_circle)
    CircleImageView iconView;

    @BindView(R.id.iv_icon_status)
    ImageView ivIconStatus;

    @BindView(R.id.tv_pass_name)
    TextView tvPassName;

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

    @BindView(R.id.ll_thank_fare)
    LinearLayout llThankFareLay;

    @BindView(R.id.tv_thank_fare)
    TextView tvThankFare;

    @BindView(R.id.iv_set_right)
    ImageView ivSetRight;

    @BindView(R.id.ll_slide_lay)
    LinearLayout llSlideLay;

    @BindView(R.id.slide_view)
    SlideView mSlideView;

    @BindView(R.id.iv_route_phone)
    ImageView ivPhone;

    @BindView(R.id.iv_route_navi)
    ImageView ivNavi;


    /**
     * Copies passenger fields into the text views. A null or empty avatar URL sets the default
     * avatar directly; otherwise Glide loads the URL with a circular transform and falls back to
     * the same default on error. The thanks fare row is hidden when the amount is zero or
     * negative, though its text is still set.
     */
    private void bindOrderDetail(PoolOrderListEntity entity) {
        Log.v("PoolNewAdapter", "setOrderDetail_ getAvatar=" + entity.getAvatar());

        if (!TextUtils.isEmpty(entity.getAvatar())) {
            Glide.with(getContext()).load(entity.getAvatar())
                    .error(R.drawable.icon_touxiang_search)
                    .transform(new BitmapTransformation[]{new GlideCircleTransform(getContext())})
                    .into(iconView);
        } else {
            iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_touxiang_search));
        }

        tvPassName.setText(entity.getNickName());


        tvTime.setText(DateUtil.formatSmartTime(entity.getDepartTimePass())
                + "前出发");

        tvSeats.setText(buildSeatsText(entity.getSeats()));

        tvStart.setText(entity.getOriginAddress());
        tvEnd.setText(entity.getDestAddress());

        tvOrderFare.setText(NumberUtil.formatDecimal(entity.getTotalFare(), true));
        tvThankFare.setText(NumberUtil.formatDecimal(entity.getThanksFare(), true));

        //顾主感谢费
        llThankFareLay.setVisibility(entity.getThanksFare() <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Colours and sizes every character except the last two. Example: 3 seats gives "3人拼车" (4
     * characters), so both spans cover indices 0 to 2, which is the digit and 人. 12 seats gives 5
     * characters and spans 0 to 3. The size is 14 sp converted to pixels, which is why the dip
     * flag is false.
     */
    private Spannable buildSeatsText(int seats) {
        Spannable spannable = new SpannableString(seats + "人拼车");
        // 设置颜色
        spannable.setSpan(new ForegroundColorSpan(fragment.getResources().getColor(R.color.color_3b6dff)), 0, spannable.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(getContext(), 14), false), 0, spannable.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }


    /**
     * Prefixes a yuan sign and enlarges everything after it to 27 dip, with null or empty input
     * replaced by 0.00. Example: "12.5" becomes "￥12.5" with the span from index 1 to 5.
     */
    private Spannable buildFareText(String fare) {

        if (TextUtils.isEmpty(fare)) {
            fare = "0.00";
        }

        Spannable spannable = new SpannableString("￥" + fare);
        spannable.setSpan(new AbsoluteSizeSpan(27, true), 1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }


    //取消接单
    public void showRouteSetDialog(final String orderUuid) {
        // This is the first step of a two-dialog cancel flow: choosing cancel here opens the
        // confirmation dialog, and only that dialog's confirm button sends the request. Touching
        // outside closes this first dialog.
        RouteSetDialog orderCancelDialog = null;


        orderCancelDialog = new RouteSetDialog(getContext(),
                new RouteSetDialog.OnOrderCancelListenter() {
                    @Override
                    public void onCancel() {
                        confirmCancel(orderUuid);
                    }
                });
        orderCancelDialog.setOutsideCancelable(true).show();

    }

    private void confirmCancel(final String orderUuid) {
        // Only forwards the order id from the settings dialog callback to the confirmation dialog.
        showCancelDialog(orderUuid);
    }


    private void showCancelDialog(final String orderUuid) {
        // Only one confirmation dialog is tracked, so an earlier one still in cancelDialog is
        // dismissed before it is replaced and repeated taps do not stack dialogs.
        if (cancelDialog != null) {
            cancelDialog.dismiss();
        }

        cancelDialog = new CancelRouteDialog(getContext(), "确认取消吗？", "每日只有三次取消机会哦，频繁取消将导致无\n法发单。", "再等等", "确认取消");
        // Outside touches are turned off, so the driver must press a button. The left button only
        // dismisses; the right one dismisses and submits the cancel.
        cancelDialog.setCancelClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                dismissDialog(sweetAlertDialog);
            }
        }).setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog dialog) {
                cancelOrderConfirmed(orderUuid, dialog);
            }
        }).setOutsideCancelable(false).show();
    }


    private static void dismissDialog(ExSweetAlertDialog sweetAlertDialog) {

        sweetAlertDialog.dismiss();
    }

    /**
     * Holds the latest confirmation dialog. It is set only in showCancelDialog and shared by every
     * row because it lives on the adapter.
     */
    private CancelRouteDialog cancelDialog;

    /**
     * 确认取消订单
     */
    private void cancelOrderConfirmed(String passOrderUuid, ExSweetAlertDialog dialog) {

        // The dialog closes before the request goes out. The cancel is keyed on the driver order
        // id from the presenter plus this passenger order id.
        dialog.dismiss();
        //发送取消订单请求
        presenter.submitOrderAction(presenter.getDriverOrderUuid(), passOrderUuid);

    }

    //区分订单类型，选择导航的坐标
    private LatLng resolveNaviTarget(PoolOrderListEntity entity){
        // Returns the pickup point for sub statuses 20100 and 20200 under main status 20, the
        // destination for 20400, and null for every other status pair. It always posts a MapEvent
        // coded 106 with origin, destination and passenger order id, and posts one coded 105 with
        // the target only when a target was found. The navigation button listener passes the
        // result to startNavi, which reports a null target.
        LatLng naviTo = null;
        int mainStatus = entity.getMainStatus();
        int subStatus = entity.getSubStatus();

        switch (mainStatus) {
            //订单进行中
            case 20:
                switch (subStatus) {
                    //前往接乘客
                    case 20100:
                    case 20200:
                        naviTo = entity.getOriginLatLng();
                        break;
                    case 20400:
                        naviTo = entity.getDestLatLng();
                        break;
                }
                break;
        }

        EventBus.getDefault().post(new MapEvent(106
                , entity.getOriginLatLng(), entity.getDestLatLng(), entity.getPassOrderUuid()));

        if (naviTo != null) {
            EventBus.getDefault().post(new MapEvent(105, naviTo));
        }
        return naviTo;
    }

    //区分订单类型，选择滑动操作状态
    private int getSlideType(PoolOrderListEntity entity) {
        // Maps the status to the action code sent when a slide completes: 1 for 20100, 2 for
        // 20200, and 3 for 20300 and 20301, all under main status 20. A null entity, main status
        // 10 and any other pair give 0, which onSlideComplete treats as confirming the passenger
        // order instead of sending a code.
        int slideType = 0;
        if (entity != null) {
            int mainStatus = entity.getMainStatus();
            int subStatus = entity.getSubStatus();
            Log.v("", "getSlideType  mainStatus=" + mainStatus + ", subStatus"+ subStatus);

            switch (mainStatus) {
                case 10:

                    switch (subStatus) {
                        default:
                            break;

                    }
                    break;

                //订单进行中
                case 20:
                    switch (subStatus) {
                        case 20100:
                            //出发去接乘客
                            slideType = 1;
                            break;
                        case 20200:
                            //到达上车地点
                            slideType = 2;
                            break;
                        case 20300:
                        case 20301:
                            //提醒上车
                            slideType = 3;
                            break;
                    }
            }
        }


        return slideType;
    }

    //开始导航(去某地点)
    public void startNavi(LatLng naviTo) {
        // Checks the driver's own location first, so with neither a location nor a target only the
        // location toast appears. With both, it opens the route calculation screen from the
        // current position to the target.
        LatLng myLatLng = presenter.getCurrentLocation();
        if (myLatLng == null) {
            fragment.toast("未获取到您当前的坐标 5，请去 “设置”-“应用”-“权限管理” 中允许“示例出行”访问位置权限");
        } else if (naviTo == null) {
            fragment.toast("未获取到导航目的地坐标");
        } else {
            SingleRouteCalculateActivity.start(getContext(), myLatLng, naviTo);
        }
    }


    /**
     * Handles the settings and phone buttons of one row. The order id and passenger mobile are
     * captured at bind time, so later taps use the values of the order shown when the row was
     * bound.
     */
    private class ItemBtnClickListener implements View.OnClickListener {

        private LatLng naviTarget;
        private String passOrderUuid;
        private String passMobile;

        private PoolOrderListEntity entity;

        public ItemBtnClickListener(PoolOrderListEntity entity) {
            this.entity = entity;
            this.passOrderUuid = entity.getPassOrderUuid();
            // The navi target is resolved only on a navi click, since resolveNaviTarget posts
            // MapEvents.
            this.passMobile = entity.getPassMobile();
        }

        @Override
        public void onClick(View v) {
            // Returns early whenever fragment.isFastClick() is true, before any dialog or request
            // is started.
            if (fragment.isFastClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.iv_set_right:
                    Log.v("PoolNewAdapter", "iv_set_right passOrderuuid=" + passOrderUuid);
                    showRouteSetDialog(passOrderUuid);
                    break;
                case R.id.iv_route_phone:
                    // Without a stored mobile, the presenter is asked for a secret number
                    // directly. With one, the driver first picks a call type in a dialog.
                    if (TextUtils.isEmpty(passMobile)) {
                        presenter.requestSecretNumber(passOrderUuid);
                    } else {
                        showDaiJPhoneDialog(passOrderUuid);
                    }
                    break;
                case R.id.iv_route_navi:
                    naviTarget = resolveNaviTarget(entity);
                    Log.v("PoolNewAdapter", "iv_route_navi getDestAddress=" + entity.getDestAddress() + ", naviTo=" + naviTarget);
                    break;
            }
        }
    }

    //滑动操作
    private class ItemSlideListener implements SlideView.SlideListener {

        private PoolOrderListEntity entity;
        private String passOrderUuid;

        /**
         * Captures the row's entity and passenger order id when the row is bound; getSlideType
         * reads the entity's status again when the slide completes.
         */
        public ItemSlideListener(PoolOrderListEntity entity) {
            this.entity = entity;
            this.passOrderUuid = entity.getPassOrderUuid();
        }

        @Override
        public void onSlideComplete() {

            // Example: an order at 20/20200 gives slideType 2, so submitOrderActionWithCode
            // receives the driver order id, the passenger order id and 2. Only type 3 adds the
            // spoken reminder.
            int slideType = getSlideType(entity);
            if (slideType == 0) {
                presenter.confirmPassOrder(presenter.getDriverOrderUuid(), passOrderUuid);
            } else {
                presenter.submitOrderActionWithCode(presenter.getDriverOrderUuid()
                        , passOrderUuid, slideType);
                if (slideType == 3) {
                    SpeechUtil.speakText(getContext(), "请提醒乘客点击确认上车");
                }
            }
        }
    }


    //重置滑动控件
    public void resetSlide() {

        // Resets the slider of the most recently bound row, because mSlideView follows the last
        // ButterKnife binding. Any exception from reset is printed and caught, so the bind that
        // called it continues.
        try {

            mSlideView.reset();

        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    private void showDaiJPhoneDialog(final String passOrderUuid) {
        // Type 1 requests a secret number by type with 1 passed along. Any other type uses the
        // plain secret number request, the same one used when no mobile is stored.
        new DaiJPhoneDialog(fragment.getContext(), new DaiJPhoneDialog.DaiJOnClickListener() {
            @Override
            public void onPhoneCallChosen(int type) {
                Log.v("", "showDaijiaoDailog  type=" + type);
                if(type == 1){
                    presenter.requestSecretNumberByType(passOrderUuid,1);
                }else{
                    presenter.requestSecretNumber(passOrderUuid);
                }
            }
        }).setOutsideCancelable(true).show();
    }

}
