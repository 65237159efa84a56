/*
 * Hosts the trip screen as two fragments: a navigation map in map_container and the order panel in
 * order_container. The order uuid, OrderVO and report flag from the intent go only to the order
 * fragment. Instance-state saving and restoring are forwarded to that fragment as well.
 */
package com.bravevel.driver.module.order.ongoing;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.module.amap.ANavigateFragment;
import com.bravevel.driver.module.vo.OrderVO;

/**
 * 功能:行程中（接乘客、等待、送乘客）
 */
public class OrderOngoingActivity extends BaseActivity {
    OrderOngoingFragment orderFragment;
    ANavigateFragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_ongoing);
        keepScreenOn();

        // Navigate.openOrderOngoingWithReport 传递的订单UUID、订单信息、是否播报路线
        String orderUuid = getIntent().getStringExtra("ORDER_UUID");
        OrderVO orderVO = (OrderVO) getIntent().getSerializableExtra("ORDER_VO");
        boolean report = getIntent().getBooleanExtra("REPORT", false);

        // Both fields are filled by onAttachFragment when super.onCreate restores fragments. These
        // checks therefore add each fragment only on a fresh start, never a second copy after
        // recreation.
        if (mapFragment == null) {
            addFragment(R.id.map_container, ANavigateFragment.newInstance(false));
        }
        if (orderFragment == null) {
            addFragment(R.id.order_container, OrderOngoingFragment.newInstance(orderUuid, orderVO, report));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存已行驶的里程，页面重建后继续累计
        if (orderFragment != null) {
            orderFragment.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // orderFragment is set by onAttachFragment during super.onCreate, which runs before
        // onRestoreInstanceState. The restored fragment is therefore the one that receives the
        // bundle.
        if (orderFragment != null) {
            orderFragment.restoreState(savedInstanceState);
        }
    }

    /**
     * The body is empty and super is not called, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
        //行程中屏蔽返回
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof OrderOngoingFragment) {
            orderFragment = (OrderOngoingFragment) fragment;
        } else if (fragment instanceof ANavigateFragment) {
            mapFragment = (ANavigateFragment) fragment;
        }
    }
}
