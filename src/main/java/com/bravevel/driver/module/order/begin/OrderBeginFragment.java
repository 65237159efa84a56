/*
 * Shows an order that is waiting for departure and lets the driver slide to start picking up the
 * passenger. The fragment builds its Dagger component on attach to get a presenter, seeds it with
 * the order UUID and order object from its arguments in onCreateView, and calls onStart on every
 * resume. Presenter results return through the View callbacks: order info fills the card and posts
 * a map event, a successful pick-up opens the ongoing-order screen and closes the activity, and a
 * failure resets the slider. onClick covers calling the passenger through a privacy number,
 * posting the route points again and opening the safety center.
 */
package com.bravevel.driver.module.order.begin;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.dialog.SafeCenterDialog;
import com.bravevel.driver.event.MapEvent;
import com.bravevel.driver.module.main.MainActivity;
import com.bravevel.driver.module.main.safecenter.SafeCenterActivity;
import com.bravevel.driver.module.main.safecenter.SafeViewType;
import com.bravevel.driver.module.main.safecenter.liaison.LiaisonActivity;
import com.bravevel.driver.module.order.begin.dagger.DaggerOrderBeginComponent;
import com.bravevel.driver.module.order.begin.dagger.OrderBeginModule;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.util.Navigate;
import com.bravevel.driver.util.SpeechUtil;
import com.bravevel.driver.util.SysConfigUtils;
import com.bravevel.driver.widget.CircleImageView;
import com.bravevel.driver.widget.slide.SlideView;
import com.bravevel.utils.PhoneUtil;
import com.bravevel.utils.TypeUtil;
import com.bravevel.view.HeadView;
import com.bravevel.view.dialog.ExSweetAlertDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能:待出发的订单（预约单），滑动出发去接乘客
 */
public class OrderBeginFragment extends BaseFragment implements OrderBeginContract.View {

    @BindView(R.id.head_view)
    HeadView mHeadView;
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
    @BindView(R.id.layout_order_info)
    FrameLayout mLayoutOrderInfo;
    @BindView(R.id.slide_view)
    SlideView mSlideView;
    @BindView(R.id.layout_order_slide)
    FrameLayout mLayoutOrderSlide;
    @BindView(R.id.view_disable)
    View mViewDisable;

    @Inject
    OrderBeginPresenter presenter;

    private ExSweetAlertDialog progressDialog;
    private SafeCenterDialog safeCenterDialog;

    /**
     * The argument keys match the activity's intent extras, and onCreateView, the detail link and
     * the urgent safety option all read "ORDER_UUID" back from them.
     */
    public static OrderBeginFragment newInstance(String orderUuid, OrderVO orderVO) {
        OrderBeginFragment fragment = new OrderBeginFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_UUID", orderUuid);
        bundle.putSerializable("ORDER_VO", orderVO);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach so that presenter is set before onCreateView uses it, and the
        // module hands this fragment to the presenter as its view.
        DaggerOrderBeginComponent.builder().setAppComponent(getDaggerComponent()).setModule(new OrderBeginModule(this)).build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_begin, container, false);
        ButterKnife.bind(this, rootView);

        mSlideView.setContent("出发去接乘客");
        // Once slid, the slider stays in its end state until showOrderInfo or onPickUpFail calls
        // reset, which blocks a second pick-up request while one is pending.
        mSlideView.setOnSlideListener(() -> presenter.pickUpPassenger());
        // 订单详情
        mHeadView.getRightTextView().setOnClickListener(v ->
                Navigate.openOrderDetail(getContext(), getArguments().getString("ORDER_UUID"), presenter.getOrder()));

        // onCreateView always runs before onResume, so the presenter holds the order before its
        // first onStart call.
        presenter.setOrder(getArguments().getString("ORDER_UUID"), (OrderVO) getArguments().getSerializable("ORDER_VO"));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
        // A safety dialog that is still open when the fragment resumes, for example after a screen
        // opened from it, gets fresh driver info.
        if (safeCenterDialog != null && safeCenterDialog.isShowing()) {
            presenter.loadSafeUserInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDetach();
    }

    @Override
    public void showOrderInfo(OrderVO order) {
        // A null order leaves the card, slider and map unchanged.
        if (order == null) {
            return;
        }
        mHeadView.setTitle("待出发");
        mTvTime.setText(order.getStrDepartTime());
        mTvStart.setText(TypeUtil.getValue(order.originAddress));
        mTvEnd.setText(TypeUtil.getValue(order.destAddress));
        if (order.passenger != null && !TextUtils.isEmpty(order.passenger.face)) {
            Glide.with(getContext()).load(order.passenger.face).into(mIvAvatar);
        }
        // Hides the disabling overlay and rewinds the slider so the driver can slide again.
        mViewDisable.setVisibility(View.GONE);
        mSlideView.reset();
        // Broadcasts the order's origin and destination on the default EventBus with code 3, and
        // the location button posts the same points with code 4.
        EventBus.getDefault().post(new MapEvent(3, order.getOriginLatLng(), order.getDestLatLng()));
    }

