/*
 * Drives the cash-withdrawal panel of the wallet pool screen. ButterKnife binds the panel's views
 * in the constructor, and the listeners are then attached to the amount field. Each edit to that
 * field re-checks whether the withdraw button is enabled. showWalletInfo stores the withdrawable
 * balance, which the "all" shortcut copies into the field. Clicks pass a fast-click check on the
 * owning fragment and are then routed either to the presenter's withdraw call, parsed from the
 * field, or to its cash-rule request.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashpool;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.WalletPoolEntity;
import com.bravevel.driver.module.vo.MineVO;
import com.bravevel.driver.widget.ClearEditText;
import com.bravevel.utils.GlideCircleTransform;
import com.bravevel.utils.NumberUtil;

public class HolderPoolCash {
    private CashPoolPresenter presenter;

    private View view;
    private CashPoolFragment fragment;

    @BindView(R.id.iv_driver_avatar)
    ImageView iv_driver_avatar;
    @BindView(R.id.tv_driver_name)
    TextView tv_driver_name;
    @BindView(R.id.tv_driver_pament)
    TextView tv_driver_pament;
    @BindView(R.id.tv_cancash_money)
    TextView tvCanCashMoney;
    @BindView(R.id.tv_cancash_all)
    TextView tvCashAll;

    @BindView(R.id.et_cash_money)
    ClearEditText etMoney;

    @BindView(R.id.tv_cash_btn)
    TextView tvBtnNext;

    /**
     * Withdrawable balance, set only by showWalletInfo; until then it stays 0.0, so tapping "all"
     * fills in whatever NumberUtil formats for zero.
     */
    private double cashAmount;

    public HolderPoolCash(View view, CashPoolPresenter presenter, CashPoolFragment fragment) {
        this.view = view;
        this.presenter = presenter;
        this.fragment = fragment;
        // Binding must come before initListeners, because etMoney and the other bound fields are
        // null until ButterKnife assigns them.
        ButterKnife.bind(this, view);
        initView();
        initListeners();
    }

    private void initView() {

    }

    private void initListeners() {
        etMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Re-evaluates the clear icon whenever focus changes, since ClearEditText decides
                // its icon from focus as well as text.
                etMoney.refreshClearIcon();
            }
        });

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including setText from the "all" shortcut, so the button
                // state always follows the current text.
                updateButtonState();
                etMoney.refreshClearIcon();
            }
        });
    }

    void setVisible(boolean visible) {
        // When shown, the button state is recomputed so it matches whatever text the field holds
        // at that moment.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (visible) {
            updateButtonState();
        }
    }

    public void showDriverInfo(MineVO vo) {
        // Loads the avatar through Glide as a circle, showing a bundled drawable if loading fails.
        Glide.with(fragment.getActivity()).load(vo.driverAvatar).error(R.drawable.icon_shijitouxiang)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(fragment.getContext())}).into(iv_driver_avatar);
        tv_driver_name.setText(vo.getName());
        tv_driver_pament.setText(vo.getBrandAndColor());
        Log.v("'", "showDriverInfo getDriverInfo name=" + JSON.toJSONString(vo));
    }
    @OnClick({R.id.tv_cash_btn, R.id.iv_modity_pameny, R.id.tv_cancash_all})
    public void onClick(View btn) {
        // Taps that come too soon after the last one are dropped entirely, before the view id is
        // even checked.
        if (fragment.isFastClick()) {
            return;
        }
        switch (btn.getId()) {
            case R.id.tv_cash_btn:
                Log.v("HolderBindCard", "onClick tv_cash_btn");
                try {
                    // Double.valueOf accepts forms like "1e3" (1000.0), while text such as "." or
                    // "12a" throws and is caught below, so no withdraw request is sent for it.
                    presenter.withdraw(Double.valueOf(etMoney.getText().toString()));
                } catch (NumberFormatException e) {
                    Log.v("HolderBindCard", "onClick tv_cash_btn invalid amount");
                }
                break;
            case R.id.iv_modity_pameny:
                presenter.requestCashRule();
                break;
            case R.id.tv_cancash_all:
                // Copies the stored balance into the field, then moves the caret to the end so
                // further typing appends.
                etMoney.setText(NumberUtil.formatTwoDecimals(cashAmount));
                etMoney.setSelection(etMoney.getText().length());
                break;
            default:
                break;
        }
    }

    /**
     * Enables the next button only when an amount has been entered.
     */
    private void updateButtonState() {
        // Starts disabled and enables only for non-empty text; any single character, even ".", is
        // enough here, and parsing is left to the click handler.
        tvBtnNext.setEnabled(false);
        if (!TextUtils.isEmpty(etMoney.getText().toString()) && etMoney.getText().toString().length() >= 1) {
            tvBtnNext.setEnabled(true);
        }
    }

    public void showWalletInfo(WalletPoolEntity walletInfo) {
        // These two setters write the same views as showDriverInfo, so whichever of the two
        // methods runs last decides the name and payment text.
        tv_driver_name.setText(walletInfo.getName());
        tv_driver_pament.setText(walletInfo.getPayment());
        cashAmount = walletInfo.getDrawReward();
        // Builds the balance label from the two-decimal formatted cashAmount wrapped in fixed
        // text.
        tvCanCashMoney.setText("可用余额" + NumberUtil.formatTwoDecimals(cashAmount) + "元，");
    }
}
