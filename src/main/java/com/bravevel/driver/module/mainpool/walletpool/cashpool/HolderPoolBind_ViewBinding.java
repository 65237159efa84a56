/*
 * Connects the annotated fields of HolderPoolBind to the views found by id in the source view, and
 * sends button clicks to its onClick through a debouncing listener. The required-view lookups fail
 * if an id is missing or the view has the wrong type. unbind clears those references and removes
 * the click listener.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.ClearEditText;

public class HolderPoolBind_ViewBinding<T extends HolderPoolBind>  implements Unbinder {
  protected T target;

  private View viewTvCashBtn;

  @UiThread
  public HolderPoolBind_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_cash_number, "field 'etNumber'", ClearEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_cash_name, "field 'etName'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cash_btn, "field 'tvNextBtn' and method 'onClick'");
    target.tvNextBtn = Utils.castView(view, R.id.tv_cash_btn, "field 'tvNextBtn'", TextView.class);
    // The button is kept here so unbind can remove its listener after the target's field has been
    // cleared.
    viewTvCashBtn = view;
    // The debouncing listener filters out rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etNumber = null;
    target.etName = null;
    target.tvNextBtn = null;

    // Removing the listener breaks the button's reference to the target, so a detached holder is
    // not kept alive by its view.
    viewTvCashBtn.setOnClickListener(null);
    viewTvCashBtn = null;

    this.target = null;
  }
}
