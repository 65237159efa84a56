/*
 * Shows a navigation map at the driver's current position, lets the driver pick a destination and
 * previews the driving route with remaining distance and time. onCreateView binds the views,
 * injects the presenter and then sets up the navigation manager and map view, ending with a first
 * route calculation from the presenter's location. Choosing a destination opens a search screen,
 * and its result in onActivityResult rebuilds the start and end lists through setRoute and
 * recalculates the route. Route and navigation callbacks from the manager, together with the
 * presenter's map events, all end in showProgress, which fills the distance and time labels.
 */
package com.bravevel.driver.module.immediate.navigate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.bravevel.driver.R;
import com.bravevel.driver.module.amap.ANavigateBaseFragment;
import com.bravevel.driver.module.amap.assist.MapUtils;
import com.bravevel.driver.module.amap.navi.SingleRouteCalculateActivity;
import com.bravevel.driver.module.immediate.navigate.di.DaggerNavigateComponent;
import com.bravevel.driver.module.immediate.navigate.di.NavigateModule;
import com.bravevel.driver.module.immediate.search.SearchDestinationActivity;
import com.bravevel.driver.module.vo.AddressVO;
import com.bravevel.driver.util.SysConfigUtils;
import com.bravevel.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 导航模块
 *
 */
public class NavigateFragment extends ANavigateBaseFragment implements NavigateContract.View {
    private static final String TAG = "NavigateFragment";
    /**
     * Sent with startActivityForResult and matched in onActivityResult to recognise the
     * destination search result.
     */
    public static final int REQUEST_CODE_SEARCH_DESTINATION = 0x0002A5;
    Unbinder unbinder;
    @Inject
    NavigatePresenter presenter;
    @BindView(R.id.navi_view)
    AMapNaviView mNaviView;
    @BindView(R.id.iv_fragment_navigate_navigate)
    ImageView ivNavigate;
    @BindView(R.id.iv_fragment_navigate_location)
    ImageView ivLocation;
    @BindView(R.id.tv_activity_immediate_search_destination)
    TextView tvDestination;
    @BindView(R.id.layout_sub_tip)
    LinearLayout llSupTip;
    @BindView(R.id.tv_left_distance)
    TextView tvLeftDistance;
    @BindView(R.id.tv_right_tme)
    TextView tvRightTime;
    AMapNavi naviManager;
    AMap aMap;
    LatLng startPoint;
    LatLng endPoint;
    /**
     * These lists are handed to calculateDriveRoute. calculateRoute only appends to them, while
     * setRoute clears them first so that exactly one start and one end are passed.
     */
    protected final List<NaviLatLng> startPoints = new ArrayList<NaviLatLng>();
    protected final List<NaviLatLng> endPoints = new ArrayList<NaviLatLng>();

    public static NavigateFragment newInstance() {
        NavigateFragment fragment = new NavigateFragment();
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_navigate, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Injection has to happen after binding and before initMap, because initMap ends in
        // calculateRoute, which calls presenter.getLocation().
        DaggerNavigateComponent.builder().appComponent(getDaggerComponent()).module(new NavigateModule(this)).build().inject(this);
        initMap(savedInstanceState);
        return rootView;
    }

    private void initMap(Bundle savedInstanceState) {
        // The manager is a shared instance obtained from the application context. The listener
        // added here is removed again in onDestroyView.
        naviManager = AMapNavi.getInstance(getContext().getApplicationContext());
        naviManager.addAMapNaviListener(this);
        naviManager.setEmulatorNaviSpeed(30);
        // The navi view's onCreate receives the saved state before getMap reads the map from it.
        mNaviView.onCreate(savedInstanceState);
        aMap = mNaviView.getMap();
        MapUtils.setUpNaviMap(getContext(), aMap, mNaviView);
        aMap.setMyLocationEnabled(true);
        // A transparent fill and zero stroke width hide the accuracy circle around the location
        // marker.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeWidth(0);
        aMap.setMyLocationStyle(myLocationStyle);
        mNaviView.setNaviMode(1);
        mNaviView.setTrafficLine(true);
        mNaviView.setAMapNaviViewListener(this);
        calculateRoute();
    }

