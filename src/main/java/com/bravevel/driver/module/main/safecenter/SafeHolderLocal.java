/*
 * Drives the safety center's real-time location panel. It shows an AMap MapView centred on the
 * driver's current point with a start-icon marker, a checkbox that switches location sharing
 * through the presenter, and a rule link that opens the security protocol page. The owner must
 * forward onCreate, onSaveInstanceState, onResume, onPause and onDestroy to the map. onCreate must
 * come first, because it creates the map before initMapSettings moves the camera and places a
 * marker. Markers are tracked in a map keyed by their LocationVO so they can later be removed by
 * type.
 */
package com.bravevel.driver.module.main.safecenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bravevel.driver.R;
import com.bravevel.driver.configurl.MyConfig;
import com.bravevel.driver.configurl.ParseUtils;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.module.vo.LocationVO;
import com.bravevel.driver.module.web.WebActivity;
import com.bravevel.driver.socket.utils.LocUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SafeHolderLocal {
    /**
     * Zoom level that moveCamera passes to buildCameraUpdate for every camera move made here.
     */
    public static final int DEFAULT_ZOOM = 17;
    private final View rootView;
    private SafeCenterPresenter presenter;
    private SafeCenterFragment fragment;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.check_safe_local)
    CheckedTextView checkSendlocal;
    /**
     * Keyed by the LocationVO that produced each marker, so lookups and removals depend on
     * LocationVO's equals and hashCode. removeMarkersOfType scans these keys to find every marker
     * of one type.
     */
    private Map<LocationVO, Marker> markers = new HashMap<>();

    /**
     * ButterKnife.bind fills mMapView and checkSendlocal right away, but the map has no state
     * until onCreate forwards savedInstanceState to it.
     */
    public SafeHolderLocal(View rootView, SafeCenterPresenter presenter, SafeCenterFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        ButterKnife.bind(this, rootView);
    }

    /**
     * The MapView has to receive onCreate before initMapSettings calls getMap(). initMapSettings
     * in turn centres the camera and drops the start marker.
     */
    public void onCreate(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        initMapSettings();
        initUi();
    }

    private void initMapSettings() {
        // 设置 Logo 离地面的距离
        mMapView.getMap().getUiSettings().setLogoBottomMargin(-50);
        // 设置 Zoom 工具条是否显示
        final UiSettings uiSettings = mMapView.getMap().getUiSettings();
        if (uiSettings != null) {
            uiSettings.setZoomControlsEnabled(false);
        }
        // Runs as part of map setup, so the panel opens already centred on the driver.
        showCurrentLocation();
    }

    private void initUi() {

    }

    public void onSaveInstanceState(Bundle outState) {
        mMapView.onSaveInstanceState(outState);
    }

    public void onResume() {
        mMapView.onResume();
    }

    public void onPause() {
        mMapView.onPause();
    }

    public void onDestroy() {
        mMapView.onDestroy();
    }

    /**
     * GONE takes the panel out of the layout rather than just hiding it. Each time it is shown,
     * the presenter is asked for the driver details again.
     */
    void setViewVisible(boolean visible) {
        this.rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            presenter.getInfoDetail();
        }
        onVisibilityChanged();
    }

    private void onVisibilityChanged() {

    }

    /**
     * If LocUtils has no current point yet, lat and lng stay 0, so the camera and the marker go to
     * latitude 0, longitude 0.
     */
    private void showCurrentLocation() {
        double lat = 0;
        double lng = 0;
        LatLng currentPoint = LocUtils.getInstance().getCurrentPoint();
        if (currentPoint != null) {
            lat = currentPoint.latitude;
            lng = currentPoint.longitude;
        }
        moveCamera(new LatLng(lat, lng));
        // The marker has type ORIGIN, so addBubbleMarker first removes any earlier ORIGIN marker.
        // Repeated calls therefore leave a single current-position marker.
        addBubbleMarker(new LocationVO(new LatLng(lat, lng), "当前位置", LocationVO.LocationVOType.ORIGIN));
    }

    private void moveCamera(LatLng latLng) {

        CameraUpdate update = buildCameraUpdate(DEFAULT_ZOOM, latLng);
        mMapView.getMap().animateCamera(update);
    }

    /**
     * Tilt 0 and bearing 0 give a top-down, north-up view at the given zoom.
     */
    private CameraUpdate buildCameraUpdate(int zoomLevel, LatLng latLng) {

        return CameraUpdateFactory.newCameraPosition(new CameraPosition(
                latLng, zoomLevel, 0, 0));
    }

    /**
     * Only an ORIGIN point yields marker options; any other type leaves options null and adds
     * nothing. A null point is ignored. A created marker can be reached only through the markers
     * map.
     */
    private Marker addBubbleMarker(LocationVO point) {
        if (point != null) {
            Log.v("", "mapRouteDetour addBubbleMarker type=" + point.getType());
            Marker marker = null;
            MarkerOptions options = null;

            if (point.getType() == LocationVO.LocationVOType.ORIGIN) {
                removeMarkersOfType(LocationVO.LocationVOType.ORIGIN);
                options = buildStartMarkerOptions(point.getLatLng(), R.drawable.map_icon_start);
            }

            if (options != null) {
                // A z-index of 200 draws this marker above overlays that have a lower z-index.
                options.zIndex(200);
                marker = mMapView.getMap().addMarker(options);
                marker.setClickable(false);    // 地图Marker设置为不可点击
                // Attaching the LocationVO lets code that holds only the Marker recover the point
                // it came from.
                marker.setObject(point);
                markers.put(point, marker);
            }
        }

        return null;
    }

    /**
     * Matching keys are collected first and removed in a second loop, because removing entries
     * from markers while iterating its keySet would throw ConcurrentModificationException. The
     * list is only allocated when something matches.
     */
    public void removeMarkersOfType(LocationVO.LocationVOType type) {
        List<LocationVO> removeItems = null;
        for (LocationVO item : markers.keySet()) {
            if (item.getType() == type) {
                if (removeItems == null) {
                    removeItems = new ArrayList<>();
                }
                removeItems.add(item);
            }
        }

        if (removeItems != null) {
            for (LocationVO item : removeItems) {
                removeMarker(item);
            }
        }
    }

    /**
     * For a MY_LOCATION point, the entry is only dropped from markers and its info window
     * disabled; the Marker itself is not removed or destroyed. Every other type is also removed
     * from the map and destroyed.
     */
    private void removeMarker(LocationVO point) {
        if (point != null) {
            if (point.getType() == LocationVO.LocationVOType.MY_LOCATION) {
                Marker marker = markers.get(point);
                if (marker != null) {
                    if (marker.isInfoWindowShown()) {
                        marker.setInfoWindowEnable(false);
                    }
                    markers.remove(point);
                }
            } else {
                Marker marker = markers.get(point);
                if (marker != null) {
                    if (marker.isInfoWindowShown()) {
                        marker.setInfoWindowEnable(false);
                    }
                    marker.remove();
                    marker.destroy();
                    markers.remove(point);
                }
            }

        }
    }

    private MarkerOptions buildStartMarkerOptions(LatLng position, int resId) {
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(resId))
                .position(position)
                .draggable(false);
        // Centred horizontally and anchored at 95% of the icon height, so the bottom of the pin
        // rests on the position.
        markerOptions.anchor(0.5f, 0.95f);

        return markerOptions;
    }

    @OnClick({R.id.check_safe_local, R.id.tv_safe_mobile_rule})
    public void onClick(View view) {
        // isFastClick drops rapid repeat taps, in addition to the debouncing listener that the
        // binding installs.
        if (fragment.isFastClick()) return;

        int id = view.getId();
        switch (id) {
            case R.id.check_safe_local:
                // The checkbox is flipped by hand, and the presenter gets the new state: for
                // example, unchecked becomes checked, which sends setLocationSwitch(1).
                checkSendlocal.setChecked(!checkSendlocal.isChecked());
                presenter.setLocationSwitch(checkSendlocal.isChecked() ? 1 : 0);
                break;
            case R.id.tv_safe_mobile_rule:
                openSecurityProtocol();
                break;
        }
    }

    /**
     * If there is no config or the protocol URL is empty, a toast is shown and nothing opens.
     * Otherwise WebActivity opens that URL with a fixed title.
     */
    private void openSecurityProtocol() {
        final MyConfig config = ParseUtils.getInstance().getConfig();
        if (config == null || TextUtils.isEmpty(config.getSecurityProtocol())) {
            fragment.toast("未获取到司机加入协议");
            return;
        }
        WebActivity.start(fragment.getContext(), config.getSecurityProtocol(), "加入示例出行的条件说明和承诺");
    }

    public void onLocationToggled(boolean realLocation) {
    }

    /**
     * A realTimeLocation of 1 checks the box and any other value clears it. A null entity leaves
     * the box unchanged.
     */
    public void updateFromEntity(DriverEntity entity) {
        if (entity != null) {
            checkSendlocal.setChecked(entity.realTimeLocation == 1);
        }
    }
}
