/*
 * Binds HolderCashed's six text fields to views found by id under the source view, and nulls them
 * again on unbind. Each lookup throws if the id is absent or the view is not a TextView, and the
 * message names the field.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class HolderCashed_ViewBinding<T extends HolderCashed> implements Unbinder {
  protected T target;

  @UiThread
  public HolderCashed_ViewBinding(T target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_income_money, "field 'tvMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_income_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_income_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_income_name, "field 'tvName'", TextView.class);
    target.tvPament = Utils.findRequiredViewAsType(source, R.id.tv_income_payment, "field 'tvPament'", TextView.class);
    target.tvUuid = Utils.findRequiredViewAsType(source, R.id.tv_income_uuid, "field 'tvUuid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can succeed only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvMoney = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvPament = null;
    target.tvUuid = null;

    // Clearing target is what lets a repeated unbind be detected.
    this.target = null;
  }
}
