/*
 * Hosts the cash-out screen: start() puts an int mode into the intent, and onCreate hands it to
 * CashPoolFragment.newInstance and adds that fragment to the container. onAttachFragment keeps the
 * field pointing at whichever CashPoolFragment the fragment manager attaches, and back presses are
 * passed to that fragment's goBack.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashpool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;

public class CashPoolActivity extends BaseActivity {

    private CashPoolFragment fragment;
    private static final String EXTRA_IS_PAYMENT="CASH_POOL_ISPAYMENT";

    /**
     * 打开提现页
     *
     * @param context 上下文
     * @param payment 为1时直接进入提现，否则进入支付宝账号绑定
     */
    public static void start(Context context, int payment) {
        final Intent intent = new Intent(context, CashPoolActivity.class);
        intent.putExtra(EXTRA_IS_PAYMENT, payment);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_pool);
        ButterKnife.bind(this);

        // When the activity is recreated, super.onCreate re-attaches the saved fragment and
        // onAttachFragment fills the field, so this check stops a second copy being added.
        if (fragment == null) {
            // A missing extra defaults to 0, which the fragment treats as the account-binding
            // view.
            fragment = CashPoolFragment.newInstance(getIntent().getIntExtra(EXTRA_IS_PAYMENT, 0));
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CashPoolFragment) {
            this.fragment = (CashPoolFragment) fragment;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("CashPoolActivity", "onResume");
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
        // super is never called, so the fragment alone decides whether to finish; if no fragment
        // is attached, back does nothing.
        if (fragment != null) {
            fragment.goBack();
        }
    }

}
