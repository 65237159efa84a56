/*
 * Hosts the screen for an order waiting for departure by placing a map fragment and an order
 * fragment into two containers of its layout. The order UUID and order object come from the
 * launching intent and are handed to the order fragment. onAttachFragment records each fragment as
 * it attaches, so onCreate adds only the fragments whose field is still null.
 */
package com.bravevel.driver.module.order.begin;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.module.amap.AMapFragment;
import com.bravevel.driver.module.vo.OrderVO;

/**
 * 功能:待出发（去接乘客）
 */
public class OrderBeginActivity extends BaseActivity {
    OrderBeginFragment fragment;
    AMapFragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_begin);

        // 传递来的订单UUID、订单信息（Navigate.openOrderBegin）
        String orderUuid = getIntent().getStringExtra("ORDER_UUID");
        OrderVO orderVO = (OrderVO) getIntent().getSerializableExtra("ORDER_VO");

        // On a recreated activity the restored fragments attach during super.onCreate and set
        // these fields through onAttachFragment, so these checks keep a second copy from being
        // stacked into the same container.
        if (mapFragment == null) {
            addFragment(R.id.map_container, AMapFragment.newInstance());
        }
        if (fragment == null) {
            addFragment(R.id.order_container, OrderBeginFragment.newInstance(orderUuid, orderVO));
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof AMapFragment) {
            mapFragment = (AMapFragment) fragment;
        } else if (fragment instanceof OrderBeginFragment) {
            this.fragment = (OrderBeginFragment) fragment;
        }
    }
}
