/*
 * Routes clicks on SafeHolderMobile's rule text to its onClick through a debouncing listener. The
 * view is kept so that unbind can detach the listener.
 */
package com.bravevel.driver.module.main.safecenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class SafeHolderMobile_ViewBinding<T extends SafeHolderMobile> implements Unbinder {
    protected T target;

    private View ruleView;

    @UiThread
    public SafeHolderMobile_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_safe_mobile_rule, "method 'onClick'");
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        ruleView.setOnClickListener(null);
        ruleView = null;

        this.target = null;
    }
}
