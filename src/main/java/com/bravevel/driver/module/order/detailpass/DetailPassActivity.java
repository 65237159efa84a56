/*
 * Hosts the pass-order detail screen: a DetailPassFragment in the content container and an
 * ANavigateFragment in the map container. The static start method packs an order JSON string and a
 * driver pool order UUID into the intent, and onCreate reads them back and passes them to the
 * detail fragment. onAttachFragment keeps the two fragment fields pointing at whichever instances
 * are attached, so onCreate adds each fragment only when none is present yet.
 */
package com.bravevel.driver.module.order.detailpass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.module.amap.ANavigateFragment;

public class DetailPassActivity extends BaseActivity {

    /**
     * Only start() writes these extras, so launching the screen any other way leaves both strings
     * null when onCreate reads them.
     */
    private static final String EXTRA_DETAIL_PASS_ENTITY = "DETAIL_PASS_ENTITY";
    private static final String EXTRA_DRIVER_POOL_ORDER_UUID = "DRIVER_POOL_ORDERUUID";

    private DetailPassFragment detailPassFragment;
    private ANavigateFragment navigateFragment;

    /**
     * The context must be an Activity, or the cast throws ClassCastException; the screen is
     * started for a result with request code 1001, which the caller's onActivityResult has to
     * match.
     */
    public static void start(Context context, String poolOrderJson, String driverPoolOrderUuid) {
        Log.v("DetailPassActivity", "startIntent");
        Intent intent = new Intent(context, DetailPassActivity.class);
        intent.putExtra(EXTRA_DETAIL_PASS_ENTITY, poolOrderJson);
        intent.putExtra(EXTRA_DRIVER_POOL_ORDER_UUID, driverPoolOrderUuid);
        ((Activity) context).startActivityForResult(intent, 1001);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_pass);
        String poolOrderJson = getIntent().getStringExtra(EXTRA_DETAIL_PASS_ENTITY);
        String driverPoolOrderUuid = getIntent().getStringExtra(EXTRA_DRIVER_POOL_ORDER_UUID);
        // Fragments that the framework reattaches during super.onCreate after a recreation reach
        // onAttachFragment first and fill these fields, so these checks skip adding a second copy
        // into the same container.
        if (detailPassFragment == null) {
            detailPassFragment = DetailPassFragment.newInstance(poolOrderJson, driverPoolOrderUuid);
            addFragment(R.id.fl_content_container, detailPassFragment);
        }
        if (navigateFragment == null) {
            navigateFragment = ANavigateFragment.newInstance();
            addFragment(R.id.fl_map_container, navigateFragment);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("DetailPassActivity", "onResume CarpoolFragment activity=" + this.getCallingActivity() + ", parent activity=" + this.getParent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Records each attached fragment by type; any other fragment type is ignored here.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof DetailPassFragment) {
            detailPassFragment = (DetailPassFragment) fragment;
        } else if (fragment instanceof ANavigateFragment) {
            navigateFragment = (ANavigateFragment) fragment;
        }
    }

}
