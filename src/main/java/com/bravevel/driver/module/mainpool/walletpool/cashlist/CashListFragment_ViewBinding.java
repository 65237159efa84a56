/*
 * Looks up the fragment's header view and its list, income and cashed panel roots in the source
 * view and assigns them to the target's fields. unbind nulls them and may run only once per
 * binding.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;

public class CashListFragment_ViewBinding<T extends CashListFragment> implements Unbinder {

     protected T target;

    @UiThread
    public CashListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // When the layout lacks an id, the required lookups throw an exception naming the field
        // instead of leaving it null.
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
        target.rlList = Utils.findRequiredView(source, R.id.rl_cash_list_lay, "field 'rlList'");
        target.rlIncome = Utils.findRequiredView(source, R.id.rl_cash_list_income_lay, "field 'rlIncome'");
        target.rlCashed = Utils.findRequiredView(source, R.id.rl_cash_list_cashed_lay, "field 'rlCashed'");

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headView = null;
        target.rlList = null;
        target.rlIncome = null;
        target.rlCashed = null;

        this.target = null;
    }
}
