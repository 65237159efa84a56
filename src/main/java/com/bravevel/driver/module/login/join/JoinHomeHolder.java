/*
 * Drives the first part of the driver join flow: choosing how to join, accepting the conditions,
 * then verifying a phone number with an image captcha and an SMS code. The three stages are three
 * panels in one layout, and whichever one is VISIBLE is the only record of the current stage, so
 * handleBack reads those visibilities to step back. Taps are turned into JoinPresenter requests.
 * The public methods below update the panels with results such as a captcha image, a countdown
 * value or the outcome of the number check. Application data lives in the presenter's
 * JoinMsgEntity, which this class reads and fills.
 */
package com.bravevel.driver.module.login.join;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.configurl.MyConfig;
import com.bravevel.driver.configurl.ParseUtils;
import com.bravevel.driver.data.entity.JoinMsgEntity;
import com.bravevel.driver.dialog.RandomImgDialog;
import com.bravevel.driver.module.web.WebActivity;
import com.bravevel.driver.util.AllCapTransformationMethod;
import com.bravevel.driver.util.DrawableUtil;
import com.bravevel.driver.widget.ClearEditText;
import com.bravevel.utils.RegUtil;
import com.bravevel.utils.SpannableWrap;
import com.bravevel.view.HeadView;

/**
 * 通过判断view的visable实现状态切换。
 *
 */

public class JoinHomeHolder {

    private JoinPresenter  presenter;
    @BindView(R.id.ll_join_home_sel_type)
    LinearLayout llSelType;
    @BindView(R.id.ll_item_sel_type_pool)
    LinearLayout llItemTypePool;
    @BindView(R.id.ll_item_sel_type)
    LinearLayout llItemType;
    @BindView(R.id.ll_join_home_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_join_bg)
    TextView tvJoinBg;
    @BindView(R.id.tv_join_regard)
    TextView tvJoinRegard;
    @BindView(R.id.check_join_agree)
    CheckedTextView checkedTextView;
    @BindView(R.id.tv_limit_msg_3)
    TextView tvLimit3;
    @BindView(R.id.tv_home_tip_ok)
    TextView tvTipOk;

    @BindView(R.id.ll_join_home_code)
    LinearLayout llCode;
    @BindView(R.id.et_login_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_login_verify)
    ClearEditText etCode;
    @BindView(R.id.et_login_invite_code)
    ClearEditText etInviteCode;
    @BindView(R.id.tv_joined_repeat)
    TextView tvJoinedRepeat;
    @BindView(R.id.tv_home_next)
    TextView mTvNext;
    @BindView(R.id.tx_login_verify_btn)
    TextView mTxLoginVerifyBtn;

    /**
     * Created by the first showRandomImg call and reused after that. Null means there is no
     * dialog, and dismissRandomImg restores that state so the next captcha builds a fresh dialog.
     */
    private RandomImgDialog randomImgDialog = null;
    private JoinFragment fragment;
    private View rootView;
    private String initPhone = "";
    /**
     * Id of the captcha image shown last; requestVerifyCode sends it together with the typed
     * answer.
     */
    private String imgUuid = "";
    /**
     * Local copy of the presenter's entity, re-read in setVisible and onVerifyCodeChecked. It is
     * dereferenced without a null check, so getJoinMsg must return an object.
     */
    private JoinMsgEntity joinMsg;
    private HeadView headView;

    public JoinHomeHolder(View rootView, JoinFragment fragment, JoinPresenter presenter
            , String initPhone, HeadView headView) {
        // Binding has to come first, because initContent and setupListeners use the injected
        // views, which are null until bind runs.
        ButterKnife.bind(this, rootView);
        this.rootView = rootView;
        this.fragment = fragment;
        this.presenter = presenter;
        this.initPhone = initPhone;
        this.headView = headView;
        initContent();
        setupListeners();

        showSelectType();
    }

