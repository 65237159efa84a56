/*
 * Hosts the order detail screen: it reads the order UUID, a refresh flag and a serialized order
 * from the intent, then adds an OrderDetailFragment built from them to order_container. REFRESH
 * defaults to false, and a missing UUID or order arrives as null.
 */
package com.bravevel.driver.module.order.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.module.amap.AMapFragment;
import com.bravevel.driver.module.vo.OrderVO;

/**
 * 功能:订单详情
 */
public class OrderDetailActivity extends BaseActivity {
    OrderDetailFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        // 传递来的订单UUID
        String orderUuid = getIntent().getStringExtra("ORDER_UUID");
        // 是否刷新订单
        boolean refresh = getIntent().getBooleanExtra("REFRESH", false);
        // 传递的订单信息
        OrderVO orderVO = (OrderVO) getIntent().getSerializableExtra("ORDER_VO");

        // The fragment field is set by onAttachFragment. When a restored OrderDetailFragment
        // attaches during super.onCreate, the field is already filled, so no second copy is added.
        if (fragment == null) {
            addFragment(R.id.order_container, OrderDetailFragment.newInstance(orderUuid, orderVO, refresh));
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof AMapFragment) {

        } else if (fragment instanceof OrderDetailFragment) {
            this.fragment = (OrderDetailFragment) fragment;
        }
    }
}
