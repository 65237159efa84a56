/*
 * Shows one bank card's details as read-only text on a screen that is opened with the card already
 * in hand. start() puts the card into the Intent as an extra. onCreate binds the six TextViews,
 * injects the presenter through DaggerBankInfoComponent, reads the card back and fills the views.
 * The presenter is injected but no method of it is called here.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard.bankinfo;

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

public class BankInfoActivity extends BaseActivity implements BankInfoContract.View {
    /**
     * Key that start() writes the card under and onCreate reads it back from; both sides must use
     * this same key.
     */
    private static final String BANK_CAR_INFO_KEY ="BANK_CAR_INFO";

    @Inject
    BankInfoPresenter presenter;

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

    private BankCardEntity bankCard;

    @Override
    public boolean isActive() {
        return false;
    }
    /**
     * BankCardEntity goes into the Intent as a Serializable extra, which is why onCreate reads it
     * back with getSerializableExtra and a cast.
     */
    public static void start(Context context, BankCardEntity bankCardEntity){
        Intent i = new Intent(context, BankInfoActivity.class);
        i.putExtra(BANK_CAR_INFO_KEY,bankCardEntity);
        context.startActivity(i);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_info);
        // Views must be bound before showBankInfo runs, or the TextView fields are still null when
        // setText is called on them.
        ButterKnife.bind(this,this);

        DaggerBankInfoComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new BankInfoModule(this)).build().inject(this);
        // This is null when the screen is started without the extra; showBankInfo then returns
        // early and every view keeps its layout text.
        bankCard = (BankCardEntity)getIntent().getSerializableExtra(BANK_CAR_INFO_KEY);
        showBankInfo();
    }
    private  void  showBankInfo(){
        if(bankCard==null)
            return;
        // Each getter that returns null is shown as an empty string, so a card with missing fields
        // still fills every view without error.
        tvBankName.setText(bankCard.getBankName()==null?"":bankCard.getBankName());
        tvBankOpenName.setText(bankCard.getBankOpenAccountName()==null?"":bankCard.getBankOpenAccountName());
        tvBankNumber.setText(bankCard.getBankNumber()==null?"":bankCard.getBankNumber());
        tvBankLineNumber.setText(bankCard.getBankLineNumber()==null?"":bankCard.getBankLineNumber());
        tvDriverName.setText(bankCard.getDriverName()==null?"":bankCard.getDriverName());
        tvIdCard.setText(bankCard.getIdcard()==null?"":bankCard.getIdcard());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("BankInfoActivity","onResume");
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
