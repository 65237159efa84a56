/*
 * Binds CodeActivity's title, notice, code input and resend views, and routes resend clicks to
 * onClick. unbind reverses all of it. The field and the click share one view lookup, and the view
 * is kept so unbind can detach the listener. Each required view must exist with the right type, or
 * binding throws.
 */
package com.bravevel.driver.module.account.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.code.CodeInput;
import com.bravevel.view.HeadView;

public class CodeActivity_ViewBinding<T extends CodeActivity> implements Unbinder {
  protected T target;

  private View resendView;

  @UiThread
  public CodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.hvTitle = Utils.findRequiredViewAsType(source, R.id.title_activity_code, "field 'hvTitle'", HeadView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mCodeInput = Utils.findRequiredViewAsType(source, R.id.code_input, "field 'mCodeInput'", CodeInput.class);
    View view;
    // One lookup serves both the mTvResend field and the click handler. The message names both, so
    // a failure points at both uses.
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'mTvResend' and method 'onClick'");
    target.mTvResend = Utils.castView(view, R.id.tv_resend, "field 'mTvResend'", TextView.class);
    resendView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the main thread
    // re-enables it.
    resendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hvTitle = null;
    target.mTvNotice = null;
    target.mCodeInput = null;
    target.mTvResend = null;

    // Removing the listener stops the view holding a reference to the activity through the
    // anonymous class.
    resendView.setOnClickListener(null);
    resendView = null;

    this.target = null;
  }
}
