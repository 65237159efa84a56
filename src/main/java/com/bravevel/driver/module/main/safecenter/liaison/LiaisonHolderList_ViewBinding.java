/*
 * Binds LiaisonHolderList's tip text and RecyclerView, and sends clicks on tv_add_persion to the
 * holder's onClick through a debouncing listener. That button has no field, so its view is kept in
 * addPersonView only so that unbind can remove the listener. unbind nulls the two fields and may
 * run only once; a second call throws IllegalStateException because target is already null.
 */
package com.bravevel.driver.module.main.safecenter.liaison;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class LiaisonHolderList_ViewBinding<T extends LiaisonHolderList> implements Unbinder {
  protected T target;

  private View addPersonView;

  @UiThread
  public LiaisonHolderList_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTop110 = Utils.findRequiredViewAsType(source, R.id.tv_list_top_110, "field 'tvTop110'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_liaison, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_persion, "method 'onClick'");
    addPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTop110 = null;
    target.mRecyclerView = null;

    addPersonView.setOnClickListener(null);
    addPersonView = null;

    this.target = null;
  }
}
