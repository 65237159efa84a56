/*
 * Binds the fragment's view fields from the inflated layout, wires its three clickable views to
 * onClick, and undoes both in unbind. The constructor looks up each id with Utils.findRequiredView
 * or findRequiredViewAsType, which throw with the quoted field description if an id is missing or
 * has the wrong type. tv_grab is both a field and a click target, so its view is found once, cast
 * into mTvGrab and given a listener; img_close and iv_location get only listeners. Each listener
 * is a DebouncingOnClickListener that forwards to target.onClick and drops clicks that come too
 * quickly after one it has already passed on. unbind nulls every field and listener and may run
 * only once.
 */
package com.bravevel.driver.module.order.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.bravevel.driver.R;

public class OrderPopupFragment_ViewBinding<T extends OrderPopupFragment> implements Unbinder {
  /**
   * A null target marks that the bindings are already cleared; unbind checks it first.
   */
  protected T target;

  /**
   * The three clickable views are kept here only so that unbind can detach their listeners.
   */
  private View tvGrabView;

  private View ivLocationView;

  private View imgCloseView;

  @UiThread
  public OrderPopupFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSliding = Utils.findRequiredViewAsType(source, R.id.sliding, "field 'mSliding'", SlidingUpPanelLayout.class);
    target.mImgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'mImgBackground'", ImageView.class);
    // One lookup serves both the field and the click method, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.tv_grab, "field 'mTvGrab' and method 'onClick'");
    target.mTvGrab = Utils.castView(view, R.id.tv_grab, "field 'mTvGrab'", TextView.class);
    tvGrabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    target.mImgTriangle = Utils.findRequiredViewAsType(source, R.id.img_triangle, "field 'mImgTriangle'", ImageView.class);
    target.mLayoutMap = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'mLayoutMap'", FrameLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvStartDetail = Utils.findRequiredViewAsType(source, R.id.tv_start_detail, "field 'mTvStartDetail'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mTvEndDetail = Utils.findRequiredViewAsType(source, R.id.tv_end_detail, "field 'mTvEndDetail'", TextView.class);
    target.mTvTagPrice = Utils.findRequiredViewAsType(source, R.id.tv_tag_price, "field 'mTvTagPrice'", TextView.class);
    target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", LinearLayout.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    // mLayoutPopupPanel is a plain View, so it is assigned without a cast.
    target.mLayoutPopupPanel = Utils.findRequiredView(source, R.id.layout_popup_panel, "field 'mLayoutPopupPanel'");
    target.mImgPanel = Utils.findRequiredViewAsType(source, R.id.img_panel, "field 'mImgPanel'", ImageView.class);
    target.mTvPanel = Utils.findRequiredViewAsType(source, R.id.tv_panel, "field 'mTvPanel'", TextView.class);
    target.mTvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'mTvFail'", TextView.class);
    target.mLayoutFail = Utils.findRequiredViewAsType(source, R.id.layout_fail, "field 'mLayoutFail'", LinearLayout.class);
    target.mTvFailTitle = Utils.findRequiredViewAsType(source, R.id.tv_fail_title, "field 'mTvFailTitle'", TextView.class);
    // img_close is not stored in a fragment field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSliding = null;
    target.mImgBackground = null;
    target.mTvGrab = null;
    target.mImgTriangle = null;
    target.mLayoutMap = null;
    target.mTvTitle = null;
    target.mTvStart = null;
    target.mTvStartDetail = null;
    target.mTvEnd = null;
    target.mTvEndDetail = null;
    target.mTvTagPrice = null;
    target.mLayoutMore = null;
    target.mTvMessage = null;
    target.mLayoutPopupPanel = null;
    target.mImgPanel = null;
    target.mTvPanel = null;
    target.mTvFail = null;
    target.mLayoutFail = null;
    target.mTvFailTitle = null;

    // Removing the listeners drops the views' references to the target, so the fragment is no
    // longer held through its layout.
    tvGrabView.setOnClickListener(null);
    tvGrabView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;

    this.target = null;
  }
}
