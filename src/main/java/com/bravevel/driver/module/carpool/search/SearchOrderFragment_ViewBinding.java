/*
 * Binds four views of the fragment's layout by id into its fields, and nulls them again on unbind.
 * The constructor does all lookups at once. unbind throws IllegalStateException on a second call,
 * because it clears its target reference at the end.
 */
package com.bravevel.driver.module.carpool.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;
import com.bravevel.view.refreshview.ExRefreshView;

public class SearchOrderFragment_ViewBinding<T extends SearchOrderFragment> implements Unbinder {

    protected T target;

    @UiThread
    public SearchOrderFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another class. The
        // quoted field name appears only in that error message.
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
        target.llGoldListLay = Utils.findRequiredViewAsType(source, R.id.ll_list_lay, "field 'llGoldListLay'", LinearLayout.class);
        target.recyclerGoldBill = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerGoldBill'", ExRefreshView.class);
        target.llGoldEmpty = Utils.findRequiredViewAsType(source, R.id.ll_no_bill, "field 'llGoldEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headView = null;
        target.llGoldListLay = null;
        target.recyclerGoldBill = null;
        target.llGoldEmpty = null;

        this.target = null;
    }
}
