/*
 * Shows the driver's wallet: total, today's and yesterday's earnings, a dated pay tip, and buttons
 * for the bank card and wages. onCreate binds the views, builds the wallet component to inject the
 * presenter, then fills the tip. Each onResume calls presenter.onStart, which reloads the wallet,
 * and onStop calls presenter.onDetach. Results come back asynchronously through showWallet and
 * showBankCard, which the presenter calls when its requests finish.
 */
package com.bravevel.driver.module.main.mine.wallet;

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
import com.bravevel.driver.module.account.idcard.IdCardActivity;
import com.bravevel.driver.module.main.mine.wallet.bankcard.bankinfo.BankInfoActivity;
import com.bravevel.driver.module.main.mine.wallet.dagger.DaggerMyWalletComponent;
import com.bravevel.driver.module.main.mine.wallet.dagger.MyWalletModule;
import com.bravevel.driver.module.main.mine.wallet.wages.MyWagesActivity;
import com.bravevel.utils.NumberUtil;
import com.bravevel.view.HeadView;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class MyWalletActivity extends BaseActivity implements MyWalletContract.View{

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.wallet_pay_today)
    TextView payToday;
    @BindView(R.id.wallet_pay_total)
    TextView payTotal;
    @BindView(R.id.wallet_pay_yestoday)
    TextView payYesToday;
    @BindView(R.id.wallet_wages_btn)
    TextView walletWages;
    @BindView(R.id.wallet_pay_tip)
    TextView mPaytip;

    @Inject
    MyWalletPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);

        // Must run before any use of presenter, which stays null until inject. The module receives
        // this activity as the contract View.
        DaggerMyWalletComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new MyWalletModule(this))
                .build().inject(this);

        presenter.initialize();

        setPayTipDate();
    }

    /**
     * Formats the moment 48 hours before now as yyyy.MM.dd in the default time zone and inserts it
     * into wallet_main_tip. The product 2*24*60*60*1000 is 172,800,000 ms, which fits in int range
     * before it is widened to long for the subtraction.
     */
    private void setPayTipDate() {
        String pattern ="yyyy.MM.dd";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        long time = System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000;
        String date = format.format(new Date(time));
        mPaytip.setText(getString(R.string.wallet_main_tip, date));
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onDetach();
    }

    /**
     * The bank card button starts an asynchronous check whose answer arrives in showBankCard; the
     * wages button opens MyWagesActivity directly.
     */
    @OnClick({R.id.wallet_bankcard_btn, R.id.wallet_wages_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wallet_bankcard_btn:
                presenter.checkBindBankCard();
                break;
            case R.id.wallet_wages_btn:
                Intent intent = new Intent();
                intent.setClass(this, MyWagesActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showWallet(WalletEntity walletEntity) {
        if (walletEntity != null) {
            payTotal.setText(getString(R.string.ren_min_bi, NumberUtil.formatTwoDecimals(walletEntity.getTotalAccount())));
            payToday.setText(getString(R.string.ren_min_bi, NumberUtil.formatTwoDecimals(walletEntity.getTodayAccount())));
            payYesToday.setText(getString(R.string.ren_min_bi, NumberUtil.formatTwoDecimals(walletEntity.getYesterdayAccount())));
            if (walletEntity.getTotalAccount() == 0) {
                hideViews(mPaytip);
            } else {
                showViews(mPaytip);
            }
        }
    }

    @Override
    public void showBankCard(BankCardEntity bankCardEntity) {
        // Logs an empty string for a null card so the message is built without dereferencing null.
        Log.v("MyWalletActivity", "checkBindBankCard getBankNumber=" + (bankCardEntity == null?"":bankCardEntity.getBankNumber()));
        // TextUtils.isEmpty is true for both null and empty numbers. So a card without a number
        // goes to IdCardActivity just as a missing card does; only a card with a non-empty number
        // opens BankInfoActivity.
        if (bankCardEntity != null && !TextUtils.isEmpty(bankCardEntity.getBankNumber())) {
            BankInfoActivity.start(this,bankCardEntity);
        } else {
            IdCardActivity.start(this);
        }
    }
}
