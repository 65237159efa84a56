/*
 * Binds fifteen views of the home pool layout into the fragment's fields and sends clicks on two
 * of them, iv_speech_order and ll_home_order, to the fragment's onClick. Each lookup fails at bind
 * time if the ID is missing or the view has a different type. unbind nulls every field, removes
 * both listeners and clears target, so it can run only once.
 */
package com.bravevel.driver.module.mainpool.homepool;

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
import com.bravevel.view.HeadView;
import com.bravevel.view.refreshview.ExRefreshView;

public class HomePoolFragment_ViewBinding<T extends HomePoolFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's fields so unbind can still reach these views to remove their
   * listeners.
   */
  private View viewIvSpeechOrder;

  private View viewLlHomeOrder;

  @UiThread
  public HomePoolFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and cast. If head_view is not a HeadView, this throws
    // with the field name in the message.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mLayoutNotice = Utils.findRequiredViewAsType(source, R.id.layout_notice, "field 'mLayoutNotice'", LinearLayout.class);
    target.tvTopTime = Utils.findRequiredViewAsType(source, R.id.tv_top_time, "field 'tvTopTime'", TextView.class);
    target.tvTotalRoute = Utils.findRequiredViewAsType(source, R.id.tv_total_routes, "field 'tvTotalRoute'", TextView.class);
    target.tvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_total_orders, "field 'tvTotalOrder'", TextView.class);
    target.tvRouteStart = Utils.findRequiredViewAsType(source, R.id.tv_route_start, "field 'tvRouteStart'", TextView.class);
    target.tvRouteEnd = Utils.findRequiredViewAsType(source, R.id.tv_route_end, "field 'tvRouteEnd'", TextView.class);
    // Clickable views use findRequiredView and then castView, so the same view object is both
    // assigned to the field and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_speech_order, "field 'ivSpeechOrder' and method 'onClick'");
    target.ivSpeechOrder = Utils.castView(view, R.id.iv_speech_order, "field 'ivSpeechOrder'", ImageView.class);
    viewIvSpeechOrder = view;
    // Both listeners call the same onClick, so the fragment must branch on the clicked view's ID;
    // debouncing drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCarSeats = Utils.findRequiredViewAsType(source, R.id.tv_car_seats, "field 'tvCarSeats'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_order, "field 'llHomeOrder' and method 'onClick'");
    target.llHomeOrder = Utils.castView(view, R.id.ll_home_order, "field 'llHomeOrder'", LinearLayout.class);
    viewLlHomeOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.llListLay = Utils.findRequiredViewAsType(source, R.id.ll_list_lay, "field 'llListLay'", LinearLayout.class);
    // The view with ID recycler_order is bound to mRefresh and must be an ExRefreshView.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.recycler_order, "field 'mRefresh'", ExRefreshView.class);
    target.llNoBill = Utils.findRequiredViewAsType(source, R.id.ll_no_bill, "field 'llNoBill'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headView = null;
    target.mTvNotice = null;
    target.mLayoutNotice = null;
    target.tvTopTime = null;
    target.tvTotalRoute = null;
    target.tvTotalOrder = null;
    target.tvRouteStart = null;
    target.tvRouteEnd = null;
    target.ivSpeechOrder = null;
    target.tvCarSeats = null;
    target.llHomeOrder = null;
    target.tvOrderNum = null;
    target.llListLay = null;
    target.mRefresh = null;
    target.llNoBill = null;

    // Removing the listeners drops their captured reference to target.
    viewIvSpeechOrder.setOnClickListener(null);
    viewIvSpeechOrder = null;
    viewLlHomeOrder.setOnClickListener(null);
    viewLlHomeOrder = null;

    this.target = null;
  }
}
