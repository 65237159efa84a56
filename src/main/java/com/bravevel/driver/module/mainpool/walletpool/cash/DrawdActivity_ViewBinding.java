/*
 * Binds and releases the activity's frame view. The constructor looks up the required frame by id
 * and casts it, and unbind clears that field and the stored target.
 */
package com.bravevel.driver.module.mainpool.walletpool.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class DrawdActivity_ViewBinding<T extends DrawdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DrawdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.frameInvite = Utils.findRequiredViewAsType(source, R.id.frame_invite_lay, "field 'frameInvite'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.frameInvite = null;

    this.target = null;
  }
}
