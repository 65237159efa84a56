/*
 * Lets the user request a withdrawal of a typed amount. On start it fetches the cash settings from
 * UserRepository; these fill in the balance and the notice and decide whether the user may submit.
 * submit sends the trimmed amount as the cash parameter and closes the screen on success. Both
 * requests share one CompositeSubscription that onDestroy clears, and on failure the screen shows
 * the server's message when there is one.
 */
package com.bravevel.driver.module.main.mine.wallet.withdrawal;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.CashSettingEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.network.RequestError;
import com.bravevel.utils.RxUtil;

import java.util.HashMap;

import rx.subscriptions.CompositeSubscription;

/**
 * 提现到绑定的银行卡：显示余额和提现说明，输入金额后提交
 */
public class WithdrawalActivity extends BaseActivity {

    private TextView tvBalance;
    private TextView tvNotice;
    private EditText etCash;
    private Button btnSubmit;

    private UserRepository userRepository;
    /**
     * Shared by both requests, so clearing it in onDestroy unsubscribes them and no result reaches
     * the views after the activity is destroyed.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        tvBalance = (TextView) findViewById(R.id.tv_balance);
        tvNotice = (TextView) findViewById(R.id.tv_notice);
        etCash = (EditText) findViewById(R.id.et_cash);
        btnSubmit = (Button) findViewById(R.id.btn_withdrawal);
        // 提现设置返回前不可提交
        btnSubmit.setEnabled(false);
        btnSubmit.setOnClickListener(v -> submit());

        userRepository = Application.getAppComponent().getUserRepository();
        loadCashSetting();
    }

    @Override
    protected void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }

    private void loadCashSetting() {
        subscriptions.add(userRepository.getCashSetting()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showCashSetting, e -> showError(e, R.string.network_error)));
    }

    private void showCashSetting(CashSettingEntity entity) {
        tvBalance.setText(getString(R.string.wallet_balance, entity.getStrBalance()));
        tvNotice.setText(entity.getRemark());
        // The server's flag decides here; if the settings request fails, the button stays disabled
        // as set in onCreate.
        btnSubmit.setEnabled(entity.isWithdrawClickable());
    }

    private void submit() {
        String cash = etCash.getText().toString().trim();
        // Only emptiness is checked here; the amount is sent as the raw trimmed text, so any
        // checks on format or range are left to the server.
        if (TextUtils.isEmpty(cash)) {
            toast("请输入提现金额");
            return;
        }
        if (isFastClick()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("cash", cash);
        subscriptions.add(userRepository.withdrawal(params)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoadingView(false))
                .doAfterTerminate(() -> hideLoadingView())
                .subscribe(s -> onWithdrawalSuccess(), e -> showError(e, R.string.network_error)));
    }

    private void onWithdrawalSuccess() {
        toast("提现申请已提交");
        finish();
    }

    private void showError(Throwable e, int defaultMsg) {
        // Shows the RequestError message only when it is not empty; any other error, or an empty
        // message, falls back to the given string resource.
        if (e instanceof RequestError && !TextUtils.isEmpty(((RequestError) e).getMsg())) {
            toast(((RequestError) e).getMsg());
        } else {
            toast(defaultMsg);
        }
    }
}
