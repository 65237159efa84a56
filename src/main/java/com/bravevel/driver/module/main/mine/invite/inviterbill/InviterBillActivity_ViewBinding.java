/*
 * Binds the activity's frame_invite_lay view into its frameInvite field at construction and clears
 * that field on unbind.
 */
package com.bravevel.driver.module.main.mine.invite.inviterbill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class InviterBillActivity_ViewBinding<T extends InviterBillActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InviterBillActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.frameInvite = Utils.findRequiredViewAsType(source, R.id.frame_invite_lay, "field 'frameInvite'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws because target was cleared at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frameInvite = null;

    this.target = null;
  }
}
