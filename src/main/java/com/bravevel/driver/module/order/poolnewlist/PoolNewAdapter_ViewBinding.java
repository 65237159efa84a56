/*
 * Copies the views of one order row from a layout into fields of the given PoolNewAdapter, and
 * clears those fields again when bindings are released. The constructor looks up each view by id
 * in source and casts it to the field's type. unbind nulls the same fields in the same set and
 * then drops the target, so it can run only once per instance.
 */
package com.bravevel.driver.module.order.poolnewlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.CircleImageView;
import com.bravevel.driver.widget.slide.SlideView;

/**
 * Generic over T so that subclasses of PoolNewAdapter can reuse the same field wiring through this
 * binder.
 */
public class PoolNewAdapter_ViewBinding<T extends PoolNewAdapter> implements Unbinder {
  /**
   * Holds the bound object until unbind. A null value here is how a second unbind call is
   * detected.
   */
  protected T target;

  @UiThread
  public PoolNewAdapter_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the requested
    // class. The quoted text names the field in that error, so a layout change that drops an id
    // fails here, not later on use.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.iv_icon_circle, "field 'iconView'", CircleImageView.class);
    target.tvPassName = Utils.findRequiredViewAsType(source, R.id.tv_pass_name, "field 'tvPassName'", TextView.class);
    target.ivIconStatus = Utils.findRequiredViewAsType(source, R.id.iv_icon_status, "field 'ivIconStatus'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSeats = Utils.findRequiredViewAsType(source, R.id.tv_seats, "field 'tvSeats'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_route_phone, "field 'ivPhone'", ImageView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.ivNavi = Utils.findRequiredViewAsType(source, R.id.iv_route_navi, "field 'ivNavi'", ImageView.class);
    target.tvOrderFare = Utils.findRequiredViewAsType(source, R.id.tv_order_fare, "field 'tvOrderFare'", TextView.class);
    target.llThankFareLay = Utils.findRequiredViewAsType(source, R.id.ll_thank_fare, "field 'llThankFareLay'", LinearLayout.class);
    target.tvThankFare = Utils.findRequiredViewAsType(source, R.id.tv_thank_fare, "field 'tvThankFare'", TextView.class);
    target.ivSetRight = Utils.findRequiredViewAsType(source, R.id.iv_set_right, "field 'ivSetRight'", ImageView.class);
    target.llSlideLay = Utils.findRequiredViewAsType(source, R.id.ll_slide_lay, "field 'llSlideLay'", LinearLayout.class);
    target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);
  }

  /**
   * Subclasses that add their own bindings must call this method so that these fields are cleared
   * too.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double release. The first call sets target to null at the end, so any later
    // call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconView = null;
    target.tvPassName = null;
    target.ivIconStatus = null;
    target.tvTime = null;
    target.tvSeats = null;
    target.ivPhone = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.ivNavi = null;
    target.tvOrderFare = null;
    target.llThankFareLay = null;
    target.tvThankFare = null;
    target.ivSetRight = null;
    target.llSlideLay = null;
    target.mSlideView = null;

    this.target = null;
  }
}
