/*
 * Finds the six views BillActivity uses by id and stores them into its fields. It also sends
 * clicks on tv_switch to the activity's onClick. unbind() sets the fields back to null, detaches
 * that click listener and drops the target, so a second unbind() throws.
 */
package com.bravevel.driver.module.main.mine.wallet.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.SwitchTable;
import com.bravevel.driver.widget.XScrollView;

public class BillActivity_ViewBinding<T extends BillActivity> implements Unbinder {
  protected T target;

  private View tvSwitchView;

  @UiThread
  public BillActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", XScrollView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    View view;
    // tv_switch is looked up as a plain View first, because the same view is cast into the field,
    // kept in tvSwitchView and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tv_switch' and method 'onClick'");
    target.tv_switch = Utils.castView(view, R.id.tv_switch, "field 'tv_switch'", TextView.class);
    tvSwitchView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled; onClick adds its own isFastClick check on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.switch_table = Utils.findRequiredViewAsType(source, R.id.switch_table, "field 'switch_table'", SwitchTable.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is cleared at the end of unbind(), so null here means the bindings were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipe_refresh_layout = null;
    target.scroll_view = null;
    target.tab = null;
    target.tv_switch = null;
    target.switch_table = null;
    target.recycler_view = null;

    // Removing the listener means the view no longer holds, through the anonymous listener, a
    // reference to the activity.
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;

    this.target = null;
  }
}
