/*
 * Connects SafeCenterDialog to its views: it looks up each of the five clickable views in the
 * source view, gives each a debouncing click listener that forwards to the dialog's onClick, and
 * keeps the views so unbind can detach them. The constructor must run after the content view
 * exists, since every id is required; unbind clears the listeners and the target, and a second
 * call throws.
 */
package com.bravevel.driver.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class SafeCenterDialog_ViewBinding<T extends SafeCenterDialog> implements Unbinder {
    protected T target;

    /**
     * These fields exist only so unbind can remove the listeners it set.
     */
    private View closeView;
    private View urgentView;
    private View mobileView;
    private View contactsView;
    private View localView;

    @UiThread
    public SafeCenterDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the string names the bound
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.iv_btn_close, "method 'onClick'");
        closeView = view;
        // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
        // thread, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_safe_dialog_urgent, "method 'onClick'");
        urgentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_safe_dialog_mobil, "method 'onClick'");
        mobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_safe_dialog_contacts, "method 'onClick'");
        contactsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_safe_dialog_local, "method 'onClick'");
        localView = view;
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
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Removing each listener drops the anonymous classes that hold target, so the dialog is no
        // longer reachable through its views.
        closeView.setOnClickListener(null);
        closeView = null;
        urgentView.setOnClickListener(null);
        urgentView = null;
        mobileView.setOnClickListener(null);
        mobileView = null;
        contactsView.setOnClickListener(null);
        contactsView = null;
        localView.setOnClickListener(null);
        localView = null;

        this.target = null;
    }
}
