/*
 * Looks up the fragment's empty-state TextView and ExRefreshView in the inflated layout when
 * constructed, and clears both fields again on unbind.
 */
package com.bravevel.driver.module.order.listpass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.refreshview.ExRefreshView;

public class ListPassFragment_ViewBinding<T extends ListPassFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ListPassFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name goes into that error message.
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", ExRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a second unbind call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvEmpty = null;
    target.mRefresh = null;

    this.target = null;
  }
}
