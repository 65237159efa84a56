/*
 * Hosts the passenger-complaint screen. start puts the order uuid into the intent, onCreate reads
 * it back and adds an OrderComplainFragment built from it, and onAttachFragment records any
 * attached fragment of that type.
 */
package com.bravevel.driver.module.order.complain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;

/**
 * 功能:投诉乘客
 */
public class OrderComplainActivity extends BaseActivity {
    OrderComplainFragment fragment;

    public static void start(Context context, String orderUuid) {
        Intent intent = new Intent(context, OrderComplainActivity.class);
        // The "ORDER_UUID" key must match the one read in onCreate; a null uuid is passed along
        // unchanged.
        intent.putExtra("ORDER_UUID", orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_container);
        // The field is set only in onAttachFragment, so a fragment that was restored and attached
        // before this point stops a second one from being added.
        if (fragment == null) {
            addFragment(R.id.order_container, OrderComplainFragment.newInstance(getIntent().getStringExtra("ORDER_UUID")));
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof OrderComplainFragment) {
            this.fragment = (OrderComplainFragment) fragment;
        }
    }
}
