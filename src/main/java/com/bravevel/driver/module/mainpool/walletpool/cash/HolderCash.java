/*
 * Drives the withdrawal panel shown once a payout account exists. It shows the balance, the next
 * withdrawal date, and the bound account and name in EditTexts that are made non-editable, and it
 * takes an amount to withdraw. showWalletInfo fills these views and sets hasPayment, which onClick
 * checks before calling presenter.withdraw with the parsed amount. Tapping the account row, the
 * name row or the modify link opens AddPaymentDialog prefilled with the current values. Its
 * callback submitPayment checks the input and forwards it to presenter.submitCash, and the caller
 * can close the dialog later through dismissPaymentDialog.
 */
package com.bravevel.driver.module.mainpool.walletpool.cash;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.configurl.MyConfig;
import com.bravevel.driver.configurl.ParseUtils;
import com.bravevel.driver.data.entity.WalletPoolEntity;
import com.bravevel.driver.dialog.AddPaymentDialog;
import com.bravevel.driver.module.web.WebActivity;
import com.bravevel.driver.widget.ClearEditText;
import com.bravevel.utils.NumberUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 提现-已绑定
 */
public class HolderCash {
    @BindView(R.id.tv_cash_drawreward)
    TextView tvDrawreward;

    @BindView(R.id.et_cash_money)
    ClearEditText etMoney;

    @BindView(R.id.tv_next_cash_time)
    TextView tvNextCashTime;

    /**
     * The account and name use EditText only for display. disableEditing and showWalletInfo both
     * turn off focus and clicks on them.
     */
    @BindView(R.id.tv_cash_payname)
    EditText tvPayname;
    @BindView(R.id.tv_cash_name)
    EditText tvName;

    @BindView(R.id.tv_cash_btn)
    TextView tvNextBtn;

    private View rootView;
    private DrawdPresenter presenter;
    private DrawdFragment fragment;
    /**
     * Holds the most recently opened dialog for dismissPaymentDialog. It is null until the dialog
     * is first shown.
     */
    private AddPaymentDialog paymentDialog;
    /**
     * Stays false until showWalletInfo runs, so withdrawing is refused until wallet data has
     * arrived.
     */
    private boolean hasPayment;


    public HolderCash(View rootView, DrawdPresenter presenter, DrawdFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;

        ButterKnife.bind(this, this.rootView);

        disableEditing();

        setupListeners();
    }

    private void disableEditing() {
        tvPayname.setFocusable(false);
        tvPayname.setClickable(false);
        tvName.setFocusable(false);
        tvName.setClickable(false);
    }

    private void setupListeners() {
        // The clear icon is refreshed on both focus changes and text changes, so it follows
        // whichever changes last.
        etMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                etMoney.refreshClearIcon();
            }
        });

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                updateNextButton();
                etMoney.refreshClearIcon();
            }
        });
    }

    /**
     * Showing the panel re-checks the button and moves focus to the amount field.
     */
    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            updateNextButton();
            etMoney.requestFocus();
        }
    }

    @OnClick({R.id.tv_invite_friend, R.id.tv_cash_btn, R.id.tv_number_modify,R.id.ll_cash_payment,R.id.ll_cash_name})
    public void onClick(View view) {
        if (fragment.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cash_btn:
                // Without a bound account the tap only shows a prompt, and no withdrawal request
                // is made.
                if (!hasPayment){
                    fragment.toast("请先输入支付宝账号");
                    return;
                }

                // Text that cannot be parsed, such as ".", leaves money at 0, and that 0 is still
                // passed to withdraw.
                double money = 0;
                try {
                    money = Double.valueOf(etMoney.getText().toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
                presenter.withdraw(money);
                break;

            // These three entries fall through, so the modify link, the account row and the name
            // row all open the same dialog.
            case R.id.tv_number_modify:
            case R.id.ll_cash_payment:
            case R.id.ll_cash_name:
                showAddPaymentDialog();
                break;

            //查看提现规则
            case R.id.tv_invite_friend:
                openCashRule();
                break;
        }
    }


    /**
     * The only rule is that the amount is non-empty. Any text, such as ".", enables the button,
     * and the numeric parsing happens only in onClick.
     */
    private void updateNextButton() {
        tvNextBtn.setEnabled(false);
        if (TextUtils.isEmpty(etMoney.getText().toString())) {
            return;
        }

        if (etMoney.getText().toString().length() < 1) {
            return;
        }

        tvNextBtn.setEnabled(true);
    }

    private void showAddPaymentDialog() {
        // The current name and account prefill the dialog, with an empty string used when getText
        // returns null. The dialog reports its input back through submitPayment.
        paymentDialog = new AddPaymentDialog(fragment.getContext(), tvName.getText() == null ? "" : tvName.getText().toString(), tvPayname.getText() == null ? "" : tvPayname.getText().toString(),
                this::submitPayment);

        // Cancelling does nothing beyond the dialog's own handling, while confirming dismisses it.
        paymentDialog.setCancelClickListener(sweetAlertDialog -> {
            //ignore
        });
        paymentDialog.setConfirmClickListener(confirmListener -> {
            confirmListener.dismiss();
        }).show();
    }

    /**
     * Both values must be non-empty. For example, a name with an empty account shows the prompt
     * and makes no call to the presenter.
     */
    final void submitPayment(String name, String payName) {
        Log.v("CashPresenter", "onModify name=" + name + ", payName=" + payName);
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(payName)) {
            fragment.toast("请输入正确的支付宝账号！");
            return;
        }
        presenter.submitCash(name, payName);
    }

    /**
     * Closes the dialog only when it exists and is showing, so calling this before any dialog was
     * opened does nothing.
     */
    public void dismissPaymentDialog() {
        if (paymentDialog!=null && paymentDialog.isShowing()){
            paymentDialog.dismiss();
        }
    }

    public void showWalletInfo(WalletPoolEntity pool) {

        // Both the account view and the name view are left unchanged when getPayment() is empty,
        // so earlier values remain.
        if (!TextUtils.isEmpty(pool.getPayment())) {
            tvPayname.setText(pool.getPayment());
        }
        if (!TextUtils.isEmpty(pool.getPayment())) {
            tvName.setText(pool.getName());
        }

        tvPayname.setFocusable(false);
        tvPayname.setClickable(false);
        tvName.setFocusable(false);
        tvName.setClickable(false);

        // Only the value 1 counts as having an account. Any other value blocks withdrawal in
        // onClick.
        hasPayment = pool.getIsPayment() == 1;

        tvDrawreward.setText(NumberUtil.formatDecimal(pool.getDrawReward(), true));
        tvNextCashTime.setText("下一提现日为" + formatRewardDate(pool.getDrawRewardDate()));
    }


    /**
     * Turns a millisecond timestamp into a month and day string, using the device's default time
     * zone and locale.
     */
    private String formatRewardDate(long reswardTime) {
        String bfMonDate = new SimpleDateFormat("MM月dd日").format(new Date(reswardTime));
        Log.v("WalletPoolActivity", "reswardTime getwalletdraw bfMonDate=" + bfMonDate);
        return bfMonDate;
    }

    /**
     * The rule URL comes from the parsed config. When the config is missing or the URL is empty, a
     * toast is shown instead of opening a page.
     */
    private void openCashRule() {
        MyConfig config = ParseUtils.getInstance().getConfig();
        if (config==null || TextUtils.isEmpty(config.getDriverAliCashOutRule())) {
            fragment.toast("未获取到提现规则");
            return;
        }
        WebActivity.start(fragment.getContext(), config.getDriverAliCashOutRule(), "提现规则");
    }


    public void setAmount(double reward) {

    }
}
