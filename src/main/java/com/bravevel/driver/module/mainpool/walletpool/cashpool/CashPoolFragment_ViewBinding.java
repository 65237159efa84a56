/*
 * ButterKnife binding that finds the header and the three panel layouts by id in the inflated root
 * and stores them in the fragment's fields. A required view that is missing fails the lookup, and
 * unbind nulls the fields again.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;

public class CashPoolFragment_ViewBinding<T extends CashPoolFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CashPoolFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.rlBindLay = Utils.findRequiredView(source, R.id.rl_pool_cash_bind_lay, "field 'rlBindLay'");
    target.rlCashnowLay = Utils.findRequiredView(source, R.id.rl_pool_cash_now_lay, "field 'rlCashnowLay'");
    target.rlFinishLay = Utils.findRequiredView(source, R.id.rl_pool_cash_finish_lay, "field 'rlFinishLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headView = null;
    target.rlBindLay = null;
    target.rlCashnowLay = null;
    target.rlFinishLay = null;

    // Dropping target releases the fragment and marks these bindings as cleared.
    this.target = null;
  }
}
