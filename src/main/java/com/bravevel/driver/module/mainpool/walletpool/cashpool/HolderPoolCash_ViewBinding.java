/*
 * Binds HolderPoolCash to its layout in the form of a ButterKnife-generated binder. The
 * constructor finds each required view by id, casts it, assigns it to the holder's package-visible
 * field, and wires the three clickable views to the holder's onClick through
 * DebouncingOnClickListener. The clickable views are also kept in this binder so that unbind can
 * detach their listeners and null every field it set. unbind may run only once.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.ClearEditText;

public class HolderPoolCash_ViewBinding<T extends HolderPoolCash> implements Unbinder {
    protected T target;

    private View modifyView;
    private View cashAllView;
    private View cashNextView;

    @UiThread
    public HolderPoolCash_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view has the wrong type, so a layout mismatch surfaces at bind time.
        target.iv_driver_avatar = Utils.findRequiredViewAsType(source, R.id.iv_driver_avatar, "field 'iv_driver_avatar'", ImageView.class);
        target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
        target.tv_driver_pament = Utils.findRequiredViewAsType(source, R.id.tv_driver_pament, "field 'tv_driver_pament'", TextView.class);
        target.tvCanCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_cancash_money, "field 'tvCanCashMoney'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_cancash_all, "field 'tvCashAll' and method 'onClick'");
        target.tvCashAll = Utils.castView(view, R.id.tv_cancash_all, "field 'tvCashAll'", TextView.class);
        // The raw view is kept separately from the target field so unbind can still reach it after
        // clearing the field.
        cashAllView = view;
        // The debouncing listener drops clicks that follow too closely, and the holder then
        // applies its own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_cash_money, "field 'etMoney'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cash_btn, "field 'tvBtnNext' and method 'onClick'");
        target.tvBtnNext = Utils.castView(view, R.id.tv_cash_btn, "field 'tvBtnNext'", TextView.class);
        cashNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_modity_pameny, "method 'onClick'");
        modifyView = view;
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
        // A second unbind, or an unbind after the target is gone, throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_driver_avatar = null;
        target.tv_driver_name = null;
        target.tv_driver_pament = null;
        target.tvCanCashMoney = null;
        target.tvCashAll = null;
        target.etMoney = null;
        target.tvBtnNext = null;

        // Removing listeners stops the views from keeping references to the holder after
        // unbinding.
        cashAllView.setOnClickListener(null);
        cashAllView = null;

        cashNextView.setOnClickListener(null);
        cashNextView = null;

        modifyView.setOnClickListener(null);
        modifyView = null;

        this.target = null;
    }
}
