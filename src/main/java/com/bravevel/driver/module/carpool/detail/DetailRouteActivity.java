/*
 * Hosts the carpool route detail screen: a map fragment and a DetailRouteFragment for the order
 * whose uuid arrives as an intent extra. start() packs the uuid into the intent, and onCreate
 * inflates the layout and places both fragments.
 */
package com.bravevel.driver.module.carpool.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.module.map.MapFragment;
import com.bravevel.driver.module.map.MapViewType;

public class DetailRouteActivity extends BaseActivity {

    /**
     * This is the key that start writes and initFragments reads. It holds the same text as the
     * fragment's argument key but is a separate constant.
     */
    private static final String ORDER_UUID_EXTRA = "DRIVER_POOL_ORDERUUID";

    private MapFragment mapFragment;
    private DetailRouteFragment routeFragment;


    /**
     * orderUuid is not checked; a null passes through and the fragment is created with a null
     * uuid.
     */
    public static void start(Context context, String orderUuid) {
        Intent starter = new Intent(context, DetailRouteActivity.class);
        starter.putExtra(ORDER_UUID_EXTRA, orderUuid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_route);
        initFragments();
    }

    private void initFragments() {
        // The null checks create at most one instance per field. The map is added, while the route
        // fragment replaces whatever is in its container. A map restored by the system is reused.
        mapFragment = (MapFragment) getSupportFragmentManager().findFragmentById(R.id.fl_map_container);
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance(MapViewType.REPLIED, 100);
            addFragment(R.id.fl_map_container, mapFragment);
        }
        // getStringExtra returns null when the extra is absent, for example when the activity was
        // launched without start().
        String orderUuid = getIntent().getStringExtra(ORDER_UUID_EXTRA);
        if (routeFragment == null) {
            routeFragment = DetailRouteFragment.newInstance(orderUuid);
            replaceFragment(R.id.fl_carpool_container, routeFragment);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This override only logs; the remaining lifecycle overrides just call super.
        Log.v("CarpoolActivity", "onResume");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
