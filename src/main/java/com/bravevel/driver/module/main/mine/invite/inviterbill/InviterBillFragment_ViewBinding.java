/*
 * Binds the fragment's header, empty-state layout and refresh list into its fields and routes
 * clicks on tv_empty_btn to target.onClick. unbind clears the fields and detaches the click
 * listener.
 */
package com.bravevel.driver.module.main.mine.invite.inviterbill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;
import com.bravevel.view.refreshview.ExRefreshView;

public class InviterBillFragment_ViewBinding<T extends InviterBillFragment> implements Unbinder {
  protected T target;

  private View viewTvEmptyBtn;

  @UiThread
  public InviterBillFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.llBillEmpty = Utils.findRequiredViewAsType(source, R.id.ll_bill_empty, "field 'llBillEmpty'", LinearLayout.class);
    target.recyclerviewBill = Utils.findRequiredViewAsType(source, R.id.recycler_invite_bill, "field 'recyclerviewBill'", ExRefreshView.class);
    // The button is kept in viewTvEmptyBtn so that unbind can remove its listener.
    // findRequiredView fails at bind time if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_empty_btn, "method 'onClick'");
    viewTvEmptyBtn = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick burst
    // of taps reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headView = null;
    target.llBillEmpty = null;
    target.recyclerviewBill = null;

    viewTvEmptyBtn.setOnClickListener(null);
    viewTvEmptyBtn = null;

    this.target = null;
  }
}
