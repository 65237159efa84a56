/*
 * Hosts the invite-bill screen. start() launches it with an invite code extra, and onCreate
 * inflates the layout, binds views and adds an InviterBillFragment built from that code into the
 * fragment container. onAttachFragment keeps the fragment field pointing at whichever
 * InviterBillFragment the manager attaches, including one the system restores.
 */
package com.bravevel.driver.module.main.mine.invite.inviterbill;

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

public class InviterBillActivity extends BaseActivity {

    /**
     * Key for the invite code extra. The fragment reads its own argument under the same string
     * value.
     */
    private final static String EXTRA_INVITE_CODE = "INVITE_CODE";

    private InviterBillFragment fragment;

    @BindView(R.id.frame_invite_lay)
    FrameLayout frameInvite;

    public static void start(Context context, String inviteCode){

        Intent intent = new Intent(context, InviterBillActivity.class);
        intent.putExtra(EXTRA_INVITE_CODE, inviteCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_bill);
        ButterKnife.bind(this);
        // The field is set only here or in onAttachFragment. After a restore, the restored
        // fragment is attached during super.onCreate, so the field is already set and no duplicate
        // is added.
        if (fragment == null) {
            String inviteCode = getIntent().getStringExtra(EXTRA_INVITE_CODE);
            Log.v("InviterBillActivity", "INVITE_CODE inviteCode="+inviteCode);
            fragment = InviterBillFragment.newInstance(inviteCode);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof InviterBillFragment) {
            this.fragment = (InviterBillFragment) fragment;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("InviteActivity", "onResume");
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
