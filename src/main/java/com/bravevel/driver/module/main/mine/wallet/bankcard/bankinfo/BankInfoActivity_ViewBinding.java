/*
 * Finds the six TextViews of BankInfoActivity by id in a source view and stores them into the
 * activity's fields. unbind() sets those fields back to null. A binding can be cleared only once,
 * because unbind() also drops its target and a second call then throws.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard.bankinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class BankInfoActivity_ViewBinding<T extends BankInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BankInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // TextView; the quoted string names the field in that error.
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
    // this.target is set to null at the end of unbind(), so reaching here with null means unbind()
    // already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBankName = null;
    target.tvBankOpenName = null;
    target.tvBankNumber = null;
    target.tvBankLineNumber = null;
    target.tvDriverName = null;
    target.tvIdCard = null;

    this.target = null;
  }
}
