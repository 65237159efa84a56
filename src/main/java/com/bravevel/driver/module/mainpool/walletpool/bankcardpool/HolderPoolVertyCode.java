/*
 * Drives the SMS-verification step of adding a bank card: it shows the driver's phone number,
 * validates it when the send button is tapped and asks the presenter for an image check through
 * onNextStep. The presenter's results come back through the public methods: showRandomImg opens an
 * image dialog whose typed text goes to submitBankCard with the stored uuid, onSendVerifyResult
 * closes or refreshes that dialog, and updateCountdown drives the send button. The next button is
 * enabled only for a four-character code with the agreement box checked, and a successful verify
 * and bind moves the flow to the completion view.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.configurl.MyConfig;
import com.bravevel.driver.configurl.ParseUtils;
import com.bravevel.driver.data.entity.BankCardEntity;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.dialog.RandomImgDialog;
import com.bravevel.driver.dialog.TwoSelectDialog;
import com.bravevel.driver.module.web.WebActivity;
import com.bravevel.driver.util.DrawableUtil;
import com.bravevel.driver.widget.ClearEditText;
import com.bravevel.utils.RegUtil;
import com.bravevel.view.dialog.ExSweetAlertDialog;

public class HolderPoolVertyCode {
    /**
     * Body text of the help dialog opened from tv_about_vertycode; its numbered lines are
     * left-aligned once the dialog is shown.
     */
    private final static String verifyHelpTips = "1、请查看短信是否被安全软件拦截，若是双卡双待手机，请检查副卡短信情况。\n" +
            "2、由运营商网络原因，可能存在短信延迟，请耐心等待或稍后再试。\n" +
            "3、若您最近操作过携号转网，请等待1~2天后再试。\n" +
            "4、若手机号已停用，请更换手机号后重新发送。";

    @BindView(R.id.et_login_phone)
    TextView etPhone;
    @BindView(R.id.et_login_verify)
    ClearEditText etCode;
    @BindView(R.id.tv_verify_btn)
    TextView mTvVerifyBtn;
    @BindView(R.id.check_bankcard)
    CheckedTextView checkBankCard;
    @BindView(R.id.tv_home_next)
    TextView tvNextBtn;
    BankCardPoolFragment fragment;
    BankCardPoolPresenter presenter;
    /**
     * Read once at construction and later handed to presenter.bindCard; stays null when the
     * presenter had no driver then.
     */
    private BankCardEntity bankCard;
    private View rootView;
    private RandomImgDialog randomImgDialog = null;
    /**
     * Uuid of the latest image check, replaced on each showRandomImg call and sent with the user's
     * typed text, so a submit always pairs with the newest image.
     */
    private String holderUuid = "";


    public HolderPoolVertyCode(View view, BankCardPoolFragment fragment, BankCardPoolPresenter presenter) {
        // Binding must come first: loadHolderData and bindListeners both use the bound views,
        // which are null before this call.
        ButterKnife.bind(this, view);
        this.rootView = view;
        this.fragment = fragment;
        this.presenter = presenter;
        loadHolderData();
        bindListeners();
    }

    private void loadHolderData() {
        DriverEntity driver = presenter.getDriver();
        if (driver != null) {
            bankCard = presenter.getCard();
            etPhone.setText(driver.mobile);
        }
    }

    private void bindListeners() {
        // The next button's state is recomputed after every edit of the code field, including
        // clears done by resetVerifyButton.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });
        // Tapping the check box's left drawable toggles its checked state, while a tap on the rest
        // of it reaches onClick and opens the agreement.
        new DrawableUtil(checkBankCard, new DrawableUtil.OnDrawableListener() {
            @Override
            public void onLeftDrawableClick(View v, Drawable left) {
                Log.v("", "DrawableUtil left " + left);
                if (v instanceof CheckedTextView) {
                    CheckedTextView tv = ((CheckedTextView) v);
                    tv.setChecked(!tv.isChecked());
                    Log.v("", "DrawableUtil left setChecked=" + tv.isChecked());
                    updateNextButtonState();
                }
            }

            @Override
            public void onRightDrawableClick(View view, Drawable right) {
                Log.v("", "DrawableUtil right " + right);
            }
        });

    }

    public void setVisible(boolean show) {
        rootView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void resetVerifyButton() {
        presenter.reset();
        mTvVerifyBtn.setText("发送验证码");
        mTvVerifyBtn.setEnabled(true);
        etCode.setText("");
        etCode.setHint(R.string.send_verify);
    }

    /**
     * Disabled first, then re-enabled only if all conditions hold: code "1234" with the box
     * checked enables it, while "123" or an unchecked box leaves it disabled.
     */
    private void updateNextButtonState() {
        tvNextBtn.setEnabled(false);
        if (!TextUtils.isEmpty(etCode.getText().toString()) && etCode.getText().length() == 4 && checkBankCard.isChecked()) {
            tvNextBtn.setEnabled(true);
        }
    }

    @OnClick({R.id.tv_verify_btn, R.id.tv_home_next, R.id.check_bankcard, R.id.tv_about_vertycode})
    public void onClick(View view) {
        switch (view.getId()) {
            // Empty phone and badly formatted phone show different toasts; only a number passing
            // RegUtil.isPhoneNumber reaches presenter.onNextStep.
            case R.id.tv_verify_btn:
                String mobile = etPhone.getText().toString();
                Log.v("", "getRandomImg tx_login_verify_btn mobile=" + mobile);
                if (TextUtils.isEmpty(mobile)) {
                    fragment.toast(R.string.phone_number_empty);
                    break;
                }
                if (!RegUtil.isPhoneNumber(mobile)) {
                    fragment.toast(R.string.phone_number_error);
                    break;
                }
                presenter.onNextStep();
                break;
            // No check is done here; the click can only happen while updateNextButtonState has the
            // button enabled.
            case R.id.tv_home_next:
                presenter.verifyBankCard(etPhone.getText().toString(), etCode.getText().toString());
                break;
            case R.id.check_bankcard:
                openAgreement();
                break;
            case R.id.tv_about_vertycode:
                showHelpDialog();
                break;
        }
    }


    /**
     * One dialog is reused across image refreshes: created on first call with the submit and retry
     * callbacks, later only given the new image, and shown only if not already showing.
     */
    public void showRandomImg(byte[] imgData, String uuid) {
        Log.v("'", "show holder uuid=" + uuid);
        holderUuid = uuid;
        if (randomImgDialog == null) {
            randomImgDialog = new RandomImgDialog(fragment.getContext(), "验证码获取成功", "", imgData, text -> requestVerifyCode(text));
            randomImgDialog.setRetryListener(() -> retryVerifyCode());
        } else {
            randomImgDialog.updateImage(imgData);
        }
        if (!randomImgDialog.isShowing()) {
            randomImgDialog.show();
        }
    }

    private void requestVerifyCode(String text) {
        Log.v("", "getRandomImg dialog text=" + text + ", Img__uuid=" + holderUuid + ", etphone=" + etPhone.getText().toString());
        presenter.submitBankCard(etPhone.getText().toString(), text, holderUuid);
    }

    final void retryVerifyCode() {
        presenter.onNextStep();
    }

    /**
     * Dropping the reference makes the next showRandomImg build a new dialog instead of updating a
     * dismissed one.
     */
    public void dismissRandomImg() {
        if (randomImgDialog != null) {
            randomImgDialog.dismiss();
            randomImgDialog = null;
        }
    }

    /**
     * Clears the typed text and requests a fresh image while the existing dialog stays open.
     */
    public void onSendVerifyFailed() {
        if (randomImgDialog != null) {
            randomImgDialog.clearVerifyCode();
        }
        presenter.onNextStep();
    }

    /**
     * Example: seconds = 30 shows the second_s text formatted with 30 and disables the button; 0
     * or below shows re_send and enables it again.
     */
    public void updateCountdown(int seconds) {
        if (seconds <= 0) {
            mTvVerifyBtn.setText(R.string.re_send);
            mTvVerifyBtn.setEnabled(true);
        } else {
            mTvVerifyBtn.setText(fragment.getContext().getString(R.string.second_s, seconds));
            mTvVerifyBtn.setEnabled(false);
        }
    }

    public void onSmsStateChanged(boolean ready) {
    }

    public void onSendVerifyResult(boolean success) {
        if (success) {
            dismissRandomImg();
            fragment.toast("发送验证码成功");
        } else {
            onSendVerifyFailed();
        }
    }

    private void showHelpDialog() {
        TwoSelectDialog twoSelectDialog = new TwoSelectDialog(
                fragment.getContext(),
                "收不到校验码？",
                verifyHelpTips,
                "",
                "我知道了");
        // Both the cancel and confirm buttons only dismiss the dialog.
        twoSelectDialog.setCancelClickListener(sweetDialog -> dismissSweetAlert(sweetDialog))
                .showCancelButton(true)
                .setConfirmClickListener(sweetDialog -> dismissSweetDialog(sweetDialog))
                .show();
        // Set after show, so the content view used here is the one the shown dialog displays.
        twoSelectDialog.getContentView().setGravity(Gravity.LEFT);
    }

    private static void dismissSweetAlert(ExSweetAlertDialog sDialog) {
        sDialog.dismiss();
    }

    private static void dismissSweetDialog(ExSweetAlertDialog sDialog) {
        sDialog.dismiss();
    }

    /**
     * A successful submit chains straight into binding the card loaded at construction; a failure
     * does nothing here.
     */
    public void onBankCardSubmit(boolean success) {
        if (success) {
            presenter.bindCard(bankCard);
        }
    }

    public void onBankCardComplete(boolean success) {
        if (success) {
            presenter.switchViewType(BankCardPoolViewType.BANKCARD_COMPLETE);
        }
    }

    /**
     * The agreement URL comes from the parsed config; a missing config or an empty URL gives a
     * toast instead of opening the web page.
     */
    private void openAgreement() {
        MyConfig myConfig = ParseUtils.getInstance().getConfig();
        if (myConfig != null && !TextUtils.isEmpty(myConfig.getAddBankCardAgreement())) {
            WebActivity.start(fragment.getContext(), myConfig.getAddBankCardAgreement(), "服务协议");
        } else {
            fragment.toast("未获取到服务协议");
        }
    }
}
