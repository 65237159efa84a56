/*
 * Attaches click handling to two views of a CarJoinActivity, the join-now text and the join
 * button, and routes both to target.onClick. unbind() undoes this. The views are kept in fields
 * only so that unbind() can clear their listeners.
 */
package com.bravevel.driver.module.login.join.carjoin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class CarJoinActivity_ViewBinding<T extends CarJoinActivity> implements Unbinder {
  protected T target;

  private View tvJoinNowView;

  private View btnCarjoinView;

  @UiThread
  public CarJoinActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The quoted string names the
    // bound method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_join_now, "method 'onClick'");
    this.tvJoinNowView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_carjoin, "method 'onClick'");
    this.btnCarjoinView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind() throws, because the first one set target to null.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.tvJoinNowView.setOnClickListener(null);
    this.tvJoinNowView = null;
    this.btnCarjoinView.setOnClickListener(null);
    this.btnCarjoinView = null;

    this.target = null;
  }
}
