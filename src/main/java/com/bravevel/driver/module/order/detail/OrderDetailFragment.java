/*
 * Drives a single order's detail screen for a driver, turning the order's status codes into status
 * text, action buttons, a fare line and payment QR controls. onAttach injects the presenter.
 * onCreateView then hands it the order id, order object and refresh flag that newInstance stored
 * in the arguments. The presenter calls back through the contract methods, such as showOrder,
 * showBalance and the dialog methods. The order header (a ViewHolder) and a footer holding the
 * SlideView wrap a RecyclerView adapter whose rows are the action buttons; taps on them route
 * through onActionClick by action code. Dialog fields let later callbacks dismiss what earlier
 * ones opened.
 */
package com.bravevel.driver.module.order.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.dialog.PayQRBigDialog;
import com.bravevel.driver.dialog.QrLoadingDialog;
import com.bravevel.driver.dialog.TwoSelectDialog;
import com.bravevel.driver.module.order.cancel.OrderCancelActivity;
import com.bravevel.driver.module.order.complain.OrderComplainActivity;
import com.bravevel.driver.module.order.detail.dagger.DaggerOrderDetailComponent;
import com.bravevel.driver.module.order.detail.dagger.OrderDetailModule;
import com.bravevel.driver.module.order.pay.OrderPayActivity;
import com.bravevel.driver.module.order.price.PriceDetailActivity;
import com.bravevel.driver.module.vo.OrderBtnVO;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.util.Navigate;
import com.bravevel.driver.util.SpeechUtil;
import com.bravevel.driver.util.SysConfigUtils;
import com.bravevel.driver.widget.CircleImageView;
import com.bravevel.driver.widget.slide.SlideView;
import com.bravevel.utils.Logger;
import com.bravevel.utils.NumberUtil;
import com.bravevel.utils.PhoneUtil;
import com.bravevel.utils.TypeUtil;
import com.bravevel.view.HeadView;
import com.bravevel.view.TextViewPlus;
import com.bravevel.view.dialog.ExSweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailFragment extends BaseFragment implements View.OnClickListener, OrderDetailContract.View {

    @BindView(R.id.head_view)
    HeadView mHeadView;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    OrderDetailPresenter presenter;

    /**
     * Header views, created in initViews from the inflated header layout and filled by showOrder.
     */
    ViewHolder viewHolder;

    OrderAdapter adapter;

    /**
     * Footer slide control; it is shown only for mainStatus 30 and confirms payment when slid to
     * its end.
     */
    SlideView slideView;

    /**
     * The latest secret-number progress dialog, kept so hideSecretNumberProgress can close it.
     */
    ExSweetAlertDialog progressDialog;

    /**
     * Action codes, stored as OrderBtnVO.type by buildButtons and dispatched by onActionClick.
     */
    private final int ACTION_CONTACT_SERVICE = 1;

    private final int ACTION_COMPLAIN = 2;

    private final int ACTION_CANCEL = 3;

    private final int ACTION_URGE_PAYMENT = 4;

    private final int ACTION_CASH_RECEIVED = 5;

    private final int ACTION_CONFIRM_DEPART = 6;

    private final int ACTION_RESERVED = 7;

    private QrLoadingDialog qrLoadingDialog;

    /**
     * Open payment QR dialog, or null once dismissPayQrDialog has run.
     */
    private PayQRBigDialog payQrDialog;

    private static final long MILLIS_PER_SECOND = 1000L;
    private long lastClickTime = 0;

    public OrderDetailFragment() {

    }

    /**
     * Stores the values in the arguments bundle under the keys that onCreateView and initViews
     * read back. qRnotice is stored as REFRESH and makes onCreateView ask the presenter to reload
     * the order right away.
     */
    public static OrderDetailFragment newInstance(String orderUuid, OrderVO vo, boolean qRnotice) {
        OrderDetailFragment f = new OrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_UUID", orderUuid);
        bundle.putSerializable("ORDER_VO", vo);
        bundle.putBoolean("REFRESH", qRnotice);

        f.setArguments(bundle);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_anda_order_detail, container, false);
        // Binding must come before initViews, which uses mRecyclerView.
        ButterKnife.bind(this, rootView);
        initViews(inflater, container);
        // The presenter is already injected here, because onAttach runs before onCreateView.
        presenter.onCreate();
        // The id and the order are handed over first. refreshOrder runs only when newInstance got
        // qRnotice true; it defaults to false when the key is absent.
        presenter.setOrderUuid(getArguments().getString("ORDER_UUID"));
        presenter.setOrderVO((OrderVO) getArguments().getSerializable("ORDER_VO"));
        if (getArguments().getBoolean("REFRESH", false)) {
            presenter.refreshOrder();
        }
        return rootView;
    }

    private void initViews(LayoutInflater inflater, ViewGroup container) {
        // The adapter's rows are the action buttons; the order header and the slide footer are
        // added around them as header and footer views.
        adapter = new OrderAdapter(getContext());

        View headerView = inflater.inflate(R.layout.layout_order_detail_header, container, false);
        View footerView = inflater.inflate(R.layout.layout_order_detail_footer, container, false);
        // The slide control lives in the footer, so it scrolls with the button list.
        slideView = (SlideView) footerView.findViewById(R.id.order_detail_slide_view);

        viewHolder = new ViewHolder(headerView);

        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // Only clicks on the R.id.tv child of a row are routed here, with that row's OrderBtnVO as
        // data.
        adapter.setOnClickListener(R.id.tv, (i, view, data) -> {
            onOrderButtonClick(i, view, (OrderBtnVO) data);
        });

        viewHolder.mIvPhone.setOnClickListener(this);
        viewHolder.mTvPrice.setOnClickListener(this);
        viewHolder.mTvPriceDetail.setOnClickListener(this);

        // Phone icon visibility is decided once, from the order passed in the arguments. With
        // typeTime 3 the icon keeps its space but is invisible, and showOrder never changes it
        // later.
        OrderVO item = (OrderVO) getArguments().getSerializable("ORDER_VO");
        Log.v("","onCreate onSlideOver typeTime="+(item != null ? item.typeTime : null));
        if(item!=null&&item.typeTime==3){
            viewHolder.mIvPhone.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.mIvPhone.setVisibility(View.VISIBLE);
        }
        // Sliding the footer to its end asks the presenter to confirm payment.
        slideView.setOnSlideListener(() -> {
            onSlideOver();
        });
    }

    private void onOrderButtonClick(int i, View view, OrderBtnVO data) {
        Log.v("", "OnClick dealwith_Tag type=" + data.type);
        // isDisable matters only for ACTION_URGE_PAYMENT.
        onActionClick(data.type, data.isDisable);
    }

    final void onSlideOver() {
        Logger.debug("++++++++++++++++++++ > 滑动到底了");
        presenter.confirmPaid();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here because onCreateView already calls the presenter; the module
        // receives this fragment as the contract view.
        DaggerOrderDetailComponent.builder()
                .appComponent(getDaggerComponent())
                .module(new OrderDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.v("", "onResume OrderFrg dealwith_Tag setAll");
        // Paired with onDetach in onPause, so the presenter listens only while the fragment is
        // resumed.
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();

        presenter.onDetach();
        Log.v("", "onPause OrderFrg dealwith_Tag setAll");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down together with the view, whose ViewHolder and adapter its
        // callbacks update.
        presenter.onDestroy();
    }

    @Override
    public void showOrder(OrderVO vo) {
        Log.v("", "setOrderInfo onSlideOver OrderDetailFragment vo.typeTime=" + (vo != null ? vo.typeTime : null));

        Log.v("", "getWXPayQRCode vo.mainStatus=" + (vo != null ? vo.mainStatus : null));

        // A null order is only logged, and the screen keeps whatever it showed before.
        if (vo == null) {
            return;
        }

        if (vo.passenger != null) {
            Glide.with(getContext()).load(TypeUtil.getValue(vo.passenger.face)).into(viewHolder.mIvAvatar);
        }
        viewHolder.mTvTime.setText(vo.getStrDepartTime());

        viewHolder.mTvStart.setText(TypeUtil.getValue(vo.originAddress));
        viewHolder.mTvEnd.setText(TypeUtil.getValue(vo.destAddress));

        // The QR area, its divider and the slide control are reset to hidden on each call; only
        // the mainStatus 30 branch makes the QR area and the slide visible again.
        viewHolder.qrLine.setVisibility(View.GONE);
        viewHolder.llQrLayout.setVisibility(View.GONE);
        slideView.setVisibility(View.GONE);

        // Without both status codes it shows a toast and stops. The status text, buttons and fare
        // from any earlier call stay on screen.
        if (vo.mainStatus == null || vo.subStatus == null) {
            toast("订单状态异常");
            return;
        }

        // 控制状态显示 & 底部按钮个数
        boolean orderPaied = false;
        // showBalance decides whether the fare views show, and orderPaied sets the status label's
        // selected state. buttonType picks the set in buildButtons: 2 gives service and complain
        // only, 3 may add cancel, and 4 adds urge payment and cash received.
        boolean showBalance = false;
        String statusStr = "";
        String statusNotice = "";
        int buttonType = 2;
        switch (vo.mainStatus) {
            // Fetches the payment QR code, resets the slide control to its start with the
            // payment-done label and shows it, then offers the urge and cash buttons.
            case 30:
                Log.v("", "getWXPayQRCode ORDER_MAIN_STATUS_DONE");
                presenter.getWXPayQRCode();
                viewHolder.llQrLayout.setVisibility(View.VISIBLE);
                slideView.setContent("支付完成");
                slideView.reset();
                slideView.setVisibility(View.VISIBLE);
                statusStr = "未支付";
                buttonType = 4;
                statusNotice = "行程已完成，费用已确认";
                showBalance = true;
                orderPaied = true;
                break;
            case 40:
                dismissPayQrDialog();
                statusNotice = "行程已完成，费用已支付";
                statusStr = "已支付";
                buttonType = 2;
                showBalance = true;
                break;
            case 90:
                // Sub-status 90301 gives the closed label and any other value gives cancelled. The
                // notice appends cancelReason only when it is non-empty.
                if (vo.subStatus != 90301) {
                    statusStr = "已取消";
                } else {
                    statusStr = "已关闭";
                }
                if (TextUtils.isEmpty(vo.cancelReason)) {
                    statusNotice = vo.getCancelObject() + statusStr + "该订单";
                } else {
                    statusNotice = vo.getCancelObject() + statusStr + "该订单，原因：" + vo.cancelReason;
                }
                // A positive driver fare shows the balance. payStatus 200 then switches to the
                // unpaid label with urge and cash buttons, 400 hides the balance again, and null
                // or any other value keeps the two base buttons.
                if (vo.drvTotalFare != null && vo.drvTotalFare > 0
                ) {
                    showBalance = true;
                    if(vo.payStatus!=null){
                        if(vo.payStatus==200){
                            statusStr = "未支付";
                            buttonType = 4;
                            orderPaied = true;
                        }else if(vo.payStatus==400){
                            buttonType = 2;
                            showBalance = false;
                        }else{
                            buttonType = 2;
                        }
                    }else{
                        buttonType = 2;
                    }

                } else {
                    buttonType = 2;
                }
                break;
            // Other main statuses are decided by subStatus. A sub-status not listed keeps the
            // empty texts and buttonType 2, and showBalance stays false, so the fare views hide.
            default:
                switch (vo.subStatus) {
                    case 20100:
                        // Only 20100 computes a countdown, and only 20100 and 20300 get buttonType
                        // 3, which may add cancel.
                        statusNotice = getDepartCountdownText(vo);
                        statusStr = "未开始";
                        buttonType = 3;
                        orderPaied = true;
                        break;
                    case 20200:
                        statusNotice = "已出发去接乘客，未到达上车地点";
                        statusStr = "进行中";
                        buttonType = 2;
                        orderPaied = true;
                        break;
                    case 20300:
                        statusStr = "进行中";
                        buttonType = 3;
                        statusNotice = "已到达上车地点，等待乘客上车";
                        orderPaied = true;
                        break;
                    case 20400:
                        statusNotice = "乘客已上车，正在前往目的地";
                        statusStr = "进行中";
                        buttonType = 2;
                        orderPaied = true;
                        break;
                    case 20500:
                        statusNotice = "已到达目的地，费用未确认";
                        statusStr = "未支付";
                        buttonType = 2;
                        orderPaied = true;
                        break;
                }
                break;
        }

        viewHolder.mTvStatus.setText(statusStr);
        // orderPaied stays false for status 40, and for status 90 unless payStatus is 200.
        viewHolder.mTvStatus.setSelected(orderPaied);
        viewHolder.mTvStatusNotice.setText(statusNotice);
        // The button list is rebuilt from scratch on each call and passed to setAll.
        List<OrderBtnVO> buttons = buildButtons(buttonType, vo);
        adapter.setAll(buttons);

        updateMoreInfo(vo);

        if (showBalance) {
            // Every status that sets showBalance displays drvTotalFare.
            double fare = TypeUtil.getValue(vo.drvTotalFare);
            showBalance(fare);
        } else {
            hideViews(viewHolder.mTvPrice, viewHolder.mTvPriceDetail);
        }
    }

    @Override
    public void showBalance(double balance) {
        // Makes both fare views visible, then writes the formatted amount with the yuan suffix
        // into the price view only.
        showViews(new View[]{viewHolder.mTvPrice, viewHolder.mTvPriceDetail});
        viewHolder.mTvPrice.setText(NumberUtil.formatPrice(balance) + "元");

    }

    /**
     * 确认出发
     */
    @Override
    public void showConfirmDepartDialog() {
        // confirmDepart runs only from the confirm button.
        SweetAlertDialog d =
                new SweetAlertDialog(getContext(), 0)
                        .setTitleText("现在出发去接乘客吗？")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setCancelClickListener((sweetAlertDialog) -> sweetAlertDialog.dismiss())
                        .setConfirmClickListener((sweetAlertDialog) -> {
                            sweetAlertDialog.dismiss();
                            presenter.confirmDepart();
                        });
        d.show();
    }

    @Override
    public void showOrderInfo(String orderUuid, OrderVO vo) {
        // Falls back to a fixed placeholder word when the order has no origin address, so the
        // spoken prompt always names a place.
        String originAddress;
        if (TextUtils.isEmpty(vo.originAddress)) {
            originAddress = "出发地";
        } else {
            originAddress = vo.originAddress;
        }
        SpeechUtil.speakText(getContext(), getString(R.string.speech_order_begin, originAddress));
        // Opens the ongoing-order screen and finishes the host activity, so this detail screen
        // closes once the trip starts.
        Navigate.openOrderOngoingWithReport(getContext(), orderUuid, vo, true);
        getActivity().finish();
    }

    /**
     * 确认收款
     */
    @Override
    public void showCashReceivedDialog() {
        // The resource message is kept when vo or isPumping is null, or when isPumping is not 2
        // or 3.
        String msg = getResources().getString(R.string.order_pay_title_notice);
        // These flags note whether a commission deduction or a subsidy applies; each needs a
        // positive value, so null or 0 leaves that clause out.
        boolean extraMsg_cutPump = false;
        boolean extraMsg_awardSub = false;
        // type stays 0 when the order or isPumping is missing, which sends the confirm button to
        // confirmCashPay(0).
        int type = 0;
        OrderVO vo = presenter.getOrderVO();
        if (vo != null && vo.isPumping != null) {
            type = vo.isPumping;
            StringBuilder msgBuf = new StringBuilder();
            switch (type) {
                // For 2 and 3 the message states the cash total. It then adds a closing sentence
                // only when commission or subsidy is positive, joining the two with a comma. For
                // example, pumpinFare 3 with subsidyFare 0 adds only the deduction clause.
                case 2:
                case 3:
                    msgBuf.append("乘客需支付现金" + NumberUtil.formatPrice(vo.totalFare) + "元，请确认收足款项后再点击确认！");
                    extraMsg_cutPump = vo.pumpinFare != null && vo.pumpinFare > 0;
                    extraMsg_awardSub = vo.subsidyFare != null && vo.subsidyFare > 0;
                    if (extraMsg_cutPump || extraMsg_awardSub) {
                        msgBuf.append("确认后");
                        if (extraMsg_cutPump) {
                            msgBuf.append("将从余额扣除抽成" + NumberUtil.formatPrice(vo.pumpinFare) + "元");
                        }
                        if (extraMsg_cutPump && extraMsg_awardSub) {
                            msgBuf.append("，");
                        }
                        if (extraMsg_awardSub) {
                            msgBuf.append("发放补贴" + NumberUtil.formatPrice(vo.subsidyFare) + "元");
                        }
                        msgBuf.append("。");
                    }
                    msg = msgBuf.toString();
                    break;
            }
        }
        TwoSelectDialog d = new TwoSelectDialog(getContext(), null, msg, "取消", "确认");
        // Copied into an effectively final local so the lambda can capture it.
        int finalType = type;
        d.setCancelClickListener((sweetAlertDialog) -> sweetAlertDialog.dismiss())
                .setConfirmClickListener((sweetAlertDialog) -> {
                    sweetAlertDialog.dismiss();
                    Log.v("", "TwoSelectDialog isPumping=" + finalType);
                    // isPumping 1 opens the online payment screen with totalFare; any other value,
                    // including 0, confirms a cash payment with that value.
                    switch (finalType) {
                        case 1:
                            OrderPayActivity.start(getContext(), presenter.getOrderUuid(), presenter.getOrderVO().totalFare);
                            break;
                        default:
                            presenter.confirmCashPay(finalType);
                            break;
                    }
                });
        d.show();
    }

    @Override
    public void showPrice(String orderUuid, double totalfare) {
        // Passes a trailing true, unlike the three-argument start call used by the cash dialog.
        OrderPayActivity.start(getContext(), orderUuid, totalfare, true);
    }

    /**
     * Each button set starts with contact service and complain. Types 3 and 4 append more, and any
     * other type, 2 included, keeps just those two.
     */
    private List<OrderBtnVO> buildButtons(int type, OrderVO vo) {
        List<OrderBtnVO> result = new ArrayList<>();
        result.add(new OrderBtnVO(ACTION_CONTACT_SERVICE, "联系客服"));
        result.add(new OrderBtnVO(ACTION_COMPLAIN, "投诉"));

        switch (type) {
            case 3:
                if (vo.showCancelBtn()) {
                    result.add(new OrderBtnVO(ACTION_CANCEL, "取消订单"));
                }
                break;
            case 4:
                // canCountDown is false only when canHurryPay equals 1; null or any other value
                // gives true. It is passed as the button's third argument.
                boolean canCountDown = vo.canHurryPay != null && vo.canHurryPay == 1 ? false : true;
                result.add(new OrderBtnVO(ACTION_URGE_PAYMENT, "催乘客付款",
                        canCountDown));
                result.add(new OrderBtnVO(ACTION_CASH_RECEIVED, "收到现金支付"));
                break;
        }

        return result;
    }

    private void onActionClick(int type, boolean isDisable) {
        switch (type) {
            case ACTION_CONTACT_SERVICE:
                SysConfigUtils.getInstance().callServer(getContext());
                break;
            case ACTION_COMPLAIN:
                OrderComplainActivity.start(getContext(), presenter.getOrderUuid());
                break;
            case ACTION_CANCEL:
                // Passes the current subStatus along with the order id.
                OrderCancelActivity.start(getContext(), presenter.getOrderUuid(), presenter.getOrderVO().subStatus);
                break;
            case ACTION_URGE_PAYMENT:
                // A disabled urge button only shows a toast saying urging needs ten minutes
                // without payment.
                if (isDisable) {
                    toast("超过10分钟未支付，才能向乘客催款");
                    return;
                }
                presenter.hurryPay();
                break;
            case ACTION_CASH_RECEIVED:
                showCashReceivedDialog();
                break;
            case ACTION_CONFIRM_DEPART:
                showConfirmDepartDialog();
                break;
        }
    }


    /**
     * Counts whole minutes from now until departTime, which is compared with
     * System.currentTimeMillis. For example, 150 minutes gives hour 2 with 30 left, so it reads 2
     * hours 30 minutes. 120 minutes gives 2 hours with the minutes part left out. 1500 minutes
     * gives day 1, and only days are shown.
     */
    private String getDepartCountdownText(OrderVO vo) {
        String departCountdown = "";
        if (vo.departTime == null) {
            departCountdown = "请准时接驾";
        } else {
            // 距离开始的分钟数
            int minuteLeft = (int) ((vo.departTime - System.currentTimeMillis()) / 60000);
            int hour = 0;
            // The division truncates toward zero, so anything under a minute left, or a time
            // already past, counts as 0 or less and gets the time-reached text.
            if (minuteLeft <= 0) {
                departCountdown = "预约时间已到，请尽快接驾";
            } else if ((hour = (minuteLeft / 60)) <= 0) {
                departCountdown = "距离出发时间还有" + minuteLeft + "分钟，请准时接驾";
            } else {
                int day = 0;
                if ((day = (hour / 24)) > 0) {
                    departCountdown = "距离出发时间还有" + day + "天，请准时接驾";
                } else {
                    StringBuilder countdownText = new StringBuilder();
                    countdownText.append("距离出发时间还有" + hour + "小时");
                    if ((minuteLeft % 60) > 0) {
                        countdownText.append((minuteLeft % 60) + "分钟");
                    }
                    countdownText.append("，请准时接驾");
                    departCountdown = countdownText.toString();
                }
            }
        }
        return departCountdown;
    }

    /**
     * The whole more-info row hides when there is neither a positive tip nor a non-empty remark.
     * Otherwise the tip line and the remark line each show or hide on their own.
     */
    private void updateMoreInfo(OrderVO vo) {
        if ((vo.tip == null || vo.tip <= 0) && TextUtils.isEmpty(vo.remark)) {
            viewHolder.mLayoutMore.setVisibility(View.GONE);
            return;
        }
        viewHolder.mLayoutMore.setVisibility(View.VISIBLE);

        if (vo.tip != null && vo.tip > 0) {
            viewHolder.mTvMore1.setVisibility(View.VISIBLE);
            viewHolder.mTvMore1.setText("红包" + vo.getStrTip() + "元");
        } else {
            viewHolder.mTvMore1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(vo.remark)) {
            viewHolder.mTvMore2.setVisibility(View.VISIBLE);
            viewHolder.mTvMore2.setText(vo.remark);
        } else {
            viewHolder.mTvMore2.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Nulling the field after dismissal makes repeated calls harmless and lets showStatus always
     * start from no open dialog.
     */
    private void dismissPayQrDialog() {
        if (payQrDialog != null) {
            payQrDialog.dismiss();
            payQrDialog = null;
        }
    }

    /**
     * Shows the payment QR code (the URL from presenter.getWXPayQRCode) for the passenger to scan.
     * Paying moves the order to mainStatus 40, whose branch in showOrder closes it again.
     */
    @Override
    public void showStatus(String status) {
        dismissPayQrDialog();
        payQrDialog = new PayQRBigDialog(getContext(), status);
        payQrDialog.show();
    }

    @Override
    public void finishAfterOrderSuccess() {
        // Posts a plain string event on the default EventBus, then finishes the host activity.
        EventBus.getDefault().post("orderSuccess_then_finish_order_list_activity");
        getActivity().finish();
    }

    /**
     * Holds the header views. The constructor binds them by id from the inflated header layout,
     * and nothing in this fragment unbinds them.
     */
    static class ViewHolder {

        @BindView(R.id.tv_time)
        TextView mTvTime;

        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;

        @BindView(R.id.tv_start)
        TextView mTvStart;

        @BindView(R.id.tv_end)
        TextView mTvEnd;

        @BindView(R.id.layout_info)
        LinearLayout mLayoutInfo;

        @BindView(R.id.iv_phone)
        ImageView mIvPhone;

        @BindView(R.id.tv_more1)
        TextViewPlus mTvMore1;

        @BindView(R.id.tv_more2)
        TextViewPlus mTvMore2;

        @BindView(R.id.layout_more)
        LinearLayout mLayoutMore;

        @BindView(R.id.tv_status)
        TextView mTvStatus;

        @BindView(R.id.tv_status_notice)
        TextView mTvStatusNotice;

        @BindView(R.id.tv_price)
        TextView mTvPrice;

        @BindView(R.id.tv_price_detail)
        TextView mTvPriceDetail;

        @BindView(R.id.view_qr_line)
        View qrLine;

        @BindView(R.id.ll_qr_layout)
        LinearLayout llQrLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the three header views that initViews registers with this listener.
        switch (v.getId()) {
            case R.id.iv_phone:
                Log.v("","PhoneUtil.skip onClick order overTime="+presenter.getOrderVO().overTime);
                // Reads presenter.getOrderVO() directly, so an order must already be set, as
                // onCreateView does. With overTime 1 it offers the service line instead of direct
                // contact; otherwise it asks the presenter for a hidden number for the order id
                // from the arguments.
                if(presenter.getOrderVO().overTime==1){
                    //提示行程结束
                    new SweetAlertDialog(rootView.getContext(), 0)
                            .setTitleText("不能联系乘客了")
                            .setContentText("乘客已下车多时，不能直接联系乘客了，若有需要请联系客服。")
                            .setCancelText("取消")
                            .setConfirmText("联系客服")
                            .showCancelButton(true)
                            .setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss())
                            .setConfirmClickListener(sweetAlertDialog -> {
                                sweetAlertDialog.dismiss();
                                SysConfigUtils.getInstance().callServer(getContext());
                            }).show();
                }else{
                    Log.v("","PhoneUtil.skip onClick order mPresenter.getPassengerPhone()="+presenter.getPassengerPhone());
                    presenter.reqHidePhoneNumber(getArguments()
                            .getString("ORDER_UUID"));
                }
                break;
            case R.id.tv_price:
            case R.id.tv_price_detail:
                // The price and its detail link both open the fare-breakdown screen, using the
                // order id, fare type and driver fare from the presenter.
                PriceDetailActivity.start(getContext(),
                        presenter.getOrderUuid(),
                        presenter.getFareType(),
                        presenter.getDrvTotalFare());
                break;
        }
    }

    /**
     * Shows the progress dialog for fetching the private number, and hideSecretNumberProgress
     * closes it. Each call replaces the reference, so only the latest dialog can be closed that
     * way.
     */
    @Override
    public void showSecretNumberProgress() {
        progressDialog = new ExSweetAlertDialog(getContext(),
                ExSweetAlertDialog.AlertDialogType.PROGRESS_TYPE);
        progressDialog.setConfirmText("确定");
        progressDialog.setTitleText("号码获取");
        progressDialog.setContentText("隐私号码获取中...");
        progressDialog.show();
    }

    @Override
    public void hideSecretNumberProgress() {
        // Does nothing if showSecretNumberProgress never ran.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showPhone(String phoneNumber) {
        Log.v("", " encryptionMobile showHidePhoneNumb nummber =" + phoneNumber);
        // Shows the number as the dialog text; the call button dismisses the dialog and dials that
        // number.
        ExSweetAlertDialog sweetAlertDialog = new ExSweetAlertDialog(getContext());
        sweetAlertDialog.setCancelText("取消");
        sweetAlertDialog.setConfirmText("呼叫");
        sweetAlertDialog.setTitleText("号码获取成功");
        sweetAlertDialog.setContentText(phoneNumber);
        sweetAlertDialog.setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                PhoneUtil.dial(getContext(), phoneNumber);
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * Shows the QR loading dialog. hideQrLoading dismisses it, and does nothing if it was never
     * shown.
     */
    @Override
    public void showQrLoading() {
        // Each call creates a new dialog and overwrites the field, so only the newest one can be
        // dismissed by hideQrLoading.
        qrLoadingDialog = new QrLoadingDialog(getContext());
        qrLoadingDialog.show();
    }

    @Override
    public void hideQrLoading() {
        if (qrLoadingDialog != null) {
            qrLoadingDialog.dismiss();
        }

    }
}