    private void initContent() {
        // The passed-in phone is only a default; a mobile already stored in the presenter's entity
        // overwrites it.
        etPhone.setText(initPhone);
        joinMsg = presenter.getJoinMsg();
        if (!TextUtils.isEmpty(joinMsg.getMobile())) {
            etPhone.setText(presenter.getJoinMsg().getMobile());
        }

        SpannableWrap.setText("同意")
                .append("《加入示例出行的条件说明和承诺》")
                .textColor(fragment.getResources().getColor(R.color.app_blue))
                .into(checkedTextView);
    }

    private void setupListeners() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only when the phone has 11 characters and the code has 4. Each
                // watcher checks the other field, so the order of typing does not matter: an
                // 11-digit phone with a 4-character code enables Next, and deleting one digit
                // disables it again.
                if (s.length() == 11) {
                    etCode.requestFocus();
                    if (etCode.getEditableText().length() == 4) {
                        mTvNext.setEnabled(true);
                    }
                } else {
                    mTvNext.setEnabled(false);
                }
            }
        });
        // A TransformationMethod changes only what is drawn; getText still returns the characters
        // as typed, and those are what get submitted.
        etCode.setTransformationMethod(new AllCapTransformationMethod());
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 4 && etPhone.getEditableText().length() == 11) {
                    mTvNext.setEnabled(true);
                } else {
                    mTvNext.setEnabled(false);
                }
            }
        });
        etInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only a tap on the left drawable toggles the check mark, and after each toggle tvTipOk is
        // enabled exactly when the box is checked. A normal click on the same view goes to onClick
        // and opens the agreement instead.
        new DrawableUtil(checkedTextView, new DrawableUtil.OnDrawableListener() {
            @Override
            public void onLeftDrawableClick(View view, Drawable left) {
                Log.v("", "DrawableUtil left " + left);
                if (view instanceof CheckedTextView) {
                    ((CheckedTextView) view).setChecked(!((CheckedTextView) view).isChecked());

                    Log.v("", "DrawableUtil isChecked=" + ((CheckedTextView) view).isChecked());
                    tvTipOk.setEnabled(checkedTextView.isChecked());
                }
            }

            @Override
            public void onRightDrawableClick(View view, Drawable right) {
            }
        });
    }

    /**
     * Besides showing or hiding the root view, showing it refills the phone and invite code from
     * the presenter's entity; empty stored values leave the fields unchanged.
     */
    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            joinMsg = presenter.getJoinMsg();
            if (!TextUtils.isEmpty(joinMsg.getMobile())) {
                etPhone.setText(joinMsg.getMobile());
            }
            if (!TextUtils.isEmpty(joinMsg.getInviteCode())) {
                etInviteCode.setText(joinMsg.getInviteCode());
            }
        }
    }

    /**
     * Each of the three show methods sets exactly one panel VISIBLE and sets the matching title,
     * which keeps the state that handleBack relies on.
     */
    private void showSelectType() {
        llSelType.setVisibility(View.VISIBLE);
        llTip.setVisibility(View.GONE);
        llCode.setVisibility(View.GONE);

        headView.setTitle("申请加入");
    }

    private void showTipView() {
        llSelType.setVisibility(View.GONE);
        llTip.setVisibility(View.VISIBLE);
        llCode.setVisibility(View.GONE);

        headView.setTitle("车主招募");
    }

    private void showCodeView() {
        llSelType.setVisibility(View.GONE);
        llTip.setVisibility(View.GONE);
        llCode.setVisibility(View.VISIBLE);

        headView.setTitle("手机验证");
        resetVerifyButton();

    }

    /**
     * Handles the back press: returns to the previous step, or finishes the activity on the first one.
     */
    public void handleBack() {
        // Checks run from the last stage backwards: the code panel goes back to the tip panel, the
        // tip panel goes back to type selection, and type selection closes the activity.
        if (llCode.getVisibility() == View.VISIBLE) {
            showTipView();
        } else if (llTip.getVisibility() == View.VISIBLE) {
            showSelectType();

        } else {
            fragment.getActivity().finish();
        }
    }

    /**
     * Unlike showCodeView, this leaves panel visibility unchanged.
     */
    public void showPhoneVerify() {
        headView.setTitle("手机验证");
        resetVerifyButton();

    }

    @OnClick({R.id.tv_home_next, R.id.ll_item_sel_type_pool, R.id.ll_item_sel_type,
            R.id.check_join_agree, R.id.tv_home_tip_ok,
            R.id.tx_login_verify_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_home_next:
                presenter.submitRegistration(etPhone.getText().toString(), etCode.getText().toString()
                        , etInviteCode.getText().toString());
                break;
            // The two join options differ only in the step number they pass, 4 or 1;
            // onVerifyCodeChecked later stores getCurrentStep as the entity's type.
            case R.id.ll_item_sel_type_pool:
                presenter.setCurrentStep(4);
                showTipView();
                break;
            case R.id.ll_item_sel_type:
                presenter.setCurrentStep(1);
                showTipView();
                break;
            case R.id.check_join_agree:
                openAgreement();
                break;
            case R.id.tv_home_tip_ok:
                showCodeView();
                break;
            case R.id.tx_login_verify_btn:
                Log.v("", "getRandomImg  first=" + presenter.getJoinMsg() + ", mpre=" + presenter.getJoinMsg());

                String phoneNumberStr = etPhone.getText().toString();
                Log.v("", "getRandomImg tx_login_verify_btn mobile=" + phoneNumberStr);

                // An empty phone, or one that fails RegUtil.isPhoneNumber, shows a toast and sends
                // nothing; otherwise the presenter checks the number and looks up its invite
                // relation.
                if (TextUtils.isEmpty(phoneNumberStr)) {
                    fragment.toast(R.string.phone_number_empty);
                } else if (!RegUtil.isPhoneNumber(phoneNumberStr)) {
                    fragment.toast(R.string.phone_number_error);
                } else {
                    presenter.checkApplyMobile(etPhone.getText().toString());
                    presenter.loadInviteRelation(etPhone.getText().toString());
                }
                break;
        }
    }

    public void onImgVerifyResult(boolean success) {
        // Only a failed captcha check does anything here: it requests a new image.
        if (!success) {
            presenter.loadCaptchaImage();
        }
    }

    /**
     * 重发验证码相关
     */
    private void resetVerifyButton() {
        presenter.pauseCodeCountdown();
        mTxLoginVerifyBtn.setText("获取验证码");
        mTxLoginVerifyBtn.setEnabled(true);
        // Clearing etCode fires its watcher with length 0, which disables Next until a new code is
        // entered.
        etCode.setText("");
        etCode.setHint("请填写验证码");
    }

    /**
     * 显示图片验证码。
     *
     * @param imgByte 图片数据
     * @param imgUuid 图片 uuid
     */
    public void showRandomImg(byte[] imgByte, String imgUuid) {
        Log.v("'", "show holder Img__uuid=" + imgUuid);
        this.imgUuid = imgUuid;
        // The first call builds the dialog with input and retry listeners; later calls only swap
        // the image. show is skipped while the dialog is already showing.
        if (randomImgDialog == null) {
            randomImgDialog = new RandomImgDialog(fragment.getContext(), "验证码获取成功", ""
                    , imgByte, new RandomImgDialog.RandomEditTextListener() {
                @Override
                public void onCodeInput(String editText) {
                    requestVerifyCode(editText);
                }
            });
            randomImgDialog.setRetryListener(new RandomImgDialog.RandomRetryListener() {
                @Override
                public void onRetry() {
                    retryRandomImg();
                }
            });
        } else {
            randomImgDialog.updateImage(imgByte);
        }
        if (!randomImgDialog.isShowing()) {
            randomImgDialog.show();
        }
    }

    private void requestVerifyCode(String editText) {
        Log.v("", "getRandomImg dialog text=" + editText + ", Img__uuid=" + imgUuid);
        // imgUuid is whatever the last showRandomImg call stored.
        presenter.submitDriverInfo(etPhone.getText().toString()
                , editText, imgUuid, etInviteCode.getText().toString());
    }

    final void retryRandomImg() {
        presenter.loadCaptchaImage();
    }


    public void dismissRandomImg() {
        if (randomImgDialog != null) {
            randomImgDialog.dismiss();
            // Dropping the reference makes the next showRandomImg build a new dialog instead of
            // updating this one.
            randomImgDialog = null;
        }
    }

    public void cancelRandomImg() {
        if (randomImgDialog != null) {
            randomImgDialog.clearVerifyCode();
        }
        // A new captcha is requested even when no dialog exists.
        presenter.loadCaptchaImage();
    }

    public void setVerifyCountdown(int i) {
        // Zero or below ends the countdown, so the button reads re_send and is clickable. For i =
        // 30, the button shows second_s formatted with 30 and stays disabled.
        if (i <= 0) {
            mTxLoginVerifyBtn.setText(R.string.re_send);
            mTxLoginVerifyBtn.setEnabled(true);
        } else {
            mTxLoginVerifyBtn.setText(fragment.getContext().getString(R.string.second_s,i));
            mTxLoginVerifyBtn.setEnabled(false);
        }
    }

    public void onVerifyCodeChecked(boolean isJoined) {
        joinMsg = presenter.getJoinMsg();
        if (isJoined) {
            // An already-joined number only reveals tvJoinedRepeat, and the view stays on this
            // panel.
            tvJoinedRepeat.setVisibility(View.VISIBLE);
        } else {
            Log.v("", "checkVerifyCodeSuccess getRandomImg etPhone=" + etPhone.getText().toString()
                    + ", getMobile=" + JSON.toJSONString(joinMsg));
            String editPhone = etPhone.getText().toString();
            // If the stored number differs from the typed one, the entity is replaced with an
            // empty one, so data saved for the old number is not carried over. Stored A and typed
            // B gives a fresh entity; an empty stored number keeps the current one.
            if (!TextUtils.isEmpty(joinMsg.getMobile()) && !TextUtils.isEmpty(editPhone) && !editPhone.equals(joinMsg.getMobile())) {//新电话号
                joinMsg = new JoinMsgEntity();
                Log.v("", "checkVerifyCodeSuccess getRandomImg create new joinMsgEntity= " + joinMsg);
                presenter.setJoinMsg(joinMsg);
            }
            joinMsg.setMobile(etPhone.getText().toString());
            joinMsg.setInviteCode(etInviteCode.getText().toString());
            // The step stored as type is the 4 or 1 chosen on the type panel.
            joinMsg.setType(presenter.getCurrentStep());
            presenter.setViewType(JoinViewType.JOIN_IDENTITY);

            presenter.pauseCodeCountdown();
        }
    }

    public void showInviteCode(String inviteCode) {
        Log.v("JoinHomeHolder", "driverInviteRelation inviteCode=" + inviteCode);
        // An empty result leaves whatever the user has typed.
        if (!TextUtils.isEmpty(inviteCode)) {
            etInviteCode.setText(inviteCode);
        }
    }

    private void openAgreement() {
        MyConfig myConfig = ParseUtils.getInstance().getConfig();
        // A missing config or an empty agreement URL shows a toast instead of opening the page.
        if (myConfig != null && !TextUtils.isEmpty(myConfig.getDriverJoinAgreement())) {
            WebActivity.start(fragment.getContext(), myConfig.getDriverJoinAgreement(), "加入示例出行的条件说明和承诺");
        } else {
            fragment.toast("未获取到司机加入协议");
        }
    }
}
