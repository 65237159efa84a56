/*
 * Drives the withdrawal-amount step: it shows the reward and the bound payout name and account,
 * enables the next button once any amount is typed, and sends the parsed amount to
 * CashPresenter.withdraw. A modify link opens a CashNumDialog prefilled from the shown name and
 * account, and its result is forwarded to CashPresenter.bindBankCard through onModifyInfo.
 * showBankInfo, setDrawReward and dismissModifyDialog are public so results can be pushed back
 * into the views.
 */
package com.bravevel.driver.module.main.mine.invite.cash;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.CashBankEntity;
import com.bravevel.driver.dialog.CashNumDialog;
import com.bravevel.driver.widget.ClearEditText;
import com.bravevel.utils.NumberUtil;
import com.bravevel.view.dialog.ExSweetAlertDialog;

public class HolderCashNow {

    private CashPresenter presenter;
    private CashFragment fragment;
    private View rootView;

    @BindView(R.id.tv_cash_drawreward)
    TextView tvDrawreward;

    @BindView(R.id.et_cash_money)
    ClearEditText etMoney;

    @BindView(R.id.tv_cash_payname)
    TextView tvPayname;

    @BindView(R.id.tv_cash_name)
    TextView tvName;

    @BindView(R.id.tv_cash_btn)
    TextView tvNextBtn;

    /**
     * Kept so dismissModifyDialog can close the last dialog shown; each showModifyDialog call
     * replaces it.
     */
    private CashNumDialog modifyDialog;


    public HolderCashNow(View rootView, CashPresenter presenter, CashFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        ButterKnife.bind(this, rootView);

        setupViews();
        bindListeners();
    }


    private void setupViews() {

    }

    private void bindListeners() {
        // Focus changes and edits both refresh the clear icon so it follows the field's state.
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
     * Showing the panel refreshes the button and moves focus to the amount field.
     */
    void setRootVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            updateNextButton();
            etMoney.requestFocus();
        }
    }


    @OnClick({R.id.tv_number_modify, R.id.tv_cash_btn})
    public void onClick(View view) {
        if (fragment.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_number_modify:
                showModifyDialog();
                break;
            case R.id.tv_cash_btn:
                // If the text does not parse, e.g. ".", the exception is printed and withdraw
                // receives 0.
                double money = 0;
                try {
                    money = Double.valueOf(etMoney.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                presenter.withdraw(money);
                break;
        }
    }


    /**
     * Enabled for any non-empty text; no numeric format or range is checked here.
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


    private void showModifyDialog() {

        // Null text falls back to "" so the dialog always gets strings; name is passed before
        // account.
        modifyDialog = new CashNumDialog(fragment.getContext(),
                tvName.getText() == null ? "" : tvName.getText().toString(),
                tvPayname.getText() == null ? "" : tvPayname.getText().toString(),
                this::onModifyInfo
        );

        // Cancel does nothing on its own and confirm only dismisses; the edited values come back
        // through the onModifyInfo callback passed above.
        modifyDialog.setCancelClickListener(HolderCashNow::onDialogCancelClick);
        modifyDialog
                .setConfirmClickListener(HolderCashNow::dismissDialog)
                .show();
    }


    /**
     * Passes the dialog's two values straight through in the same name-then-account order
     * HolderBindCard uses.
     */
    final void onModifyInfo(String name, String payName) {
        Log.v("CashPresenter", "onModify name=" + name + ", payName="+payName);
        presenter.bindBankCard(name, payName);
    }

    static void onDialogCancelClick(ExSweetAlertDialog dialog) {

    }

    static void dismissDialog(ExSweetAlertDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Does nothing if no dialog has been shown yet.
     */
    public void dismissModifyDialog() {
        if (modifyDialog != null) {
            modifyDialog.dismiss();
        }
    }

    /**
     * Empty or null values leave the current text in place, so an entity carrying only one value
     * updates only that view.
     */
    public void showBankInfo(CashBankEntity cashBankEntity) {
        if (!TextUtils.isEmpty(cashBankEntity.getPayment())) {
            tvPayname.setText(cashBankEntity.getPayment());
        }
        if (!TextUtils.isEmpty(cashBankEntity.getName())) {
            tvName.setText(cashBankEntity.getName());
        }
    }

    public void setDrawReward(double drawReward) {
        tvDrawreward.setText(NumberUtil.formatDecimal(drawReward, true));
    }
}
