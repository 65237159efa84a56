/*
 * Hosts the driver centre fragment in a container. It tracks that fragment through
 * onAttachFragment so a restored instance is reused.
 */
package com.bravevel.driver.module.account.center;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;

public class DriverCenterActivity extends BaseActivity {
    DriverCenterFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_center);
        // On recreation the restored fragment attaches during super.onCreate and sets the field
        // through onAttachFragment. This check then skips adding a second copy.
        if (fragment == null)
            addFragment(R.id.fragment_container, DriverCenterFragment.newInstance());
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof DriverCenterFragment)
            this.fragment = (DriverCenterFragment) fragment;
    }
}
