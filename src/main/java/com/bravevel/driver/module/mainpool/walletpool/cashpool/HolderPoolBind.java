/*
 * Controls the account-binding form. ButterKnife binds the name field, the number field and the
 * submit button from the given view. Text watchers on both fields re-check whether the button is
 * enabled. A click that the fragment does not flag as a fast click passes the field text to
 * presenter.bindAccount. showEntity fills the fields from a wallet entity, and setVisible shows or
 * hides the whole form.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashpool;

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
import com.bravevel.driver.data.entity.WalletPoolEntity;
import com.bravevel.driver.widget.ClearEditText;

public class HolderPoolBind{


    @BindView(R.id.et_cash_number)
    ClearEditText etNumber;
    @BindView(R.id.et_cash_name)
    ClearEditText etName;
    @BindView(R.id.tv_cash_btn)
    TextView tvNextBtn;


    private View view;
    private CashPoolPresenter presenter;
    private CashPoolFragment fragment;

    public HolderPoolBind(View view, CashPoolPresenter presenter, CashPoolFragment fragment) {
        this.view = view;
        this.presenter = presenter;
        this.fragment = fragment;
        // Binding has to come before addTextWatchers, because the watchers attach to the fields
        // that this call assigns.
        ButterKnife.bind(this, view);

        initViews();
        addTextWatchers();
    }


    private void initViews() {

    }

    private void addTextWatchers() {
        // Only afterTextChanged does any work, so the button state is re-checked after every edit
        // to either field.
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });
    }

    void setVisible(boolean visible) {
        // GONE also removes the form from layout; on show, the button state is re-checked against
        // the current text even if nothing has been typed.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            updateButtonState();
        }
    }




    // ==================================================================
    // Events
    // ==================================================================

    /* doInput
     ******************************************************************************/

    private void updateButtonState() {
        // The button is disabled first and enabled only if the number has at least 4 characters
        // and the name at least 2; for example "123" with "ab" stays disabled, while "1234" with
        // "ab" enables it, and spaces count as characters.
        tvNextBtn.setEnabled(false);
        if(!TextUtils.isEmpty(etNumber.getText().toString())&&etNumber.getText().toString().length()>=4
                &&!TextUtils.isEmpty(etName.getText().toString())&&etName.getText().toString().length()>=2){
            tvNextBtn.setEnabled(true);
        }

    }

    /* doClick
     ******************************************************************************/

    @OnClick({R.id.tv_cash_btn})
    public void onClick(View v) {
        // This isFastClick check comes on top of the debouncing listener installed by the view
        // binding.
        if (!fragment.isFastClick()) {
            switch (v.getId()) {
                case R.id.tv_cash_btn:
                    Log.v("HolderBindCard", "onClick tv_cash_btn");
                    // The name is passed first and the number second, with the text not trimmed
                    // and toRebind always false from this form.
                    presenter.bindAccount(etName.getText().toString(),etNumber.getText().toString(),false);
                    break;
            }

        }
    }


    // ==================================================================
    // Data fill
    // ==================================================================

    public void showEntity(WalletPoolEntity entity) {
        // setText fires the fields' text watchers, so filling the form also updates the button
        // state.
        etName.setText(entity.getName());
        etNumber.setText(entity.getPayment());

    }




}
