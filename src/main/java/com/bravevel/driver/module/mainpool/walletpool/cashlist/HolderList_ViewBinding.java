/*
 * Binds HolderList's seven views and attaches a debouncing click listener to each of its four tab
 * controls. Every listener forwards to HolderList.onClick, which tells them apart by id. The two
 * tab TextViews are both fields and click targets, so each is looked up once and then cast. The
 * two tab layouts are click targets only. unbind nulls the fields, detaches the four listeners and
 * clears target, and it can succeed only once.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.refreshview.ExRefreshView;

public class HolderList_ViewBinding<T extends HolderList> implements Unbinder {
  protected T target;

  /**
   * These four view references are read only in unbind, where their listeners are removed.
   */
  private View tabAddView;

  private View tabUsedView;

  private View tabAddLayoutView;

  private View tabUsedLayoutView;

  @UiThread
  public HolderList_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView lets one lookup serve both the field and the listener.
    // castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_gold_tab_add, "field 'tvTabAdd' and method 'onClick'");
    target.tvTabAdd = Utils.castView(view, R.id.tv_gold_tab_add, "field 'tvTabAdd'", TextView.class);
    tabAddView = view;
    // DebouncingOnClickListener suppresses clicks that arrive almost together, in addition to the
    // holder's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gold_tab_used, "field 'tvTabUsed' and method 'onClick'");
    target.tvTabUsed = Utils.castView(view, R.id.tv_gold_tab_used, "field 'tvTabUsed'", TextView.class);
    tabUsedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivlineadd = Utils.findRequiredViewAsType(source, R.id.iv_gold_tab_add, "field 'ivlineadd'", ImageView.class);
    target.ivlineused = Utils.findRequiredViewAsType(source, R.id.iv_gold_tab_used, "field 'ivlineused'", ImageView.class);
    target.llGoldListLay = Utils.findRequiredViewAsType(source, R.id.ll_gold_list_lay, "field 'llGoldListLay'", LinearLayout.class);
    target.recyclerGoldBill = Utils.findRequiredViewAsType(source, R.id.recycler_gold_bill, "field 'recyclerGoldBill'", ExRefreshView.class);
    target.llGoldEmpty = Utils.findRequiredViewAsType(source, R.id.ll_gold_no_bill, "field 'llGoldEmpty'", LinearLayout.class);
    // The layout containers have no field in the holder, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.ll_gold_tab_add, "method 'onClick'");
    tabAddLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gold_tab_used, "method 'onClick'");
    tabUsedLayoutView = view;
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
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTabAdd = null;
    target.tvTabUsed = null;
    target.ivlineadd = null;
    target.ivlineused = null;
    target.llGoldListLay = null;
    target.recyclerGoldBill = null;
    target.llGoldEmpty = null;

    // Detaching each listener releases the reference that the anonymous listener holds to target.
    tabAddView.setOnClickListener(null);
    tabAddView = null;
    tabUsedView.setOnClickListener(null);
    tabUsedView = null;
    tabAddLayoutView.setOnClickListener(null);
    tabAddLayoutView = null;
    tabUsedLayoutView.setOnClickListener(null);
    tabUsedLayoutView = null;

    this.target = null;
  }
}
