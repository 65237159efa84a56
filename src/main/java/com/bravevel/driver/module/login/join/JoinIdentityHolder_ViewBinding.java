/*
 * ButterKnife binding that fills JoinIdentityHolder's three view fields from the inflated layout
 * and routes next-button clicks to its onClick. The constructor runs at ButterKnife.bind; unbind
 * nulls the fields, detaches the listener and may run only once.
 */
package com.bravevel.driver.module.login.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.ClearEditText;

public class JoinIdentityHolder_ViewBinding<T extends JoinIdentityHolder> implements Unbinder {
    protected T target;

    private View viewBtnNext;

    @UiThread
    public JoinIdentityHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etName'", ClearEditText.class);
        target.etCard = Utils.findRequiredViewAsType(source, R.id.et_login_verify, "field 'etCard'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_next, "field 'mTvNext' and method 'onClick'");
        target.mTvNext = Utils.castView(view, R.id.tv_btn_next, "field 'mTvNext'", TextView.class);
        viewBtnNext = view;
        // The debouncing listener drops a click that follows another before the main thread
        // re-enables it, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etName = null;
        target.etCard = null;
        target.mTvNext = null;

        // Removing the listener stops the button from holding a reference to the holder.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;

        this.target = null;
    }
}
