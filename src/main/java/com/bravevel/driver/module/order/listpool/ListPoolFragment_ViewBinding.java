/*
 * Binds the fragment's three view fields to views found by id in the inflated layout, and clears
 * them again. The constructor fails inside findRequiredViewAsType when an id is missing or belongs
 * to another view type. unbind nulls the fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.bravevel.driver.module.order.listpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.refreshview.ExRefreshView;

public class ListPoolFragment_ViewBinding<T extends ListPoolFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ListPoolFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.rgTypeRoute = Utils.findRequiredViewAsType(source, R.id.rg_type_route, "field 'rgTypeRoute'", RadioGroup.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", ExRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rgTypeRoute = null;
        target.mTvEmpty = null;
        target.mRefresh = null;

        this.target = null;
    }
}
