/*
 * Drives the withdrawal panel where the driver binds a payout account. ButterKnife fills the
 * annotated view fields first. The panel then builds three payout options into the shared
 * cashTypes list, which a RecyclerView shows, and attaches text watchers to the account number and
 * name fields. Every input change or option tap re-runs updateNextButton. It enables the submit
 * button only when Alipay is the selected option, the number has at least 4 characters and the
 * name has at least 2. Pressing the enabled button passes the name and number to the presenter's
 * submitCash.
 */
package com.bravevel.driver.module.mainpool.walletpool.cash;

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
import com.bravevel.driver.module.main.mine.invite.cash.CashTypeAdapter;
import com.bravevel.driver.widget.ClearEditText;
import com.bravevel.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现-绑定支付账号
 */
public class HolderBind {
    @BindView(R.id.tv_cash_drawreward)
    TextView tvDrawreward;

    @BindView(R.id.recyclerview_cash_type)
    RecyclerView recyclerCashType;

    @BindView(R.id.ll_cash_type_ali)
    LinearLayout llCashAli;

    @BindView(R.id.tv_cash_type_enable)
    TextView tvCashEnable;

    /**
     * Account number input. updateNextButton needs at least 4 characters here before the button
     * can be enabled.
     */
    @BindView(R.id.et_cash_number)
    ClearEditText etNumber;

    @BindView(R.id.et_cash_name)
    ClearEditText etName;    //真实姓名

    @BindView(R.id.tv_cash_btn)
    TextView tvNextBtn;

    /**
     * The whole panel. setVisible shows or hides it as one unit.
     */
    private View rootView;
    private DrawdPresenter presenter;
    private DrawdFragment fragment;

    //支付宝
    public static final int TYPE_ALI = 0;
    //微信
    public static final int TYPE_WECHAT = 1;
    //银行卡
    public static final int TYPE_BANK = 2;
    private CashTypeAdapter cashTypeAdapter;
    /**
     * Holds the Alipay, WeChat and bank options in that order. selectCashType flips their selected
     * flags, and updateNextButton scans them, so this list is the only record of the current
     * choice.
     */
    List<CashTypeEntity> cashTypes = new ArrayList<>();

    public HolderBind(View rootView, DrawdPresenter presenter, DrawdFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;

        // Binding has to come before initUi and addTextWatchers, because both of them dereference
        // the bound view fields.
        ButterKnife.bind(this, this.rootView);
        initUi();
        addTextWatchers();
    }

    private void initUi() {
        initCashTypes();
        // Both inputs are empty at this point, so the button starts disabled.
        updateNextButton();
    }

    private void initCashTypes() {
        CashTypeEntity cashTypeAli = new CashTypeEntity();
        cashTypeAli.setType(TYPE_ALI);
        cashTypeAli.setName("支付宝");
        cashTypeAli.setIconResId(R.drawable.cash_pay_icon_ali);
        // Alipay starts selected, which matches the Alipay logo block being made visible below and
        // the notice being hidden.
        cashTypeAli.setSelected(true);

        CashTypeEntity cashTypeWx = new CashTypeEntity();
        cashTypeWx.setType(TYPE_WECHAT);
        cashTypeWx.setName("微信");
        cashTypeWx.setIconResId(R.drawable.cash_pay_icon_wx);
        cashTypeWx.setSelected(false);

        CashTypeEntity cashTypeBank = new CashTypeEntity();
        cashTypeBank.setType(TYPE_BANK);
        cashTypeBank.setName("银联");
        cashTypeBank.setIconResId(R.drawable.cash_pay_icon_bank);
        cashTypeBank.setSelected(false);

        cashTypes.add(cashTypeAli);
        cashTypes.add(cashTypeWx);
        cashTypes.add(cashTypeBank);

        //“支付宝”logo
        llCashAli.setVisibility(View.VISIBLE);
        tvCashEnable.setVisibility(View.GONE);

        // The adapter and layout manager take the fragment's context, so the fragment must be
        // attached when this holder is built.
        cashTypeAdapter = new CashTypeAdapter(fragment.getContext(), cashTypes, HolderBind::handleCashType);
        recyclerCashType.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        recyclerCashType.setAdapter(cashTypeAdapter);
        // The listener hands over an untyped model that is cast to CashTypeEntity, so the
        // adapter's items must be CashTypeEntity instances.
        cashTypeAdapter.setOnItemClickListener((pos, view, model) -> {
            onCashTypeItemClick(pos, view, (CashTypeEntity) model);
        });
    }

    static void handleCashType(CashTypeEntity cashTypeEntity) {

    }

    /**
     * The selection is updated before the button check because updateNextButton reads the selected
     * flags. For example, tapping WeChat with valid inputs unselects Alipay, disables the button,
     * hides the logo block and shows the WeChat notice text.
     */
    final void onCashTypeItemClick(int pos, View view, CashTypeEntity cashTypeEntity) {
        selectCashType(cashTypeEntity);
        updateNextButton();
        if (cashTypeEntity.getType() == TYPE_ALI) {//为“支付宝” ，显示 支付宝logo
            llCashAli.setVisibility(View.VISIBLE);
            tvCashEnable.setVisibility(View.GONE);
        } else {//显示微信或银行卡  '提现即将开放'
            llCashAli.setVisibility(View.GONE);
            tvCashEnable.setVisibility(View.VISIBLE);
            if (cashTypeEntity.getType() == TYPE_WECHAT) {
                tvCashEnable.setText("微信提现将在近期开放");
            } else {
                tvCashEnable.setText("银联提现将在近期开放");
            }
        }
    }

    /**
     * Both watchers act only in afterTextChanged, so the check runs once per edit, on the final
     * text.
     */
    private void addTextWatchers() {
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
     * The button state is re-checked each time the panel is shown, so it reflects whatever the
     * fields hold at that moment.
     */
    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            updateNextButton();
        }
    }

    /**
     * Each check starts by disabling the button, and every failed rule returns early, so the
     * button is enabled only when all rules pass. For example, number "1234", a two-character name
     * and Alipay selected enables it, while number "123" leaves it disabled. Length counts
     * characters, so a two-character Chinese name passes.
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
        // Any selected option other than Alipay blocks enabling, even when both inputs are valid.
        for (int i = 0; i < cashTypes.size(); i++) {
            if (cashTypes.get(i).isSelected() && cashTypes.get(i).getType() != TYPE_ALI) {
                return;
            }
        }
        tvNextBtn.setEnabled(true);
    }

    /**
     * Entries are matched by type, not by object identity, so exactly one entry with the clicked
     * type ends up selected. The list is then redrawn.
     */
    private void selectCashType(CashTypeEntity entity) {
        for (int i = 0; i < cashTypes.size(); i++) {
            if (cashTypes.get(i).getType() == entity.getType()) {
                cashTypes.get(i).setSelected(true);
            } else {
                cashTypes.get(i).setSelected(false);
            }
        }
        cashTypeAdapter.notifyDataSetChanged();
    }

    /**
     * isFastClick drops rapid repeat taps, on top of the debouncing in the click wiring.
     */
    @OnClick({R.id.tv_cash_btn})
    public void onClick(View view) {
        if (fragment.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cash_btn:
                Log.v("HolderBindCard", "onClick tv_cash_btn");
                // The name is passed first and the account number second.
                presenter.submitCash(etName.getText().toString(), etNumber.getText().toString());
                break;
        }
    }

    public void setDrawReward(double reward) {
        tvDrawreward.setText(NumberUtil.formatDecimal(reward, true));
    }

}
