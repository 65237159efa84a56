/*
 * Screen where the driver enters a phone number and an ID number before moving on to the code
 * page, used for both a first login and a forgotten password. onCreate binds the views, injects
 * the presenter, and fills in the phone number passed to start. It also wires text watchers that
 * enable the next button only when the phone has 11 characters and the ID has 18. Tapping next
 * hands the trimmed values to the presenter, whose openCodePage callback starts CodeActivity. An
 * EventBus UserEvent of type 3 or 4 closes the screen.
 */
package com.bravevel.driver.module.account.identity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.event.UserEvent;
import com.bravevel.driver.module.account.code.CodeActivity;
import com.bravevel.driver.module.account.identity.dagger.DaggerIdentifyComponent;
import com.bravevel.driver.module.account.identity.dagger.IdentifyModule;
import com.bravevel.driver.util.AllCapTransformationMethod;
import com.bravevel.driver.util.FilterUtils;
import com.bravevel.view.HeadView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机号和身份证验证界面
 */

public class IdentityActivity extends BaseActivity implements IdentifyContract.View {

    boolean firstLogin;

    @BindView(R.id.title_activity_identity)
    HeadView hvTitle;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_id)
    EditText mEtId;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    @Inject
    IdentifyPresenter presenter;
    String phone;

    /**
     * These extra keys must match the ones read in onCreate; firstLogin defaults to false when its
     * extra is absent.
     */
    public static void start(Context context, String phone, boolean firstLogin) {
        Intent intent = new Intent(context, IdentityActivity.class);
        intent.putExtra("PHONE", phone);
        intent.putExtra("ISFIRSTLOGIN", firstLogin);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);
        ButterKnife.bind(this);

        DaggerIdentifyComponent.builder()
                .appComponent(getDaggerComponent())
                .identifyModule(new IdentifyModule(this))
                .build()
                .inject(this);
        phone = getIntent().getStringExtra("PHONE");
        firstLogin = getIntent().getBooleanExtra("ISFIRSTLOGIN", false);
        mEtPhone.setText(phone);
        Selection.setSelection(mEtPhone.getEditableText(), mEtPhone.getEditableText().length());

        // An 11-character phone number (after trimming) is treated as complete, so focus goes
        // straight to the ID field.
        if (phone != null && phone.trim().length() == 11) {
            mEtId.requestFocus();
        }

        // On a first login the phone field is locked, so the number passed to start is the one
        // submitted. Otherwise the field stays editable and the notice is hidden.
        if (firstLogin) {
            hvTitle.setTitle(R.string.first_login);
            mTvNotice.setVisibility(android.view.View.VISIBLE);
            mTvNotice.setText(R.string.first_login_change_pwd_notice);
            mEtPhone.setEnabled(false);
        } else {
            hvTitle.setTitle(R.string.forget_pwd_title);
            mTvNotice.setVisibility(android.view.View.GONE);
            mTvNotice.setText(R.string.forget_pwd_change_notice);
        }

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reaching 11 characters moves focus to the ID field. It enables next only if the
                // ID already has 18 characters and otherwise leaves the button as it is; any other
                // phone length disables next.
                if (s.length() == 11) {
                    mEtId.requestFocus();
                    if (mEtId.getEditableText().length() == 18) {
                        mTvNext.setEnabled(true);
                    }
                } else {
                    mTvNext.setEnabled(false);
                }

            }
        });
        mEtId.setTransformationMethod(new AllCapTransformationMethod());
        mEtId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When FilterUtils.filterIdCard changes the text, the field is rewritten and the
                // cursor moved to the end. That setText call fires this watcher again, which then
                // finds the input equal to its filtered form and stops.
                String input = mEtId.getText().toString();
                String filtered = FilterUtils.filterIdCard(input.toString());
                Log.v("IdentityActivity", "onClick editable");
                if (!input.equals(filtered)) {
                    mEtId.setText(filtered);
                    mEtId.setSelection(filtered.length());
                }
                // Both tests are plain length counts. For example, 18 filtered ID characters with
                // an 11-character phone enable next, while a 17-character ID or a 10-character
                // phone disables it.
                if (filtered.length() == 18 && mEtPhone.getEditableText().length() == 11) {
                    mTvNext.setEnabled(true);
                } else {
                    mTvNext.setEnabled(false);
                }

            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onDetach();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here balances the register at the end of onCreate, so the bus keeps no
        // reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        switch (event.type) {
            case 3:
            case 4:
                finish();
                break;
            default:
                break;
        }
    }

    // 下一步
    @OnClick(R.id.tv_next)
    public void onClick() {
        // A tap that isFastClick reports as too soon is dropped.
        if (isFastClick()) return;
        // The values are read fresh from the fields and trimmed, rather than taken from the phone
        // set in onCreate, so edits made on this screen are the ones verified.
        String phone = mEtPhone.getEditableText().toString().trim();
        String id = mEtId.getEditableText().toString().trim();
        Log.v("IdentityActivity", "onClick phone=" + phone);
        presenter.verifyIdentity(phone, id);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void openCodePage(String phone, String id) {
        // The firstLogin flag read from the intent is forwarded along with the raw phone number
        // and ID.
        CodeActivity.start(this, phone, firstLogin, id);
    }


    @Override
    public int getStatusBarColor() {
        return R.color.main_bg;
    }

}
