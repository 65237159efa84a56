/*
 * Connects HolderCash's annotated fields to views under the given root, and gives five views, the
 * submit button, the rules link, the modify link and the account and name rows, debouncing
 * listeners that all call HolderCash.onClick. The required lookups raise an exception if any of
 * these ids is absent from the layout. unbind clears the six fields and detaches all five
 * listeners, and a second call throws because the target is already null.
 */
package com.bravevel.driver.module.mainpool.walletpool.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.ClearEditText;

public class HolderCash_ViewBinding<T extends HolderCash> implements Unbinder {
    protected T target;

    /**
     * These five references exist only so that unbind can remove the listeners. Only the submit
     * button also becomes a field on the target.
     */
    private View viewInviteFriend;
    private View viewCashName;
    private View viewCashPayment;
    private View viewNumberModify;
    private View viewNextBtn;

    @UiThread
    public HolderCash_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvDrawreward = Utils.findRequiredViewAsType(source, R.id.tv_cash_drawreward, "field 'tvDrawreward'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_cash_money, "field 'etMoney'", ClearEditText.class);
        target.tvNextCashTime = Utils.findRequiredViewAsType(source, R.id.tv_next_cash_time, "field 'tvNextCashTime'", TextView.class);
        target.tvPayname = Utils.findRequiredViewAsType(source, R.id.tv_cash_payname, "field 'tvPayname'", EditText.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_cash_name, "field 'tvName'", EditText.class);
        // A single lookup provides the view both for the typed tvNextBtn field and for the click
        // listener.
        View neButton = Utils.findRequiredView(source, R.id.tv_cash_btn, "field 'tvNextBtn' and method 'onClick'");
        target.tvNextBtn = Utils.castView(neButton, R.id.tv_cash_btn, "field 'tvNextBtn'", TextView.class);
        viewNextBtn = neButton;
        neButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The rules link, the modify link and the two rows are looked up only to attach click
        // handling, so they have no field on the target.
        View invite = Utils.findRequiredView(source, R.id.tv_invite_friend, "method 'onClick'");
        viewInviteFriend = invite;
        invite.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This listener and the two below lead to the same dialog, because onClick groups their
        // ids into one case.
        View number = Utils.findRequiredView(source, R.id.tv_number_modify, "method 'onClick'");
        viewNumberModify = number;
        number.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View pay = Utils.findRequiredView(source, R.id.ll_cash_payment, "method 'onClick'");
        viewCashPayment = pay;
        pay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View name = Utils.findRequiredView(source, R.id.ll_cash_name, "method 'onClick'");
        viewCashName = name;
        name.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, and this fails fast instead of touching cleared
        // state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDrawreward = null;
        target.etMoney = null;
        target.tvNextCashTime = null;
        target.tvPayname = null;
        target.tvName = null;
        target.tvNextBtn = null;

        // Each listener is removed before its reference is dropped, so no view keeps calling into
        // the holder after unbinding.
        viewNextBtn.setOnClickListener(null);
        viewNextBtn = null;
        viewInviteFriend.setOnClickListener(null);
        viewInviteFriend = null;
        viewNumberModify.setOnClickListener(null);
        viewNumberModify = null;
        viewCashName.setOnClickListener(null);
        viewCashName = null;
        viewCashPayment.setOnClickListener(null);
        viewCashPayment = null;

        this.target = null;
    }
}
