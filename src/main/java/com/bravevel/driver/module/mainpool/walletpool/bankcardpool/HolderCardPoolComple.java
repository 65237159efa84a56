/*
 * Drives the completion panel: it shows or hides the panel and, when the OK button is clicked,
 * tells the host activity the card is bound and finishes it.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;

public class HolderCardPoolComple {

    private View view;
    private BankCardPoolFragment fragment;
    private BankCardPoolPresenter presenter;

    public HolderCardPoolComple(View view, final BankCardPoolFragment fragment
            , BankCardPoolPresenter presenter) {
        // Binding connects the tv_btn_ok click to onClick below.
        ButterKnife.bind(this,view);
        this.view=view;
        this.fragment =fragment;
        this.presenter = presenter;
        setupViews();
        setupListeners();
    }

    private void setupViews(){

    }

    private void setupListeners(){

    }

    public void setVisible(boolean bShow){
        view.setVisibility(bShow ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_btn_ok})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_btn_ok:
                // The cast requires the host activity to be a BankCardPoolActivity; any other host
                // throws ClassCastException here.
                BankCardPoolActivity activity = (BankCardPoolActivity)fragment.getActivity();
                activity.onBankCardBound();
                if(activity!=null&&!activity.isFinishing()){
                    activity.finish();
                }
                break;
        }
    }
}
