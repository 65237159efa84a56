/*
 * Controls the completion page. Its confirm button tells the hosting BankCardActivity that binding
 * finished and then closes that activity.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;

public class HolderCardComple {
    private View view;
    private BankCardFragment fragment;
    private BankCardPresenter presenter;

    public HolderCardComple(View view, BankCardFragment fragment, BankCardPresenter presenter) {
        // Binding connects the confirm button's click to onClick.
        ButterKnife.bind(this, view);
        this.view = view;
        this.fragment = fragment;
        this.presenter = presenter;

        initViews();
        initListeners();
    }

    private void initViews() {

    }

    private void initListeners() {

    }


    public void setVisible(boolean visible) {
        // Hidden pages use GONE so they take no layout space while another page is shown.
        view.setVisibility(visible ? View.VISIBLE: View.GONE);
    }

    @OnClick({R.id.tv_btn_ok})
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.tv_btn_ok:
            		// The cast requires the fragment to be hosted by a BankCardActivity.
            		BankCardActivity act = (BankCardActivity) fragment.getActivity();
            		act.onBindComplete();
                if (act != null && !act.isFinishing()) {
                		act.finish();
                }
                break;
        }
    }
	
}
