/*
 * Opens the safety-center screen and hosts a SafeCenterFragment built from the type and the
 * optional order uuid passed in the start Intent.
 */
package com.bravevel.driver.module.main.safecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;

/**
 * 安全中心：按 type（SafeViewType 序号）显示报警、隐私号保护或行程分享，报警时带上订单编号
 */
public class SafeCenterActivity extends BaseActivity {

    public static void start(Context context, int type) {
        // Without an order, the uuid extra is stored as null.
        start(context, type, null);
    }

    public static void start(Context context, int type, String orderUuid) {
        Intent intent = new Intent(context, SafeCenterActivity.class);
        intent.putExtra("SAFE_IN_TYPE", type);
        intent.putExtra("SAFE_ORDER_UUID", orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_center);
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation; a missing type extra defaults to 0.
        if (savedInstanceState == null) {
            addFragment(R.id.fl_safe_container, SafeCenterFragment.newInstance(
                    getIntent().getIntExtra("SAFE_IN_TYPE", 0), getIntent().getStringExtra("SAFE_ORDER_UUID")));
        }
    }
}
