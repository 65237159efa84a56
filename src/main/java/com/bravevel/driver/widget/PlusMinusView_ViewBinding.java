/*
 * Wires PlusMinusView's four view fields to views found by id in the inflated layout, and routes
 * minus and plus taps to its onClick. The constructor does all lookups and click setup. unbind
 * reverses this by clearing the fields and detaching both click listeners, and it may run only
 * once per binding.
 */
package com.bravevel.driver.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class PlusMinusView_ViewBinding<T extends PlusMinusView> implements Unbinder {
    protected T target;

    private View minusClickView;

    private View plusClickView;

    @UiThread
    public PlusMinusView_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookups fail with an exception naming the field when the id is absent from the
        // layout.
        View minusView = Utils.findRequiredView(source, R.id.imgMinus, "field 'mImgMinus' and method 'onClick'");
        target.mImgMinus = Utils.castView(minusView, R.id.imgMinus, "field 'mImgMinus'", ImageView.class);
        // The view is kept so that unbind can remove its click listener later.
        this.minusClickView = minusView;
        // DebouncingOnClickListener drops taps arriving in quick succession, so one burst of taps
        // steps the value once.
        minusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEdInput = Utils.findRequiredViewAsType(source, R.id.edt_Input, "field 'mEdInput'", EditText.class);
        target.mTvInput = Utils.findRequiredViewAsType(source, R.id.tvInput, "field 'mTvInput'", TextView.class);
        View addView = Utils.findRequiredView(source, R.id.imgPlus, "field 'mImgPlus' and method 'onClick'");
        target.mImgPlus = Utils.castView(addView, R.id.imgPlus, "field 'mImgPlus'", ImageView.class);
        this.plusClickView = addView;
        addView.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.mImgMinus = null;
        target.mEdInput = null;
        target.mTvInput = null;
        target.mImgPlus = null;

        this.minusClickView.setOnClickListener(null);
        this.minusClickView = null;
        this.plusClickView.setOnClickListener(null);
        this.plusClickView = null;

        this.target = null;
    }
}
