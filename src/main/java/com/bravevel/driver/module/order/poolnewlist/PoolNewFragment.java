/*
 * Screen that lists the passenger orders under one driver order, in a refreshable list whose title
 * shows the count. Dagger injects PoolNewPresenter in onAttach. onCreateView binds views, hands
 * the order uuid from the arguments to the presenter and starts loading. The presenter then calls
 * back through the View methods to fill the list, toggle the all-arrived button, show
 * safety-centre and phone dialogs, or finish the host activity. Lifecycle calls pair up as
 * follows: onResume starts the presenter and marks it resumed, onStop detaches it and clears the
 * flag, and onDestroyView detaches the view.
 */
package com.bravevel.driver.module.order.poolnewlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.DetailRouteEntity;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.OrderPoolEntity;
import com.bravevel.driver.data.entity.PoolOrderListEntity;
import com.bravevel.driver.dialog.CancelRouteDialog;
import com.bravevel.driver.dialog.SafeCenterDialog;
import com.bravevel.driver.module.main.safecenter.SafeCenterActivity;
import com.bravevel.driver.module.main.safecenter.SafeViewType;
import com.bravevel.driver.module.main.safecenter.liaison.LiaisonActivity;
import com.bravevel.driver.module.order.cancelpool.PoolCancelActivity;
import com.bravevel.driver.module.order.detailpass.DetailPassActivity;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.util.Navigate;
import com.bravevel.driver.util.SpeechUtil;
import com.bravevel.utils.DisplayUtil;
import com.bravevel.utils.NumberUtil;
import com.bravevel.utils.PhoneUtil;
import com.bravevel.view.HeadView;
import com.bravevel.view.dialog.ExSweetAlertDialog;
import com.bravevel.view.refreshview.ExRefreshView;
import com.bravevel.view.refreshview.RefreshViewListener;

import java.util.List;

import javax.inject.Inject;

