/*
 * Binds HolderIncome's four text fields and routes clicks on the order-detail view to its onClick
 * through a DebouncingOnClickListener. unbind undoes both. A missing id or a wrong view type
 * throws at bind time, and the message names the field or method.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class HolderIncome_ViewBinding<T extends HolderIncome> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener. The text fields need no such reference.
   */
  private View orderDetailView;

  @UiThread
  public HolderIncome_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_income_money, "field 'tvMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_income_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_income_time, "field 'tvTime'", TextView.class);
    target.tvOrderUuid = Utils.findRequiredViewAsType(source, R.id.tv_income_order_uuid, "field 'tvOrderUuid'", TextView.class);
    orderDetailView = Utils.findRequiredView(source, R.id.tv_order_detail, "method 'onClick'");
    orderDetailView.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvMoney = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvOrderUuid = null;

    // Removing the listener drops the anonymous listener's reference to target held by the view.
    orderDetailView.setOnClickListener(null);
    orderDetailView = null;

    this.target = null;
  }
}
