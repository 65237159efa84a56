/*
 * Copies views from an inflated layout into a SelectAddressFragment's fields in the constructor,
 * and unbind later nulls those same fields and then drops the target reference.
 */
package com.bravevel.driver.module.selectaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class SelectAddressFragment_ViewBinding<T extends SelectAddressFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelectAddressFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails at binding time if the id is missing from the source layout; the
    // quoted text names the field in that error.
    target.mAddressInputView = Utils.findRequiredViewAsType(source, R.id.address_input_view, "field 'mAddressInputView'", AddressInputView.class);
    target.mDividerBelowCommon = Utils.findRequiredView(source, R.id.divider_below_common, "field 'mDividerBelowCommon'");
    target.mRvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'mRvAddressList'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.tvNoHistory = Utils.findRequiredViewAsType(source, R.id.tv_no_history, "field 'tvNoHistory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because unbind clears target at its end, a second call reaches this check and throws instead
    // of silently rebinding nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAddressInputView = null;
    target.mDividerBelowCommon = null;
    target.mRvAddressList = null;
    target.tv_empty = null;
    target.tvNoHistory = null;

    // Released last, so the fragment can be collected and repeat unbinds are detected.
    this.target = null;
  }
}
