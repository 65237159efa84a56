/*
 * Wires PoolNewFragment to its layout. It assigns four view fields and routes taps on the
 * all-arrived button and the home-safe layout to onClick through debouncing listeners. unbind
 * clears those fields, removes both listeners and drops the target, and a second call throws.
 */
package com.bravevel.driver.module.order.poolnewlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;
import com.bravevel.view.refreshview.ExRefreshView;

public class PoolNewFragment_ViewBinding<T extends PoolNewFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listeners. homeSafeView has no field on the fragment,
   * so this is its only reference.
   */
  private View allArriveView;
  private View homeSafeView;

  @UiThread
  public PoolNewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    View view;
    // The view is looked up once and used twice: cast into tvAllArrive and given a listener. The
    // error text names both the field and the method, so a missing id reports both.
    target.tvAllArrive = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_all_arrive, "field 'tvAllArrive' and method 'onClick'"), R.id.tv_all_arrive, "field 'tvAllArrive'", TextView.class);
    allArriveView = view;
    // The debouncing listener drops taps that come too close together before onClick runs, as does
    // the fragment's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", ExRefreshView.class);
    // Bound only for its click, so no fragment field is assigned.
    homeSafeView = Utils.findRequiredView(source, R.id.ll_home_safe, "method 'onClick'");
    homeSafeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headView = null;
    target.tvAllArrive = null;
    target.mTvEmpty = null;
    target.mRefresh = null;

    // The listeners are removed so the views no longer hold the fragment through these anonymous
    // classes.
    allArriveView.setOnClickListener(null);
    allArriveView = null;
    homeSafeView.setOnClickListener(null);
    homeSafeView = null;

    this.target = null;
  }
}
