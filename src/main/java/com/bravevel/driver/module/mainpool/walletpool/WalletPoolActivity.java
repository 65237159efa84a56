/*
 * Shows the driver's wallet amounts and routes to the wages, cash list, ID card and bank info
 * screens. onCreate binds the views first and then injects the presenter, passing this activity as
 * the view. Both must finish before onResume calls presenter.onStart, which loads the wallet data
 * and answers through showWalletInfo. The bank-card button asks the presenter, whose answer
 * arrives in showBankCard and decides which screen opens next.
 */
package com.bravevel.driver.module.mainpool.walletpool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.BankCardEntity;
import com.bravevel.driver.module.account.idcardpool.IdCardPoolActivity;
import com.bravevel.driver.module.main.mine.wallet.WalletEntity;
import com.bravevel.driver.module.mainpool.minepool.wagespool.WagesPoolActivity;
import com.bravevel.driver.module.mainpool.walletpool.bankcardpool.bankinfopool.BankInfoPoolActivity;
import com.bravevel.driver.module.mainpool.walletpool.cashlist.CashListActivity;
import com.bravevel.utils.NumberUtil;
import com.bravevel.view.HeadView;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class WalletPoolActivity extends BaseActivity implements WalletPoolContract.View{
    private int mode;

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.wallet_pay_tip)
    TextView mPaytip;
    @BindView(R.id.wallet_pay_today)
    TextView payToday;
    @BindView(R.id.wallet_pay_total)
    TextView payTotal;
    @BindView(R.id.wallet_pay_yestoday)
    TextView payYesToday;
    @BindView(R.id.wallet_wages_btn)
    TextView walletWages;

    @Inject
    WalletPoolPresenter presenter;

public static void start(Context context) {
    Intent starter = new Intent(context, WalletPoolActivity.class);
    context.startActivity(starter);
}
 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_pool);
        ButterKnife.bind(this);
        // The module receives this activity as the contract view, so the presenter it builds calls
        // back into this instance.
        DaggerWalletPoolComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new WalletPoolModule(this))
                .build()
                .inject(this);
        initData();
        setupHeadView();
    }
    private void initData() {
    }
    private void setupHeadView() {
        // The header's right-hand action opens the cash list screen.
        mHeadView.setOnRightClickListener(new HeadView.OnRightClickListener() {
            @Override
            public void onClick() {
                onRightClick();
            }
        });
    }

    final void onRightClick() {
        Log.v("WalletPoolActivity", "OnRightClick");
        CashListActivity.start(this, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("WalletPoolActivity", "onResume");
        // The wallet data reloads on every resume, not only the first, so the amounts refresh
        // after the user returns from another screen.
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This pairs with the onStart call in onResume, so each visible period starts with a load
        // and ends with a detach.
        presenter.onDetach();
    }

    /**
     * Both buttons share this handler, and the view binding routes their clicks here by view id.
     */
    @OnClick({R.id.wallet_wages_btn, R.id.wallet_bankcard_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wallet_bankcard_btn:
                presenter.checkBankCard();
                break;
            case R.id.wallet_wages_btn:
                WagesPoolActivity.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showWalletInfo(WalletEntity entity) {
        // A null entity leaves the text already on screen unchanged.
        if (entity != null) {
            payTotal.setText(getString(R.string.ren_min_bi, NumberUtil.formatTwoDecimals(entity.getTotalAccount())));
            payToday.setText(getString(R.string.ren_min_bi, NumberUtil.formatTwoDecimals(entity.getTodayAccount())));
            payYesToday.setText(getString(R.string.ren_min_bi, NumberUtil.formatTwoDecimals(entity.getYesterdayAccount())));
            // Only an exact zero total hides the tip. Any other total shows the tip with the
            // accounting date formatted as year.month.day separated by dots.
            if (entity.getTotalAccount() == 0) {
                hideViews(new View[]{mPaytip});
            } else {
                showViews(new View[]{mPaytip});
                // accountingDate is treated as epoch milliseconds and is formatted in the device's
                // default time zone.
                String date = new SimpleDateFormat("yyyy.MM.dd").format(new Date(entity.getAccountingDate()));
                mPaytip.setText(getString(R.string.wallet_main_tip, date));
            }
        }
    }

    @Override
    public void showBankCard(BankCardEntity entity) {
        Log.v("WalletPoolActivity", "checkBindBankCard getBankNumber=" + (entity == null ? "" : entity.getBankNumber()));
        // A missing entity or a blank card number counts as no card bound, so the ID card screen
        // opens. Otherwise the bank info screen receives the entity.
        if (entity == null || TextUtils.isEmpty(entity.getBankNumber())) {
            IdCardPoolActivity.start(this);
        } else {
            BankInfoPoolActivity.start(this, entity);
        }
    }
}
