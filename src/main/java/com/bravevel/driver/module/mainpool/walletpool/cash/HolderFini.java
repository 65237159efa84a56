/*
 * Shows the withdrawal success panel with the withdrawn amount, prefixed with the ¥ sign, and the
 * reward figure. Its button closes the hosting activity.
 */
package com.bravevel.driver.module.mainpool.walletpool.cash;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.utils.NumberUtil;

/**
 * 提现成功
 */
public class HolderFini {
    @BindView(R.id.tv_cash_amount)
    TextView tvAmount;
    @BindView(R.id.tv_cash_reward)
    TextView tvReward;

    private View rootView;
    private DrawdPresenter presenter;
    private DrawdFragment fragment;

    public HolderFini(View rootView, DrawdPresenter presenter, DrawdFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        ButterKnife.bind(this, this.rootView);

        setupViews();
        setupListeners();
    }

    private void setupViews() {

    }

    private void setupListeners() {

    }

    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_cash_btn})
    public void onClick(View view) {
        if (fragment.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cash_btn:
                // The cast requires the fragment to be hosted by DrawdActivity and throws
                // ClassCastException otherwise. The null check covers a fragment that is no longer
                // attached.
                DrawdActivity drawdActivity = (DrawdActivity) fragment.getActivity();
                // finish is skipped when the activity is already finishing, so a repeated tap does
                // not finish it twice.
                if (drawdActivity != null && !drawdActivity.isFinishing())
                    drawdActivity.finish();
                break;
        }
    }

    public void setAmount(double amount) {
        tvAmount.setText("¥" + NumberUtil.formatDecimal(amount, true));
    }
    public void setReward(double amount) {
        tvReward.setText(NumberUtil.formatDecimal(amount, true));
    }
}
