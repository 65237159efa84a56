/*
 * Drives the login form: Dagger injects the presenter in onAttach, then onCreateView binds the
 * views, restores the saved phone, wires the text and radio listeners, starts the presenter and
 * asks it for upgrade info, and onDestroyView stops it. The radio group chooses between
 * loginDriver and loginCarpool and restyles the button and header. The button is enabled only for
 * an 11-character phone and a password of six or more characters. The presenter calls back through
 * the LoginContract.View methods to show dialogs, open verification or move on after login. A true
 * isChangeAccountType value in Hawk triggers one automatic login from cached credentials.
 */
package com.bravevel.driver.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.common.UpgradeManager;
import com.bravevel.driver.configurl.MyConfig;
import com.bravevel.driver.configurl.ParseUtils;
import com.bravevel.driver.data.entity.UpgradeEntity;
import com.bravevel.driver.dialog.TwoSelectDialog;
import com.bravevel.driver.dialog.VersionUpGradeDialog;
import com.bravevel.driver.module.account.identity.IdentityActivity;
import com.bravevel.driver.module.car.SelectCarActivity;
import com.bravevel.driver.module.carpool.CarpoolActivity;
import com.bravevel.driver.module.login.dagger.DaggerLoginComponent;
import com.bravevel.driver.module.login.dagger.LoginModule;
import com.bravevel.driver.module.login.join.JoinActivity;
import com.bravevel.driver.module.main.MainActivity;
import com.bravevel.driver.module.web.WebActivity;
import com.bravevel.driver.util.SysConfigUtils;
import com.bravevel.utils.Logger;
import com.bravevel.utils.SP;
import com.bravevel.utils.VersionUtil;
import com.bravevel.view.dialog.ExSweetAlertDialog;

import javax.inject.Inject;

/**
 * 登录第一界面
 */
public class LoginFragment extends BaseFragment implements LoginContract.View {


    /**
     * Filled in onAttach, which runs before onCreateView, where the presenter is first used.
     */
    @Inject
    LoginPresenter presenter;

