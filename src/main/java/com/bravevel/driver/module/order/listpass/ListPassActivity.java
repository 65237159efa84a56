/*
 * Hosts a single ListPassFragment in the shared pool host layout and passes it the driver order
 * uuid that start() puts into the intent.
 */
package com.bravevel.driver.module.order.listpass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;

/**
 * 行程中的乘客订单列表：承载 ListPassFragment，司机订单(行程) uuid 由 intent 带入
 */
public class ListPassActivity extends BaseActivity {

    private static final String EXTRA_DRIVER_POOL_ORDER_UUID = "DRIVER_POOL_ORDERUUID";

    private ListPassFragment listPassFragment;

    public static void start(Context context, String driverOrderUuid) {
        Intent intent = new Intent(context, ListPassActivity.class);
        intent.putExtra(EXTRA_DRIVER_POOL_ORDER_UUID, driverOrderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pool_host);
        String driverOrderUuid = getIntent().getStringExtra(EXTRA_DRIVER_POOL_ORDER_UUID);
        // On recreation the framework restores the fragment during super.onCreate, which calls
        // onAttachFragment and sets this field first. This check therefore stops a second copy
        // from being added.
        if (listPassFragment == null) {
            listPassFragment = ListPassFragment.newInstance(driverOrderUuid);
            addFragment(R.id.fragment_container, listPassFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Keeps the field pointing at whichever ListPassFragment is attached, whether restored or
        // newly created.
        if (fragment instanceof ListPassFragment) {
            listPassFragment = (ListPassFragment) fragment;
        }
    }
}
