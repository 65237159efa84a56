/*
 * Embeds a turn-by-turn navigation map and lets its presenter drive it. ANavigatePresenter is
 * injected on attach with this fragment as its view, registers on EventBus in onCreateView and
 * calls back into the view methods to place markers and request routes. Every route request goes
 * through calculateRoute, which posts MapEvent 201 and asks the shared AMapNavi for a driving
 * route. A successful calculation starts GPS navigation, and progress is then posted as MapEvent
 * 202 and location as 203. In dispatch mode the fragment plans the route to the dispatch endpoint
 * by itself once the view has loaded. onDestroyView unregisters everything and stops navigation.
 */
package com.bravevel.driver.module.amap;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.bravevel.driver.R;
import com.bravevel.driver.event.MapEvent;
import com.bravevel.driver.module.amap.assist.MapUtils;
import com.bravevel.driver.module.vo.DispatchVO;
import com.bravevel.driver.util.SysConfigUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 内嵌导航地图（行程中、调度、合乘乘客详情）
 * 页面通过 MapEvent 101~107 控制地图（见 ANavigatePresenter）；
 * 导航过程发出 MapEvent 201 重新规划、202 NaviInfo、203 导航位置，供页面显示剩余距离和时间
 */
public class ANavigateFragment extends ANavigateBaseFragment implements ANavigateContract.View {

    private static final String ARG_IS_DISPATCH = "IS_DISPATCH";

    @Inject
    ANavigatePresenter mPresenter;

    /**
     * 调度导航：地图加载后自行规划到当前调度地点的路线
     */
    private boolean isDispatch;
    /**
     * 订单路线的起终点（106），保存导航结果时使用
     */
    private LatLng routeStart;
    private LatLng routeEnd;
    private Marker startMarker;
    private Marker endMarker;
    /**
     * Latest progress values from updateProgress; this class only logs them.
     */
    private int naviPercent;
    private int naviRemainDistance;

    public static ANavigateFragment newInstance() {
        return newInstance(false);
    }

