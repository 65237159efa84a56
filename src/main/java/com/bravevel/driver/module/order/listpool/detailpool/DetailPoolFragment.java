/*
 * Shows one order from the order pool. newInstance stores the OrderPoolEntity in the fragment
 * arguments, and onCreateView inflates the layout, binds the views with ButterKnife and fills them
 * from that entity. The presenter is injected in onAttach, started in onResume and detached in
 * onStop. The phone icon opens a dialog that offers a call to customer service instead of the
 * passenger.
 */
package com.bravevel.driver.module.order.listpool.detailpool;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.bumptech.glide.Glide;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.OrderPoolEntity;
import com.bravevel.driver.util.SysConfigUtils;
import com.bravevel.driver.widget.CircleImageView;
import com.bravevel.utils.DateUtil;
import com.bravevel.utils.TypeUtil;

import java.util.Date;

import javax.inject.Inject;

/**
 * 订单池订单详情页面
 */
public class DetailPoolFragment extends BaseFragment implements DetailPoolContract.View {

    /**
     * Argument key under which newInstance stores the order and onCreateView reads it back.
     */
    private static final String ENTITY_ARG_KEY = "ORDER_POOL_ENTITY";

    /**
     * 订单开始
     */
    private static final int STATUS_START = 10;
    /**
     * 行程中
     */
    private static final int STATUS_IN_PROGRESS = 20;
    /**
     * 已完成
     */
    private static final int STATUS_DONE = 40;
    /**
     * 已取消
     */
    private static final int STATUS_CANCELLED = 90;

    /**
     * Pay status codes matched by getPayStatusText; any other value falls back to the unpaid text.
     */
    private static final int PAY_UNPAID = 200;
    private static final int PAY_PAID = 300;
    private static final int PAY_REFUNDED = 400;

    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.iv_phone)
    ImageView mIvPhone;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    @BindView(R.id.tv_status_notice)
    TextView mTvStatusNotice;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_price_detail)
    TextView mTvPriceDetail;
    @BindView(R.id.layout_info)
    LinearLayout mLayoutInfo;
    @BindView(R.id.tv_people_count)
    TextView tvPeople;


    @Inject
    DetailPoolPresenter presenter;

    /**
     * The entity goes in as a Serializable argument, so it is restored with the arguments if the
     * fragment is recreated.
     */
    public static DetailPoolFragment newInstance(OrderPoolEntity order) {
        DetailPoolFragment f = new DetailPoolFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(ENTITY_ARG_KEY, order);
        f.setArguments(bundle);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept because the phone click handler builds its dialog from rootView's
        // context.
        rootView = inflater.inflate(R.layout.fragment_detail_pool, container, false);
        ButterKnife.bind(this, rootView);

        // 初始化页面
        OrderPoolEntity order = (OrderPoolEntity) getArguments().getSerializable(ENTITY_ARG_KEY);
        bindOrder(order);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // onAttach runs before onCreateView, so presenter is set by the time the view exists and
        // onResume calls it.
        DaggerDetailPoolComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new DetailPoolModule(this))
                .build()
                .inject(this);
    }

    // 初始化页面
    private void bindOrder(OrderPoolEntity order) {
        // The avatar is loaded only when present; otherwise the image view keeps what the layout
        // gives it.
        if (order.getAvatar() != null) {
            Glide.with(getContext()).load(TypeUtil.getValue(order.getAvatar()))
                    .into(mIvAvatar);
        }

        // departTime is used as epoch milliseconds and shown as month, day, hour and minute.
        mTvTime.setText(DateUtil.formatDateSafe(new Date(order.getDepartTime()), "MM月dd日 HH:mm"));
        mTvStart.setText(TypeUtil.getValue(order.getOriginAddress()));
        mTvEnd.setText(TypeUtil.getValue(order.getDestAddress()));
        tvPeople.setText(order.getPeopleCount() + "人同行");

        // The status view shows the pay status, not the main order status.
        mTvStatus.setText(getPayStatusText(order));
        // The fare is printed as returned, with the yuan sign in front and no rounding or
        // formatting.
        mTvPrice.setText("¥" + order.getOrderFare());
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("DetailPoolFragment", "onResume");
        // The presenter's start and detach follow the fragment's resume and stop, so they run
        // again each time the fragment returns to the foreground.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onDetach();
    }

    /**
     * Closes the dialog before placing the customer-service call through SysConfigUtils.
     */
    private void onContactDialogDismissed(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        SysConfigUtils.getInstance().callServer(getContext());
    }

    /**
     * Three views are wired to this handler; only the phone icon has an action, the others fall to
     * default.
     */
    @OnClick({R.id.iv_phone, R.id.tv_time, R.id.layout_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                // Dialog type 0 is passed to SweetAlertDialog as is.
                SweetAlertDialog dialog = new SweetAlertDialog(rootView.getContext(), 0);
                dialog.setTitleText("不能联系乘客了")
                        .setContentText("乘客已下车多时，不能直接联系乘客了，若有需要请联系客服。")
                        .setCancelText("取消").setConfirmText("联系客服")
                        .showCancelButton(true)
                        .setCancelClickListener((dialog1) -> dialog1.dismiss())
                        .setConfirmClickListener(this::onContactDialogDismissed)
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Maps main status codes to text; an unknown code yields the same text as STATUS_IN_PROGRESS.
     */
    private String getMainStatusText(OrderPoolEntity order) {
        String statusText = "行程中";
        switch (order.getMainStatus()) {
            case STATUS_IN_PROGRESS:
                statusText = "行程中";
                break;
            case STATUS_START:
                statusText = "开始";
                break;
            case STATUS_DONE:
                statusText = "完成";
                break;
            case STATUS_CANCELLED:
                statusText = "取消";
                break;
            default:
                break;
        }
        return statusText;
    }

    /**
     * An unknown pay code yields the same text as PAY_UNPAID.
     */
    private String getPayStatusText(OrderPoolEntity order) {
        String statusText = "未支付";

        switch (order.getPayStatus()) {
            case PAY_UNPAID:
                statusText = "未支付";
                break;
            case PAY_PAID:
                statusText = "已支付";
                break;
            case PAY_REFUNDED:
                statusText = "已取消";
                break;
            default:
                break;
        }

        return statusText;
    }
}
