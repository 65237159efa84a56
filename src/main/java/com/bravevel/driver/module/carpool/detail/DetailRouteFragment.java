/*
 * Shows one carpool route: seats, income, commission, addresses and an entry to its in-progress
 * orders. It also offers actions to search, cancel, complete, open the safety center and locate
 * the driver. onAttach injects the presenter, onCreateView binds the views and reads the order
 * uuid, and onResume starts the presenter and reloads the route. The presenter replies through the
 * View callbacks; showRouteDetail caches the latest route, which onSearchClicked checks. The
 * cancel and safety dialogs are held in fields so they can be replaced or refreshed.
 */
package com.bravevel.driver.module.carpool.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.DetailRouteEntity;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.ReviseDestEntity;
import com.bravevel.driver.dialog.CancelRouteDialog;
import com.bravevel.driver.dialog.SafeCenterDialog;
import com.bravevel.driver.module.carpool.search.SearchOrderActivity;
import com.bravevel.driver.module.main.safecenter.SafeCenterActivity;
import com.bravevel.driver.module.main.safecenter.SafeViewType;
import com.bravevel.driver.module.main.safecenter.liaison.LiaisonActivity;
import com.bravevel.driver.module.order.listpass.ListPassActivity;
import com.bravevel.driver.widget.slide.SlideView;
import com.bravevel.utils.NumberUtil;
import com.bravevel.view.HeadView;
import com.bravevel.view.dialog.ExSweetAlertDialog;

import javax.inject.Inject;

public class DetailRouteFragment extends BaseFragment implements DetailRouteContract.View {
    @Inject
    DetailRoutePresenter presenter;

    /**
     * newInstance writes this argument and initData reads it; both must use the same key.
     */
    private static final String ORDER_UUID_ARG ="DRIVER_POOL_ORDERUUID";

    @BindView(R.id.head_view)
    HeadView headView;
    private String orderUuid;

    @BindView(R.id.tv_cancel_allroute)
    TextView tvCancelAllRoute;
    @BindView(R.id.tv_complete_allroute)
    TextView tvCompleteAllRoute;
    @BindView(R.id.tv_order_going)
    TextView tvOrderGoing;

    // 当前行程详情
    /* 座位数 */
    @BindView(R.id.tv_route_seats)
    TextView tvRouteSeats;
    @BindView(R.id.tv_route_money)
    TextView tvRouteMoney;
    @BindView(R.id.tv_recommend_commission)
    TextView tvRecommendCommission;

    @BindView(R.id.tv_home_origin_address)
    TextView tvOriginAddress;
    @BindView(R.id.tv_home_dest_address)
    TextView tvDestAddress;


    @BindView(R.id.ll_route_bottom)
    LinearLayout llRouteBottom;
    @BindView(R.id.slide_view)
    SlideView mSlideView;

    /**
     * This stays null until showRouteDetail receives a non-null entity. onSearchClicked treats
     * null as "no route yet" and allows the search.
     */
    private DetailRouteEntity  routeEntity;
    private CancelRouteDialog cancelRouteDialog;
    private SafeCenterDialog safeCenterDialog;

    /**
     * The uuid travels in the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static DetailRouteFragment newInstance(String orderUuid) {
        Bundle args = new Bundle();
        DetailRouteFragment fragment = new DetailRouteFragment();
        args.putString(ORDER_UUID_ARG, orderUuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_detail_route, container, false);
        ButterKnife.bind(this, rootView);
        // initData must run after ButterKnife.bind because it uses mSlideView. It also sets
        // orderUuid before onResume passes it to loadRoute.
        initData();
        bindListeners();
        return rootView;
    }

    /**
     * init data
     */
    private void initData() {
        orderUuid= getArguments().getString(ORDER_UUID_ARG);
        mSlideView.setContent("搜索行程");
    }

    private void bindListeners() {
        // Finishing the slide starts a search. If the search is refused, onSearchClicked resets
        // the slider at once; if it is allowed, the slider is reset by onResume when the user
        // comes back.
        mSlideView.setOnSlideListener(new SlideView.SlideListener() {
            @Override
            public void onSlideComplete() {
                onSearchClicked();
            }
        });
    }

    /**
     * 点击滑动按钮搜索行程
     */
    final void onSearchClicked() {
        // 尚无行程或主状态为10时才可以搜索
        if (routeEntity == null || routeEntity.getMainStatus() == 10) {
            // The uuid is handed on unchanged, even when routeEntity is still null.
            SearchOrderActivity.start(getContext(), orderUuid);
        } else {
            toast("行程已开始，暂不能搜索");
            resetSlideView();
        }


    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach, so presenter is set before onCreateView and onResume use
        // it.
        DaggerDetailRouteComponent.builder()
                .appComponent(Application.getAppComponent())
                .detailRouteModule(new DetailRouteModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("DetailRouteFragment", "onResume");
        // onStart runs before loadRoute, and every resume reloads the route, so coming back from
        // the search, order list or safety screens shows fresh data.
        presenter.onStart();
        presenter.loadRoute(orderUuid);
        resetSlideView();

        // The safety dialog is refreshed only if it is still open; a dialog that was closed stays
        // closed.
        if (safeCenterDialog != null && safeCenterDialog.isShowing()) {
            presenter.refreshSafeCenter();
        }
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_order_going, R.id.tv_cancel_allroute, R.id.tv_complete_allroute, R.id.iv_home_safe, R.id.iv_home_locate})
    public void onClick(View v){
        // Clicks are ignored while isFastClick() reports true.
        if (isFastClick()) {
            return;
        }
        // Only the ids listed in @OnClick reach this switch, and each one is handled by exactly
        // one case.
        switch (v.getId()) {
            case R.id.tv_order_going://进行中的订单列表
                ListPassActivity.start(getContext(), orderUuid);
                break;
            case R.id.tv_cancel_allroute:// 取消整个行程
                showCancelRouteDialog();
                break;
            case R.id.tv_complete_allroute://结束整个行程
                // Completing is sent straight to the presenter with no confirmation, unlike
                // cancelling, which goes through a dialog.
                presenter.completeRoute(orderUuid);
                break;
            case R.id.iv_home_safe://安全中心
                presenter.showSafeCenter();
                break;
            case R.id.iv_home_locate://定位
                presenter.locateDriver();
                break;


        }
    }

