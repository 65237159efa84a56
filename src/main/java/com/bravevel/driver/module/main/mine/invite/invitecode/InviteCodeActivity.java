/*
 * Hosts an InviteCodeFragment that shows an invite code. start() puts the code into the launch
 * Intent, and onCreate reads it back and adds the fragment to R.id.fragment_container.
 * onAttachFragment records the fragment that the fragment manager attaches, so the activity adds
 * one only when it holds none.
 */
package com.bravevel.driver.module.main.mine.invite.invitecode;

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

public class InviteCodeActivity extends BaseActivity {

    private static final String EXTRA_INVITE_CODE = "INVITE_CODE";

    private InviteCodeFragment fragment;

    /**
     * The code may be null; it is passed through unchanged, and the fragment displays whatever
     * arrives.
     */
    public static void start(Context context, String inviteCode){
        Intent intent = new Intent(context, InviteCodeActivity.class);
        intent.putExtra(EXTRA_INVITE_CODE, inviteCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);
        ButterKnife.bind(this);

        // When the activity is recreated from saved state, the fragment manager restores and
        // attaches the old fragment during super.onCreate and onAttachFragment stores it, so this
        // branch is skipped and no second copy is added.
        if (null == fragment) {
            String inviteCode = this.getIntent().getStringExtra(EXTRA_INVITE_CODE);
            Log.v(getClass().getSimpleName(), "INVITE_CODE inviteCode=" + inviteCode);
            fragment = InviteCodeFragment.newInstance(inviteCode);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fragment_container, fragment);
            ft.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Other fragment types are ignored, so this field is only assigned invite code fragments.
        if (fragment instanceof InviteCodeFragment) {
            this.fragment = (InviteCodeFragment) fragment;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v(getClass().getSimpleName(), "onResume");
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
