/*
 * Shows one carpool order in a DetailPoolFragment, carrying the OrderPoolEntity from start()
 * through the intent as a Serializable extra.
 */
package com.bravevel.driver.module.order.listpool.detailpool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.OrderPoolEntity;

/**
 * 拼车订单详情：承载 DetailPoolFragment，订单由 intent 带入
 */
public class DetailPoolActivity extends BaseActivity {

    private static final String EXTRA_ORDER = "ORDER_POOL_ENTITY";

    private DetailPoolFragment detailPoolFragment;

    public static void start(Context context, OrderPoolEntity order) {
        Intent intent = new Intent(context, DetailPoolActivity.class);
        intent.putExtra(EXTRA_ORDER, order);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pool_host);
        // If the extra is absent, the cast yields null, which is passed to the fragment as is.
        OrderPoolEntity order = (OrderPoolEntity) getIntent().getSerializableExtra(EXTRA_ORDER);
        // Fragments restored in super.onCreate set this field through onAttachFragment before this
        // check runs. A recreated activity therefore keeps the existing fragment instead of adding
        // another.
        if (detailPoolFragment == null) {
            detailPoolFragment = DetailPoolFragment.newInstance(order);
            addFragment(R.id.fragment_container, detailPoolFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only DetailPoolFragment instances are tracked; other attached fragments are ignored.
        if (fragment instanceof DetailPoolFragment) {
            detailPoolFragment = (DetailPoolFragment) fragment;
        }
    }
}
