/*
 * Looks up the four views CashFragment needs in a given tree, the head view and the three panel
 * roots, and assigns them to its fields. unbind nulls them and then the target, so a second unbind
 * throws IllegalStateException.
 */
package com.bravevel.driver.module.main.mine.invite.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;

public class CashFragment_ViewBinding<T extends CashFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CashFragment_ViewBinding(T target, View source) {
    this.target = target;

    // head_view must be a HeadView or the lookup throws; the three panel roots below only need to
    // exist and may be any View.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.rlBindLay = Utils.findRequiredView(source, R.id.rl_cash_bind_lay, "field 'rlBindLay'");
    target.rlCashnowLay = Utils.findRequiredView(source, R.id.rl_cash_now_lay, "field 'rlCashnowLay'");
    target.rlFinishLay = Utils.findRequiredView(source, R.id.rl_cash_finish_lay, "field 'rlFinishLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headView = null;
    target.rlBindLay = null;
    target.rlCashnowLay = null;
    target.rlFinishLay = null;

    this.target = null;
  }
}
