/*
 * ButterKnife binding for the completion holder that routes OK button clicks to the holder's
 * onClick and removes the listener again on unbind.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class HolderCardPoolComple_ViewBinding<T extends HolderCardPoolComple> implements Unbinder {
  protected T target;

  private View tvBtnOkView;

  @UiThread
  public HolderCardPoolComple_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn_ok, "method 'onClick'");
    tvBtnOkView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run onClick twice.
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
    // Unbinding twice throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    tvBtnOkView.setOnClickListener(null);
    tvBtnOkView = null;

    this.target = null;
  }
}
