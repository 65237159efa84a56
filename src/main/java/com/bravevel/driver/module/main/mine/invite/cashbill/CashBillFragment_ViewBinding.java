/*
 * Looks up headView, tvEmpty and recyclerviewBill in the given root view by id and type and stores
 * them in the fragment. unbind() sets all three back to null and then forgets the target.
 */
package com.bravevel.driver.module.main.mine.invite.cashbill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;
import com.bravevel.view.refreshview.ExRefreshView;

public class CashBillFragment_ViewBinding<T extends CashBillFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CashBillFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message. A layout change that breaks an id therefore fails at bind time, not later on
    // use.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_bill_empty, "field 'tvEmpty'", TextView.class);
    target.recyclerviewBill = Utils.findRequiredViewAsType(source, R.id.recycler_cash_bill, "field 'recyclerviewBill'", ExRefreshView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headView = null;
    target.tvEmpty = null;
    target.recyclerviewBill = null;

    this.target = null;
  }
}
