/*
 * Screen where the driver enters a name and an ID number before moving on to bank card entry.
 * onCreate binds the views, injects the presenter through DaggerIdCardPoolComponent with this
 * activity as the view, and attaches text watchers. The watchers enable Next once the name has two
 * or more characters and the ID has eighteen. The presenter is started on every onResume and
 * detached on every onStop. Next sends both field texts to checkDriverIdCard, and
 * setTranslucentFlag and showDriverMsg are the contract's callbacks into this screen.
 */
package com.bravevel.driver.module.account.idcardpool;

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
import com.bravevel.driver.module.mainpool.walletpool.bankcardpool.BankCardPoolActivity;
import com.bravevel.driver.util.AllCapTransformationMethod;
import com.bravevel.driver.util.FilterUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class IdCardPoolActivity extends BaseActivity implements IdCardPoolContract.View {

    @Inject
    IdCardPoolPresenter presenter;
    @BindView(R.id.et_login_phone)
    EditText etName;
    @BindView(R.id.et_login_verify)
    EditText etCard;
    @BindView(R.id.tv_btn_next)
    TextView mTvNext;

    public static void start(Context context) {
        context.startActivity(new Intent(context, IdCardPoolActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard_pool);
        // Views must be bound before initListeners dereferences etName, etCard and mTvNext, and
        // the presenter must be injected before onResume calls it.
        ButterKnife.bind(this);
        DaggerIdCardPoolComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new IdCardPoolModule(this))
                .build()
                .inject(this);
        initData();
        initListeners();
    }

    private void initData() {
    }

    private void initListeners() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With a name of two or more characters, Next is enabled only if the ID field
                // holds exactly 18 characters; a name shorter than two always disables it. For
                // example, a two-character name with an 18-character ID enables Next, and deleting
                // one name character disables it.
                if (s.length() >= 2) {
                    if (etCard.getEditableText().length() == 18) {
                        mTvNext.setEnabled(true);
                    }
                } else {
                    mTvNext.setEnabled(false);
                }
                // Once the name reaches 16 or more characters, focus moves to the ID field.
                if (s.length() >= 16) {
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
                // Text is written back only when filtering changed it, which limits re-entry
                // because setText runs this watcher again; the cursor is then placed at the end of
                // the filtered text.
                String origin = etCard.getText().toString();
                String filtered = FilterUtils.filterIdCard(origin);

                if (!origin.equals(filtered)) {
                    etCard.setText(filtered);
                    etCard.setSelection(filtered.length());
                }

                // Unlike the name watcher, this one accepts 18 or more ID characters, and it
                // disables Next whenever either condition fails.
                if (filtered.length() >= 18 && etName.getEditableText().length() >= 2) {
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
        Log.v("IdCardPoolActivity", "onResume ");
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

    @OnClick({R.id.tv_btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_next:
                // Next asks the presenter to check name and ID; only a passed check opens the bank card screen.
                presenter.checkDriverIdCard(etName.getText().toString(), etCard.getText().toString());
                break;
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setTranslucentFlag(boolean isTranslucent) {
        // Only true opens the bank card screen, and false does nothing.
        if (isTranslucent) {
            BankCardPoolActivity.start(this);
        }
    }

    @Override
    public void showDriverMsg(String driverName, String idCard) {
        Log.v("IdCardPresenter", "findDriverMsg driverName=" + driverName + ", idCard=" + idCard);
        // Setting etCard's text runs its watcher, so a loaded ID is filtered and the Next button
        // state is recomputed.
        etName.setText(driverName);
        etCard.setText(idCard);
    }
}
