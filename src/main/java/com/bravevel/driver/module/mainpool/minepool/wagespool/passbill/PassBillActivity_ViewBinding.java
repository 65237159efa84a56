/*
 * Binds the activity's RecyclerView field to the view with id recycler_view when constructed;
 * unbind() clears that field and the stored target so the activity is no longer referenced.
 */
package com.bravevel.driver.module.mainpool.minepool.wagespool.passbill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class PassBillActivity_ViewBinding<T extends PassBillActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PassBillActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or the view there is not a RecyclerView.
    target.billRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'billRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.billRecyclerView = null;

    this.target = null;
  }
}
