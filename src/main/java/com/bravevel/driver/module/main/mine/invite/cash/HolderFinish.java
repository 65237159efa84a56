/*
 * Drives the final step of the cash flow: it shows the reward and the amount, and its button
 * closes the hosting CashActivity.
 */
package com.bravevel.driver.module.main.mine.invite.cash;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.utils.NumberUtil;

public class HolderFinish {
    private CashPresenter presenter;
    private CashFragment fragment;
    private View rootView;

    @BindView(R.id.tv_cash_reward)
    TextView tvReward;

    @BindView(R.id.tv_cash_amount)
    TextView tvAmount;


    public HolderFinish(View rootView, CashPresenter presenter, CashFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        ButterKnife.bind(this, rootView);

        setupViews();
        setupListeners();
    }


    private void setupViews() {

    }

    private void setupListeners() {

    }


    void setRootVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    @OnClick({R.id.tv_cash_btn})
    public void onClick(View view) {
        if (fragment.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_cash_btn:
                // The cast throws if the fragment sits in another activity type; getActivity
                // returns null once the fragment is detached, hence the null and finishing checks
                // before finish.
                CashActivity activity = (CashActivity) fragment.getActivity();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
                break;
        }
    }


    /**
     * Prefixes ¥, unlike setReward, which shows the bare formatted number.
     */
    public void setAmount(double wallet) {
        tvAmount.setText("¥" + NumberUtil.formatDecimal(wallet, true));
    }

    public void setReward(double reward) {
        tvReward.setText(NumberUtil.formatDecimal(reward, true));
    }
}
