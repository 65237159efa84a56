/*
 * Shows the details of one bank card on its own screen. A caller launches it through start(),
 * which puts the card into the Intent under bankCarInfoExtraKey. onCreate inflates the layout,
 * binds the six TextViews, and has DaggerBankInfoPoolComponent inject the presenter. It then reads
 * the card back under the same key and copies its fields into the views.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool.bankinfopool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.BankCardEntity;

import javax.inject.Inject;

/**
 * 银行卡详情
 */
public class BankInfoPoolActivity extends BaseActivity implements BankInfoPoolContract.View {


    /**
     * Set by the component's inject call in onCreate, so it is null before that call returns.
     */
    @Inject
    BankInfoPoolPresenter presenter;

    /**
     * These six views are assigned by ButterKnife.bind in onCreate. Each lookup is required, so a
     * missing id or a different view type in the layout throws there.
     */
    @BindView(R.id.tv_bankname)
    TextView tvBankName;
    @BindView(R.id.tv_bankopen_accountname)
    TextView tvBankOpenName;
    @BindView(R.id.tv_banknumber)
    TextView tvBankNumber;
    @BindView(R.id.tv_bankline_number)
    TextView tvBankLineNumber;
    @BindView(R.id.tv_drivername)
    TextView tvDriverName;
    @BindView(R.id.tv_idcard)
    TextView tvIdCard;

    /**
     * start() and onCreate must both use this key. Otherwise bankCard reads back as null and every
     * field keeps the layout's own text.
     */
    private static final String bankCarInfoExtraKey = "BANK_CAR_INFO";

    private BankCardEntity bankCard;


    /**
     * Callers supply the card to show. A null card is accepted and leaves the views unfilled.
     */
    public static void start(Context context, BankCardEntity bankCard) {
        Intent intent = new Intent(context, BankInfoPoolActivity.class);
        intent.putExtra(bankCarInfoExtraKey, bankCard);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_info_pool);
        // Must run after setContentView, because the views are looked up in the inflated layout.
        ButterKnife.bind(this, this);
        // Both the module and the app component must be set, or build() throws
        // IllegalStateException. The module receives this activity as the View the presenter gets.
        DaggerBankInfoPoolComponent.builder()
                .setAppComponent(com.bravevel.driver.common.Application.getAppComponent())
                .setModule(new BankInfoPoolModule(this))
                .build().inject(this);
        // Yields null when the Intent has no extra under the key. In that case fillViews sets
        // nothing.
        bankCard = (BankCardEntity) getIntent().getSerializableExtra(bankCarInfoExtraKey);
        fillViews();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Each getter is checked for null and replaced by "". For example, a card with no bank line
     * number still fills the other five views and shows that one empty.
     */
    private void fillViews() {
        if (bankCard != null) {
            tvBankName.setText(bankCard.getBankName() == null ? "" : bankCard.getBankName());
            tvBankOpenName.setText(bankCard.getBankOpenAccountName() == null ? "" : bankCard.getBankOpenAccountName());
            tvBankNumber.setText(bankCard.getBankNumber() == null ? "" : bankCard.getBankNumber());
            tvBankLineNumber.setText(bankCard.getBankLineNumber() == null ? "" : bankCard.getBankLineNumber());
            tvDriverName.setText(bankCard.getDriverName() == null ? "" : bankCard.getDriverName());
            tvIdCard.setText(bankCard.getIdcard() == null ? "" : bankCard.getIdcard());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("BankInfoPoolActivity", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
