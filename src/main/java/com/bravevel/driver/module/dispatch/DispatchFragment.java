/*
 * Shows the driver's way to a dispatch point. The dispatch given to newInstance is handed to the
 * presenter in onCreateView, and the presenter answers through showDispatch,
 * showRetainDistanceAndTime and the other view methods. refresh() asks the map over EventBus to
 * draw the route when an end point exists, and the traffic and location buttons also reach the map
 * only through EventBus events. The presenter is started in onResume, detached in onPause and
 * unregistered in onDestroyView.
 */
package com.bravevel.driver.module.dispatch;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.event.MapEvent;
import com.bravevel.driver.module.amap.navi.SingleRouteCalculateActivity;
import com.bravevel.driver.module.dispatch.dagger.DaggerDispatchComponent;
import com.bravevel.driver.module.dispatch.dagger.DispatchModule;
import com.bravevel.driver.module.vo.DispatchVO;
import com.bravevel.driver.util.PermissionCheckUtil;
import com.bravevel.driver.util.SysConfigUtils;
import com.bravevel.utils.NumberUtil;
import com.bravevel.utils.TypeUtil;
import com.bravevel.view.HeadView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能:调度（前往调度地点）
 */
public class DispatchFragment extends BaseFragment implements DispatchContract.View {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_top_start)
    TextView mTvTopStart;
    @BindView(R.id.tv_top_more)
    TextView mTvTopMore;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.layout_sub)
    LinearLayout mLayoutSub;
    @BindView(R.id.tv_emulator)
    Button mTvEmulator;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;

    @Inject
    DispatchPresenter presenter;

    /**
     * Read by refresh() and the navigate button; null means no route is drawn and there is no
     * navigation target.
     */
    DispatchVO dispatch;
    boolean trafficOn = true;//路况可视
    /**
     * Only toggled here by the emulator button, where it switches the button label.
     */
    boolean emulatorOn;//是否开启了模拟导航

    public static DispatchFragment newInstance(DispatchVO dispatchVO) {
        DispatchFragment fragment = new DispatchFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PARAMS", dispatchVO);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting in onAttach, before onCreateView, means presenter is ready when the layout is
        // built and bindDispatch runs.
        DaggerDispatchComponent.builder().appComponent(getDaggerComponent()).module(new DispatchModule(this)).build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dispatch, container, false);
        ButterKnife.bind(this, rootView);
        mHeadView.setTitle("调度");
        // The emulator button is visible only when the presenter reports the debug emulator flag.
        mTvEmulator.setVisibility(presenter.isDebugEmulator() ? View.VISIBLE : View.GONE);
        presenter.bindDispatch((DispatchVO) getArguments().getSerializable("PARAMS"));
        refresh();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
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
        presenter.unregister();
    }

    @Override
    public void showDispatch(DispatchVO dispatchDetail) {
        this.dispatch = dispatchDetail;
        if (dispatchDetail == null) {
            clearDispatch();
            return;
        }
        mTvTopStart.setText(TypeUtil.getValue(dispatchDetail.endAddress));
        mTvTopMore.setText("前往调度地点");
        // With endRange 500 the footer states that arriving within 500 metres completes the
        // dispatch; a null range leaves it blank.
        mTvBottom.setText(dispatchDetail.endRange == null ? "" : "到达调度地点" + dispatchDetail.endRange + "米范围内即完成调度");
    }

    @Override
    public void showRetainDistanceAndTime(Integer retainDistance, Integer retainTime) {
        if (retainDistance == null) {
            mTvLeft.setText(R.string.order_navi_distance_calculating);
        } else {
            // Metres are shown as kilometres: 2350 becomes 2.35 before NumberUtil formats it; null
            // shows the calculating text instead.
            mTvLeft.setText("剩余" + NumberUtil.formatDecimal(retainDistance / 1000.0, false) + "公里");
        }
        if (retainTime == null) {
            mTvRight.setText(R.string.order_navi_time_calculating);
        } else {
            // Seconds round up to whole minutes: 61 s gives (61 + 59) / 60 = 2, 60 s gives 1, 0
            // gives 0.
            mTvRight.setText("预计" + (retainTime + 59) / 60 + "分钟");
        }
    }

    @Override
    public void clearDispatch() {
        mTvTopStart.setText("");
        mTvTopMore.setText("");
        mTvBottom.setText("");
        // Clearing also hides the distance and time bar.
        setRouteVisible(false);
    }

    @Override
    public void setRouteVisible(boolean isVisible) {
        mLayoutSub.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 按当前调度重新规划路线
     */
    @Override
    public void refresh() {
        // With no dispatch or no end coordinate, the bar is hidden and no map event is posted.
        LatLng end = dispatch == null ? null : dispatch.getEndLatLng();
        if (end == null) {
            setRouteVisible(false);
            return;
        }
        setRouteVisible(true);
        // 绘制从当前位置到调度地点的路线
        EventBus.getDefault().post(new MapEvent(105, end));
    }

    @Override
    public void showLocationDisabled() {
        if (PermissionCheckUtil.isLocationPermissionDisabled(getContext())) {
            PermissionCheckUtil.showLocationDisabledDialog(getContext());
        } else {
            toast("未获取到您当前的坐标");
        }
    }

    @Override
    public void showNavigationError() {
        toast("导航路线规划失败");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_emulator:
                emulatorOn = !emulatorOn;
                mTvEmulator.setText(emulatorOn ? R.string.navi_emulator_close : R.string.navi_emulator_open);
                break;
            case R.id.iv_navigate:
                // The debounce covers only the navigate button; the other buttons react to every
                // tap.
                if (isFastClick()) {
                    return;
                }
                LatLng current = presenter.getCurrentLatLng();
                LatLng end = dispatch == null ? null : dispatch.getEndLatLng();
                // Location is checked first, so with neither location nor destination the driver
                // sees the location message.
                if (current == null) {
                    showLocationDisabled();
                } else if (end == null) {
                    toast("未获取到导航目的地坐标");
                } else {
                    SingleRouteCalculateActivity.start(getContext(), current, end, true);
                }
                break;
            case R.id.iv_service:
                SysConfigUtils.getInstance().callServer(getContext());
                break;
            case R.id.iv_traffic:
                // The flag flips before posting so the event carries the new state; it starts on,
                // so the first tap sends false.
                trafficOn = !trafficOn;
                EventBus.getDefault().post(new MapEvent(101, trafficOn));
                break;
            case R.id.iv_location:
                EventBus.getDefault().post(new MapEvent(103));
                break;
        }
    }
}
