/*
 * Runs the first step of a bank-card binding form, reading input and writing it straight into the
 * presenter's BankCardEntity as it arrives. It enables the next button only when a bank is
 * selected and the card-number field holds at least 12 characters. The presenter supplies the bank
 * list, the chosen opening bank and countdown ticks. Tapping next opens a confirmation dialog
 * whose confirm button the countdown relabels. Cancelling or proceeding both start the countdown,
 * and proceeding also switches the presenter to the verification-code view.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.BankCardEntity;
import com.bravevel.driver.data.entity.BankEntity;
import com.bravevel.driver.dialog.TwoSelectDialog;
import com.bravevel.driver.widget.ClearEditText;
import com.bravevel.driver.widget.SpinnerListView;
import com.bravevel.view.dialog.ExSweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class HolderCardHome {

    @BindView(R.id.sn_bank_name)
    SpinnerListView snBankName;
    @BindView(R.id.et_bank_card)
    ClearEditText etBankCard;
    @BindView(R.id.et_bank_num)
    ClearEditText etBankNum;
    @BindView(R.id.iv_bank_num_tip)
    ImageView ivBankTip;
    @BindView(R.id.ll_open_bank)
    LinearLayout llOpenBank;
    @BindView(R.id.tv_open_bank)
    TextView tvOpenBank;
    @BindView(R.id.tv_home_next)
    TextView tvNextBtn;

    private List<BankEntity> bankEntities;
    /**
     * Each showBankList call appends to this list and nothing here clears it, so a second call
     * adds the names again.
     */
    List<String> bankNames = new ArrayList<>();
    private BankCardEntity bankCard;
    private BankCardFragment fragment;
    private BankCardPresenter presenter;
    private View rootView;
    private TwoSelectDialog confirmDialog;

    public HolderCardHome(View rootView, BankCardFragment fragment, BankCardPresenter presenter) {
        // Binding must come first because setDefaultBank and bindInputListeners both dereference
        // the bound views.
        ButterKnife.bind(this, rootView);
        this.rootView = rootView;
        this.fragment = fragment;
        this.presenter = presenter;
        // bankCard is fetched before setDefaultBank and the listeners, because both write into it.
        bankCard = presenter.getBankCard();
        setDefaultBank();
        bindInputListeners();
    }

    /**
     * Turns off the spinner popup and writes one fixed default bank name into both bankCard and
     * the spinner's displayed text.
     */
    private void setDefaultBank() {
        snBankName.setPopupEnabled(false);

        String defaultBank = "广东南粤银行";

        bankCard.setBankName(defaultBank);

        snBankName.setCurText(defaultBank);
    }


    private void bindInputListeners() {

        snBankName.getRlMainView().setBackgroundColor(fragment.getContext().getResources().getColor(R.color.app_white));
        Drawable logo = fragment.getResources().getDrawable(R.drawable.drop_sn_icon_bank);
        // setCompoundDrawables draws a drawable at its own bounds, so the icon needs bounds set
        // here or it will not show.
        logo.setBounds(0, 0, logo.getMinimumWidth(), logo.getMinimumHeight());
        snBankName.getCurTextView().setCompoundDrawables(null, null, logo, null);

        snBankName.setOnPopupItemClickListener(bankName -> onBankSelected(bankName));


        etBankCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // bankCard gets the trimmed text, but updateNextButton measures the raw field
                // text, so spaces count toward its 12-character minimum.
                bankCard.setBankNumber(s.toString().trim());
                updateNextButton();
            }
        });

        etBankNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the text reaches 5 characters, every further edit calls verifyCardNo again
                // with the untrimmed text. For example, typing a sixth character triggers a second
                // call.
                if (s.length() >= 5) {
                    presenter.verifyCardNo(s.toString());
                }
                bankCard.setBankLineNumber(s.toString().trim());
                updateNextButton();
            }
        });
    }

    void onBankSelected(String selValue) {
        Log.v("HolderCardHome", "OnPopupItemClick selValue=" + selValue);
        bankCard.setBankName(selValue);
        snBankName.setCurText(selValue);
        updateNextButton();
    }

    /**
     * Each time the view becomes visible, the presenter is asked to send a verification code
     * again.
     */
    public void setViewVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (visible) {
            presenter.sendVerifyCode();
        }
    }

    public void showBankList(List<BankEntity> bankList) {
        // A null or empty list returns early and leaves the spinner items and text unchanged.
        if (bankList == null || bankList.size() <= 0) return;

        this.bankEntities = bankList;
        for (int i = 0; i < bankList.size(); i++) {
            bankNames.add(bankList.get(i).getBankName());
        }
        snBankName.setItemsData(bankNames);

        // The hint replaces the text if either bankCard has no name or the spinner has no
        // selection. Only when both are set does the spinner show bankCard's name.
        if (TextUtils.isEmpty(bankCard.getBankName()) || TextUtils.isEmpty(snBankName.getSelText())) {
            snBankName.setCurText("");
            snBankName.setTextHint("请选择银行");
        } else {
            snBankName.setCurText(bankCard.getBankName());
        }
    }

    @OnClick({R.id.iv_bank_num_tip, R.id.tv_home_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_bank_num_tip:
                showHelpDialog();
                break;
            case R.id.tv_home_next:
                // The fast-click check stops a quick double tap from stacking two confirmation
                // dialogs.
                if (!fragment.isFastClick()) {
                    showConfirmDialog();
                }
                break;
        }
    }

    private void updateNextButton() {
        // The button is disabled first and re-enabled only if every check passes. A selected bank
        // with a 14-character card number enables it; with 11 characters it stays disabled.
        tvNextBtn.setEnabled(false);
        if (!TextUtils.isEmpty(snBankName.getSelText())
                && !TextUtils.isEmpty(etBankCard.getText().toString())
                && etBankCard.getText().toString().length() >= 12) {
            tvNextBtn.setEnabled(true);
        }
    }

    public void onOpenAccountSelected(String data, String text) {
        setOpenAccountName(text);
        updateNextButton();
    }

    private void setOpenAccountName(String name) {
        tvOpenBank.setText(name);
        bankCard.setBankOpenAccountName(name);
        // An empty name leaves the layout's current visibility as it is, so a layout already shown
        // is not hidden again.
        if (!TextUtils.isEmpty(name)) {
            llOpenBank.setVisibility(View.VISIBLE);
        }
    }

    private void showHelpDialog() {
        TwoSelectDialog helpDialog = new TwoSelectDialog(fragment.getContext(), "",
                "可拨打持卡银行客服咨询\n" +
                        "或上网自行查询",
                "", "我知道了");
        helpDialog.setCancelHidden(true);
        // The cancel button is hidden, so in practice only the confirm button closes this dialog.
        helpDialog.setCancelClickListener(dialog -> dismissHelpDialog(dialog))
                .setConfirmClickListener(dialog -> dismissConfirmDialog(dialog))
                .show();
    }

    static void dismissHelpDialog(ExSweetAlertDialog dialog) {
        dialog.dismiss();
    }

    static void dismissConfirmDialog(ExSweetAlertDialog dialog) {
        dialog.dismiss();
    }

    private void showConfirmDialog() {
        String cardNo = etBankCard.getText().toString();
        String cardLastNo = etBankNum.getText().toString();
        String bankSubName = tvOpenBank.getText().toString();
        // The dialog is kept in a field so updateCountdown can later relabel its confirm button.
        // Its body shows the card number.
        confirmDialog = new TwoSelectDialog(fragment.getContext(),
                "请确认银行卡信息",
                cardNo,
                "取消",
                "确认");
        confirmDialog.setCancelHidden(false);
        confirmDialog.setCancelClickListener(dialog -> onConfirmCancel(dialog))
                .setOutsideCancelable(false)
                .setConfirmClickListener(dialog -> onConfirmProceed(dialog))
                .show();
        // The cancel and content colours are applied after show().
        confirmDialog.getCancelView().setTextColor(fragment.getContext().getResources().getColor(R.color.color_bdbdbd));
        confirmDialog.getContentView().setTextColor(fragment.getContext().getResources().getColor(R.color.color_757575));
        String bankId = "5";
        // Every confirmation passes index 5 to presenter.selectBankIndex.
        presenter.selectBankIndex(Integer.parseInt(bankId));
    }

    /**
     * Cancelling still starts the countdown, so a reopened dialog reflects the running timer.
     */
    void onConfirmCancel(ExSweetAlertDialog dialog) {
        presenter.startCountdown();
        dialog.dismiss();
    }

    void onConfirmProceed(ExSweetAlertDialog dialog) {
        presenter.startCountdown();
        presenter.switchViewType(BankCardViewType.BANKCARD_VERTYCODE);
        dialog.dismiss();
    }

    public void updateCountdown(int sec) {
        // Ticks that arrive before any confirmation dialog exists do nothing.
        if (confirmDialog != null) {
            TextView submitView = confirmDialog.getSubmitView();
            // At zero or below, the confirm button is re-enabled with its plain label. Any
            // positive value, such as 3, disables the button and appends "(3)" to the label.
            if (sec <= 0) {
                submitView.setEnabled(true);
                submitView.setText("确认");
                submitView.setTextColor(fragment.getContext().getResources().getColor(R.color.app_blue));
            } else {
                submitView.setText("确认(" + sec + ")");
                submitView.setEnabled(false);
                submitView.setTextColor(fragment.getContext().getResources().getColor(R.color.color_bdbdbd));
            }
        }
    }
}
