/*
 * Shows a map with one marker, either at a location handed in through the Intent or at the user's
 * stored current location. In the second case the user can send that location back to the caller
 * as the activity result. onCreate picks the mode from the "show" extra. In show mode the header's
 * right text view is hidden; otherwise it triggers returnCurrentLocation. The MapView is kept in
 * step with the activity by forwarding onCreate, onResume, onPause and onDestroy to it.
 */
package com.bravevel.driver.module.amap;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.LocationEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.TypeUtil;
import com.bravevel.view.HeadView;

import javax.inject.Inject;

/**
 * 位置显示
 */

public class AMapPositionActivity extends BaseActivity {

    @BindView(R.id.head_view)
    HeadView mHeadView;

    @BindView(R.id.map_view)
    MapView mMapView;

    @Inject
    UserRepository userRepository;

    /** 当前位置实体 */
    LocationEntity currentLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amap_position);

        // Injection has to happen before the else branch reads userRepository.
        Application.getAppComponent().injectAMapPositionActivity(this);

        // Binding must come before the next lines, which dereference mHeadView and mMapView;
        // without it both fields are null.
        ButterKnife.bind(this);

        mHeadView.getRightTextView().setOnClickListener(this::onRightTextClick);
        // The map view needs the saved state forwarded before addStartMarker calls getMap on it.
        mMapView.onCreate(savedInstanceState);

        if(getIntent().getBooleanExtra("show", false)) {   // 显示传入的地点
            mHeadView.getRightTextView().setVisibility(View.GONE);

            // Missing extras default to 0, so a "show" Intent without coordinates puts the marker
            // at latitude 0, longitude 0.
            double latitude = getIntent().getDoubleExtra("latitude", 0);
            double longitude = getIntent().getDoubleExtra("longitude", 0);
            String address = getIntent().getStringExtra("address");

            addStartMarker(new LatLng(latitude, longitude), address);
        } else {
            mHeadView.getRightTextView().setVisibility(View.VISIBLE);
            currentLocation = userRepository.getCurrentLocation();

            if (currentLocation != null) {
                addStartMarker(new LatLng(currentLocation.lat, currentLocation.lng), currentLocation.address);
            }
        }
    }

    private void onRightTextClick(View view) {
        returnCurrentLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /** 添加起始点的Marker */
    private void addStartMarker(LatLng latLng, String address) {
        if(latLng != null) {
            mMapView.getMap().addMarker(new MarkerOptions()
                    .position(latLng)
                    .title(TypeUtil.getValue(address))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.drawable.map_icon_start))));
            // The camera animates to the marker at zoom level 15 instead of jumping.
            mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }
    }

    /** 将当前位置作为结果返回 */
    private void returnCurrentLocation() {
        // Reached only when the repository returned no location, since the button is hidden in
        // show mode; no result is set and the activity stays open.
        if(currentLocation == null) {
            toast("未获取到您当前的位置");
        } else {
            Intent intent = new Intent();
            intent.putExtra("latitude", currentLocation.lat);
            intent.putExtra("longitude", currentLocation.lng);
            // The result uses the same three keys onCreate reads in show mode, and wraps the
            // address with the same TypeUtil.getValue call used for the marker title.
            intent.putExtra("address", TypeUtil.getValue(currentLocation.address));

            // The result has to be set before finish so it is delivered when the activity closes.
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
