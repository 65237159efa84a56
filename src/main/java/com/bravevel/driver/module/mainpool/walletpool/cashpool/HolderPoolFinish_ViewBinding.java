/*
 * Binds HolderPoolFinish to its layout in the form of a ButterKnife-generated binder. It attaches
 * a debounced click listener on tv_cash_btn that forwards to the holder's onClick, and keeps that
 * view so unbind can remove the listener. No fields are assigned on the target, and unbind throws
 * if it is called twice.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class HolderPoolFinish_ViewBinding<T extends HolderPoolFinish> implements Unbinder {
    protected T target;

    private View nextView;

    @UiThread
    public HolderPoolFinish_ViewBinding(final T target, View source) {
        this.target = target;

        // The lookup throws if tv_cash_btn is absent from the source view.
        View view = Utils.findRequiredView(source, R.id.tv_cash_btn, "method 'onClick'");
        nextView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the listener releases the reference the click handler holds on the target.
        nextView.setOnClickListener(null);
        nextView = null;

        this.target = null;
    }
}
