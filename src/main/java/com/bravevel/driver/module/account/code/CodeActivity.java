/*
 * Screen for entering an SMS-style verification code. start packs the phone, first-login flag and
 * ID card into the intent. onCreate reads them, builds the Dagger component, wires code completion
 * to submitCode, registers on EventBus and asks the presenter to send a code. The presenter
 * answers through showNotice, showCountdown, onCodeVerified and clearCodeInput. Verification posts
 * UserEvent 4, opens NewPwdActivity with the code and finishes; a UserEvent of type 3 also
 * finishes.
 */
package com.bravevel.driver.module.account.code;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.event.UserEvent;
import com.bravevel.driver.module.account.code.dagger.CodeModule;
import com.bravevel.driver.module.account.code.dagger.DaggerCodeComponent;
import com.bravevel.driver.module.account.newpwd.NewPwdActivity;
import com.bravevel.driver.widget.code.CodeInput;
import com.bravevel.view.HeadView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CodeActivity extends BaseActivity implements CodeContract.View {
    @Inject
    CodePresenter presenter;
    /**
     * These three fields are filled only from the intent extras in onCreate, then forwarded to the
     * presenter and NewPwdActivity.
     */
    String phone;
    boolean firstLogin;
    String idCard;

    @BindView(R.id.title_activity_code)
    HeadView hvTitle;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.code_input)
    CodeInput mCodeInput;
    @BindView(R.id.tv_resend)
    TextView mTvResend;

    public static void start(Context context, String phone, boolean isFirstLogin, String idCard) {
        Intent intent = new Intent(context, CodeActivity.class);
        // These keys must match the getStringExtra and getBooleanExtra keys in onCreate.
        intent.putExtra("PHONE", phone);
        intent.putExtra("ISFIRSTLOGIN", isFirstLogin);
        intent.putExtra("IDCARD", idCard);
        context.startActivity(intent);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        ButterKnife.bind(this);
        // Must run before presenter.sendCode below, because the presenter comes from this
        // injection.
        DaggerCodeComponent.builder()
                .setAppComponent(getDaggerComponent())
                .setCodeModule(new CodeModule(this))
                .build()
                .inject(this);
        phone = getIntent().getStringExtra("PHONE");
        // A missing extra counts as not first login, which selects the forgot-password title.
        firstLogin = getIntent().getBooleanExtra("ISFIRSTLOGIN", false);
        idCard = getIntent().getStringExtra("IDCARD");
        hvTitle.setTitle(firstLogin ? R.string.first_login : R.string.forget_pwd_title);
        // Each time CodeInput calls this listener, the current code is submitted with the stored
        // phone and ID card.
        mCodeInput.setCodeInputListener(() -> {
            submitCode();
        });
        // Registered before the first send so a type 3 event can close the screen. The matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        presenter.sendCode(phone);
    }

    final void submitCode() {
        presenter.submitCode(phone, mCodeInput.getCode(), idCard);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is started on resume and detached on stop, so it is not detached while the
        // activity is only paused.
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Only type 3 is handled; every other type is ignored.
        switch (event.type) {
            case 3:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so no event reaches the activity during teardown. The presenter is
        // released last.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        presenter.release();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showNotice() {
        mTvNotice.setText(getString(R.string.code_notice, phone));
    }

    @Override
    public void showCountdown(int countdown) {
        // For example, 60 shows the time text with "60" and disables resend. 0 or a negative value
        // restores the resend text and enables it.
        if (countdown > 0) {
            mTvResend.setText(getString(R.string.code_time, String.valueOf(countdown)));
            mTvResend.setEnabled(false);
        } else {
            mTvResend.setText(R.string.code_resend);
            mTvResend.setEnabled(true);
        }
    }

    @Override
    public void onCodeVerified(String code) {
        // Posted before navigating, so subscribers get it while this activity still exists.
        EventBus.getDefault().post(new UserEvent(4));
        NewPwdActivity.start(this, phone, firstLogin, idCard, code);
        finish();
    }

    @Override
    public void clearCodeInput() {
        mCodeInput.clearCode();
    }

    @Override
    public int getStatusBarColor() {
        return R.color.main_bg;
    }

    @OnClick(R.id.tv_resend)
    public void onClick() {
        // Resends only when isFastClick returns false, on top of ButterKnife's debouncing
        // listener.
        if (!isFastClick()) presenter.sendCode(phone);
    }
}
