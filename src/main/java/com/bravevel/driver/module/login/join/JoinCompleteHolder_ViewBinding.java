/*
 * Binds the tv_btn_next view of a JoinCompleteHolder layout to its tvBtnNext field and sends
 * debounced clicks to the holder's onClick(View). unbind() clears the field, removes the listener
 * and can run only once.
 */
package com.bravevel.driver.module.login.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class JoinCompleteHolder_ViewBinding<T extends JoinCompleteHolder> implements Unbinder {
  protected T target;

  private View view;

  @UiThread
  public JoinCompleteHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn_next, "field 'tvBtnNext' and method 'onClick'");
    target.tvBtnNext = Utils.castView(view, R.id.tv_btn_next, "field 'tvBtnNext'", TextView.class);
    // The view is kept in a field so that unbind() can detach the listener, which captures target.
    this.view = view;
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
    // A null target means unbind() already ran, so a second call throws instead of touching a
    // cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBtnNext = null;

    view.setOnClickListener(null);
    view = null;

    this.target = null;
  }
}
