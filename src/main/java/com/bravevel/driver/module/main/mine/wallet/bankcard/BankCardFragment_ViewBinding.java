/*
 * Binds the fragment's header and three page containers to their views by id, and clears them on
 * unbind.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;

public class BankCardFragment_ViewBinding<T extends BankCardFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BankCardFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout; the quoted text names the
    // field in that error.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.llBankHome = Utils.findRequiredView(source, R.id.ll_bankcard_home_lay, "field 'llBankHome'");
    target.llBankVertyCode = Utils.findRequiredView(source, R.id.ll_bankcard_vertycode_lay, "field 'llBankVertyCode'");
    target.llBankComple = Utils.findRequiredView(source, R.id.ll_bankcard_comple_lay, "field 'llBankComple'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headView = null;
    target.llBankHome = null;
    target.llBankVertyCode = null;
    target.llBankComple = null;

    this.target = null;
  }
}
