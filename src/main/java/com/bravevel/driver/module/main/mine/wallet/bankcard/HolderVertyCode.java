/*
 * Drives the code-verification step of adding a bank card. It shows the driver's mobile number,
 * requests a code through the presenter, and submits the entered code once it is four characters
 * long and the agreement box is checked. When an image challenge arrives, showRandomImg stores its
 * uuid and keeps one reusable dialog, whose input goes back to the presenter with that uuid.
 * onCodeSendResult then either closes that dialog, or clears it and requests a fresh challenge.
 * The fragment supplies the context and the toasts, while the presenter does the submissions and
 * switches the view.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard;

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

public class HolderVertyCode {

    @BindView(R.id.et_login_phone)
    TextView etPhone;

    @BindView(R.id.et_login_verify)
    ClearEditText etCode;//验证码

    @BindView(R.id.tv_verify_btn)
    TextView mTvVerifyBtn;//验证码

    @BindView(R.id.check_bankcard)
    CheckedTextView checkBankCard;

    @BindView(R.id.tv_home_next)
    TextView tvNextBtn;

    private View rootView;

    private RandomImgDialog randomImgDialog = null;//需要随机图片验证

    BankCardFragment fragment;
    BankCardPresenter presenter;
    private String imgUuid = "";
    private BankCardEntity cardEntity;

    /**
     * Help text for showNoCodeDialog about a code that does not arrive; the numbered tips are
     * separated by newlines, so each renders on its own line.
     */
    private static final String helpTips = "1、请查看短信是否被安全软件拦截，若是双卡双待手机，请检查副卡短信情况。\n" +
            "2、由运营商网络原因，可能存在短信延迟，请耐心等待或稍后再试。\n" +
            "3、若您最近操作过携号转网，请等待1~2天后再试。\n" +
            "4、若手机号已停用，请更换手机号后重新发送。";


    public HolderVertyCode(View rootView, BankCardFragment fragment,
                           BankCardPresenter presenter) {

        // Binding must come first, because fillPhoneNumber and bindListeners dereference the bound
        // views, which stay null until bind assigns them.
        ButterKnife.bind(this, rootView);
        this.rootView = rootView;
        this.fragment = fragment;
        this.presenter = presenter;
        // A snapshot taken at construction; onBankCardSaved asks the presenter for the card again
        // rather than reading this field.
        this.cardEntity = this.presenter.getBankCard();
        fillPhoneNumber();
        bindListeners();

    }

    private void fillPhoneNumber() {


        DriverEntity driverEntity = presenter.getDriver();
        // With no driver the phone field stays empty, so a later tap on the send button stops at
        // the phone_number_empty toast.
        if(driverEntity != null ){
            etPhone.setText(driverEntity.mobile);
        }


    }

    private void bindListeners() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated on every edit, so deleting one character from a four-character code
                // disables Next again.
                updateNextButton();
            }
        });

        // A click on the check box's left drawable flips its checked state by hand and re-runs
        // updateNextButton, because the checked state is one of the conditions for Next.
        new DrawableUtil(checkBankCard, new DrawableUtil.OnDrawableListener() {
            @Override
            public void onLeftDrawableClick(View v, Drawable drawable) {
                Log.v("", "DrawableUtil left " + drawable);

                if (v instanceof CheckedTextView) {
                    CheckedTextView checkedTextView = (CheckedTextView) v;
                    checkedTextView.setChecked(!checkedTextView.isChecked());
                    Log.v("", "DrawableUtil left setChecked=" + checkedTextView.isChecked());
                    updateNextButton();
                }
            }

            @Override
            public void onRightDrawableClick(View v, Drawable drawable) {
                Log.v("", "DrawableUtil right " + drawable);
            }
        });
    }


    /**
     * GONE rather than INVISIBLE, so a hidden step takes no layout space.
     */
    public void setVisible(boolean visible) {

        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    private void resetVerifyButton() {
        presenter.loadBankList();

        mTvVerifyBtn.setText("发送验证码");
        mTvVerifyBtn.setEnabled(true);
        etCode.setText("");
        etCode.setHint(R.string.send_verify);

    }


    // Next is only enabled for a 4-character code with the agreement checked
    private void updateNextButton() {
        // Disabling first means any unmet condition leaves the button off; for example, the code
        // "123" with the box checked fails the length test and stays disabled.
        tvNextBtn.setEnabled(false);

        if (!TextUtils.isEmpty(etCode.getText().toString())
                && (etCode.getText().length() == 4)
                && checkBankCard.isChecked()) {
            tvNextBtn.setEnabled(true);
        }
    }


    @OnClick({R.id.tv_home_next, R.id.tv_verify_btn, R.id.check_bankcard, R.id.tv_about_vertycode})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_home_next:
                //下一步
                presenter.submitVerifyCode(etPhone.getText().toString(), etCode.getText().toString());
                break;

            case R.id.tv_verify_btn:
                //获取验证码

                String mobile = etPhone.getText().toString();
                Log.v("", "getRandomImg tx_login_verify_btn mobile=" + mobile);

                // Empty and malformed numbers are rejected locally, each with its own toast,
                // before any presenter call.
                if (TextUtils.isEmpty(mobile)) {
                    fragment.toast(R.string.phone_number_empty);
                    return;
                }
                if (!RegUtil.isPhoneNumber(mobile)) {
                    fragment.toast(R.string.phone_number_error);
                    return;
                }
                // Once local validation passes, the request goes through presenter.submitCard();
                // the retry and refresh paths of the image dialog use the same call.
                presenter.submitCard();


                break;
            case R.id.check_bankcard:
                // A click on the box itself opens the agreement page; toggling the box is handled
                // by the left-drawable listener in bindListeners.
                showServiceAgreement();
                break;
            case R.id.tv_about_vertycode:
                showNoCodeDialog();
                break;

            default:
                break;
        }
    }

    public void showRandomImg(byte[] data, String imgUuid) {

        Log.v("'", "show holder uuid=" + imgUuid);
        // Overwritten on every image, so sendCodeWithText always submits the uuid of the most
        // recent challenge.
        this.imgUuid = imgUuid;
        // One dialog is reused across refreshes: only the first call builds it and attaches the
        // input and retry listeners, and later calls only swap the image.
        if (randomImgDialog == null) {

            randomImgDialog = new RandomImgDialog(fragment.getContext(),
                    "验证码获取成功",
                    "",
                    data,
                    new RandomImgDialog.RandomEditTextListener() {
                        @Override
                        public void onCodeInput(String text) {
                            sendCodeWithText(text);
                        }
                    });

            randomImgDialog.setRetryListener(new RandomImgDialog.RandomRetryListener() {
                @Override
                public void onRetry() {
                    retryVerifyCode();
                }
            });
        } else {
            randomImgDialog.updateImage(data);
        }

        // When only the image changed, the dialog is already on screen and show() is skipped.
        if (!randomImgDialog.isShowing()) {
            randomImgDialog.show();
        }
    }

    private void sendCodeWithText(String verifyText) {

        Log.v("", "getRandomImg dialog text=" + verifyText
                + ", Img__uuid=" + imgUuid
                + ", etphone=" + etPhone.getText().toString());

        // The phone number, the typed image text and the stored uuid are sent together, so the
        // presenter can match the answer to the image it belongs to.
        presenter.submitBankCard(etPhone.getText().toString(), verifyText, imgUuid);
    }

    final void retryVerifyCode() {

        presenter.submitCard();
    }

    public void dismissRandomImg() {
        // Nulling the field makes the next showRandomImg build a fresh dialog with new listeners
        // instead of updating one that was dismissed.
        if (randomImgDialog != null) {
            randomImgDialog.dismiss();
            randomImgDialog = null;
        }

    }


    public void refreshRandomImg() {

        if (randomImgDialog != null) {
            // Clears the rejected entry before submitCard asks for a new challenge, so the old
            // text is not left beside the next image.
            randomImgDialog.clearVerifyCode();
        }
        presenter.submitCard();

    }


    /**
     * Called with the remaining seconds: for 45, the button shows second_s formatted with 45 and
     * stays disabled; at 0 or below, it shows re_send and is enabled again.
     */
    public void showCountdown(int seconds) {
        if (seconds <= 0) {
            mTvVerifyBtn.setText(R.string.re_send);
            mTvVerifyBtn.setEnabled(true);
        } else {
            mTvVerifyBtn.setText(fragment.getContext().getString(R.string.second_s, seconds));
            mTvVerifyBtn.setEnabled(false);
        }
    }

    public void onSendStateChanged(boolean onSendingVerifyCode) {

    }

    public void onCodeSendResult(boolean isSucess) {


        // Success closes and discards the image dialog; failure keeps it open, clears the entry
        // and requests a new challenge through refreshRandomImg.
        if (isSucess) {
            dismissRandomImg();
            fragment.toast("发送验证码成功");
        } else {
            refreshRandomImg();
        }
    }

    private void showNoCodeDialog() {

        TwoSelectDialog dialog = new TwoSelectDialog(fragment.getContext(), "收不到校验码？",
                helpTips, "", "我知道了");

        // The cancel and confirm buttons both only dismiss the dialog.
        dialog.setCancelClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                dismissHelpDialog(sweetAlertDialog);
            }
        }).showCancelButton(true).setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                dismissHelpDialogOnConfirm(sweetAlertDialog);
            }
        }).show();

        // Left-aligns the numbered tips in the dialog's content view after show().
        dialog.getContentView().setGravity(Gravity.LEFT);
    }


    private static void dismissHelpDialog(ExSweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();

    }

    private static void dismissHelpDialogOnConfirm(ExSweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();

    }


    public void onBankCardSaved(boolean isBankZero) {

        // Acts only when isBankZero is true, and then binds the card the presenter holds at this
        // moment.
        if (isBankZero) {

            presenter.bindCard(presenter.getBankCard());

        }
    }

    public void onBankCardComplete(boolean isBankZero) {

        if (isBankZero) {

            // The complete screen is reached only when isBankZero is true; otherwise the view type
            // stays unchanged.
            presenter.switchViewType(BankCardViewType.BANKCARD_COMPLETE);

        }

    }


    //显示服务协议
    private void showServiceAgreement() {

        MyConfig config = ParseUtils.getInstance().getConfig();

        // A missing config or an empty agreement URL falls back to a toast instead of opening the
        // web page.
        if (config != null && !TextUtils.isEmpty(config.getAddBankCardAgreement())) {
            WebActivity.start(fragment.getContext(), config.getAddBankCardAgreement(), "服务协议");
        } else {
            fragment.toast("未获取到服务协议");
        }

    }
}
