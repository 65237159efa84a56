/*
 * Binds a HolderFini's reward and amount text views and its cash button from a source view, and
 * routes button clicks to the holder's onClick through Butter Knife's debouncing listener, which
 * filters rapid repeat clicks. unbind reverses all of it and may run only once per binding.
 */
package com.bravevel.driver.module.mainpool.walletpool.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class HolderFini_ViewBinding<T extends HolderFini> implements Unbinder {
    protected T target;

    private View cashButton;

    @UiThread
    public HolderFini_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_cash_reward, "field 'tvReward'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_cash_amount, "field 'tvAmount'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cash_btn, "method 'onClick'");
        // The button is kept here so unbind can detach its listener, because the holder itself
        // keeps no reference to it.
        cashButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvReward = null;
        target.tvAmount = null;

        cashButton.setOnClickListener(null);
        cashButton = null;

        this.target = null;
    }
}
