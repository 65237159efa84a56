/*
 * Binds a DetailPoolFragment's eleven view fields to widgets in an inflated view tree, and sends
 * clicks on the phone icon, the price and the price detail to the fragment's onClick. The
 * constructor does every lookup and listener installation in one pass. unbind undoes that work and
 * may run once. After it, neither the fragment nor this object refers to those views.
 */
package com.bravevel.driver.module.order.listpool.detailpool;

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
import com.bravevel.driver.widget.CircleImageView;

public class DetailPoolFragment_ViewBinding<T extends DetailPoolFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  protected T target;

  /**
   * Views that carry a click listener are kept here so unbind can still detach their listeners
   * after the fragment's own fields have been nulled.
   */
  private View ivPhoneView;

  private View tvPriceView;

  private View tvPriceDetailView;

  /**
   * Each Utils lookup throws if the id is missing from source or the widget has another type, and
   * the quoted text names the field in that error. The layout must therefore contain all eleven
   * ids, and any field assigned before a failing lookup stays set.
   */
  @UiThread
  public DetailPoolFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people_count, "field 'tvPeople'", TextView.class);
    target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'mLayoutInfo'", LinearLayout.class);
    // Fetched as a plain View first so one reference serves the typed field through castView, the
    // listener, and the copy kept for unbind.
    View view = Utils.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onClick'");
    target.mIvPhone = Utils.castView(view, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
    ivPhoneView = view;
    // The debouncing wrapper drops a repeat tap that arrives before the previous click has been
    // handled. All three listeners call the same onClick, so the fragment tells them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvStatusNotice = Utils.findRequiredViewAsType(source, R.id.tv_status_notice, "field 'mTvStatusNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onClick'");
    target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_detail, "field 'mTvPriceDetail' and method 'onClick'");
    target.mTvPriceDetail = Utils.castView(view, R.id.tv_price_detail, "field 'mTvPriceDetail'", TextView.class);
    tvPriceDetailView = view;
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

    target.mTvTime = null;
    target.mIvAvatar = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.tvPeople = null;
    target.mLayoutInfo = null;
    target.mIvPhone = null;
    target.mTvStatus = null;
    target.mTvStatusNotice = null;
    target.mTvPrice = null;
    target.mTvPriceDetail = null;

    // Removing the listeners matters because each anonymous listener captures target, and the
    // views would otherwise keep the fragment reachable.
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvPriceDetailView.setOnClickListener(null);
    tvPriceDetailView = null;

    this.target = null;
  }
}
