/*
 * Hosts the pool popup: start() launches it with an order uuid in the intent, onCreate reads that
 * uuid back and adds a PoolPopupFragment for it unless one is already attached, and back presses
 * are swallowed while it is shown.
 */
package com.bravevel.driver.module.order.popupzx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;

public class PoolPopupActivity extends BaseActivity {

    PoolPopupFragment poolPopupFragment;

    /**
     * The extra key must match the one read in onCreate; the order uuid is the only value put into
     * the intent.
     */
    public static void start(Context context, String orderUuid, int pushType) {
        Intent intent = new Intent(context, PoolPopupActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("PoolPopupActivity", " onCreate");
        setContentView(R.layout.activity_pool_popup);
        String orderUuid = getIntent().getStringExtra("ORDER_UUID");
        // After recreation the fragment manager reattaches the old fragment during super.onCreate,
        // which sets this field through onAttachFragment, so this check stops a second fragment
        // being added over it.
        if (null == this.poolPopupFragment) {
            addFragment(R.id.fragment_container,
                    PoolPopupFragment.newInstance(orderUuid));
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof PoolPopupFragment) {
            this.poolPopupFragment = (PoolPopupFragment) fragment;
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is ignored while the popup is shown.
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("PoolPopupActivity", "onResume");
    }

    @Override
    public int getStatusBarColor() {
        return R.color.order_popup_color;
    }
}
