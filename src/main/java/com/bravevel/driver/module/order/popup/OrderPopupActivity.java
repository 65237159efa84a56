/*
 * Shows the new-order popup as a full activity. actionStart packs the order uuid and OrderVO into
 * the intent, and onCreate sets the lock-screen window flags and adds an OrderPopupFragment built
 * from those extras. onAttachFragment records the attached fragment so that a re-created activity
 * does not add a second one.
 */
package com.bravevel.driver.module.order.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.module.vo.OrderVO;

/**
 * 功能:新订单弹窗（锁屏时也显示）
 */
public class OrderPopupActivity extends BaseActivity {
    OrderPopupFragment fragment;

    public static void actionStart(Context context, String orderUuid, OrderVO orderVO) {
        Intent intent = new Intent(context, OrderPopupActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        // OrderVO goes in as a Serializable extra and onCreate casts getSerializableExtra back to
        // it, so the keys here and in onCreate must match.
        intent.putExtra("ORDER_VO", orderVO);
        // 可能从Service（socket推送）中打开
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 锁屏时显示并点亮屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_order_container);

        // Filled by onAttachFragment during super.onCreate when the system restores the fragment;
        // null means a fresh start.
        if (fragment == null) {
            addFragment(R.id.order_container, OrderPopupFragment.newInstance(
                    getIntent().getStringExtra("ORDER_UUID"),
                    (OrderVO) getIntent().getSerializableExtra("ORDER_VO")));
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof OrderPopupFragment) {
            this.fragment = (OrderPopupFragment) fragment;
        }
    }
}