    /**
     * Does nothing until the presenter has a location. When no destination is set yet, the route
     * runs from the current point to itself.
     */
    private void calculateRoute() {
        startPoint = presenter.getLocation();
        if (startPoint == null) {
            return;
        }
        if (endPoint == null) {
            Log.v(TAG, "postNaviInfo initView ----" + (startPoint == null));
            endPoint = startPoint;
        }
        startPoints.add(new NaviLatLng(startPoint.latitude, startPoint.longitude));
        endPoints.add(new NaviLatLng(endPoint.latitude, endPoint.longitude));
        // The strategy is read from the config on every calculation, so a changed setting applies
        // to the next route.
        int strategy = SysConfigUtils.getInstance().getNaviStrategy();
        naviManager.calculateDriveRoute(startPoints, endPoints, null, strategy);
    }

    @Override
    public void onNaviViewLoaded() {
        super.onNaviViewLoaded();
        // The camera zooms to level 15 on the current position only when a location is known;
        // otherwise the map keeps its default camera.
        LatLng latLng = presenter.getLocation();
        if (latLng != null) {
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 15f);
            aMap.animateCamera(update);
        }
    }

    @OnClick({R.id.iv_fragment_navigate_navigate,
            R.id.tv_activity_immediate_search_destination,
            R.id.iv_fragment_navigate_location
    })
    public void onViewClicked(View view) {
        // Used only by the navigate branch, so that both the missing-location case and the
        // missing-destination case skip starting the route screen.
        boolean isOk = true;
        switch (view.getId()) {
            case R.id.tv_activity_immediate_search_destination:
                // The result comes back in onActivityResult under REQUEST_CODE_SEARCH_DESTINATION.
                startActivityForResult(new Intent(getContext(), SearchDestinationActivity.class), REQUEST_CODE_SEARCH_DESTINATION);
                break;
            case R.id.iv_fragment_navigate_location:
                LatLng current = presenter.getLocation();
                // Without a location the user gets a permission hint toast and the camera stays
                // where it is.
                if (current == null) {
                    toast("未获取到您当前的坐标1，请去 “设置”-“应用”-“权限管理” 中允许“示例应用”访问位置权限");
                    break;
                }
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(current, 15f);
                aMap.animateCamera(update);
                break;
            case R.id.iv_fragment_navigate_navigate:
                // Route navigation needs both a current location and a chosen destination; either
                // one missing only shows a toast.
                LatLng location = presenter.getLocation();
                if (location == null) {
                    isOk = false;
                    toast("未获取到您当前的坐标1，请去 “设置”-“应用”-“权限管理” 中允许“示例应用”访问位置权限");
                } else if (endPoint == null) {
                    isOk = false;
                    toast("未获取到导航目的地坐标");
                }
                if (isOk) {
                    SingleRouteCalculateActivity.start(getContext(), location, endPoint);
                }
                break;
        }
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        Log.v(TAG, "postNaviInfo onInitNaviSuccess ----");
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        super.onCalculateRouteSuccess(ids);
        Log.v(TAG, "postNaviInfo onCalculateRouteSuccess ----guides=" + naviManager.getNaviGuideList().size()
                + ", steps=" + naviManager.getNaviPath().getSteps().size());
        for (int i : ids) {
            Log.v(TAG, "postNaviInfo onCalculateRouteSuccess ----is=" + i + ", allLength=" + naviManager.getNaviPath().getAllLength()
                    + ", allTime=" + naviManager.getNaviPath().getAllTime());
        }
        // The manager's current NaviInfo is shown at once, and updateNaviInfo skips it when it is
        // null.
        NaviInfo naviInfo = naviManager.getNaviInfo();
        updateNaviInfo(naviInfo);
    }

    private void updateNaviInfo(NaviInfo naviInfo) {
        Log.v(TAG, "postNaviInfo postNaviInfo ----naviInfo=" + naviInfo);
        // A null NaviInfo is ignored, so the labels keep their previous text.
        if (naviInfo != null)
            showProgress(naviInfo.getPathRetainDistance(), naviInfo.getPathRetainTime());
    }

    @Override
    public void onCalculateRouteFailure(int i) {
        super.onCalculateRouteFailure(i);
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        super.onNaviInfoUpdate(naviInfo);
        Log.v(TAG, "postNaviInfo onNaviInfoUpdate ------");
        updateNaviInfo(naviInfo);
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
        super.onLocationChange(location);
    }

    @Override
    public void onArriveDestination() {
        super.onArriveDestination();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The tip layout becomes visible for every result, including a cancelled search.
        llSupTip.setVisibility(View.VISIBLE);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SEARCH_DESTINATION) {
            // The search screen returns its choice as a serializable AddressVO under the "address"
            // extra.
            AddressVO addressVO = (AddressVO) data.getSerializableExtra("address");
            if (addressVO != null) {
                Log.v(TAG, "showAddressInfo addressVO-getAddress=" + addressVO.getAddress() + ", addressDetail=" + addressVO.getAddressDetail());
                LatLng location = presenter.getLocation();
                if (location != null) {
                    // With a known location, setRoute replaces the start and end and recalculates;
                    // without one, only a toast is shown, but the navigate button and destination
                    // text are still updated below.
                    setRoute(location, addressVO.getLatLng());
                } else {
                    toast("未获取到您当前的坐标1，请去 “设置”-“应用”-“权限管理” 中允许“示例应用”访问位置权限");
                }
                ivNavigate.setVisibility(View.VISIBLE);
                tvDestination.setText("去往目的地：" + addressVO.getAddress());
                // The straight-line distance is converted to kilometres and only logged; for
                // example, 2350 m becomes 2.35 before formatting.
                float distance = AMapUtils.calculateLineDistance(location, addressVO.getLatLng());
                double lDis = distance * 1.0 / 1000;
                String strDistance = NumberUtil.formatDecimal(lDis, false) + "公里";
                Log.v(TAG, "onActivityResult distance=" + distance + ", dis=" + strDistance);
            }
        }
    }

    /**
     * Clearing both lists first keeps each calculation to one start and one end. The start and end
     * markers are added after the route request.
     */
    public void setRoute(LatLng start, LatLng end) {
        startPoints.clear();
        endPoints.clear();
        this.startPoint = start;
        this.endPoint = end;
        startPoints.add(new NaviLatLng(startPoint.latitude, startPoint.longitude));
        endPoints.add(new NaviLatLng(endPoint.latitude, endPoint.longitude));
        int strategy = SysConfigUtils.getInstance().getNaviStrategy();
        naviManager.calculateDriveRoute(startPoints, endPoints, null, strategy);
        MapUtils.addStartMarker(getContext(), startPoint, aMap);
        MapUtils.addEndMarker(getContext(), endPoint, aMap);
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.v(TAG, "onResume ----");
        mNaviView.onResume();
        // presenter.onStart runs on every resume, not only on first display.
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        mNaviView.onPause();
    }

    /**
     * Listener removal, navigation stop and map teardown all use the bound views or the manager,
     * so they run before unbind nulls the bound fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        naviManager.removeAMapNaviListener(this);
        naviManager.stopNavi();
        mNaviView.onDestroy();
        aMap.clear();
        unbinder.unbind();
    }

    /**
     * Zero or negative remaining values fall back to the whole path's length and time. The
     * distance is divided by 1000 for the kilometre label, so 12500 becomes 12.5, and the time
     * goes through formatMinutes.
     */
    @Override
    public void showProgress(int leftDistance, int leftTime) {
        Log.v(TAG, "postNaviInfo onGoing distance=" + leftDistance + ", time=" + leftTime);
        if (leftDistance <= 0) {
            leftDistance = naviManager.getNaviPath().getAllLength();
        }
        if (leftTime <= 0) {
            leftTime = naviManager.getNaviPath().getAllTime();
        }
        double lDis = leftDistance * 1.0 / 1000;
        String strDistance = NumberUtil.formatDecimal(lDis, false) + "公里";
        tvLeftDistance.setText(strDistance);
        int minute = formatMinutes(leftTime);
        tvRightTime.setText(minute + "分钟");
    }

    // Converts seconds to minutes, rounding half a minute up
    private int formatMinutes(int res) {
        // Worked example: 89 seconds gives 1 remainder 29, which stays 1 minute, while 90 seconds
        // gives 1 remainder 30, which becomes 2.
        int r = res / 60;
        int a = res % 60;
        if (a >= 30) {
            r = r + 1;
        }
        return r;
    }
}
