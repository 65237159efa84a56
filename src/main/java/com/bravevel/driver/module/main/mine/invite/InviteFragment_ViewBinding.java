/*
 * Connects InviteFragment's layout to its fields and its click handler. The constructor looks up
 * three counters and the header, then wires five clickable views to the single onClick method,
 * which tells them apart by view id. References to the clickable views are kept only so unbind can
 * remove their listeners. unbind clears every field and the target, and a second call throws
 * IllegalStateException.
 */
package com.bravevel.driver.module.main.mine.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;

public class InviteFragment_ViewBinding<T extends InviteFragment> implements Unbinder {
  protected T target;

  /**
   * Held between bind and unbind solely so their listeners can be detached later.
   */
  private View ruleView;
  private View cashView;
  private View cashBillView;
  private View billView;
  private View inviteButtonView;

  @UiThread
  public InviteFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the layout lacks the id or
    // holds a different view type.
    target.tvPersion = Utils.findRequiredViewAsType(source, R.id.tv_invite_persion_count, "field 'tvPersion'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_invite_money_count, "field 'tvMoney'", TextView.class);
    target.tvCanCash = Utils.findRequiredViewAsType(source, R.id.tv_can_cash_count, "field 'tvCanCash'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_invite_rule, "method 'onClick'");
    ruleView = view;
    // DebouncingOnClickListener keeps one static enabled flag. After any bound click it drops
    // further clicks on all such listeners until its posted re-enable runs. onClick's isFastClick
    // check comes on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_cash, "method 'onClick'");
    cashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_cash_bill, "method 'onClick'");
    cashBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_bill, "method 'onClick'");
    billView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invite_btn, "method 'onClick'");
    inviteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPersion = null;
    target.tvMoney = null;
    target.tvCanCash = null;
    target.headView = null;

    // Removing the listeners releases the anonymous handlers, which hold the fragment through
    // target.
    ruleView.setOnClickListener(null);
    ruleView = null;
    cashView.setOnClickListener(null);
    cashView = null;
    cashBillView.setOnClickListener(null);
    cashBillView = null;
    billView.setOnClickListener(null);
    billView = null;
    inviteButtonView.setOnClickListener(null);
    inviteButtonView = null;

    this.target = null;
  }
}
