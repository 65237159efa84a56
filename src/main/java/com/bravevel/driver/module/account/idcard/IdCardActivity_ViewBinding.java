/*
 * Binds IdCardActivity's two input fields and its next button by id, and forwards clicks on the
 * button to onClick with the clicked view. unbind nulls every field, removes the listener and may
 * run only once per binding.
 */
package com.bravevel.driver.module.account.idcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class IdCardActivity_ViewBinding<T extends IdCardActivity> implements Unbinder {
  protected T target;

  private View nextView;

  @UiThread
  public IdCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has a different type, and names the field in the
    // message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etName'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_login_verify, "field 'etCard'", EditText.class);
    View view;
    // One lookup serves both the field and the click listener; nextView keeps it so that unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_btn_next, "field 'mTvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so that the activity's switch on getId can route the click.
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a repeat call lands here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.etName = null;
    target.etCard = null;
    target.mTvNext = null;

    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
