/*
 * Drives the add-contact panel made of a phone field, a name field, a checkbox and a next button.
 * The button is enabled only for an 11-character phone, and emoji are stripped from the name as it
 * is typed. On next, the phone is validated and a LiaisonVO is handed to the presenter.
 * LiaisonFragment calls fillContact with picker results and reset after the presenter reports
 * progress. reset(true) clears the form and switches the presenter to the list.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.module.vo.LiaisonVO;
import com.bravevel.driver.util.EmojiUtil;
import com.bravevel.driver.util.RegUtils;
import com.bravevel.utils.SpannableWrap;

public class LiaisonHolderAdd {

    @BindView(R.id.et_mobile)
    EditText etMobile;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.check_liaison_away)
    CheckedTextView checkLiaisonaway;

    @BindView(R.id.tv_liaison_add_next)
    TextView tvLiaisonNext;

    @BindView(R.id.ll_add_first)
    LinearLayout llAddFirst;

    @BindView(R.id.tv_list_top_110)
    TextView tvTop110;

    private final View rootView;

    private LiaisonPresenter presenter;
    private LiaisonFragment fragment;

    public LiaisonHolderAdd(View rootView, LiaisonPresenter presenter, LiaisonFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        // Binding must come before initTipText and initListeners, because both use the bound
        // views.
        ButterKnife.bind(this, this.rootView);
        initTipText();
        initListeners();
    }

    private void initTipText() {
        // The tip text is built in three pieces so that only the middle "110" segment is coloured
        // app_red. LiaisonHolderList builds the same text.
        SpannableWrap.setText("设置后仅在使用").append("110")
                .textColor(fragment.getResources().getColor(R.color.app_red))
                .append("报警的紧急情况下，会主动短信通知紧急联系人").into(tvTop110);
    }

    private void initListeners() {
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 2 && etMobile.getText().length() == 11) {
                }
                // The next button is re-evaluated on every edit of the phone.
                updateNextButton();
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // start and count give the inserted range, e.g. pasting two characters at position
                // 3 gives start 3, count 2 and end 5.
                int end = start + count;
                String subStr = s.toString().substring(start, end);
                Log.v("", "onTextChanged person_Name subStr=" + subStr + ", Emoji=" + EmojiUtil.containsEmoji(subStr));
                // Strip the freshly typed emoji and keep the cursor where it was
                if (EmojiUtil.containsEmoji(subStr)) {
                    String all = etName.getText().toString();
                    // Only the inserted range is cut out. setText fires this watcher again over
                    // the whole new text. When a whole name arrives at once, as from fillContact,
                    // start is 0 and end is the full length, so a name with any emoji is cleared
                    // completely.
                    all = all.substring(0, start) + all.substring(end, all.length());
                    etName.setText(all);
                    Selection.setSelection(etName.getEditableText(), start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        });

        // CheckedTextView does not toggle itself on click, so the listener flips the state.
        checkLiaisonaway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean bIsCheck = checkLiaisonaway.isChecked();
                checkLiaisonaway.setChecked(!bIsCheck);
            }
        });
    }

    /**
     * llAddFirst is shown only while the presenter holds no contacts, and this is re-evaluated
     * every time the panel is shown or hidden.
     */
    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (presenter.getContacts().size() <= 0) {
            llAddFirst.setVisibility(View.VISIBLE);
        } else {
            llAddFirst.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_liaison_add_next, R.id.ll_contract})
    public void onClick(View view) {
        // The fragment's isFastClick drops rapid repeats, in addition to the debouncing listener
        // installed by the binding.
        if (fragment.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.ll_contract:
                Log.v("LiaisonHolderAdd","onClick ll_contract=");
                fragment.requestContactPermission();
                break;
            case R.id.tv_liaison_add_next:
                String phone = etMobile.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    fragment.toast(R.string.phone_number_empty);
                    return;
                }

                // RegUtils decides which phone formats are accepted. The 11-character rule in
                // updateNextButton only gates whether the button is enabled.
                if (!RegUtils.isPhoneNumber(phone)) {
                    fragment.toast(R.string.phone_number_error);
                    return;
                }
                // The name is trimmed, and the checkbox becomes 1 when checked and 0 otherwise.
                presenter.addContact(new LiaisonVO(etMobile.getText().toString(),
                        etName.getText().toString().trim(), checkLiaisonaway.isChecked() ? 1 : 0));
                break;

        }
    }

    public void fillContact(String name, String phone) {
        // A null argument becomes an empty string.
        etMobile.setText(phone == null ? "" : phone);
        etName.setText(name == null ? "" : name);
        updateNextButton();
    }

    private void updateNextButton() {
        Log.v("LiaisonHolderAdd", "enableNext =");
        // The length counts every character, including spaces. For example, 10 or 12 characters
        // disable the button, and exactly 11 enable it.
        if (TextUtils.isEmpty(etMobile.getText()) || etMobile.getText().length() != 11) {
            tvLiaisonNext.setEnabled(false);
        } else {
            tvLiaisonNext.setEnabled(true);
        }
    }

    /**
     * Only true acts: the fields are emptied, the checkbox is unticked and the presenter switches
     * to the list.
     */
    public void reset(boolean added) {
        if (added) {
            etMobile.setText("");
            etName.setText("");
            checkLiaisonaway.setChecked(false);
            presenter.setViewType(LiaisonViewType.LIAISON_LIST);
        }
    }
}
