/*
 * Hosts a CashListFragment in fragment_container and passes it the integer payment flag that
 * start() puts in the launching Intent. The back key goes to that fragment, so it can step back
 * through its inner screens before the activity closes.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;

public class CashListActivity extends BaseActivity {

    private static final String EXTRA_IS_PAYMENT = "CASH_POOL_ISPAYMENT";

    private CashListFragment cashListFragment;

    public static void start(Context context,int isPayment) {
        Intent intent = new Intent(context,CashListActivity.class);
        intent.putExtra(EXTRA_IS_PAYMENT,isPayment);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_list);
        ButterKnife.bind(this);
        // When the activity is recreated, super.onCreate restores the earlier fragment and
        // onAttachFragment fills this field first, so this check stops a second copy from being
        // added.
        if(cashListFragment == null) {
            // If the extra is missing, the fragment gets 0.
            cashListFragment = CashListFragment.newInstance(getIntent().getIntExtra(EXTRA_IS_PAYMENT,0));
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fragment_container,cashListFragment);
            ft.commit();
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if(fragment instanceof CashListFragment) {
            this.cashListFragment = (CashListFragment) fragment;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("CashPoolActivity","onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Because super.onBackPressed is never called, the default finish never runs, and back
        // does nothing while no fragment is attached.
        if(cashListFragment != null) {
            cashListFragment.handleBack();
        }
    }
}