    @BindView(R.id.et_login_phone)
    EditText mEtLoginPhone;
    @BindView(R.id.et_login_pwd)
    EditText mEtLoginPwd;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.btn_login)
    AppCompatButton mBtnLogin;
    @BindView(R.id.iv_phone_delete)
    ImageView mIvPhoneDelete;
    @BindView(R.id.tv_apply)
    TextView mTvApply;

    @BindView(R.id.iv_main_top_bg)
    ImageView ivTopbg;


    @BindView(R.id.rg_fragment_login_exchange)
    RadioGroup rgExchange;

    @BindView(R.id.rb_fragment_login_special)
    RadioButton rbExchangeSpecial;

    @BindView(R.id.rb_fragment_login_carpool)
    RadioButton rbExchangeCarpool;

    /**
     * 切换账号角色后进入本界面时为 true
     */
    boolean isAccountTypeChanged = false;

    /**
     * Created on the activity's main looper in onCreateView and used only to delay the automatic
     * login.
     */
    private Handler handler;

    public LoginFragment() {

    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        handler = new Handler(getActivity().getMainLooper());
        // The flag is reset to false right after it is read, so the automatic login runs once each
        // time it is set, not on every later view recreation.
        isAccountTypeChanged = Hawk.get("isChangeAccountType", false);
        Logger.debug("isChangeAccountType ==" + isAccountTypeChanged);

        if (isAccountTypeChanged) {
            Hawk.put("isChangeAccountType", false);

        }

        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, rootView);

        restorePhoneInput();

        bindListeners();

        presenter.start();

        int currentVersion = VersionUtil.getVersionCode(getContext());
        // Keeps the last three decimal digits of the version code, e.g. 123 gives "1.2.3" and 1234
        // gives "2.3.4" because digits from the thousands place up are dropped.
        String version = ((currentVersion / 100) % 10) + "." + ((currentVersion / 10) % 10) + "." + (currentVersion % 10);
        Log.v("", "getUpgradeInfo version =" + version);
        presenter.checkUpgrade(version);

        if (isAccountTypeChanged) {//如切换角色，自动登录
            // Posting with a 100 ms delay runs autoLoginFromCache after onCreateView has returned
            // with the fields it fills already bound.
            scheduleAutoLogin();
            isAccountTypeChanged = false;
        }

        return rootView;
    }


    private void scheduleAutoLogin() {
        handler.postDelayed(() -> autoLoginFromCache(), 100);
    }

    /**
     * Forces the special radio button because this path always uses loginDriver. It fills both
     * fields from the cached Hawk "phone" and "password" values (empty strings when absent) and
     * logs in with isMd5 true and type 1; the password is masked in the log.
     */
    final void autoLoginFromCache() {

        rgExchange.check(R.id.rb_fragment_login_special);
        updateExchangeStyle();

        String phone = Hawk.get("phone", "");
        String password = Hawk.get("password", "");
        Logger.debug("xxxx phone =" + phone);
        Logger.debug("xxxx password =" + (TextUtils.isEmpty(password) ? "" : "******"));
        mEtLoginPhone.setText(phone);
        mEtLoginPwd.setText(password);

        presenter.loginDriver(phone, password, true, 1);

    }

    private void restorePhoneInput() {
        // Moves the cursor to the end of the restored number, and shows the delete icon only when
        // the field ends up non-empty.
        if (!TextUtils.isEmpty(presenter.getSavedPhone())) {
            mEtLoginPhone.setText(presenter.getSavedPhone());
            Selection.setSelection(mEtLoginPhone.getEditableText(), mEtLoginPhone.getEditableText().length());
        }
        if (!TextUtils.isEmpty(mEtLoginPhone.getEditableText())) {
            mIvPhoneDelete.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners() {
        mEtLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing the 11th character moves focus to the password field; clearing the field
                // hides the delete icon and returns focus here.
                updateLoginButtonState();
                if (s.length() == 11) {
                    mEtLoginPwd.requestFocus();
                }
                if (s.length() > 0) {
                    mIvPhoneDelete.setVisibility(View.VISIBLE);
                } else {
                    mIvPhoneDelete.setVisibility(View.GONE);
                    mEtLoginPhone.requestFocus();
                }

            }
        });

        mEtLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
                if (s.length() >= 6) {
                }

            }
        });

        rgExchange.setOnCheckedChangeListener((group, checkedId) -> onExchangeTypeChanged(group, checkedId));
    }

    /**
     * Both radio buttons lead to the same restyle, which reads the checked state itself; any other
     * id is ignored.
     */
    private void onExchangeTypeChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_fragment_login_special:
                updateExchangeStyle();
                break;
            case R.id.rb_fragment_login_carpool:
                updateExchangeStyle();
                break;
            default:
                break;
        }
    }

    private void updateExchangeStyle() {
        // With carpool checked the button and header use sel_dark_btn and login_bg, otherwise the
        // pool drawables; the button state is recomputed afterwards either way.
        if (rbExchangeCarpool.isChecked()) {
            mBtnLogin.setBackground(getResources().getDrawable(R.drawable.sel_dark_btn));
            ivTopbg.setBackground(getResources().getDrawable(R.drawable.login_bg));
        } else {
            mBtnLogin.setBackground(getResources().getDrawable(R.drawable.sel_dark_pool_btn));
            ivTopbg.setBackground(getResources().getDrawable(R.drawable.login_pool_bg));
        }

        updateLoginButtonState();
    }

    private void updateLoginButtonState() {
        // Starts disabled and is enabled only when the phone has exactly 11 characters and the
        // password at least 6. For example, a 10-character phone keeps the button disabled
        // whatever the password, and both channels apply the same rule.
        mBtnLogin.setEnabled(false);
        if (!TextUtils.isEmpty(mEtLoginPhone.getText().toString()) &&
                mEtLoginPhone.getText().toString().length() == 11 &&
                !TextUtils.isEmpty(mEtLoginPwd.getText().toString()) &&
                mEtLoginPwd.getText().toString().length() >= 6) {
            if (rbExchangeCarpool.isChecked()) { // 拼车通道
                mBtnLogin.setEnabled(true);
            } else { // 业务交易通道
                mBtnLogin.setEnabled(true);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen here rather than later, because onCreateView calls presenter
        // methods.
        DaggerLoginComponent.builder().setAppComponent(getDaggerComponent()).setModule(new LoginModule(this)).build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading the config on each resume is what lets the terms link find a user agreement
        // URL later.
        ParseUtils.getInstance().loadConfig(getContext());
        updateExchangeStyle();
        mTvApply.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter when the view goes away, pairing with the start call in
        // onCreateView.
        presenter.stop();
    }


    @OnClick({R.id.iv_switch, R.id.iv_phone_delete, R.id.tv_login_forget, R.id.tv_apply, R.id.btn_login, R.id.tv_terms})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_switch:
                // Flips the eye icon's selected state and passes the new state, so each tap
                // alternates between a shown and a hidden password.
                mIvSwitch.setSelected(!mIvSwitch.isSelected());
                togglePasswordVisible(mIvSwitch.isSelected());
                break;
            case R.id.iv_phone_delete:
                mEtLoginPhone.getEditableText().clear();
                break;
            case R.id.tv_login_forget:
                // The trimmed phone text goes to the verification screen with false;
                // showAccountVerify opens the same screen with true.
                IdentityActivity.start(getContext(), mEtLoginPhone.getEditableText().toString().trim(), false);
                break;
            case R.id.tv_apply:
                // The join screen gets the trimmed phone and 4 when carpool is checked, otherwise
                // 1, matching the values used for login.
                String phone = mEtLoginPhone.getText().toString().trim();
                if (rbExchangeCarpool.isChecked()) {
                    JoinActivity.start(getContext(), TextUtils.isEmpty(phone) ? "" : phone, 4);
                } else {
                    JoinActivity.start(getContext(), TextUtils.isEmpty(phone) ? "" : phone, 1);
                }
                break;
            case R.id.btn_login:
                // isFastClick filters rapid repeat taps so a login request is not sent twice. The
                // trimmed inputs go to loginCarpool with 4 or to loginDriver with 1, depending on
                // the radio button, both with isMd5 true.
                if (!isFastClick()) {
                    if (rbExchangeCarpool.isChecked()) {
                        presenter.loginCarpool(mEtLoginPhone.getEditableText().toString().trim(), mEtLoginPwd.getEditableText().toString().trim(), true, 4);
                    } else {
                        presenter.loginDriver(mEtLoginPhone.getEditableText().toString().trim(), mEtLoginPwd.getEditableText().toString().trim(), true, 1);
                    }

                }
                break;
            case R.id.tv_terms:

                // The agreement URL comes from the config loaded in onResume; if the config is
                // null or has no URL, a toast is shown instead of opening the web page.
                MyConfig config = ParseUtils.getInstance().getConfig();

                if (config != null && !TextUtils.isEmpty(config.getUserAgreement())) {
                    Log.v("", "config.getUserAgreement()=" + config.getUserAgreement());

                    WebActivity.start(getContext(), config.getUserAgreement(), getResources().getString(R.string.login_terms));
                } else {
                    toast("未获取到服务协议链接");
                }
                break;
        }
    }

    @Override
    public void showAccountVerify(String phone) {
        IdentityActivity.start(getContext(), phone, true);
    }

    @Override
    public void navigateAfterLogin(boolean isChangeAccount, String role) {

        // A role change goes to car selection. Otherwise role "4" opens the carpool screen, and
        // any other role, including null or empty, opens MainActivity. In every branch the
        // activity then finishes, so back does not return to login.
        if (isChangeAccount) {
            SelectCarActivity.start(getContext(), 1);
        } else {

            if (!TextUtils.isEmpty(role) && "4".equals(role)) {
                CarpoolActivity.start(getContext());
            } else {
                startActivity(new Intent(getContext(), MainActivity.class));
            }
        }
        // 跳转 关闭界面
        getActivity().finish();
    }

    @Override
    public void showError(int errorCode, String errorMsg) {

    }

    @Override
    public void togglePasswordVisible(boolean visible) {
        if (visible) {
            // HideReturnsTransformationMethod shows the password as plain text; the cursor is then
            // put after the last character in either mode.
            mEtLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        } else {
            mEtLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        Selection.setSelection(mEtLoginPwd.getEditableText(), mEtLoginPwd.getEditableText().length());
    }

    @Override
    public void clearPassword() {
        mEtLoginPwd.getEditableText().clear();
    }

    @Override
    public void showAccountBlocked(String message) {

        // An empty or null message falls back to a default notice. The cancel button only
        // dismisses the dialog, while confirm calls customer service and then dismisses.
        if (TextUtils.isEmpty(message)) {
            message = "您的账号已被封";
        }

        new TwoSelectDialog(getContext(), "提示", message, "我知道了", "联系客服")
                .setCancelClickListener(dialog ->
                        dismissBlockedDialog(dialog)
                ).setConfirmClickListener(dialog -> callCustomerService(dialog))
                .showCancelButton(true)
                .showConfirmButton(true)
                .show();
    }

    static void dismissBlockedDialog(ExSweetAlertDialog dialog) {
        dialog.dismiss();
    }

    final void callCustomerService(ExSweetAlertDialog dialog) {
        SysConfigUtils.getInstance().callServer(getContext());
        dialog.dismiss();
    }

    @Override
    public void closeActivity() {
        getActivity().finish();
    }

    @Override
    public void showUpgradeDialog(UpgradeEntity info) {

        // Nothing is shown unless info is non-null and getUpdate is 1.
        if (info == null) {
            Log.v("", "downLoadApp getUpgradeInfo info is null");
            return;
        }

        if (info != null && info.getUpdate() == 1) {
            // A forced update (getForceFlag 1) passes null as the cancel text, which leaves only
            // the update button.
            if (info.getForceFlag() == 1) {

                VersionUpGradeDialog dialog =
                        new VersionUpGradeDialog(getContext(), null, "立即更新", info, null);

                dialog.setCancelClickListener(dialog1 -> dismissForceUpgradeDialog(dialog1))
                        .setConfirmClickListener(dialog1 -> downloadForcedUpgrade(info, dialog1)).show();
            } else {

                SP sp = SP.getInstance(getContext());
                if (sp != null) {
                    // An optional update is skipped when the version stored under
                    // IGNORE_UPDATE_CHECK equals info's version number; an empty stored value
                    // never matches.
                    String ignoreVersionNo = sp.getString("IGNORE_UPDATE_CHECK", "");
                    if (!TextUtils.isEmpty(ignoreVersionNo)) {
                        if (ignoreVersionNo.equals(info.getVersionNo())) {
                            return;
                        }
                    }
                }

                VersionUpGradeDialog dialog = new VersionUpGradeDialog(
                        getContext(), "暂不更新", "立即更新", info, null);

                dialog.setCancelClickListener(dialog1 -> dismissOptionalUpgradeDialog(dialog1))
                        .setConfirmClickListener(dialog1 -> downloadOptionalUpgrade(info, dialog1))
                        .show();
            }
        }

    }

    static void dismissForceUpgradeDialog(ExSweetAlertDialog dialog) {
        dialog.dismiss();
    }

    private void downloadForcedUpgrade(UpgradeEntity info, ExSweetAlertDialog dialog1) {

        // The download URL is the base URL joined with the file name. The cast requires the
        // listener's argument to be a VersionUpGradeDialog, as the dialogs built in
        // showUpgradeDialog are, and that dialog is handed to the downloader.
        String url = info.getAndroidBaseUrl() + info.getAndroidFileName();
        if (!TextUtils.isEmpty(url)) {
            UpgradeManager.getInstance().downloadApk(getContext(), url, (VersionUpGradeDialog) dialog1);
        }
    }

    static void dismissOptionalUpgradeDialog(ExSweetAlertDialog dialog) {
        dialog.dismiss();
    }

    private void downloadOptionalUpgrade(UpgradeEntity info, ExSweetAlertDialog dialog1) {

        // Follows the same download path as the forced case; only the dialog that triggered it
        // differs.
        String url = info.getAndroidBaseUrl() + info.getAndroidFileName();

        if (!TextUtils.isEmpty(url)) {
            UpgradeManager.getInstance().downloadApk(getContext(), url, (VersionUpGradeDialog) dialog1);
        }
    }
}
