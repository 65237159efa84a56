/*
 * Collects a name and a document number and enables the next button only while both inputs pass
 * length checks. The button then hands both inputs to the injected presenter for verification.
 * onCreate binds the views, builds an IdCardComponent with this activity as the view, and attaches
 * the text watchers. The presenter is started in onResume and detached in onStop. Through the view
 * interface the presenter can fill both fields, or open BankCardActivity by calling
 * setTranslucentFlag(true).
 */
package com.bravevel.driver.module.account.idcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.module.main.mine.wallet.bankcard.BankCardActivity;
import com.bravevel.driver.util.AllCapTransformationMethod;
import com.bravevel.driver.util.FilterUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class IdCardActivity extends BaseActivity implements IdCardContract.View {

    @Inject
    IdCardPresenter presenter;

    @BindView(R.id.et_login_phone)
    EditText etName;

    @BindView(R.id.et_login_verify)
    EditText etCard;

    @BindView(R.id.tv_btn_next)
    TextView mTvNext;

    public static void start(Context context) {
        Intent i = new Intent(context, IdCardActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard);
        ButterKnife.bind(this);
        // The activity passes itself to IdCardModule as the view, so the presenter built here
        // holds a reference to it.
        DaggerIdCardComponent.builder().setAppComponent(Application.getAppComponent()).setIdCardModule(new IdCardModule(this)).build().inject(this);
        setupViews();
        initInputWatchers();
    }

    private void setupViews() {

    }

    private void initInputWatchers() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //兼容处理姓名为2个字的
                if (s.length() >= 2) {

                    // When the name has two or more characters, the button turns on only if the
                    // number is exactly 18 characters; otherwise its state is left unchanged.
                    if (etCard.getEditableText().length() == 18) {
                        mTvNext.setEnabled(true);

                    }
                } else {
                    mTvNext.setEnabled(false);
                }

                // Once the name reaches 16 characters, focus moves to the number field.
                if(s.length()>=16){
                    etCard.requestFocus();
                }
            }
        });

        etCard.setTransformationMethod(new AllCapTransformationMethod());
        etCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String originalText = etCard.getText().toString();
                // If filtering changed the text, writing it back fires this watcher again. The
                // cursor is then moved to the end, because otherwise setText would reset it.
                String trimmedText = FilterUtils.filterIdCard(originalText);
                if (!originalText.equals(trimmedText)) {
                    etCard.setText(trimmedText);
                    etCard.setSelection(trimmedText.length());
                }
                // Needs at least 18 filtered characters and a name of at least two; for example,
                // name "AB" with 18 characters enables next, and deleting one number character
                // disables it.
                if (trimmedText.length() >= 18 && etName.getEditableText().length() >= 2) {
                    mTvNext.setEnabled(true);
                } else {
                    mTvNext.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The start in onResume and the detach in onStop bracket the time the presenter treats the
        // view as attached.
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onDetach();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.tv_btn_next)
    public void onClick(View view) {
        // Only the next button is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_btn_next:
                Log.v("IdCardActivity","  onClick tv_btn_next");
                // Reads the current text of both fields at the moment of the tap.
                presenter.verifyIdCardWithName(etName.getText().toString(), etCard.getText().toString());
                break;

        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setTranslucentFlag(boolean enable) {
        // Passing false does nothing; passing true opens the bank card screen on top of this one.
        if (enable) {
            BankCardActivity.start(this);
        }
    }

    @Override
    public void showIdCardInfo(String name, String card) {
        // Setting either field fires its watcher, so filtering and the button state are recomputed
        // from the new values.
        etName.setText(name);
        etCard.setText(card);
    }


}
