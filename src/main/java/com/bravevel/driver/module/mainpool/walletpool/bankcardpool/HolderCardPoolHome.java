/*
 * Drives a bank-card entry panel. It copies the bank picked in a spinner and the text of two input
 * fields into the presenter's BankCardEntity, and enables the next button once a bank is chosen
 * and the card field holds at least 12 characters. The second field is passed to the presenter on
 * each edit once it reaches five characters, and onOpenBankChanged shows whatever result it is
 * given in the opening-bank row. The next button opens a confirmation dialog whose submit button
 * updateCountdown can lock and label with a countdown. cardEntity is only assigned in
 * setPanelVisible(true), so that call must come before any text edit, bank pick or setBankList
 * call, since all of them dereference it.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool;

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

/**
 * 绑定银行卡Tab首页
 */
public class HolderCardPoolHome {

    /**
     * Supplies the context, the resources and the loading flag that onClick checks before handling
     * a tap.
     */
    private BankCardPoolFragment fragment;
    private BankCardPoolPresenter presenter;
    private View rootView;
    /**
     * Card being filled in; it stays null until setPanelVisible(true) fetches it from the
     * presenter.
     */
    private BankCardEntity cardEntity;
    private List<BankEntity> bankList;
    /**
     * Kept so that updateCountdown can reach the dialog's submit button later; it is null until
     * the first confirmation dialog is built.
     */
    private TwoSelectDialog confirmDialog;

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

    /**
     * Spinner item names, appended in the same order as the entities passed to setBankList.
     */
    List<String> bankNames = new ArrayList<>();

    /**
     * 构造器
     * @param rootView home layout view
     */
    public HolderCardPoolHome(View rootView, BankCardPoolFragment fragment, BankCardPoolPresenter presenter){
        // Binding must run first, because initSpinner and initListeners dereference the bound view
        // fields.
        ButterKnife.bind(this, rootView);
        this.rootView = rootView;
        this.fragment = fragment;
        this.presenter = presenter;
        initSpinner();
        initListeners();
    }

    private void initSpinner(){
        snBankName.setPopupEnabled(false);
    }

    private void initListeners() {
        snBankName.getRlMainView().setBackgroundColor(fragment.getContext().getResources().getColor(R.color.app_white));
        Drawable drawable = fragment.getResources().getDrawable(R.drawable.drop_sn_icon_bank);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        snBankName.getCurTextView().setCompoundDrawables(null, null, null, null);

        snBankName.setOnPopupItemClickListener(new SpinnerListView.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(String selValue) {

                onBankSelected(selValue);
            }
        });

        etBankCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The entity receives the trimmed text, but updateNextButton measures the raw
                // field, so leading or trailing spaces still count toward the 12-character
                // minimum.
                cardEntity.setBankNumber(s.toString().trim());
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
                int length = s.length();
                // The check runs on every edit, so typing eight characters sends four requests, at
                // lengths 5, 6, 7 and 8; the request gets the untrimmed text while the entity
                // below gets the trimmed one.
                if(length >= 5){
                    presenter.requestVerifyCode(s.toString());
                }
                cardEntity.setBankLineNumber(s.toString().trim());
                updateNextButton();
            }
        });
    }

    /**
     * Spinner selection path: it stores the name in the card and in the spinner text, then
     * rechecks the next button against the new selection.
     */
    final void onBankSelected(String selValue){
        Log.v("HolderCardHome", "OnPopupItemClick selValue=" + selValue);
        cardEntity.setBankName(selValue);
        snBankName.setCurText(selValue);
        updateNextButton();
    }

    public void setPanelVisible(boolean visible){
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if(visible){
            //初始化卡信息
            cardEntity = presenter.getCard();
            // Each time the panel is shown, the card's bank name and the spinner text are reset to
            // a fixed default, replacing any earlier pick.
            cardEntity.setBankName("广东南粤银行");
            snBankName.setCurText("广东南粤银行");
        }
    }

    public void setBankList(List<BankEntity> list){
        // A null or empty list returns early and leaves the spinner items as they were.
        if(list == null || list.size() <= 0){
            return;
        }
        bankList = list;
        for(int i = 0; i < list.size(); i++){
            BankEntity entity = list.get(i);
            bankNames.add(entity.getBankName());
        }
        snBankName.setItemsData(bankNames);
        // Shows the card's bank name only when both that name and the spinner's selected text are
        // non-empty; otherwise it clears the text and shows a prompt hint.
        if(!TextUtils.isEmpty(cardEntity.getBankName())
                && !TextUtils.isEmpty(snBankName.getSelText())){
            snBankName.setCurText(cardEntity.getBankName());
        }else{
            snBankName.setCurText("");
            snBankName.setTextHint("请选择银行");
        }
    }

    @OnClick({R.id.iv_bank_num_tip, R.id.tv_home_next})
    public void onClick(View v){
        // Taps on either bound view are ignored while the fragment reports it is loading.
        if(fragment.isLoading()){
            return;
        }
        switch (v.getId()){
            case R.id.iv_bank_num_tip:{
                showTipDialog();
                break;
            }
            case R.id.tv_home_next:{
                showConfirmDialog();
                break;
            }
            default:{
                break;
            }
        }
    }

    private void updateNextButton(){
        // Disabling first means that each early return below leaves the button disabled.
        tvNextBtn.setEnabled(false);
        if(TextUtils.isEmpty(snBankName.getSelText())
                || TextUtils.isEmpty(etBankCard.getText().toString())){
            return;
        }
        // For example, a card field holding 11 characters keeps the button disabled, while one
        // holding 12 or more enables it.
        if(etBankCard.getText().toString().length() >= 12){
            tvNextBtn.setEnabled(true);
        }
    }

    /**
     * 输入行号后，检查是否返回了开户行
     */
    public void onOpenBankChanged(String errMsg, String result) {
        setOpenBank(result);
        updateNextButton();
    }

    private void setOpenBank(String result){
        // The row is made visible for a non-empty result but is never hidden here, so it stays
        // visible after a later empty result.
        tvOpenBank.setText(result);
        cardEntity.setBankOpenAccountName(result);
        if(!TextUtils.isEmpty(result)){
            llOpenBank.setVisibility(View.VISIBLE);
        }
    }

    private void showTipDialog(){
        // Informational dialog whose buttons only dismiss it.
        new TwoSelectDialog(fragment.getContext(), "",
                "可拨打持卡银行客服咨询\n或上网自行查询", "", "我知道了")
                .setCancelClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();

                    }
                })
                .cancelable(true)
                .setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }

    private void showConfirmDialog(){
        String bankNumber = etBankCard.getText().toString();
        String bankName = cardEntity.getBankName();
        String mobile = etBankNum.getText().toString();
        String openbankname = tvOpenBank.getText().toString();
        // The dialog shows just the card number and the bank name, one per line.
        String contentText = bankNumber + "\n"
                + bankName;
        // The reference is kept in a field so updateCountdown can change the submit button after
        // this method returns; with cancelable(false) the dialog closes only through its buttons.
        confirmDialog = new TwoSelectDialog(fragment.getContext(), "请确认银行卡信息", contentText,
                "取消", "确认");
        confirmDialog.setCancelHidden(false);
        confirmDialog.setCancelClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                        onConfirmClick(sweetAlertDialog);
                    }
                })
                .cancelable(false)
                .setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                        onVerifyCodeClick(sweetAlertDialog);
                    }
                })
                .show();
        confirmDialog.getCancelView().setTextColor(fragment.getContext().getResources().getColor(R.color.color_bdbdbd));
        confirmDialog.getContentView().setTextColor(fragment.getContext().getResources().getColor(R.color.color_757575));
        presenter.selectCard(5);
    }

    final void onConfirmClick(ExSweetAlertDialog sweetAlertDialog){
        presenter.submitVerifyCode();
        sweetAlertDialog.dismiss();
    }

    /**
     * Confirm-button path: it submits through the presenter, switches the panel to the
     * verification-code view and then closes the dialog.
     */
    final void onVerifyCodeClick(ExSweetAlertDialog sweetAlertDialog){
        presenter.submitVerifyCode();
        presenter.switchViewType(BankCardPoolViewType.BANKCARD_VERTYCODE);
        sweetAlertDialog.dismiss();
    }

    /**
     * Example: 30 labels the button with 30 in brackets, disabled and grey; 0 or any negative
     * value re-enables it with the plain label in blue. It does nothing before a confirmation
     * dialog exists.
     */
    public void updateCountdown(int secondsRemain){
        if(confirmDialog == null){
            return;
        }
        TextView btn = confirmDialog.getSubmitView();
        if(secondsRemain <= 0){
            btn.setEnabled(true);
            btn.setText("确认");
            btn.setTextColor(fragment.getContext().getResources().getColor(R.color.app_blue));
            return;
        }
        btn.setText("确认(" + secondsRemain + ")");
        btn.setEnabled(false);
        btn.setTextColor(fragment.getContext().getResources().getColor(R.color.color_bdbdbd));
    }
}
