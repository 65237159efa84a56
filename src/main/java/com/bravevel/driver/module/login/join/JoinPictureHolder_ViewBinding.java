/*
 * Connects JoinPictureHolder to its layout. The constructor finds the grid and Next button by id,
 * failing with a message that names the field if either is missing, and routes Next taps through a
 * debouncing listener to target.onClick. unbind clears both fields and the listener, and calling
 * it a second time throws IllegalStateException.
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
import com.bravevel.view.refreshview.ExRefreshView;

public class JoinPictureHolder_ViewBinding<T extends JoinPictureHolder> implements Unbinder {
  protected T target;

  private View btnNextView;

  @UiThread
  public JoinPictureHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view_pic, "field 'refreshView'", ExRefreshView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn_next, "field 'tvBtnNext' and method 'onClick'");
    target.tvBtnNext = Utils.castView(view, R.id.tv_btn_next, "field 'tvBtnNext'", TextView.class);
    // Kept so unbind can detach the click listener after the target's field has been cleared.
    btnNextView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshView = null;
    target.tvBtnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
