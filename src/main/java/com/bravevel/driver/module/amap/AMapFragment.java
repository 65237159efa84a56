/*
 * Shows an order's start and end points plus the driver's position on a map, and moves the camera
 * so every known point is visible. UserRepository is injected on attach and supplies the driver's
 * coordinates each time they are needed. onCreateView sets up the MapView and subscribes to
 * EventBus, and onDestroyView unsubscribes. MapEvent 3 stores new start and end points and redraws
 * all markers, while MapEvent 4 only reframes the camera around the points already stored. The
 * fragment's lifecycle calls are forwarded to the MapView so the map can render, pause and save
 * its state.
 */
package com.bravevel.driver.module.amap;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.MapEvent;
import com.bravevel.driver.module.amap.assist.MapUtils;
import com.bravevel.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单地图：显示订单起点、终点和司机位置（新订单弹窗、待出发页）
 * MapEvent 3 显示起终点，4 重新显示全部标记
 */
public class AMapFragment extends BaseFragment implements AMapContract.View {

    /** 标记四周留白，dp */
    private static final int MAP_PADDING_DP = 60;

    @Inject
    UserRepository userRepository;

    MapView mMapView;

    private LatLng originLatLng;
    private LatLng destLatLng;

    public static AMapFragment newInstance() {
        return new AMapFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen before onCreateView, because onCreateView reads userRepository
        // straight away.
        Application.getAppComponent().injectAMapFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_amap, container, false);
        mMapView = (MapView) rootView.findViewById(R.id.map_view);
        // The MapView gets the saved state here so it can restore itself before getMap is used.
        mMapView.onCreate(savedInstanceState);
        UiSettings uiSettings = mMapView.getMap().getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setLogoBottomMargin(-50);
        // 还没有订单坐标时先显示司机位置
        LatLng driver = userRepository.getLatLng();
        // With no recorded driver position the camera is left where it is until a MapEvent
        // arrives.
        if (driver != null) {
            mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(driver, 15));
        }
        // Registration here pairs with the unregister in onDestroyView; EventBus throws if the
        // same subscriber registers twice, so the two must stay balanced.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mMapView is only assigned in onCreateView, so it can still be null when state is saved.
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before the map is destroyed stops a late event from reaching a destroyed
        // MapView.
        EventBus.getDefault().unregister(this);
        mMapView.onDestroy();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        // Event types other than 3 and 4 are ignored.
        switch (event.type) {
            case 3:     // 显示订单起终点
                // The casts expect LatLng payloads and throw ClassCastException for any other
                // type; null is accepted, because marker drawing and zoomToMarkers both skip null
                // points.
                originLatLng = (LatLng) event.data;
                destLatLng = (LatLng) event.extra;
                showOrderMarkers();
                break;
            case 4:     // 重新显示全部标记
                zoomToMarkers();
                break;
        }
    }

    private void showOrderMarkers() {
        // Clearing first removes the markers from any earlier type 3 event, so repeated events do
        // not stack pins.
        mMapView.getMap().clear();
        MapUtils.addStartMarker(getContext(), originLatLng, mMapView.getMap());
        MapUtils.addEndMarker(getContext(), destLatLng, mMapView.getMap());
        LatLng driver = userRepository.getLatLng();
        if (driver != null) {
            // The car icon is anchored at its centre, unlike the start and end pins, which are
            // anchored near their bottom edge.
            mMapView.getMap().addMarker(new MarkerOptions()
                    .position(driver)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_car)))
                    .anchor(0.5f, 0.5f));
        }
        zoomToMarkers();
    }

    /**
     * 镜头包含起点、终点和司机位置，没有坐标时不动
     */
    private void zoomToMarkers() {
        List<LatLng> points = new ArrayList<>();
        // The driver position is read fresh on every call, so a type 4 event picks up the latest
        // location. For example, with only the driver known there is one point and the camera
        // centres on it; with start and end known there are at least two points and a bounding box
        // is used.
        for (LatLng latLng : new LatLng[]{originLatLng, destLatLng, userRepository.getLatLng()}) {
            if (latLng != null) {
                points.add(latLng);
            }
        }
        if (points.isEmpty()) {
            return;
        }
        // A box built from a single point has no extent, so the camera centres on that point at
        // zoom 15 instead.
        if (points.size() == 1) {
            mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(points.get(0), 15));
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        // The padding is converted to pixels for each call; for example 60 dp on a screen of
        // density 2 gives 120 px on every side.
        int padding = DisplayUtil.dp2px(getContext(), MAP_PADDING_DP);
        mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), padding, padding, padding, padding));
    }
}
