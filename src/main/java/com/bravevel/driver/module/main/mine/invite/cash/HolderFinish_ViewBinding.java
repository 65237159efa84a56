/*
 * Binds a HolderFinish to its layout: the constructor fills the reward and amount fields and gives
 * the button a debouncing listener that calls onClick. The button has no field in the holder, so
 * it is kept here only for unbind, which clears everything and throws IllegalStateException on a
 * second call.
 */
package com.bravevel.driver.module.main.mine.invite.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class HolderFinish_ViewBinding<T extends HolderFinish> implements Unbinder {
  protected T target;

  private View viewCashBtn;

  @UiThread
  public HolderFinish_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_cash_reward, "field 'tvReward'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_cash_amount, "field 'tvAmount'", TextView.class);
    // Lookup throws if the id is absent from the source view; the text names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_cash_btn, "method 'onClick'");
    viewCashBtn = view;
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
    target.tvReward = null;
    target.tvAmount = null;

    viewCashBtn.setOnClickListener(null);
    viewCashBtn = null;

    this.target = null;
  }
}
