/*
 * Drives the panel for editing an emergency contact, with mobile and name inputs, a trip-notice
 * check box and an action button. The constructor binds views through ButterKnife and then
 * attaches text watchers, and every edit re-runs updateNextButton, which enables the button only
 * at exactly 11 mobile characters. setVisible(true) refills the fields from the presenter's
 * selected contact, and addPhoneInfo fills them from a picked phone contact. Clicks pass the
 * fragment's fast-click guard and then toggle the check box, open a delete confirmation (only when
 * the presenter holds more than one contact), or ask the fragment for contact permission.
 */
package com.bravevel.driver.module.main.safecenter.liaison;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.dialog.TwoSelectDialog;
import com.bravevel.driver.module.vo.LiaisonVO;
import com.bravevel.driver.util.EmojiUtil;
import com.bravevel.driver.util.RegUtils;
import com.bravevel.view.dialog.ExSweetAlertDialog;

/**
 * @描述: 更新联系人
 */
public class LiaisonHolderModify {

    /**
     * Assigned by ButterKnife.bind in the constructor and set back to null by the binding's
     * unbind.
     */
    @BindView(R.id.et_mobile)
    EditText etMoblie;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.check_liaison_away)
    CheckedTextView checkedTextView;

    @BindView(R.id.tv_liaison_modify_next)
    TextView tvLiaisonNext;
    //配置对话框
    private TwoSelectDialog selectDialog;

    private final View rootView;
    private LiaisonPresenter presenter;
    private LiaisonFragment fragment;

    /**
     * Binding must run before initListeners, because the watchers are attached to the bound
     * EditText fields.
     */
    public LiaisonHolderModify(View rootView, LiaisonPresenter presenter, LiaisonFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        ButterKnife.bind(this, rootView);
        initViews();
        initListeners();
    }

    private void initViews() {

    }

    private void initListeners() {
        etMoblie.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moving the cursor to the end after every change means typing in the middle of
                // the number jumps the cursor to the end.
                etMoblie.setSelection(s.length());
                updateNextButton();
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //新输入字符的结束位置
                int length = start + count;
                //取出字符串
                String subStr = s.toString().substring(start, length);
                Log.v("", "onTextChanged person_Name subStr=" + subStr + ", Emoji=" + EmojiUtil.containsEmoji(subStr));
                //Emoji 会存储在编辑框里面，需要删除掉
                if (EmojiUtil.containsEmoji(subStr)) {
                    //取出字符串
                    String mStr = etName.getText().toString();
                    // Cuts out only the inserted range; for "abXc" with start 2 and length 3 this
                    // yields "abc", and the cursor is put back at start.
                    String newStr = mStr.substring(0, start) + mStr.substring(length, mStr.length());
                    //设置到输入框
                    etName.setText(newStr);
                    //重新设置光标
                    Selection.setSelection(etName.getEditableText(), start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same end-of-text cursor rule as the mobile field.
                etName.setSelection(s.length());
                updateNextButton();
            }
        });
    }

    /**
     * Each time the panel becomes visible the fields are overwritten from the selected contact, so
     * earlier unsaved input is lost.
     */
    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            fillFields();
        }
    }

    private void fillFields() {
        LiaisonVO vo = presenter.getSelectedContact();
        // A null selection leaves whatever the fields already contained.
        if (vo != null) {
            etMoblie.setText(vo.getContactMobile() == null ? "" : vo.getContactMobile());
            etName.setText(vo.getContactName() == null ? "" : vo.getContactName());
            // Only a tripNotice of 1 checks the box; any other value leaves it unchecked.
            checkedTextView.setChecked(vo.getTripNotice() == 1);
        }
    }

    @OnClick({R.id.check_liaison_away, R.id.tv_liaison_modify_next, R.id.ll_contract})
    public void onClick(View view) {
        // The fast-click guard applies to all three clickable views before any branch runs.
        if (fragment.isFastClick()) return;

        switch (view.getId()) {
            case R.id.check_liaison_away:
                checkedTextView.setChecked(!checkedTextView.isChecked());
                break;

            case R.id.tv_liaison_modify_next:
                // With one contact or none, only a toast is shown and the confirmation dialog
                // never opens.
                if (presenter.getContacts().size() <= 1) {
                    fragment.toast("不可删除，请至少保持选择一位紧急联系人");
                    return;
                }

                showDeleteDialog();

                break;
            case R.id.ll_contract://添加通讯录

                Log.v("LiaisonHolderAdd", "onClick ll_contract=");
                fragment.requestContactPermission();

                break;
        }
    }

    /**
     * setText fires the text watchers, which already re-evaluate the button; the final call
     * evaluates it once more with both fields set.
     */
    public void addPhoneInfo(String name, String mobil) {
        Log.v("LiaisonHolderAdd", "addPhoneInfo name=" + name + ", mobil=" + mobil);
        etMoblie.setText(mobil);
        etName.setText(name);
        updateNextButton();
    }

    private void clearFields() {
        etMoblie.setText("");
        etName.setText("");
        checkedTextView.setChecked(false);
    }

    public void showDeleteDialog() {
        // Each call builds a new dialog and overwrites the field, so releaseDialog reaches only
        // the most recent one.
        selectDialog = new TwoSelectDialog(fragment.getContext(),
                "",//title
                "确认删除紧急联系人？",//message
                "取消",//cancelText
                "确定");//submitText
        selectDialog.setCancelClickListener((sweetAlertDialog) -> {
            dismissDialog(sweetAlertDialog);
        }).setConfirmClickListener((sweetAlertDialog) -> {
            onDeleteConfirmed(sweetAlertDialog);
        });
        selectDialog.show();
    }

    static void dismissDialog(ExSweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }

    private void onDeleteConfirmed(ExSweetAlertDialog sweetAlertDialog) {
        // Confirming tells the presenter to cancel the edit and then closes the dialog.
        presenter.cancelEdit();
        sweetAlertDialog.dismiss();
    }

    /**
     * Nothing happens if no dialog was ever shown.
     */
    public void releaseDialog() {
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
    }

    /**
     * 更新下一步按钮
     */
    private void updateNextButton() {
        Log.v("LiaisonHolderAdd", "enableNext =");
        // The button depends only on the mobile length; 10 or 12 characters disable it, and the
        // name is not considered.
        if (!TextUtils.isEmpty(etMoblie.getText()) && etMoblie.getText().length() == 11) {
            tvLiaisonNext.setEnabled(true);
        } else {
            tvLiaisonNext.setEnabled(false);
        }
    }

    public void submit() {

        // The same 11-character test as updateNextButton; passing it leads to the trim and
        // RegUtils format checks before the presenter is called.
        if (!TextUtils.isEmpty(etMoblie.getText()) && etMoblie.getText().length() == 11) {
            String mobile = etMoblie.getText().toString().trim();
            if (TextUtils.isEmpty(mobile)) {
                fragment.toast(R.string.phone_number_empty);
                return;
            }

            if (!RegUtils.isPhoneNumber(mobile)) {
                fragment.toast(R.string.phone_number_error);
                return;
            }
            // The presenter gets the untrimmed mobile text but the trimmed name, with tripNotice
            // encoded as 1 or 0 to match what fillFields reads.
            presenter.deleteContact(new LiaisonVO(etMoblie.getText().toString(), etName.getText().toString().trim(),
                    checkedTextView.isChecked() ? 1 : 0));

        } else {
            // A failed length test gives one message when the field is empty and another when it
            // is filled but not 11 characters.
            if (TextUtils.isEmpty(etMoblie.getText())) {
                fragment.toast("手机号码不能为空");
            } else {
                fragment.toast("请输入正确的手机号码");
            }
        }
    }

    /**
     * Switches the presenter to the contact list view.
     */
    public void showListView(boolean visible) {
        presenter.setViewType(LiaisonViewType.LIAISON_LIST);
    }
}
