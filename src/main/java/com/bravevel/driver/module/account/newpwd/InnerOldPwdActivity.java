/*
 * Screen that asks a signed-in user for their current password and, once the server accepts it,
 * opens InnerNewPwdActivity with that password. Typing in the field updates the submit button and
 * the clear icon. A submit click base64-encodes the trimmed text and sends it through the injected
 * UserRepository.checkPwd, with a loading view up while the request runs. The activity registers
 * with EventBus in onCreate and unregisters in onDestroy, so a UIEvent of type 2 can finish it
 * while it is alive.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InnerOldPwdActivity extends BaseActivity {

    @BindView(R.id.head_view)
    HeadView mHeadView;

    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.iv_pswd_clear)
    ImageView ivPswdClear;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.btn_submit)
    AppCompatButton mBtnSubmit;

    @Inject
    UserRepository userRepository;

    /**
     * Opens this screen; it takes no extras.
     */
    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, InnerOldPwdActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inner_old_pwd);
        // Binding must come before the next lines, which use the bound mHeadView, mEtNewPwd,
        // mBtnSubmit and ivPswdClear.
        ButterKnife.bind(this);
        mHeadView.getLeftView().setOnClickListener(this::onBackClick);
        mEtNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is counted before trimming, so spaces count: five characters leave submit
                // off and a sixth turns it on.
                mBtnSubmit.setEnabled(s.length() >= 6);
                // The clear icon is hidden only while the field is empty.
                ivPswdClear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
        // Fills userRepository; this must happen before any submit click reaches checkOldPwd.
        Application.getAppComponent().injectInnerOldPwdActivity(this);
        // Lets onUIEvent receive events, paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }


    private void onBackClick(View view) {
        finish();
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread; other event types fall
     * through the switch and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UIEvent event) {
        switch (event.type) {
            // event type 2 closes this screen
            case 2:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_pswd_clear, R.id.iv_switch, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pswd_clear:
                // Clearing the text fires afterTextChanged, which disables submit and hides this
                // icon.
                mEtNewPwd.getEditableText().clear();
                break;
            case R.id.iv_switch:
                // The eye icon's selected state records whether the password is shown, and each
                // click flips it.
                boolean isSelected = !mIvSwitch.isSelected();
                mIvSwitch.setSelected(isSelected);
                setTranslucentFlag(isSelected);
                break;
            case R.id.btn_submit:
                // Taps that isFastClick reports as too quick are ignored.
                if (!isFastClick()) {
                    String password = mEtNewPwd.getEditableText().toString().trim();
                    // Checked after trimming: six spaces enable the button but trim to empty, so a
                    // toast is shown and no request is sent.
                    if (TextUtils.isEmpty(password)) {
                        toast(getResources().getString(R.string.pwd_please_input));
                    } else {
                        checkOldPwd(password);
                    }
                }
                break;
        }
    }

    /**
     * The server gets the base64 form of the password. Loading is shown on subscribe and hidden
     * after success or error, and on success the trimmed plain password moves on to the next
     * screen.
     */
    private void checkOldPwd(String password) {
        userRepository.checkPwd(EncryptionUtil.base64Encode(password))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::onRequestFinished)
                .doAfterTerminate(this::gotoNextStep)
                .subscribe((token) -> this.navigateToNewPwd(password, token), this::showError);
    }

    /**
     * Runs when the check request is subscribed and shows the loading view until gotoNextStep
     * hides it.
     */
    final void onRequestFinished() {
        showLoadingView(true);
    }

    /**
     * Hooked to doAfterTerminate, so the loading view is hidden after success and after error
     * alike.
     */
    private void gotoNextStep() {
        hideLoadingView();
    }

    /**
     * Opens InnerNewPwdActivity with the trimmed plain-text password.
     */
    private void navigateToNewPwd(String password, String token) {
        InnerNewPwdActivity.start(this,password);
    }

    /**
     * Uses the server message from a RequestError when it is non-empty; any other throwable, or an
     * empty message, shows the generic network error string.
     */
    private void showError(Throwable e){
        String message = null;
        if (e instanceof RequestError) {
            message = ((RequestError) e).getMsg();
        }
        toast(TextUtils.isEmpty(message) ? getResources().getString(R.string.network_error) : message);
    }

    /**
     * True shows the password as plain text, false masks it; the cursor is then put back at the
     * end so typing continues after the last character.
     */
    public void setTranslucentFlag(boolean isSelected) {
        if (isSelected) {
            mEtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEtNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        Selection.setSelection(mEtNewPwd.getEditableText(), mEtNewPwd.getEditableText().length());
    }

}
