/*
 * ButterKnife binding for the fragment: the constructor finds the head view and the three panel
 * layouts in the inflated root and assigns them to the fragment's fields, and unbind clears those
 * fields again.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;

public class BankCardPoolFragment_ViewBinding<T extends BankCardPoolFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BankCardPoolFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups throw when the layout lacks the id, so a missing panel fails here at bind
    // time rather than later in showView.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.llBankHome = Utils.findRequiredView(source, R.id.ll_bankcard_pool_home_lay, "field 'llBankHome'");
    target.llBankVertyCode = Utils.findRequiredView(source, R.id.ll_bankcard_pool_vertycode_lay, "field 'llBankVertyCode'");
    target.llBankComple = Utils.findRequiredView(source, R.id.ll_bankcard_pool_comple_lay, "field 'llBankComple'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headView = null;
    target.llBankHome = null;
    target.llBankVertyCode = null;
    target.llBankComple = null;

    this.target = null;
  }
}