    @Override
    public void onPickUpSuccess(String orderUuid, OrderVO order) {
        // Falls back to the word for "departure point" when the order has no origin address, so
        // the spoken prompt is never left blank.
        String originAddress = TextUtils.isEmpty(order.originAddress) ? "出发地" : order.originAddress;
        SpeechUtil.speakText(getContext(), getString(R.string.speech_order_begin, originAddress));
        Navigate.openOrderOngoingWithReport(getContext(), orderUuid, order, true);
        // Finishing the host activity after opening the ongoing-order screen removes this screen
        // from the back stack.
        getActivity().finish();
    }

    @Override
    public void onPickUpFail() {
        mSlideView.reset();
    }

    @Override
    public void showDistributeNotice(String notice) {
        MainActivity.startWithNotice(getContext(), notice);
        // The order has moved to another driver, so the main screen shows the notice and this
        // screen closes.
        getActivity().finish();
    }

    @Override
    public void showSecretPhoneLoading() {
        // A new dialog is created on each call and the field keeps only the latest one, so
        // hideSecretPhoneLoading dismisses only that one.
        progressDialog = new ExSweetAlertDialog(getContext(), ExSweetAlertDialog.AlertDialogType.PROGRESS_TYPE);
        progressDialog.setTitleText("号码获取");
        progressDialog.setContentText("隐私号码获取中...");
        progressDialog.show();
    }

    @Override
    public void hideSecretPhoneLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSecretNumberLoaded(String secretNo) {
        ExSweetAlertDialog dialog = new ExSweetAlertDialog(getContext());
        dialog.setCancelText("取消");
        dialog.setConfirmText("呼叫");
        dialog.setTitleText("号码获取成功");
        dialog.setContentText(secretNo);
        // Confirming closes the dialog before dialling the privacy number, and cancelling only
        // closes it.
        dialog.setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismiss();
            PhoneUtil.dial(getContext(), secretNo);
        });
        dialog.show();
    }

    @Override
    public void showDriverInfo(DriverEntity entity) {
        // Updates only a safety dialog that has been opened, and a null entity is ignored.
        if (entity != null && safeCenterDialog != null) {
            safeCenterDialog.updateSafeInfo(entity.realTimeLocation, entity.driverContact);
        }
    }

    /**
     * Dispatches by view id to the phone, location and safety icon actions, and any other id is
     * ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                // 虚拟号订单第一次联系乘客时先提示匿名联系
                if (presenter.saveAnonymousOrder()) {
                    new SweetAlertDialog(rootView.getContext(), 0)
                            .setTitleText("匿名联系")
                            .setContentText("为保护双方隐私，您与乘客将通过匿名小号联系，无法得知对方真实号码")
                            .setCancelText("取消")
                            .setConfirmText("拨号")
                            .showCancelButton(true)
                            .setCancelClickListener(sDialog -> sDialog.dismiss())
                            .setConfirmClickListener(sDialog -> {
                                sDialog.dismiss();
                                requestSecretPhone();
                            })
                            .show();
                } else {
                    requestSecretPhone();
                }
                break;
            case R.id.iv_location:
                // Does nothing until the presenter holds an order.
                OrderVO order = presenter.getOrder();
                if (order != null) {
                    EventBus.getDefault().post(new MapEvent(4, order.getOriginLatLng(), order.getDestLatLng()));
                }
                break;
            case R.id.iv_safe_icon:
                // Each tap replaces the field with a new dialog built from the presenter's current
                // driver info, then loadSafeUserInfo refreshes it through showDriverInfo.
                safeCenterDialog = new SafeCenterDialog(getContext(), presenter.getDriverInfo(), this::onSafeTypeSelected);
                safeCenterDialog.cancelable(true);
                safeCenterDialog.show();
                presenter.loadSafeUserInfo();
                break;
        }
    }

    private void requestSecretPhone() {
        // Reads the hide keep time from the shared system config on every request.
        presenter.requestSecretPhone(SysConfigUtils.getInstance().getConfig().getPhoneHideKeepTime());
    }

    /**
     * Maps the safety dialog choice to a screen, and only the urgent option passes this order's
     * UUID; unknown types do nothing.
     */
    private void onSafeTypeSelected(int type) {
        switch (type) {
            case SafeCenterDialog.TYPE_URGENT:
                SafeCenterActivity.start(getContext(), SafeViewType.SAFE_BAOJING.ordinal(), getArguments().getString("ORDER_UUID"));
                break;
            case SafeCenterDialog.TYPE_MOBILE:
                SafeCenterActivity.start(getContext(), SafeViewType.SAFE_MOBILE.ordinal());
                break;
            case SafeCenterDialog.TYPE_CONTACTS:
                LiaisonActivity.start(getContext());
                break;
            case SafeCenterDialog.TYPE_LOCAL:
                SafeCenterActivity.start(getContext(), SafeViewType.SAFE_LOCAL.ordinal());
                break;
        }
    }
}
