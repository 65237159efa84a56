/*
 * Hosts a TreatyFragment in the fragment_container of its layout, and start launches it from any
 * Context. onAttachFragment records any TreatyFragment the manager attaches. onCreate adds a new
 * fragment only while that field is still null, so a fragment already attached before the check is
 * kept and no second copy is added.
 */
package com.bravevel.driver.module.main.mine.setting.treaty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;

public class TreatyActivity extends BaseActivity {
    private  TreatyFragment fragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, TreatyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treaty);
        ButterKnife.bind(this);

        // Null here means no TreatyFragment has been attached to this activity yet.
        if (this.fragment == null) {
            fragment = TreatyFragment.newInstance();
            android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Fragments of any other type are ignored, and only a TreatyFragment is stored in the
        // field.
        if (fragment instanceof TreatyFragment) {
            this.fragment = (TreatyFragment) fragment;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.v("TreatyActivity", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
