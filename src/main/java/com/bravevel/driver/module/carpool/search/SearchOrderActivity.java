/*
 * Hosts one SearchOrderFragment for a carpool trip. start() puts the trip uuid under
 * EXTRA_DRIVER_POOL_ORDER_UUID, onCreate reads it back and adds the fragment to
 * fragment_container, and onAttachFragment keeps the field pointing at whichever
 * SearchOrderFragment the fragment manager attaches.
 */
package com.bravevel.driver.module.carpool.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.order.OrderRepository;

import javax.inject.Inject;

/**
 * 搜索行程沿途的乘客订单：承载 SearchOrderFragment，行程 uuid 由 intent 带入
 */
public class SearchOrderActivity extends BaseActivity {

    private static final String EXTRA_DRIVER_POOL_ORDER_UUID = "DRIVER_POOL_ORDERUUID";

    @Inject
    OrderRepository orderRepository;

    private SearchOrderFragment searchOrderFragment;

    public static void start(Context context, String orderUuid) {
        Intent intent = new Intent(context, SearchOrderActivity.class);
        intent.putExtra(EXTRA_DRIVER_POOL_ORDER_UUID, orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pool_host);
        String orderUuid = getIntent().getStringExtra(EXTRA_DRIVER_POOL_ORDER_UUID);
        // On recreation the restored fragment is attached during super.onCreate, which sets the
        // field through onAttachFragment, so a second copy is not added. A missing extra passes a
        // null uuid.
        if (searchOrderFragment == null) {
            searchOrderFragment = SearchOrderFragment.newInstance(orderUuid);
            addFragment(R.id.fragment_container, searchOrderFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SearchOrderFragment) {
            searchOrderFragment = (SearchOrderFragment) fragment;
        }
    }
}
