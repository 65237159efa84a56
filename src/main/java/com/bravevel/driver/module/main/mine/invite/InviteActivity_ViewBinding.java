/*
 * Binds the activity's frame_invite_lay FrameLayout into frameInvite on construction and clears it
 * on unbind. findRequiredViewAsType fails at once when the layout lacks that id. A second unbind
 * throws IllegalStateException because target is already null.
 */
package com.bravevel.driver.module.main.mine.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class InviteActivity_ViewBinding<T extends InviteActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InviteActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.frameInvite = Utils.findRequiredViewAsType(source, R.id.frame_invite_lay, "field 'frameInvite'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frameInvite = null;

    this.target = null;
  }
}
