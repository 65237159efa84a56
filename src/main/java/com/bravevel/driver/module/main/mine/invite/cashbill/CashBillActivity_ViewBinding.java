/*
 * Binds the activity's frameInvite field to the view with id frame_invite_lay when constructed.
 * unbind() clears that field and then drops the target reference.
 */
package com.bravevel.driver.module.main.mine.invite.cashbill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class CashBillActivity_ViewBinding<T extends CashBillActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CashBillActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.frameInvite = Utils.findRequiredViewAsType(source, R.id.frame_invite_lay, "field 'frameInvite'", FrameLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind() finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frameInvite = null;

    this.target = null;
  }
}
