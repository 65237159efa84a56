/*
 * Shows a full-screen navigation map that needs no intent extras. ButterKnife must bind the view
 * before the map view's own onCreate runs. Each lifecycle override calls the framework method
 * first and then the matching map view method.
 */
package com.bravevel.driver.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.navi.AMapNaviView;
import com.bravevel.driver.R;

/**
 * Hosts an AMapNaviView and forwards onCreate, onResume, onPause and onDestroy to it.
 */
public class TempActivity extends Activity {
    @BindView(R.id.navi_view)
    AMapNaviView mNaviView;
    public static void start(Context context) {
        context.startActivity(new Intent(context, TempActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp);
        ButterKnife.bind(this);
        // The saved state is passed through so the map view can restore itself. The field is null
        // until ButterKnife.bind on the line above.
        mNaviView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mNaviView.onDestroy();
    }
}
