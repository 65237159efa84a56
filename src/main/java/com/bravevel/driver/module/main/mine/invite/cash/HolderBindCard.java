/*
 * Drives the payout-account binding step of the cash screen. It builds three payout types, shows
 * them in a RecyclerView, and enables the next button only when the account number and name are
 * long enough and the TYPE_ALI entry is selected. The constructor binds views first, then builds
 * the list and adapter, then attaches text watchers, so every listener and every updateNextButton
 * call finds its views in place. Item clicks go through onCashTypeItemClick, which flips the
 * selection flags in the shared cashTypes list and recomputes the button. A click on the enabled
 * button hands the name and number to CashPresenter.bindBankCard.
 */
package com.bravevel.driver.module.main.mine.invite.cash;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.CashTypeEntity;
import com.bravevel.driver.widget.ClearEditText;
import com.bravevel.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class HolderBindCard {

    /**
     * Type codes stored on each CashTypeEntity; updateNextButton compares against TYPE_ALI, while
     * onCashTypeItemClick tests the literals 0 and 1, which match TYPE_ALI and TYPE_WECHAT.
     */
    public static final int TYPE_ALI = 0;
    public static final int TYPE_WECHAT = 1;
    public static final int TYPE_BANK = 2;

    private CashPresenter presenter;
    private CashFragment fragment;
    private View rootView;

    @BindView(R.id.tv_cash_drawreward)
    TextView tvDrawreward;

    @BindView(R.id.recyclerview_cash_type)
    RecyclerView recyclerCashType;

    @BindView(R.id.ll_cash_type_ali)
    LinearLayout llCashAli;

    @BindView(R.id.tv_cash_type_enable)
    TextView tvCashEnable;

    @BindView(R.id.et_cash_number)
    ClearEditText etNumber;

    @BindView(R.id.et_cash_name)
    ClearEditText etName;

    @BindView(R.id.tv_cash_btn)
    TextView tvNextBtn;

    /**
     * Shared by the adapter, selectCashType and updateNextButton; the selection flags on these
     * entries are the only record of the chosen type, and exactly one is set after setupCashTypes
     * or selectCashType.
     */
    List<CashTypeEntity> cashTypes = new ArrayList<>();
    private CashTypeAdapter adapter;


    public HolderBindCard(View rootView, CashPresenter presenter, CashFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;

        // Binding must come before setupViews and bindTextWatchers, which dereference the bound
        // fields and would throw NullPointerException otherwise.
        ButterKnife.bind(this, rootView);

        setupViews();
        bindTextWatchers();
    }


    private void setupViews() {

        setupCashTypes();

        // Sets the initial enabled state from whatever the fields and selection hold at
        // construction.
        updateNextButton();

    }


    /**
     * Builds the entries in display order with TYPE_ALI first and preselected, then shows the
     * matching panel so the first view agrees with the selection.
     */
    private void setupCashTypes() {
        CashTypeEntity cashAli = new CashTypeEntity();
        cashAli.setType(TYPE_ALI);
        cashAli.setName("支付宝");
        cashAli.setIconResId(R.drawable.cash_pay_icon_ali);
        cashAli.setSelected(true);

        CashTypeEntity cashWx = new CashTypeEntity();
        cashWx.setType(TYPE_WECHAT);
        cashWx.setName("微信");
        cashWx.setIconResId(R.drawable.cash_pay_icon_wx);
        cashWx.setSelected(false);

        CashTypeEntity cashBank = new CashTypeEntity();
        cashBank.setType(TYPE_BANK);
        cashBank.setName("银联");
        cashBank.setIconResId(R.drawable.cash_pay_icon_bank);
        cashBank.setSelected(false);

        cashTypes.add(cashAli);
        cashTypes.add(cashWx);
        cashTypes.add(cashBank);


        // Matches the preselected TYPE_ALI entry: account panel visible, notice hidden.
        llCashAli.setVisibility(View.VISIBLE);
        tvCashEnable.setVisibility(View.GONE);


        // 初始化adapter
        adapter = new CashTypeAdapter(fragment.getContext(), cashTypes, HolderBindCard::onCashTypeClicked);
        // 设置adapter
        recyclerCashType.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        recyclerCashType.setAdapter(adapter);
        // The item is cast to CashTypeEntity, so the adapter must hand back entries from
        // cashTypes.
        adapter.setOnItemClickListener((position, view, item) -> onCashTypeItemClick(position, view, (CashTypeEntity) item));
    }


    static void onCashTypeClicked(CashTypeEntity cashTypeEntity) {

    }


    /**
     * 不支持微信
     */
    final void onCashTypeItemClick(int position, View view, CashTypeEntity cashTypeEntity) {

        // Selection is updated before the button check because updateNextButton reads the flags;
        // picking a non-TYPE_ALI type leaves the button disabled even with valid text.
        selectCashType(cashTypeEntity);
        updateNextButton();

        // Type 0 shows the account panel; any other type hides it and shows a notice, with type 1
        // getting its own text and every other type the bank text.
        if (cashTypeEntity.getType() == 0) {
            llCashAli.setVisibility(View.VISIBLE);
            tvCashEnable.setVisibility(View.GONE);
        } else {
            llCashAli.setVisibility(View.GONE);
            tvCashEnable.setVisibility(View.VISIBLE);
            if(cashTypeEntity.getType() == 1) {
                tvCashEnable.setText("微信提现将在近期开放");
            } else {
                tvCashEnable.setText("银联提现将在近期开放");
            }
        }
    }

    /**
     * Both fields recompute the button after every edit, so it tracks input as it changes; the
     * before and on hooks are left empty.
     */
    private void bindTextWatchers() {
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        });


        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        });

    }


    /**
     * Each time the panel is shown the button is refreshed; hiding leaves its state as it was.
     */
    void setRootVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            updateNextButton();
        }
    }

    /**
     * Starts disabled and returns on the first failed rule, so the button ends enabled only when
     * every check passes. For example, number "123" stops at the length check, while "1234" with
     * name "ab" and TYPE_ALI selected enables it.
     */
    private void updateNextButton() {
        tvNextBtn.setEnabled(false);

        if (TextUtils.isEmpty(etNumber.getText().toString())) {
            return;
        }
        if (etNumber.getText().toString().length() < 4) {
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString())) {
            return;
        }
        if (etName.getText().toString().length() < 2) {
            return;
        }


        // 只有选中支付宝时才可继续
        for (int i = 0; i < cashTypes.size(); i++) {
            // Any selected entry that is not TYPE_ALI stops here, e.g. after choosing TYPE_BANK.
            if (cashTypes.get(i).isSelected() && cashTypes.get(i).getType() != TYPE_ALI) {
                return;
            }
        }

        tvNextBtn.setEnabled(true);


    }


    /**
     * Matches by type code rather than by reference, then notifies the adapter so every row
     * redraws its selected state.
     */
    private void selectCashType(CashTypeEntity cashTypeEntity) {
        for (int i = 0; i < cashTypes.size(); i++) {
            if (cashTypes.get(i).getType() == cashTypeEntity.getType()) {
                cashTypes.get(i).setSelected(true);
            } else {
                cashTypes.get(i).setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_cash_btn})
    public void onClick(View view) {
        // The fragment's isFastClick guard drops rapid repeat taps on top of the debounce in the
        // click binding.
        if (fragment.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_cash_btn:
                Log.v("HolderBindCard", "onClick tv_cash_btn");
                // Name is passed first and number second.
                presenter.bindBankCard(etName.getText().toString(), etNumber.getText().toString());
                break;
        }
    }


    /**
     * Shown without a currency sign, unlike HolderFinish.setAmount.
     */
    public void setDrawReward(double drawReward) {
        tvDrawreward.setText(NumberUtil.formatDecimal(drawReward, true));
    }

}
