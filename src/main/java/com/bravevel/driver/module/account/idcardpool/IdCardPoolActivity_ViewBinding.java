/*
 * Attaches the three views of the ID card pool layout to an IdCardPoolActivity and routes clicks
 * on the Next view to its onClick; unbind undoes all of this. The constructor is marked for the UI
 * thread. unbind can succeed only once, because it clears target and a second call throws
 * IllegalStateException.
 */
package com.bravevel.driver.module.account.idcardpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class IdCardPoolActivity_ViewBinding<T extends IdCardPoolActivity> implements Unbinder {
  protected T target;

  private View clickableView;

  @UiThread
  public IdCardPoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etName'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_login_verify, "field 'etCard'", EditText.class);
    // One lookup serves both the mTvNext field and the click listener, and the view is kept in
    // clickableView so unbind can remove the listener later.
    View view = Utils.findRequiredView(source, R.id.tv_btn_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_btn_next, "field 'mTvNext'", TextView.class);
    clickableView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View source) {
          target.onClick(source);
        }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etCard = null;
    target.mTvNext = null;

    clickableView.setOnClickListener(null);
    clickableView = null;

    this.target = null;
  }
}
