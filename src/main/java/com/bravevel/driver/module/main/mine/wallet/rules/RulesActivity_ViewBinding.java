/*
 * Looks up the required recycler view by id and stores it on the activity. unbind clears that
 * field and the target, and a second unbind throws IllegalStateException.
 */
package com.bravevel.driver.module.main.mine.wallet.rules;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class RulesActivity_ViewBinding<T extends RulesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RulesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks recycler_view or it is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
