/*
 * Hosts BankCardFragment for binding a bank card, forwards the back key to it, and on completion
 * returns to MyWalletActivity.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.module.main.mine.wallet.MyWalletActivity;

/**
 * 添加银行卡：承载 BankCardFragment（卡号、验证码、完成三页）
 */
public class BankCardActivity extends BaseActivity {
    /**
     * Filled only through onAttachFragment; it stays null until a BankCardFragment attaches.
     */
    BankCardFragment fragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BankCardActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcard);
        // 重建时 onAttachFragment 已经拿到恢复的 fragment，不再重复添加
        if (fragment == null)
            addFragment(R.id.fragment_container, BankCardFragment.newInstance());
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof BankCardFragment)
            this.fragment = (BankCardFragment) fragment;
    }

    @Override
    public void onBackPressed() {
        // 验证码页返回卡号页，其余页面关闭
        if (fragment != null) {
            // Once a fragment is attached the back key never reaches super here, so the fragment's
            // goBack must itself finish the activity when the screen should close.
            fragment.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 绑卡完成：回到钱包（关闭身份验证页），钱包在 onResume 时重新加载
     */
    public void onBindComplete() {
        Intent intent = new Intent(this, MyWalletActivity.class);
        // CLEAR_TOP finishes the activities above an existing MyWalletActivity, including this
        // one, and SINGLE_TOP reuses that instance through onNewIntent rather than creating a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