    private void showCancelRouteDialog() {
        // Any earlier cancel dialog is dismissed before a new one replaces the field, so repeated
        // taps never leave two of them stacked.
        if (cancelRouteDialog != null) {
            cancelRouteDialog.dismiss();
        }

        new ReviseDestEntity();

        // cancelable(false) further down means back and outside taps do not close the dialog; only
        // its two buttons do.
        cancelRouteDialog = new CancelRouteDialog(getContext(), "确认取消吗？"
                , "乘客可能还没有看到你的行程，临近出发\n时间更容易被邀请接单。", "再等等", "确认取消");
        // Only the submit listener ("确认取消") calls cancelRoute. The cancel listener ("再等等") just
        // closes the dialog.
        cancelRouteDialog.setCancelClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        }).setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                presenter.cancelRoute(orderUuid);
            }
        }).cancelable(false).show();


    }

    @Override
    public void resetSlideView() {// 重置slideview的状态
        mSlideView.reset();
    }



    @Override
    public void showRouteDetail(DetailRouteEntity entity) {
        // A null entity is ignored, so both the screen and routeEntity keep the last route shown.
        if (entity != null) {
            this.routeEntity = entity;
            Log.v("DetailRoutePresenter", " driverOrderByUuid setDriverOrderInfo detailRouteEntity="+JSON.toJSONString(entity));

            // 有进行中的订单时显示订单按钮
            if (entity.getOrderList() != null && entity.getOrderList().size() > 0) {
                tvOrderGoing.setVisibility(View.VISIBLE);
            } else {
                tvOrderGoing.setVisibility(View.GONE);
            }

            //显示座位信息
            tvRouteSeats.setText("坐席:"+(entity.getAllSeats()-entity.getSeats())+"/"+entity.getAllSeats()+"座位");
            tvRouteMoney.setText("收入:￥"+ NumberUtil.formatDecimal(Double.valueOf(entity.getOrderFare()),true));
            // The commission line shows only above 0.01. INVISIBLE rather than GONE keeps its
            // space in the layout, and its text is set either way.
            tvRecommendCommission.setVisibility(entity.getRecommendCommission() > 0.01 ? View.VISIBLE : View.INVISIBLE);
            tvRecommendCommission.setText("推荐人佣金：" + NumberUtil.formatDecimal(Double.valueOf(entity.getRecommendCommission()),true));

            tvOriginAddress.setText(entity.getOriginAddress());
            tvDestAddress.setText(entity.getDestAddress());

            // A null list is shown as 1 order and an empty list as 0. In both cases tvOrderGoing
            // was already set to GONE above.
            int orderNum = entity.getOrderList() == null ? 1 : entity.getOrderList().size();
            tvOrderGoing.setText(orderNum+"个订单");


            Log.v("DetailRoutePresenter", " driverOrderByUuid setDriverOrderInfo driver_status="+entity.getMainStatus());
            switch (entity.getMainStatus()) {
                default:
                    break;
            }
        }
    }

    @Override
    public void onRouteCancelled() {
        // The activity is finished only when the fragment is still attached and the activity is
        // not already finishing. The toast is shown in every case.
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        toast("行程已取消");
    }

    @Override
    public void onRouteFinished() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void showSafeCenterDialog(DriverEntity driverEntity) {
        // Each call builds a new dialog and stores it in the field. onResume and
        // updateDriverLocation then work with that latest instance.
        safeCenterDialog = new SafeCenterDialog(getContext(), driverEntity, new SafeCenterDialog.SafeCenterListener() {
            @Override
            public void onSafeItemSelected(int i) {
                onSafeCenterSubmit(i);
            }
        });
        safeCenterDialog.cancelable(true);
        safeCenterDialog.show();
    }

    private void onSafeCenterSubmit(int type) {
        // Items 1, 2 and 4 open SafeCenterActivity with a SafeViewType ordinal, item 3 opens
        // LiaisonActivity, and any other value does nothing.
        Log.v("", "SafeCenterDialog onSubmit type="+type);
        switch (type) {
            case 1://报警服务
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
        }
    }

    @Override
    public void updateDriverLocation(DriverEntity data) {
        // Updates are dropped when data is null or no safety dialog has been created yet.
        if (data != null && safeCenterDialog != null) {
            safeCenterDialog.updateSafeInfo(data.realTimeLocation, data.driverContact);
        }
    }
}
