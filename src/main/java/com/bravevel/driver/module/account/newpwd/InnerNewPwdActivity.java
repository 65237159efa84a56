/*
 * Second step of the in-app password change. start passes the already verified old password in the
 * extra "OLD_PWD". onCreate binds the views, injects the repository and reads that extra. Typing
 * enables submit once the input has six characters. Submit sends the new and old passwords, both
 * base64 encoded, through resetPw; success posts UIEvent CODE_2 so the old password screen closes,
 * then this screen finishes too.
 */
package com.bravevel.driver.module.account.newpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.UIEvent;
import com.bravevel.network.RequestError;
import com.bravevel.utils.RxUtil;
import com.bravevel.utils.security.EncryptionUtil;
import com.bravevel.view.HeadView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改密码第二步：输入新密码，和上一步验证过的原密码一起提交
 */
public class InnerNewPwdActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Null until injectInnerNewPwdActivity runs in onCreate; submitPwd relies on it being set.
     */
    @Inject
    UserRepository userRepository;

    HeadView mHeadView;
    EditText mEtNewPwd;
    ImageView ivPswdClear;
    ImageView mIvSwitch;
    AppCompatButton mBtnSubmit;

    /**
     * Taken from the intent extra; null if the activity was started without going through start.
     */
    String oldPwd;

    /**
     * The extra key must match the one read in onCreate.
     */
    public static void start(Context context, String oldPwd) {
        Intent intent = new Intent(context, InnerNewPwdActivity.class);
        intent.putExtra("OLD_PWD", oldPwd);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inner_new_pwd);
        mHeadView = (HeadView) findViewById(R.id.head_view);
        mEtNewPwd = (EditText) findViewById(R.id.et_new_pwd);
        ivPswdClear = (ImageView) findViewById(R.id.iv_pswd_clear);
        mIvSwitch = (ImageView) findViewById(R.id.iv_switch);
        mBtnSubmit = (AppCompatButton) findViewById(R.id.btn_submit);
        // Injection runs after the views are bound and before any listener is attached, so no
        // click can reach submitPwd before the repository is set.
        Application.getAppComponent().injectInnerNewPwdActivity(this);
        oldPwd = getIntent().getStringExtra("OLD_PWD");

        mHeadView.getLeftView().setOnClickListener(v -> finish());
        ivPswdClear.setOnClickListener(this);
        mIvSwitch.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        mEtNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 与原密码界面相同：至少 6 位才能提交
                mBtnSubmit.setEnabled(s.length() >= 6);
                // The clear icon shows only while there is text. The button check uses the raw
                // length, so six spaces enable submit; submit then trims them to an empty string
                // and shows pwd_please_input.
                ivPswdClear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pswd_clear:
                mEtNewPwd.getEditableText().clear();
                break;
            case R.id.iv_switch:
                // The selected state records the display mode: selected shows the password in
                // plain text, unselected masks it.
                boolean isSelected = !mIvSwitch.isSelected();
                mIvSwitch.setSelected(isSelected);
                if (isSelected) {
                    mEtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEtNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the display mode changes.
                Selection.setSelection(mEtNewPwd.getEditableText(), mEtNewPwd.getEditableText().length());
                break;
            case R.id.btn_submit:
                // Taps that isFastClick reports as rapid repeats are ignored, so one press sends
                // one request.
                if (!isFastClick()) {
                    String password = mEtNewPwd.getEditableText().toString().trim();
                    if (TextUtils.isEmpty(password)) {
                        toast(R.string.pwd_please_input);
                    } else {
                        submitPwd(password);
                    }
                }
                break;
        }
    }

    private void submitPwd(String password) {
        // The new password goes first and the old one second, both base64 encoded. The loading
        // view covers the call and is hidden after success or failure.
        userRepository.resetPw(EncryptionUtil.base64Encode(password), EncryptionUtil.base64Encode(oldPwd))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoadingView(true))
                .doAfterTerminate(this::hideLoadingView)
                .subscribe(result -> onPwdChanged(), this::showError);
    }

    private void onPwdChanged() {
        // On success the screen toasts, closes the old password screen, and then closes itself.
        toast(R.string.pwd_modify_success);
        // 关闭输入原密码界面
        EventBus.getDefault().post(new UIEvent(UIEvent.CODE_2));
        finish();
    }

    private void showError(Throwable e) {
        String message = null;
        // Only a RequestError carries a server message. Other errors, or an empty message, fall
        // back to the network_error string.
        if (e instanceof RequestError) {
            message = ((RequestError) e).getMsg();
        }
        toast(TextUtils.isEmpty(message) ? getResources().getString(R.string.network_error) : message);
    }
}
