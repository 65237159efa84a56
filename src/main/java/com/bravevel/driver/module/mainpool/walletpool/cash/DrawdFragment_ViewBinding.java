/*
 * Finds the four required views of the fragment layout by id and assigns them to its fields.
 * unbind nulls those fields and the target again. The holders wrap the cash and finish layouts, so
 * this binding has to happen before they are created.
 */
package com.bravevel.driver.module.mainpool.walletpool.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;

public class DrawdFragment_ViewBinding<T extends DrawdFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DrawdFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.rlBindLay = Utils.findRequiredView(source, R.id.rl_cash_bind_lay, "field 'rlBindLay'");
    target.rlCashnowLay = Utils.findRequiredView(source, R.id.rl_cash_now_lay, "field 'rlCashnowLay'");
    target.rlFinishLay = Utils.findRequiredView(source, R.id.rl_cash_finish_lay, "field 'rlFinishLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headView = null;
    target.rlBindLay = null;
    target.rlCashnowLay = null;
    target.rlFinishLay = null;

    this.target = null;
  }
}
