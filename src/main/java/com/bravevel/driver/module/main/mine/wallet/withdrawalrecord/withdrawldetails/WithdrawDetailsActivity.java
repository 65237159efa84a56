/*
 * Displays the details of one withdrawal. onCreate injects the presenter through its Dagger
 * component, with this activity as the view, and at once asks the presenter to load the record
 * named by the cashUuid extra; the presenter answers through showWithdrawDetails. The load runs
 * only once per creation, and onStop detaches the presenter.
 */
package com.bravevel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import android.os.Bundle;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.WithdrawalDetailsEntity;
import com.bravevel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger.DaggerWithdrawDetailsComponent;
import com.bravevel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger.WithdrawDetailsModule;
import com.bravevel.driver.util.TimeUtils;
import com.bravevel.utils.NumberUtil;
import com.bravevel.utils.TypeUtil;

import javax.inject.Inject;

/**
 * 提现详情，由 Navigate.openWithdrawDetails 打开（extra "cashUuid"）
 */
public class WithdrawDetailsActivity extends BaseActivity implements WithdrawDetailsContract.View {

    @Inject
    WithdrawDetailsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_details);
        DaggerWithdrawDetailsComponent.builder()
                .appComponent(Application.getAppComponent())
                .withdrawDetailsModule(new WithdrawDetailsModule(this))
                .build()
                .inject(this);
        // If the extra is missing, null is passed on to the presenter; nothing here checks it.
        presenter.loadWithdrawDetails(getIntent().getStringExtra("cashUuid"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onDetach();
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void showWithdrawDetails(WithdrawalDetailsEntity entity) {
        setText(R.id.tv_cash, NumberUtil.formatDecimal(entity.cash, true) + "元");
        setText(R.id.tv_cash_fee, NumberUtil.formatDecimal(entity.cashFee, true) + "元");
        // status is boxed and can be null; null is treated as 0, and like any value other than 1
        // or 2 it is shown as pending review.
        int status = entity.status == null ? 0 : entity.status;
        setText(R.id.tv_status, status == 1 ? "审核成功" : status == 2 ? "审核失败" : "待审核");
        setText(R.id.tv_collect_account, TypeUtil.getValue(entity.collectName) + " " + TypeUtil.getValue(entity.collectAccount));
        // Checked for null here because createTime goes straight to formatTime; the string fields
        // go through TypeUtil.getValue instead.
        setText(R.id.tv_create_time, entity.createTime == null ? "" : TimeUtils.formatTime(entity.createTime));
        setText(R.id.tv_serial_num, TypeUtil.getValue(entity.serialNum));
        setText(R.id.tv_reason, TypeUtil.getValue(entity.reason));
    }

    /**
     * Looks up the view on every call, so every id used must exist in activity_withdraw_details,
     * or the cast or setText call fails.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
