/*
 * Hosts LiaisonFragment in fl_safe_container and forwards back presses and contact-picker results
 * to it. The fragment is looked up or created when the activity is created, so both forwards
 * assume it exists.
 */
package com.bravevel.driver.module.main.safecenter.liaison;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;

public class LiaisonActivity extends BaseActivity {

    private LiaisonFragment fragment;

    /**
     * The context is cast to Activity, so any other Context type throws ClassCastException.
     * Passing 0 and 0 turns off the enter and exit animations.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LiaisonActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liaison);
        initFragment();
    }

    private void initFragment() {
        // A LiaisonFragment restored by the system is reused; otherwise a fresh one is added.
        if (fragment == null) {
            fragment = (LiaisonFragment) getSupportFragmentManager().findFragmentById(R.id.fl_safe_container);
        }
        if (fragment == null) {
            fragment = LiaisonFragment.newInstance();
            addFragment(R.id.fl_safe_container, fragment);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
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
    /**
     * super is not called, so pressing back only leaves this screen if the fragment does so
     * itself.
     */
    @Override
    public void onBackPressed() {
        if (fragment != null) {
            fragment.onActivityBackPressed();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 carries a picked contact. Null data, such as from a cancelled pick, is
        // ignored.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    fragment.onContactPicked(data);
                }
                break;
        }
    }
}
