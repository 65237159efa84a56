/*
 * Hosts a CoupleBackFragment in its container and is started through actionStart. The fragment is
 * added only when savedInstanceState is null, so a recreated activity keeps the restored fragment
 * instead of stacking a second one.
 */
package com.bravevel.driver.module.mainpool.minepool.couple;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;

/**
 * 意见反馈（合乘）：承载 CoupleBackFragment
 */
public class CoupleBackActivity extends BaseActivity {

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, CoupleBackActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couple_back);
        if (savedInstanceState == null) {
            addFragment(R.id.fl_couple_back_container, CoupleBackFragment.newInstance());
        }
    }
}
