/*
 * Wires the completion page's confirm button to HolderCardComple.onClick and removes that listener
 * on unbind.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class HolderCardComple_ViewBinding<T extends HolderCardComple> implements Unbinder {
  protected T target;

  private View okView;

  @UiThread
  public HolderCardComple_ViewBinding(final T target, View source) {
    this.target = target;

    okView = Utils.findRequiredView(source, R.id.tv_btn_ok, "method 'onClick'");
    // The debouncing listener drops clicks that arrive in quick succession, so rapid taps do not
    // run onClick twice.
    okView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the listener stops further clicks from reaching the target once bindings are
    // released.
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
