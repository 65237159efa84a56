/*
 * Binds SelAreaFragment's annotated fields and its click handler to views found in the inflated
 * layout. The constructor looks up each required id in source, casts the view, and stores it on
 * the target. Three text views also get debounced click listeners that call target.onClick, and
 * those views are kept so that unbind can detach the listeners. unbind clears every field and
 * listener and then the target, so it can succeed only once.
 */
package com.bravevel.driver.module.selarea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;

public class SelAreaFragment_ViewBinding<T extends SelAreaFragment> implements Unbinder {
  protected T target;

  private View viewClearHistoryArea;

  private View viewOriginArea;

  private View viewDestArea;

  @UiThread
  public SelAreaFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view has another type. The description string names the field in that error.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_history_area, "field 'tvCearHistoryArea' and method 'onClick'");
    target.tvCearHistoryArea = Utils.castView(view, R.id.tv_clear_history_area, "field 'tvCearHistoryArea'", TextView.class);
    // The view is kept so unbind can remove its listener later.
    viewClearHistoryArea = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, and all such listeners share that state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSelArea = Utils.findRequiredViewAsType(source, R.id.ll_sel_area, "field 'llSelArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_origin_area, "field 'tvOriginArea' and method 'onClick'");
    target.tvOriginArea = Utils.castView(view, R.id.tv_origin_area, "field 'tvOriginArea'", TextView.class);
    viewOriginArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dest_area, "field 'tvDestArea' and method 'onClick'");
    target.tvDestArea = Utils.castView(view, R.id.tv_dest_area, "field 'tvDestArea'", TextView.class);
    viewDestArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The divider is bound as a plain View, so no cast is needed.
    target.mDividerBelowCommon = Utils.findRequiredView(source, R.id.divider_below_common, "field 'mDividerBelowCommon'");
    target.mRvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'mRvAddressList'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.tvNoHistory = Utils.findRequiredViewAsType(source, R.id.tv_no_history, "field 'tvNoHistory'", TextView.class);
    target.mHistoryList = Utils.findRequiredViewAsType(source, R.id.rv_history_list, "field 'mHistoryList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headView = null;
    target.tvCearHistoryArea = null;
    target.llSelArea = null;
    target.tvOriginArea = null;
    target.tvDestArea = null;
    target.mDividerBelowCommon = null;
    target.mRvAddressList = null;
    target.tv_empty = null;
    target.tvNoHistory = null;
    target.mHistoryList = null;

    // Removing the listeners from the kept views stops them from holding the target.
    viewClearHistoryArea.setOnClickListener(null);
    viewClearHistoryArea = null;
    viewOriginArea.setOnClickListener(null);
    viewOriginArea = null;
    viewDestArea.setOnClickListener(null);
    viewDestArea = null;

    this.target = null;
  }
}
