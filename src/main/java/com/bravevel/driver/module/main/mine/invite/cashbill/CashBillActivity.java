/*
 * Hosts the screen that lists cash bill records. start() launches it from any Context, and
 * onCreate inflates the layout, binds views, then places one CashBillFragment into
 * fragment_container. onAttachFragment records any CashBillFragment that attaches, so a restored
 * fragment is reused rather than added again.
 */
package com.bravevel.driver.module.main.mine.invite.cashbill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;

public class CashBillActivity extends BaseActivity {
    private CashBillFragment fragment;
    @BindView(R.id.frame_invite_lay)
    FrameLayout frameInvite;

    /**
     * Callers need only a Context; no extras are put on the Intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CashBillActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_bill);
        ButterKnife.bind(this);

        // On a fresh start the field is null and a new fragment is added. After recreation, the
        // restored fragment reaches onAttachFragment during super.onCreate and sets the field, so
        // this branch is skipped and no second copy is added.
        if(fragment == null){
            fragment = CashBillFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container,fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only a CashBillFragment is kept; other fragments attach without changing the field.
        if(fragment instanceof CashBillFragment){
            this.fragment = (CashBillFragment) fragment;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("CashBillActivity", "onResume");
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
