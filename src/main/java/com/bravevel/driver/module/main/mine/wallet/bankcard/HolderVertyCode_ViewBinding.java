/*
 * Wires a HolderVertyCode to its views. It looks up each required view by id, casts it into the
 * holder's field, and routes clicks on the send, check-box, next and help views to the holder's
 * single onClick, which switches on the view id. The four clickable views are also kept here, so
 * unbind can detach their listeners and clear the holder's fields. After unbind, this binding
 * cannot be used again.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.ClearEditText;

public class HolderVertyCode_ViewBinding<T extends HolderVertyCode> implements Unbinder {

    protected T target;

    private View verifyBtnView;
    private View checkBankCardView;
    private View nextBtnView;
    private View aboutView;


    @UiThread
    public HolderVertyCode_ViewBinding(final T target, View source) {

        this.target = target;

        // findRequiredViewAsType fails with the quoted description when the id is absent or has
        // another type, so a mismatched layout shows up at bind time.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_login_verify, "field 'etCode'", ClearEditText.class);


        View sendBtn = Utils.findRequiredView(source, R.id.tv_verify_btn,
                "field 'mTvVerifyBtn' and method 'onClick'");

        target.mTvVerifyBtn = Utils.castView(sendBtn, R.id.tv_verify_btn,
                "field 'mTvVerifyBtn'", TextView.class);


        this.verifyBtnView = sendBtn;

        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a fast double tap on send triggers onClick once.
        sendBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View checkBankCard = Utils.findRequiredView(source, R.id.check_bankcard,
                "field 'checkBankCard' and method 'onClick'");

        target.checkBankCard = Utils.castView(checkBankCard, R.id.check_bankcard,
                "field 'checkBankCard'", CheckedTextView.class);


        this.checkBankCardView = checkBankCard;

        checkBankCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });


        View nextBtn = Utils.findRequiredView(source, R.id.tv_home_next,
                "field 'tvNextBtn' and method 'onClick'");

        target.tvNextBtn = Utils.castView(nextBtn, R.id.tv_home_next,
                "field 'tvNextBtn'", TextView.class);


        this.nextBtnView = nextBtn;

        nextBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });


        // The help link has no holder field; it is kept only in aboutView, so unbind can remove
        // its listener.
        this.aboutView = Utils.findRequiredView(source, R.id.tv_about_vertycode,
                "method 'onClick'");


        this.aboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {


        T target = this.target;
        // target is nulled at the end of unbind, so a second call fails here instead of touching
        // views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.etPhone = null;
        target.etCode = null;
        target.mTvVerifyBtn = null;
        target.checkBankCard = null;
        target.tvNextBtn = null;


        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into a holder whose fields are now null.
        this.verifyBtnView.setOnClickListener(null);
        this.verifyBtnView = null;


        this.checkBankCardView.setOnClickListener(null);
        this.checkBankCardView = null;


        this.nextBtnView.setOnClickListener(null);
        this.nextBtnView = null;


        this.aboutView.setOnClickListener(null);
        this.aboutView = null;


        this.target = null;
    }
}