    /**
     * Keeping the flag in the arguments Bundle means it is still there when the system re-creates
     * the fragment.
     */
    public static ANavigateFragment newInstance(boolean isDispatch) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_IS_DISPATCH, isDispatch);
        ANavigateFragment fragment = new ANavigateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on every attach, and the module carries this fragment as the
        // view the presenter receives.
        DaggerANavigateComponent.builder()
                .appComponent(getDaggerComponent())
                .module(new ANavigateModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_anavigate, container, false);
        ButterKnife.bind(this, rootView);
        // Arguments are missing only when the fragment is constructed without newInstance, and
        // then it is treated as not dispatch.
        isDispatch = getArguments() != null && getArguments().getBoolean(ARG_IS_DISPATCH);

        // The AMapNavi instance is shared, so the listener added here has to be removed in
        // onDestroyView, or this fragment would keep getting callbacks after its view is gone.
        aMapNavi = AMapNavi.getInstance(getContext().getApplicationContext());
        aMapNavi.addAMapNaviListener(this);
        mNaviView.onCreate(savedInstanceState);
        MapUtils.setUpNaviMap(getContext(), mNaviView.getMap(), mNaviView);
        mNaviView.setNaviMode(1);
        mNaviView.setTrafficLine(true);
        mNaviView.setAMapNaviViewListener(this);

        // The presenter handles page events only between this call and the unregister in
        // onDestroyView.
        mPresenter.registerEventBus();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mNaviView.onResume();
        // onStart runs on every resume, not only the first one.
        mPresenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        mNaviView.onPause();
    }

    @Override
    public void onDestroyView() {
        // Teardown goes in this order: the presenter stops handling events and detaches, this
        // fragment stops listening to AMapNavi, navigation stops, and only then is the view
        // destroyed.
        super.onDestroyView();
        mPresenter.unregisterEventBus();
        mPresenter.onDetach();
        aMapNavi.removeAMapNaviListener(this);
        aMapNavi.stopNavi();
        mNaviView.onDestroy();
    }

    @Override
    public void onNaviViewLoaded() {
        super.onNaviViewLoaded();
        // The current location may be null, and showStartMarker then does nothing.
        LatLng current = mPresenter.getCurrentLocation();
        showStartMarker(current);
        if (isDispatch) {
            DispatchVO dispatch = getDaggerComponent().getDispatchRepository().getDispatch();
            LatLng end = dispatch == null ? null : dispatch.getEndLatLng();
            // A dispatch route needs both the current position and the dispatch endpoint; if
            // either is missing, no route is planned.
            if (current != null && end != null) {
                drawPathFromCurrent(current, end);
            }
        }
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        super.onCalculateRouteSuccess(routeIds);
        // Every successful calculation starts GPS navigation, and the first NaviInfo is posted at
        // once so the page does not wait for the first update.
        aMapNavi.startNavi(NaviType.GPS);
        updateNaviInfo(aMapNavi.getNaviInfo());
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        super.onCalculateRouteFailure(errorCode);
        Log.v("ANavigateFragment", "onCalculateRouteFailure errorCode=" + errorCode);
        // 0 导航失败
        mPresenter.saveNaviResult(routeStart, routeEnd, 0);
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        super.onNaviInfoUpdate(naviInfo);
        updateNaviInfo(naviInfo);
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
        super.onLocationChange(location);
        EventBus.getDefault().post(new MapEvent(203, location));
    }

    @Override
    public void onArriveDestination() {
        super.onArriveDestination();
        // Arrival is reported as 100 percent with 0 remaining, which makes updateProgress stop
        // navigation.
        updateProgress(100, 0);
    }

    @Override
    public void updateProgress(int percent, int remainDistance) {
        naviPercent = percent;
        naviRemainDistance = remainDistance;
        Log.v("ANavigateFragment", "updateProgress percent=" + naviPercent + ", remainDistance=" + naviRemainDistance);
        // 全程走完，结束导航
        if (percent >= 100) {
            aMapNavi.stopNavi();
        }
    }

    @Override
    public void showStartMarker(LatLng currentLatLng) {
        // A null location keeps whatever start marker is already on the map.
        if (currentLatLng == null) {
            return;
        }
        // The old marker is removed first so there is only ever one start marker.
        if (startMarker != null) {
            startMarker.remove();
        }
        startMarker = MapUtils.addStartMarker(getContext(), currentLatLng, mNaviView.getMap());
        mNaviView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16));
    }

    @Override
    public void drawRoute(LatLng startLatLng, LatLng endLatLng) {
        // Markers are drawn before the route request, so they appear even if route calculation
        // fails.
        showRouteMarkers(startLatLng, endLatLng);
        calculateRoute(startLatLng, endLatLng);
    }

    @Override
    public void updateNaviInfo(NaviInfo naviInfo) {
        if (naviInfo != null) {
            EventBus.getDefault().post(new MapEvent(202, naviInfo));
        }
    }

    @Override
    public void drawPathFromCurrent(LatLng startLatLng, LatLng endLatLng) {
        // Only the end marker is replaced; the start marker placed by showStartMarker stays on the
        // map.
        if (endMarker != null) {
            endMarker.remove();
        }
        endMarker = MapUtils.addEndMarker(getContext(), endLatLng, mNaviView.getMap());
        calculateRoute(startLatLng, endLatLng);
    }

    @Override
    public void startRouteNavigation(LatLng startLatLng, LatLng endLatLng) {
        // Records the order's endpoints for saveNaviResult and shows their markers, but requests
        // no route.
        routeStart = startLatLng;
        routeEnd = endLatLng;
        showRouteMarkers(startLatLng, endLatLng);
    }

    @Override
    public void setTrafficEnabled(boolean show) {
        mNaviView.setTrafficLine(show);
    }

    @Override
    public void setFollowMode(boolean enable) {
        // The current options are read, changed and written back, so the other settings applied by
        // MapUtils are kept.
        AMapNaviViewOptions options = mNaviView.getViewOptions();
        options.setAutoLockCar(enable);
        mNaviView.setViewOptions(options);
    }

    private void showRouteMarkers(LatLng startLatLng, LatLng endLatLng) {
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        startMarker = MapUtils.addStartMarker(getContext(), startLatLng, mNaviView.getMap());
        endMarker = MapUtils.addEndMarker(getContext(), endLatLng, mNaviView.getMap());
    }

    /**
     * 规划驾车路线，成功后开始导航；先通知页面清空剩余距离和时间
     */
    private void calculateRoute(LatLng startLatLng, LatLng endLatLng) {
        // MapEvent 201 goes out first so the page clears the old distance and time before the new
        // route arrives.
        EventBus.getDefault().post(new MapEvent(201));
        startPoints.clear();
        endPoints.clear();
        // After clearing, each request holds exactly one start and one end point; a null start or
        // end throws NullPointerException here.
        startPoints.add(new NaviLatLng(startLatLng.latitude, startLatLng.longitude));
        endPoints.add(new NaviLatLng(endLatLng.latitude, endLatLng.longitude));
        // No waypoints are passed, and the route strategy comes from SysConfigUtils.
        aMapNavi.calculateDriveRoute(startPoints, endPoints, null, SysConfigUtils.getInstance().getNaviStrategy());
    }
}
