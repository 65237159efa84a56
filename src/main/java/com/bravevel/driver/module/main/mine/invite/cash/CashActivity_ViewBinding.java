/*
 * Assigns CashActivity's frameInvite from the frame_invite_lay view in a given tree and clears it
 * again on unbind. findRequiredViewAsType throws if that view is missing or is not a FrameLayout.
 */
package com.bravevel.driver.module.main.mine.invite.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class CashActivity_ViewBinding<T extends CashActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CashActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.frameInvite = Utils.findRequiredViewAsType(source, R.id.frame_invite_lay, "field 'frameInvite'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once: it nulls target at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frameInvite = null;

    this.target = null;
  }
}
