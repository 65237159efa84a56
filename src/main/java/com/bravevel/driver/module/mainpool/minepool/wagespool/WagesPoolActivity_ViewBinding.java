/*
 * Connects the activity's layout to its fields and click handler. The constructor looks up each
 * required view in source, casts it to its field's type and stores it on the target, and for seven
 * clickable views installs a debouncing listener that forwards to target.onClick. Each clickable
 * view is also kept in a private field so unbind() can detach its listener. unbind() nulls every
 * bound field, removes the listeners and clears target, so a second call throws
 * IllegalStateException.
 */
package com.bravevel.driver.module.mainpool.minepool.wagespool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bravevel.driver.R;
import com.bravevel.view.refreshview.ExRefreshView;

public class WagesPoolActivity_ViewBinding<T extends WagesPoolActivity> implements Unbinder {
  /**
   * Non-null until unbind(); unbind() uses a null value to detect that the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * The seven private View fields keep the clickable views so unbind() can remove their listeners;
   * three of them belong to ids that have no field on the target.
   */
  private View view2131689828;

  private View view2131689796;

  private View view2131689798;

  private View view2131689800;

  private View view2131689802;

  private View view2131689804;

  private View view2131689806;

  @UiThread
  public WagesPoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description names the
    // field and method in that error.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_bill_all, "field 'llBillAll' and method 'onClick'");
    target.llBillAll = butterknife.internal.Utils.castView(view, R.id.ll_bill_all, "field 'llBillAll'", LinearLayout.class);
    view2131689828 = view;
    // Debouncing drops a second click that arrives before the first is handled, so a quick double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_bill_already, "field 'llBillAlready' and method 'onClick'");
    target.llBillAlready = butterknife.internal.Utils.castView(view, R.id.ll_bill_already, "field 'llBillAlready'", LinearLayout.class);
    view2131689796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which combines the lookup and the
    // cast, and nothing else is kept for them.
    target.tvTimeStart = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_time_sart, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_bill_none, "field 'llBillNone' and method 'onClick'");
    target.llBillNone = butterknife.internal.Utils.castView(view, R.id.ll_bill_none, "field 'llBillNone'", LinearLayout.class);
    view2131689798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEmpty = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.wagesRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerview_wages, "field 'wagesRecyclerView'", ExRefreshView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.img_head_left, "field 'imageView' and method 'onClick'");
    target.imageView = butterknife.internal.Utils.castView(view, R.id.img_head_left, "field 'imageView'", ImageView.class);
    view2131689806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPayAttend = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_wages_attendance, "field 'tvPayAttend'", TextView.class);
    target.tvPayAlready = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_wages_already, "field 'tvPayAlready'", TextView.class);
    target.tvPayNot = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_wages_notpay, "field 'tvPayNot'", TextView.class);
    // The start date, end date and settlement tip views are click-only: the description names only
    // the method, and the view is kept just in its private field.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_set_time_start, "method 'onClick'");
    view2131689800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_set_time_end, "method 'onClick'");
    view2131689802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_bill_order_tip, "method 'onClick'");
    view2131689804 = view;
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
    // Guards against unbinding twice, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBillAll = null;
    target.llBillAlready = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.llBillNone = null;
    target.tvEmpty = null;
    target.wagesRecyclerView = null;
    target.imageView = null;
    target.tvPayAttend = null;
    target.tvPayAlready = null;
    target.tvPayNot = null;

    // Listeners are removed before the references are dropped so the views can no longer call back
    // into the target.
    view2131689828.setOnClickListener(null);
    view2131689828 = null;
    view2131689796.setOnClickListener(null);
    view2131689796 = null;
    view2131689798.setOnClickListener(null);
    view2131689798 = null;
    view2131689806.setOnClickListener(null);
    view2131689806 = null;
    view2131689800.setOnClickListener(null);
    view2131689800 = null;
    view2131689802.setOnClickListener(null);
    view2131689802 = null;
    view2131689804.setOnClickListener(null);
    view2131689804 = null;

    // Clearing target last makes any later unbind() call hit the check above.
    this.target = null;
  }
}
