/*
 * Shows the activity_guard_info layout on top of the common BaseActivity setup and has no other
 * behaviour of its own.
 */
package com.bravevel.driver.module.guard;

import android.os.Bundle;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;

public class GuardInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guard_info);
    }
}
