/*
 * Attaches and detaches the activity's two views by id. The constructor looks them up in source
 * and assigns the fields, and unbind clears them again.
 */
package com.bravevel.driver.module.mainpool.minepool.wagesdetailpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.refreshview.ExRefreshView;

public class WagesDetailPoolActivity_ViewBinding<T extends WagesDetailPoolActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WagesDetailPoolActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or if its view is not of the stated type.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.billRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'billRecyclerView'", ExRefreshView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEmpty = null;
    target.billRecyclerView = null;

    this.target = null;
  }
}
