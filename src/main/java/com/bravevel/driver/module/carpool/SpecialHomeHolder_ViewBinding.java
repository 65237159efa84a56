/*
 * Binds the views of a SpecialHomeHolder's layout to the holder's fields and sends clicks on eight
 * of those views to the holder's single onClick(View). The constructor finds each view by id under
 * source, casts it to the field's type and stores it on the target. For each clickable view it
 * also keeps the View in a private field, so unbind can detach the listener later. unbind clears
 * the target's fields, removes every listener and then drops target, so it can run successfully
 * only once.
 */
package com.bravevel.driver.module.carpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.tablayout.SegmentTabLayout;

public class SpecialHomeHolder_ViewBinding<T extends SpecialHomeHolder> implements Unbinder {
  /**
   * The holder being bound. A null value marks the bindings as cleared, which is what unbind
   * checks before doing anything.
   */
  protected T target;

  /**
   * The private view fields below are kept only so unbind can remove each click listener; two of
   * them, viewSafe and viewDestVoice, have no matching field on the target.
   */
  private View viewOriginAddress;

  private View viewDestAddress;

  private View viewTime;

  private View viewLocate;

  private View viewOriginClear;

  private View viewRouteGoing;

  private View viewSafe;

  private View viewDestVoice;

  @UiThread
  public SpecialHomeHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress' and method 'onClick'");
    target.mTvTaxiHomeOriginAddress = Utils.castView(view, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress'", TextView.class);
    viewOriginAddress = view;
    // Each clickable view gets its own debouncing listener, but all of them forward to the same
    // target.onClick, so the holder must tell the views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_dest_address, "field 'mTvTaxiHomeDestAddress' and method 'onClick'");
    target.mTvTaxiHomeDestAddress = Utils.castView(view, R.id.tv_home_dest_address, "field 'mTvTaxiHomeDestAddress'", TextView.class);
    viewDestAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The booking tab is bound by type only and gets no listener, so no View reference is kept for
    // it and unbind simply nulls the field.
    target.mTlTaxiHomeBookingTab = Utils.findRequiredViewAsType(source, R.id.tl_taxi_home_booking_tab, "field 'mTlTaxiHomeBookingTab'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_home_time, "field 'mTvTaxiHomeTime' and method 'onClick'");
    target.mTvTaxiHomeTime = Utils.castView(view, R.id.tv_home_time, "field 'mTvTaxiHomeTime'", TextView.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_locate, "field 'mIvTaxiHomeLocate' and method 'onClick'");
    target.mIvTaxiHomeLocate = Utils.castView(view, R.id.iv_home_locate, "field 'mIvTaxiHomeLocate'", ImageView.class);
    viewLocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_origin_clear, "field 'ivOriginClear' and method 'onClick'");
    target.ivOriginClear = Utils.castView(view, R.id.iv_home_origin_clear, "field 'ivOriginClear'", ImageView.class);
    viewOriginClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_route_going, "field 'tvRouteGoing' and method 'onClick'");
    target.tvRouteGoing = Utils.castView(view, R.id.tv_route_going, "field 'tvRouteGoing'", TextView.class);
    viewRouteGoing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The safe and voice icons are not stored on the target at all; they are bound only to route
    // their clicks.
    view = Utils.findRequiredView(source, R.id.iv_home_safe, "method 'onClick'");
    viewSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_dest_voice, "method 'onClick'");
    viewDestVoice = view;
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
    // The target is read into a local and checked first, so a second call fails before touching
    // any view field, since those are already null by then.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields lets the holder drop its references to views of a layout that may be
    // going away.
    target.mTvTaxiHomeOriginAddress = null;
    target.mTvTaxiHomeDestAddress = null;
    target.mTlTaxiHomeBookingTab = null;
    target.mTvTaxiHomeTime = null;
    target.mIvTaxiHomeLocate = null;
    target.ivOriginClear = null;
    target.tvRouteGoing = null;

    // Each listener is detached while its View field is still set, and only then is the field
    // nulled; reversing the pair would call setOnClickListener on null.
    viewOriginAddress.setOnClickListener(null);
    viewOriginAddress = null;
    viewDestAddress.setOnClickListener(null);
    viewDestAddress = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewLocate.setOnClickListener(null);
    viewLocate = null;
    viewOriginClear.setOnClickListener(null);
    viewOriginClear = null;
    viewRouteGoing.setOnClickListener(null);
    viewRouteGoing = null;
    viewSafe.setOnClickListener(null);
    viewSafe = null;
    viewDestVoice.setOnClickListener(null);
    viewDestVoice = null;

    // Cleared last, so a repeat call to unbind hits the IllegalStateException above.
    this.target = null;
  }
}
