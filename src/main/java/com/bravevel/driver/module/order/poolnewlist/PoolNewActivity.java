/*
 * Hosts one PoolNewFragment for a single driver trip, whose uuid travels in the launching intent.
 * start builds that intent, and onCreate reads the uuid back and adds the fragment only when none
 * is attached yet.
 */
package com.bravevel.driver.module.order.poolnewlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;

/**
 * 当前行程的已接乘客订单：承载 PoolNewFragment，司机订单(行程) uuid 由 intent 带入
 */
public class PoolNewActivity extends BaseActivity {

    /**
     * Key shared by start and onCreate; the uuid only arrives if both use it.
     */
    private static final String EXTRA_DRIVER_POOL_ORDER_UUID = "DRIVER_POOL_ORDERUUID";

    private PoolNewFragment poolNewFragment;

    public static void start(Context context, String driverOrderUuid) {
        Intent intent = new Intent(context, PoolNewActivity.class);
        intent.putExtra(EXTRA_DRIVER_POOL_ORDER_UUID, driverOrderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pool_host);
        String driverOrderUuid = getIntent().getStringExtra(EXTRA_DRIVER_POOL_ORDER_UUID);
        // On re-creation, super.onCreate reattaches the saved fragment and onAttachFragment fills
        // this field first, so this check keeps a second copy from being added.
        if (poolNewFragment == null) {
            poolNewFragment = PoolNewFragment.newInstance(driverOrderUuid);
            addFragment(R.id.fragment_container, poolNewFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof PoolNewFragment) {
            poolNewFragment = (PoolNewFragment) fragment;
        }
    }
}
