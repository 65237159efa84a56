/*
 * Collects the driver's name and ID card number for the join flow and controls the next button
 * from them. Two text watchers check both fields on every edit, filter the card text, and copy
 * both values into the JoinMsgEntity that setVisible or refreshEntity fetches from JoinPresenter.
 * Those calls must come before any edit, because the watchers write into that entity. The next
 * button hands the raw field text to the presenter, and goToFaceStep moves the flow on once the
 * presenter reports a true result.
 */
package com.bravevel.driver.module.login.join;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.JoinMsgEntity;
import com.bravevel.driver.util.AllCapTransformationMethod;
import com.bravevel.driver.util.FilterUtils;
import com.bravevel.driver.widget.ClearEditText;

public class JoinIdentityHolder {
    @BindView(R.id.et_login_phone)
    ClearEditText etName;
    @BindView(R.id.et_login_verify)
    ClearEditText etCard;
    @BindView(R.id.tv_btn_next)
    TextView mTvNext;

    /**
     * Shared with the presenter: set from presenter.getJoinMsg() in setVisible and refreshEntity,
     * and null until one of them runs.
     */
    private JoinMsgEntity joinMsgEntity;
    private JoinPresenter presenter;
    private JoinFragment fragment;
    private View rootView;

    public JoinIdentityHolder(View rootView, JoinFragment fragment, JoinPresenter presenter) {
        ButterKnife.bind(this, rootView);
        this.rootView = rootView;
        this.fragment = fragment;
        this.presenter = presenter;
        initView();
        setupListeners();
    }

    private void initView() {
    }

    private void setupListeners() {

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.v("", "JoinFragment 姓名 onTextChanged s=" + (s == null ? "none" : s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A name counts as filled at two characters; e.g. typing a second character while
                // the card field already holds 18 characters enables next, and both values are
                // copied into the entity.
                if (s.length() >= 2) {
                    // ID card numbers have 18 characters
                    if (etCard.getEditableText().length() == 18) {
                        mTvNext.setEnabled(true);
                    }
                    joinMsgEntity.setName(etName.getText().toString());
                    joinMsgEntity.setIdcardNum(etCard.getText().toString());
                } else {
                    // Below two characters the button is disabled whatever the card field holds.
                    mTvNext.setEnabled(false);
                }

                // Once the name reaches 16 characters, focus moves on to the card field.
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
                String originStr = etCard.getText().toString();
                String filterStr = FilterUtils.filterIdCard(originStr);
                // If filtering changed the text, setText fires this watcher again with the
                // filtered string, which then equals its own filtered form, so it stops after one
                // extra pass; setSelection keeps the cursor at the end.
                if (!originStr.equals(filterStr)) {
                    etCard.setText(filterStr);
                    etCard.setSelection(filterStr.length());
                }

                // Both conditions are needed here: an 18-character filtered card and a name of at
                // least two characters, and only then are the values stored in the entity.
                if (filterStr.length() >= 18 && etName.getEditableText().length() >= 2) {
                    mTvNext.setEnabled(true);
                    joinMsgEntity.setName(etName.getText().toString());
                    joinMsgEntity.setIdcardNum(etCard.getText().toString());
                } else {
                    mTvNext.setEnabled(false);
                }
            }
        });
    }

    /**
     * setVisibility identity
     */
    public void setVisible(boolean b) {
        rootView.setVisibility(b ? View.VISIBLE : View.GONE);
        Log.v("", "setVisibility getRandomImg identity  joinMsgEntity= " + joinMsgEntity);
        // Re-reading the entity on every visibility change picks up values that other steps wrote
        // through the presenter.
        joinMsgEntity = presenter.getJoinMsg();
        if (b) {
            joinMsgEntity = presenter.getJoinMsg();
            String name = joinMsgEntity.getName();
            String idCarNum = joinMsgEntity.getIdcardNum();
            Log.v("", "setVisibility getRandomImg identity name=" + name + ", idCarNum=" + idCarNum + ", joinMsgEntity= " + joinMsgEntity);
            // setText on both fields runs the watchers, so the next button is re-evaluated for the
            // restored values.
            etName.setText(name);
            etCard.setText(idCarNum);
            joinMsgEntity.setName(name);
            joinMsgEntity.setIdcardNum(idCarNum);
        } else {
            // Hiding clears both fields and restores their prompt hints; the clears also run the
            // watchers, which disable next without touching the entity.
            etName.setText("");
            etName.setHint("请填写您的真实姓名");
            etCard.setText("");
            etCard.setHint("请填写您的身份证号");
        }
    }

    /**
     * refresh JoinMsgEntity
     */
    public void refreshEntity(boolean s) {
        // The flag is only logged; the call just re-reads the entity from the presenter.
        Log.v("", "getRandomImg resultIdcardNum s=" + s);
        joinMsgEntity = presenter.getJoinMsg();
    }

    @OnClick({R.id.tv_btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_next:
                Log.v("'", "JoinFragment identity onClick name=" + etName.getText().toString() + ", idcar=" + etCard.getText().toString() + ", entity=" + joinMsgEntity);
                // Sends the current field text, not the entity's copy, to the presenter.
                presenter.submitCredentials(etName.getText().toString(), etCard.getText().toString());
                break;
        }

    }

    public void goToFaceStep(boolean e) {
        // Moves to the face step only on a true result; false leaves the current view as it is.
        if (e) {
            presenter.setViewType(JoinViewType.JOIN_FACE);
        }

    }
}
