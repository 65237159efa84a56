/*
 * Hosts the order-listening settings screen. It inflates a container layout, adds an
 * OrderSettingFragment to it, and keeps a reference to that fragment through onAttachFragment.
 */
package com.bravevel.driver.module.order.setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;

/**
 * 功能:听单设置（Navigate.openOrderSetting）
 */
public class OrderSettingActivity extends BaseActivity {
    OrderSettingFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_container);
        // When the activity is recreated, the saved fragment is reattached during super.onCreate
        // and onAttachFragment sets the field, so a second copy is not added.
        if (fragment == null) {
            addFragment(R.id.order_container, OrderSettingFragment.newInstance());
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof OrderSettingFragment) {
            this.fragment = (OrderSettingFragment) fragment;
        }
    }
}
