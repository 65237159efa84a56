/*
 * Connects the activity's six TextView fields to views found by id under source, and clears them
 * again on unbind. The constructor runs when ButterKnife.bind is called in onCreate. Every lookup
 * is required, so a missing or mistyped view throws, and the message names the field. unbind nulls
 * the fields and then the stored target.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool.bankinfopool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class BankInfoPoolActivity_ViewBinding<T extends BankInfoPoolActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BankInfoPoolActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in this order. If one fails, the fields assigned before it stay set and the
    // later ones stay null.
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvBankName'", TextView.class);
    target.tvBankOpenName = Utils.findRequiredViewAsType(source, R.id.tv_bankopen_accountname, "field 'tvBankOpenName'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_banknumber, "field 'tvBankNumber'", TextView.class);
    target.tvBankLineNumber = Utils.findRequiredViewAsType(source, R.id.tv_bankline_number, "field 'tvBankLineNumber'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_drivername, "field 'tvDriverName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBankName = null;
    target.tvBankOpenName = null;
    target.tvBankNumber = null;
    target.tvBankLineNumber = null;
    target.tvDriverName = null;
    target.tvIdCard = null;

    // Clearing target is what trips the check above on any later unbind.
    this.target = null;
  }
}
