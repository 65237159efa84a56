/*
 * Shows the panel that follows a finished withdrawal. It has a single action: tapping tv_cash_btn,
 * after the owning fragment's fast-click check, asks the presenter to switch back to the CASH_NOW
 * view type. Visibility is toggled by the caller through setVisible.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashpool;

import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;

public class HolderPoolFinish {
    private CashPoolPresenter presenter;

    private View view;
    private CashPoolFragment cashpoolFragment;


    public HolderPoolFinish(View view, CashPoolPresenter presenter, CashPoolFragment cashpoolFragment) {
        this.view = view;
        this.presenter = presenter;
        this.cashpoolFragment = cashpoolFragment;
        // HolderPoolCash uses the same tv_cash_btn id, so this lookup works only because it
        // searches within this holder's own root view.
        ButterKnife.bind(this, view);
        initView();
        initListeners();
    }

    private void initView() {

    }

    private void initListeners() {

    }

    void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);

    }

    @OnClick(R.id.tv_cash_btn)
    public void onClick(View btn) {
        if (cashpoolFragment.isFastClick()) {
            return;
        }
        switch (btn.getId()) {
            case R.id.tv_cash_btn:
                Log.v("HolderPoolFinish", "onClick tv_cash_btn");
                // The presenter decides which panel is shown, so this holder requests the view
                // type instead of hiding itself.
                presenter.setViewType(CashPoolViewType.CASH_NOW);
                break;
            default:
                break;
        }
    }
}
