/*
 * Hosts a single ListPoolFragment and passes it the list type that actionStart() stores in the
 * intent.
 */
package com.bravevel.driver.module.order.listpool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;

/**
 * 我的行程 / 行程账单：承载 ListPoolFragment，列表类型(0 行程，1 账单)由 intent 带入
 */
public class ListPoolActvitiy extends BaseActivity {

    private static final String EXTRA_ORDER_LIST_TYPE = "ORDER_LIST_TYPE";

    private ListPoolFragment listPoolFragment;

    /**
     * The int is stored under EXTRA_ORDER_LIST_TYPE, the same key that onCreate reads back.
     */
    public static void actionStart(Context context, int orderListType) {
        Intent intent = new Intent(context, ListPoolActvitiy.class);
        intent.putExtra(EXTRA_ORDER_LIST_TYPE, orderListType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pool_host);
        // A missing extra falls back to 0, so a launch without actionStart() shows the same list
        // as type 0.
        int orderListType = getIntent().getIntExtra(EXTRA_ORDER_LIST_TYPE, 0);
        // super.onCreate restores any saved fragment, and onAttachFragment records it here first.
        // After recreation this check fails, so no duplicate fragment is added.
        if (listPoolFragment == null) {
            listPoolFragment = ListPoolFragment.newInstance(orderListType);
            addFragment(R.id.fragment_container, listPoolFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof ListPoolFragment) {
            listPoolFragment = (ListPoolFragment) fragment;
        }
    }
}
