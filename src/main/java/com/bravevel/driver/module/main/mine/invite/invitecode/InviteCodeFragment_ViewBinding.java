/*
 * Binds the fragment's annotated view fields and click handler to the inflated layout. The
 * constructor looks up each view by id, stores it on the target, and routes clicks on the copy
 * text and the QR image to target.onClick. unbind() reverses this, clearing fields and listeners
 * so the views can be released.
 */
package com.bravevel.driver.module.main.mine.invite.invitecode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;

public class InviteCodeFragment_ViewBinding<T extends InviteCodeFragment> implements Unbinder {
  protected T target;

  private View copyCodeView;

  private View inviteQrView;

  @UiThread
  public InviteCodeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the message names the field.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_copy_code, "field 'tvCopyCode' and method 'onClick'");
    target.tvCopyCode = Utils.castView(view, R.id.tv_copy_code, "field 'tvCopyCode'", TextView.class);
    copyCodeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed its
    // reset after the first one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same local is reused here, and copyCodeView keeps the first view so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_invite_qr, "field 'ivInviteQR' and method 'onClick'");
    target.ivInviteQR = Utils.castView(view, R.id.iv_invite_qr, "field 'ivInviteQR'", ImageView.class);
    inviteQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headView = null;
    target.tvInviteCode = null;
    target.tvCopyCode = null;
    target.ivInviteQR = null;

    // Removing the listeners drops the references that the views' anonymous listeners hold to the
    // fragment.
    copyCodeView.setOnClickListener(null);
    copyCodeView = null;
    inviteQrView.setOnClickListener(null);
    inviteQrView = null;

    this.target = null;
  }
}
