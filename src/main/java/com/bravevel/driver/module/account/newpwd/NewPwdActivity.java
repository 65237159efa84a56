/*
 * Screen where the user sets a new password, with phone, code and ID card handed in as Intent
 * extras by start. A submit click passes those extras and the trimmed password to the injected
 * NewPwdPresenter. The presenter answers through onResetSuccess, which picks the next screen and
 * finishes this one. Back presses do nothing, so the back key cannot leave before a reset
 * succeeds.
 */
package com.bravevel.driver.module.account.newpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.module.account.newpwd.dagger.DaggerNewPwdComponent;
import com.bravevel.driver.module.account.newpwd.dagger.NewPwdModule;
import com.bravevel.driver.module.car.SelectCarActivity;
import com.bravevel.driver.module.carpool.CarpoolActivity;
import com.bravevel.driver.util.Navigate;

import javax.inject.Inject;

public class NewPwdActivity extends BaseActivity implements NewPwdContract.View {

    @Inject
    NewPwdPresenter presenter;
    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.btn_submit)
    AppCompatButton mBtnSubmit;

    /**
     * Read from the Intent in onCreate; an extra that start received as null stays null here.
     */
    String phone, code, idCard;
    boolean firstLogin;


    /**
     * The extra keys written here must match the ones read in onCreate.
     */
    public static void start(Context context, String phone, boolean firstLogin, String idCard, String code) {
        Intent intent = new Intent(context, NewPwdActivity.class);
        intent.putExtra("PHONE", phone);
        intent.putExtra("ISFIRSTLOGIN", firstLogin);
        intent.putExtra("IDCARD", idCard);
        intent.putExtra("CODE", code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pwd);
        ButterKnife.bind(this);
        // Builds a component for this activity, with a NewPwdModule holding this view, then
        // injects presenter; this must happen before any click reaches presenter.
        DaggerNewPwdComponent
                .builder()
                .appComponent(getDaggerComponent())
                .newPwdModule(new NewPwdModule(this))
                .build()
                .inject(this);

        phone = getIntent().getStringExtra("PHONE");
        // Defaults to false when the extra is missing.
        firstLogin = getIntent().getBooleanExtra("ISFIRSTLOGIN", false);
        idCard = getIntent().getStringExtra("IDCARD");
        code = getIntent().getStringExtra("CODE");
        mTvTitle.setText(firstLogin ? R.string.login_set_pwd : R.string.login_set_pwd);
        mEtNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts untrimmed characters: "abcde" leaves submit off, "abcdef" turns it on.
                mBtnSubmit.setEnabled(s.length() >= 6);
            }
        });
    }

    @OnClick({R.id.iv_switch, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_switch:
                // The icon's selected state records whether the password is shown, and each click
                // flips it.
                boolean isSelected = !mIvSwitch.isSelected();
                mIvSwitch.setSelected(isSelected);
                setTranslucentFlag(isSelected);
                break;
            case R.id.btn_submit:
                if (!isFastClick()) {
                    // Trimmed text is sent, so leading and trailing spaces that counted toward the
                    // six-character gate are dropped.
                    presenter.submitPwd(phone, code, idCard, mEtNewPwd.getEditableText().toString().trim());
                }
                break;
        }
    }

    /**
     * True shows the password as plain text, false masks it; the cursor then returns to the end of
     * the text.
     */
    public void setTranslucentFlag(boolean isSelected) {
        if (isSelected) {
            mEtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEtNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        Selection.setSelection(mEtNewPwd.getEditableText(), mEtNewPwd.getEditableText().length());
    }


    @Override
    public boolean isActive() {
        // Returns false unconditionally.
        return false;
    }

    @Override
    public void onResetSuccess(boolean success, boolean firstLogin) {
        if (firstLogin) {
            SelectCarActivity.start(this,1);
        } else {
            // Logs the stored user info as JSON at verbose level.
            Log.v("NewPwdActivity","resetSuccess getUserInfoFromLocal=" + JSON.toJSONString(presenter.getUserInfo()));
            if (presenter.getUserInfo()!=null&&"4".equals(presenter.getUserInfo().type)){
                startActivity(new Intent(this,CarpoolActivity.class));
            }else {
                Navigate.openMain(this);
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter this view is gone.
        presenter.detachView();
    }

    @Override
    public int getStatusBarColor() {
        // Returns a color resource id, not a color value.
        return R.color.app_white;
    }
}
