/*
 * Connects the popup fragment's fields and click handling to its inflated layout, and disconnects
 * them again. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it on the target; it fails with the given description if a view is missing or has the
 * wrong type. The five clickable views get debouncing listeners that all call the target's single
 * onClick, and are kept in fields so unbind can remove those listeners. unbind clears the fields
 * and listeners and can run only once per binding.
 */
package com.bravevel.driver.module.order.popupzx;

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

import com.bravevel.driver.R;
import com.bravevel.driver.widget.CircleImageView;
import com.bravevel.driver.widget.RotateImageView;

public class PoolPopupFragment_ViewBinding<T extends PoolPopupFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * These view references exist only so unbind can detach the listeners from them.
   */
  private View viewTvGrab;

  private View viewIvRoutePhone;

  private View viewImgClose;

  private View viewIvLocation;

  private View viewTvRefuseOrder;

  @UiThread
  public PoolPopupFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The description string is used only in the error raised when the view is missing or has the
    // wrong type.
    target.ivBgAnim = Utils.findRequiredViewAsType(source, R.id.iv_bg_anim, "field 'ivBgAnim'", RotateImageView.class);
    // tv_grab is both a bound field and a click source, so it is looked up once, then cast for the
    // field, and the same view gets the listener.
    View view = Utils.findRequiredView(source, R.id.tv_grab, "field 'mTvGrab' and method 'onClick'");
    target.mTvGrab = Utils.castView(view, R.id.tv_grab, "field 'mTvGrab'", TextView.class);
    viewTvGrab = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgTriangle = Utils.findRequiredViewAsType(source, R.id.img_triangle, "field 'mImgTriangle'", ImageView.class);
    target.mLayoutMap = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'mLayoutMap'", FrameLayout.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.iv_icon_circle, "field 'iconView'", CircleImageView.class);
    target.tvPassName = Utils.findRequiredViewAsType(source, R.id.tv_pass_name, "field 'tvPassName'", TextView.class);
    // iv_route_phone is handled the same way as tv_grab: one lookup feeds both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_route_phone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = Utils.castView(view, R.id.iv_route_phone, "field 'ivPhone'", ImageView.class);
    viewIvRoutePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvStartDetail = Utils.findRequiredViewAsType(source, R.id.tv_start_detail, "field 'mTvStartDetail'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mTvEndDetail = Utils.findRequiredViewAsType(source, R.id.tv_end_detail, "field 'mTvEndDetail'", TextView.class);
    target.tvThankFare = Utils.findRequiredViewAsType(source, R.id.tv_pop_thankfare, "field 'tvThankFare'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_pop_recommend, "field 'tvRecommend'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_pop_total, "field 'tvTotal'", TextView.class);
    target.mTvTagPrice = Utils.findRequiredViewAsType(source, R.id.tv_tag_price, "field 'mTvTagPrice'", TextView.class);
    target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", LinearLayout.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    // mLayoutPopupPanel is declared as a plain View, so it is assigned without a cast.
    target.mLayoutPopupPanel = Utils.findRequiredView(source, R.id.layout_popup_panel, "field 'mLayoutPopupPanel'");
    target.mImgPanel = Utils.findRequiredViewAsType(source, R.id.img_panel, "field 'mImgPanel'", ImageView.class);
    target.mTvPanel = Utils.findRequiredViewAsType(source, R.id.tv_panel, "field 'mTvPanel'", TextView.class);
    target.mTvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'mTvFail'", TextView.class);
    target.mLayoutFail = Utils.findRequiredViewAsType(source, R.id.layout_fail, "field 'mLayoutFail'", LinearLayout.class);
    target.mTvFailTitle = Utils.findRequiredViewAsType(source, R.id.tv_fail_title, "field 'mTvFailTitle'", TextView.class);
    // img_close, iv_location and tv_refuse_order have click handlers but no fields, so only their
    // listener references are kept.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    viewIvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse_order, "method 'onClick'");
    viewTvRefuseOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each view field the constructor assigned is cleared, so the fragment holds no views after
    // unbinding.
    target.ivBgAnim = null;
    target.mTvGrab = null;
    target.mImgTriangle = null;
    target.mLayoutMap = null;
    target.iconView = null;
    target.tvPassName = null;
    target.ivPhone = null;
    target.mTvTitle = null;
    target.mTvStart = null;
    target.mTvStartDetail = null;
    target.mTvEnd = null;
    target.mTvEndDetail = null;
    target.tvThankFare = null;
    target.tvRecommend = null;
    target.tvTotal = null;
    target.mTvTagPrice = null;
    target.mLayoutMore = null;
    target.mTvMessage = null;
    target.mLayoutPopupPanel = null;
    target.mImgPanel = null;
    target.mTvPanel = null;
    target.mTvFail = null;
    target.mLayoutFail = null;
    target.mTvFailTitle = null;

    // Listeners are removed from each clickable view so no later click reaches the fragment.
    viewTvGrab.setOnClickListener(null);
    viewTvGrab = null;
    viewIvRoutePhone.setOnClickListener(null);
    viewIvRoutePhone = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewIvLocation.setOnClickListener(null);
    viewIvLocation = null;
    viewTvRefuseOrder.setOnClickListener(null);
    viewTvRefuseOrder = null;

    this.target = null;
  }
}
