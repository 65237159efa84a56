/*
 * Connects HolderBind's annotated fields to views found under the given root, and routes taps on
 * the submit button to HolderBind.onClick through a debouncing listener. The required lookups
 * raise an exception when a view id is missing from the layout. unbind clears every field and
 * listener that the constructor set. It may run only once, because a second call finds the target
 * already null and throws.
 */
package com.bravevel.driver.module.mainpool.walletpool.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.ClearEditText;

public class HolderBind_ViewBinding<T extends HolderBind> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listener after the target's field has been cleared.
     */
    private View viewNextBtn;

    @UiThread
    public HolderBind_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvDrawreward = Utils.findRequiredViewAsType(source, R.id.tv_cash_drawreward, "field 'tvDrawreward'", TextView.class);
        target.recyclerCashType = Utils.findRequiredViewAsType(source, R.id.recyclerview_cash_type, "field 'recyclerCashType'", RecyclerView.class);
        target.llCashAli = Utils.findRequiredViewAsType(source, R.id.ll_cash_type_ali, "field 'llCashAli'", LinearLayout.class);
        target.tvCashEnable = Utils.findRequiredViewAsType(source, R.id.tv_cash_type_enable, "field 'tvCashEnable'", TextView.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_cash_number, "field 'etNumber'", ClearEditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_cash_name, "field 'etName'", ClearEditText.class);
        // A single lookup serves two uses: the view is cast for the tvNextBtn field and also
        // receives the click listener.
        View neButton = Utils.findRequiredView(source, R.id.tv_cash_btn, "field 'tvNextBtn' and method 'onClick'");
        target.tvNextBtn = Utils.castView(neButton, R.id.tv_cash_btn, "field 'tvNextBtn'", TextView.class);
        viewNextBtn = neButton;
        // The debouncing wrapper filters rapid repeat taps before HolderBind.onClick applies its
        // own isFastClick check.
        neButton.setOnClickListener(new DebouncingOnClickListener() {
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
        // A null target means unbind already ran, so a second call fails fast instead of touching
        // cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDrawreward = null;
        target.recyclerCashType = null;
        target.llCashAli = null;
        target.tvCashEnable = null;
        target.etNumber = null;
        target.etName = null;
        target.tvNextBtn = null;

        // The listener is removed before the reference is dropped, so the button no longer calls
        // into the holder.
        viewNextBtn.setOnClickListener(null);
        viewNextBtn = null;

        this.target = null;
    }
}
