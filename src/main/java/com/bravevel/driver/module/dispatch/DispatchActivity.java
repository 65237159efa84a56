/*
 * Hosts the dispatch screen: an order panel and a navigation map side by side, with the screen
 * kept on and a wake lock held for the activity's lifetime. start() packs a DispatchVO into the
 * intent under "PARAMS", and onCreate reads it back to build the DispatchFragment.
 * onAttachFragment records each fragment as it attaches. On recreation, fragments restored by
 * super.onCreate are recorded before the null checks, so the checks skip adding a second copy.
 */
package com.bravevel.driver.module.dispatch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivityWithoutIconics;
import com.bravevel.driver.module.amap.ANavigateFragment;
import com.bravevel.driver.module.vo.DispatchVO;

public class DispatchActivity extends BaseActivityWithoutIconics {

    /**
     * DispatchVO travels as a Serializable extra, and onCreate reads it back with the same
     * "PARAMS" key.
     */
    public static void start(Context context, DispatchVO dispatchVO) {
        Intent intent = new Intent(context, DispatchActivity.class);
        intent.putExtra("PARAMS", dispatchVO);
        context.startActivity(intent);
    }

    DispatchFragment orderFragment;
    ANavigateFragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //keep screen light
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_dispatch);
        // On a fresh launch both fields are null here, so both fragments are added.
        if (orderFragment == null) {
            addFragment(R.id.order_container,
                    DispatchFragment.newInstance((DispatchVO) getIntent().getSerializableExtra("PARAMS")));
        }
        if (mapFragment == null)
            addFragment(R.id.map_container, ANavigateFragment.newInstance(true));
        // Paired with releaseWakeLock in onDestroy, so the lock spans create to destroy, not start
        // to stop.
        acquireWakeLock();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseWakeLock();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only the two fragment types this screen uses are recorded; any other attached fragment
        // is ignored.
        if (fragment instanceof DispatchFragment) {
            orderFragment = (DispatchFragment) fragment;
        }else if(fragment instanceof ANavigateFragment){
            mapFragment = (ANavigateFragment)fragment;
        }
    }


}
