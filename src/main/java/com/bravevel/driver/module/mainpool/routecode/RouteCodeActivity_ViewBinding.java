/*
 * Connects RouteCodeActivity's QR image to its click handler. The constructor finds iv_route_qr in
 * the source view and routes its clicks to target.onClick. unbind clears the listener and both
 * references, and a second call to unbind throws IllegalStateException.
 */
package com.bravevel.driver.module.mainpool.routecode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class RouteCodeActivity_ViewBinding<T extends RouteCodeActivity> implements Unbinder {
  protected T target;

  private View qrView;

  @UiThread
  public RouteCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is missing, and its message names the onClick method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.iv_route_qr, "method 'onClick'");
    qrView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap opens the dialog only
    // once.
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

    qrView.setOnClickListener(null);
    qrView = null;

    this.target = null;
  }
}