public class PoolNewFragment extends BaseFragment implements PoolNewContract.View {

    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.tv_all_arrive)
    TextView tvAllArrive;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.refresh)
    ExRefreshView mRefresh;

    /**
     * Created in initAdapter after the views are bound. It is given both this fragment and the
     * presenter.
     */
    private PoolNewAdapter adapter;
    /**
     * Filled in onAttach by the Dagger component, so it is already set when onCreateView runs.
     */
    @Inject
    PoolNewPresenter presenter;
    /**
     * Replaced in onCreateView by the argument value. That value can be null if the key was never
     * put.
     */
    private String orderUuid = "";
    /**
     * Key shared by newInstance when writing the bundle and by onCreateView when reading it.
     */
    private static final String ARG_ORDER_UUID = "DRIVER_POOL_ORDERUUID";

    /**
     * Holds only the latest progress dialog, so hidePhoneLoading dismisses just the last one
     * shown.
     */
    private ExSweetAlertDialog progressDialog;
    /**
     * Kept so that onResume and showDriverLocation can reach the dialog that is open.
     */
    private SafeCenterDialog safeCenterDialog;
    private CancelRouteDialog cancelRouteDialog;
    /**
     * Inflated in onCreateView and added to the adapter as a fixed footer below the rows.
     */
    private View footerView;

    /**
     * Use this to create the fragment. onCreateView reads getArguments() directly, and that
     * returns null for a fragment built without arguments.
     */
    public static PoolNewFragment newInstance(String orderUuid) {
        Bundle args = new Bundle();
        PoolNewFragment fragment = new PoolNewFragment();
        args.putString(ARG_ORDER_UUID, orderUuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Assigns the rootView field inherited from BaseFragment. showRouteDetail later takes its
        // context from this view.
        rootView = inflater.inflate(R.layout.fragment_pool_new, container, false);
        // Must come before initAdapter and initListeners, because both use mRefresh and mTvEmpty,
        // which are assigned here.
        ButterKnife.bind(this, rootView);
        // Inflated against container for layout params but not attached to it, so the adapter can
        // own it as its footer.
        footerView = inflater.inflate(R.layout.pool_new_list_bottom,container,false);

        orderUuid = getArguments().getString(ARG_ORDER_UUID);

        // The uuid is set before loadOrders so the first load targets this driver order.
        presenter.setOrderUuid(orderUuid);
        presenter.loadOrders();
        initAdapter();
        initListeners();
        return rootView;
    }
    /**
     * Builds the adapter, adds the footer and sets mTvEmpty as the view shown when the list has no
     * rows. mRefresh gets a vertical linear layout and hides its load-more text.
     */
    private void initAdapter(){
        adapter = new PoolNewAdapter(getContext(),this,presenter);
        adapter.addFooterView(footerView);
        mRefresh.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefresh.setAdapter(adapter);
        adapter.setEmptyView(mTvEmpty);
        mRefresh.setHideLoadMoreText(true);
    }
    private void initListeners(){
        // Pull-to-refresh calls refreshOrderList. The load-more gesture does not page; it calls
        // reloadCurrentOrder.
        mRefresh.setRefreshListener(new RefreshViewListener() {
            @Override
            public void onLoadMore() {
                presenter.reloadCurrentOrder();
            }

            @Override
            public void onRefresh() {
                presenter.refreshOrderList();
            }
        });

        // Only taps on the layout_order view inside a row are handled. Each item is cast to
        // PoolOrderListEntity, so the adapter must hold that type.
        adapter.setOnClickListener(R.id.layout_order, (position, view, item) -> onItemClick(position, view, (PoolOrderListEntity) item));

    }

    /**
     * Skipped when the inherited isFastClick reports a repeat tap. Otherwise it opens the
     * passenger detail screen with the passenger order uuid and the driver order uuid.
     */
    private void onItemClick(int position, View view, PoolOrderListEntity item) {
        if (!isFastClick()) {
            Log.v("PoolNewFragment", "setOnClickListener item=" + item);
            DetailPassActivity.start(getContext(), item.getPassOrderUuid(), presenter.getDriverOrderUuid());
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Injection runs here, before any view is created. The module wraps this fragment as the
        // View, so the presenter it builds calls back into this instance.
        DaggerPoolNewComponent.builder()
                .setComponent(Application.getAppComponent())
                .setModule(new PoolNewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("PoolNewFragment", "onResume");
        presenter.onStart();
        presenter.setResumed(true);
        // If the safety dialog is still open, for example after returning from a screen it
        // launched, its state is refreshed.
        boolean showing = safeCenterDialog!=null&&safeCenterDialog.isShowing();
        if(showing){
            presenter.refreshSafeState();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with presenter.onStart in onResume, so the presenter stops work while the fragment
        // is not visible.
        presenter.onDetach();
        presenter.setResumed(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the view from the presenter once the views are gone, so its callbacks no longer
        // reach views that have been released.
        presenter.detachView();
    }

    /**
     * Empty body. This screen fills its rows through showOrderList.
     */
    @Override
    public void showOrderPool(final List<OrderPoolEntity> list) {
    }

    @Override
    public void appendOrderPool(final List<OrderPoolEntity> list) {
    }

    @Override
    public void stopRefresh() {
        mRefresh.setRefreshing(false);
    }

    @Override
    public void stopLoadMore() {
        mRefresh.setLoadingMore(false);
    }

    @Override
    public void navigateToOrder(final OrderVO vo) {
        Navigate.openOrderByStatus(getContext(), vo);
    }

    @Override
    public void finishPage() {
        finishActivity();
    }

    @Override
    public void showOrderList(List<PoolOrderListEntity> orders) {
        // Replaces all rows. A null list is counted as 0 in the title. For example, 3 orders give
        // the title 已接订单（3个）.
        adapter.setAll(orders);
        headView.getTitleView().setText(buildOrderTitle(orders==null?0:orders.size()));
    }

    @Override
    public void showRouteDetail(DetailRouteEntity entity) {
        // The all-arrived button is visible only when mainStatus is 20. A status of 40 speaks a
        // spoken message that includes the fare formatted by NumberUtil, then closes the activity.
        tvAllArrive.setVisibility(entity.getMainStatus() == 20?View.VISIBLE:View.GONE);
        if(entity.getMainStatus() == 40){
            SpeechUtil.speakText(rootView.getContext(),"本次行程已结束，收入"+NumberUtil.formatDecimal(entity.getOrderFare(),true)+"元");
            finishActivity();
        }
    }

    @Override
    public void reloadList() {
        presenter.refreshOrderList();
    }

    @Override
    public void finishOnError() {
        finishActivity();
    }

    /**
     * The prefix 已接订单（ has 5 characters, so both spans start at index 5 and end before the closing
     * parenthesis. For a count of 3 the text is 8 characters long, and the spans cover indices 5
     * to 6, "3个", in colour and at a size of 16dp converted to pixels.
     */
    private Spannable buildOrderTitle(final int state){
        Spannable span = new SpannableString("已接订单（"+state+"个）");
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_2f8bdd)),
                5,span.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The pixel size comes from dp2px, so the false flag tells the span the value is already
        // in pixels.
        span.setSpan(new AbsoluteSizeSpan(DisplayUtil.dp2px(getContext(),16),false),
                5,span.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * The view binding already uses debouncing listeners, and isFastClick adds a second guard
     * against repeated taps.
     */
    @OnClick({R.id.tv_all_arrive, R.id.ll_home_safe})
    public void onClick(View view) {
        if(!isFastClick()) {
            switch (view.getId()) {
                case R.id.tv_all_arrive: {
                    // Marks arrival for the whole driver order, using the uuid the presenter holds
                    // rather than the fragment's own field.
                    presenter.arriveAtDestination(presenter.getDriverOrderUuid());
                    break;
                }
                case R.id.ll_home_safe: {
                    presenter.showSafeCenter();
                    break;
                }
            }
        }
    }

    @Override
    public void showSafeCenterDialog(final DriverEntity entity) {

        // Each call builds a new dialog and replaces the field, so later updates reach only the
        // newest one. The type chosen in the dialog is passed to handleSafeAction.
        safeCenterDialog = new SafeCenterDialog(getContext(), entity, type->{
            handleSafeAction(type);
        });
        safeCenterDialog.setShowLocation(true);
        safeCenterDialog.show();
    }

    /**
     * Types 1, 2 and 4 open SafeCenterActivity on the page whose index is the ordinal of a
     * SafeViewType. Type 3 opens LiaisonActivity. Any other value does nothing.
     */
    private void handleSafeAction(int type){
        Log.v("", "SafeCenterDialog onSubmit type=" + type);
        switch (type) {
            case 1: {
                SafeCenterActivity.start(getContext(), SafeViewType.SAFE_BAOJING.ordinal());
                break;
            }
            case 2: {
                SafeCenterActivity.start(getContext(), SafeViewType.SAFE_MOBILE.ordinal());
                break;
            }
            case 3: {
                LiaisonActivity.start(getContext());
                break;
            }
            case 4: {
                SafeCenterActivity.start(getContext(), SafeViewType.SAFE_LOCAL.ordinal());
                break;
            }
        }
    }

    @Override
    public void showDriverLocation(final DriverEntity entity) {
        // Ignored when the entity is null or when no safety dialog has been created yet. Otherwise
        // it updates the dialog's location and contact.
        if (entity != null) {
            if(safeCenterDialog!=null){
                safeCenterDialog.updateSafeInfo(entity.realTimeLocation,entity.driverContact);
            }
        }
    }

    @Override
    public void showCancelOrder(final String mOrderUuid) {
        // The list refresh starts right away, without waiting for the cancel screen to return.
        PoolCancelActivity.start(getContext(),mOrderUuid);
        presenter.refreshOrderList();
    }

    @Override
    public void showPhoneLoading() {
        // Each call creates a new dialog. Calling this twice without hiding leaves the first
        // dialog with no reference to it.
        progressDialog = new ExSweetAlertDialog(getContext(), ExSweetAlertDialog.AlertDialogType.PROGRESS_TYPE);
        progressDialog.setConfirmText("确定");
        progressDialog.setTitleText("号码获取");
        progressDialog.setContentText("隐私号码获取中...");
        progressDialog.show();
    }

    @Override
    public void hidePhoneLoading() {
        if (progressDialog != null) {
            progressDialog.dismissWithAnimation();
        }
    }

    @Override
    public void showPhoneNumber(final String mobile) {
        Log.v("PoolNewFragment", " encryptionMobile showHidePhoneNumb nummber =" + mobile);
        ExSweetAlertDialog succcessDialog = new ExSweetAlertDialog(getContext());
        succcessDialog.setCancelText("取消");
        succcessDialog.setConfirmText("呼叫");
        succcessDialog.setTitleText("号码获取成功");
        succcessDialog.setContentText(mobile);
        // Confirming dismisses the dialog and then dials the number shown. The cancel button keeps
        // the dialog's default behaviour.
        succcessDialog.setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog alertDialog) {
                alertDialog.dismissWithAnimation();
                PhoneUtil.dial(getContext(), mobile);
            }
        });
        succcessDialog.show();
    }

    /**
     * Both this callback and onSafeStateChanged end in refreshOrderList via reloadList.
     */
    @Override
    public void onResumeRefresh() {
        reloadList();
    }

    @Override
    public void onSafeStateChanged() {
        reloadList();
    }

    /**
     * Skips the call when the fragment is detached, since getActivity is then null, or when the
     * activity is already finishing.
     */
    private void finishActivity(){
        Activity activity = getActivity();
        if(activity!=null&&!activity.isFinishing()){
            activity.finish();
        }
    }
}
