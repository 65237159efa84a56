/*
 * Connects PriceInputActivity's view fields to the views in its layout and routes taps on the
 * phone icon and the rule text to the activity's onClick. The constructor looks up every id in
 * source and throws if one is missing or has another type. unbind must run once to null the fields
 * and detach the two listeners; a second call throws.
 */
package com.bravevel.driver.module.order.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.PlusMinusView;
import com.bravevel.driver.widget.slide.SlideView;
import com.bravevel.view.HeadView;

public class PriceInputActivity_ViewBinding<T extends PriceInputActivity> implements Unbinder {
  /**
   * Cleared in unbind; null marks the bindings as already released.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View viewIvPhone;

  private View viewTvRule;

  @UiThread
  public PriceInputActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    // findRequiredView plus castView is used where the view also needs a listener, and plain
    // fields use findRequiredViewAsType. The string names the field and method in the error thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onClick'");
    target.mIvPhone = Utils.castView(view, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
    viewIvPhone = view;
    // DebouncingOnClickListener ignores further taps until the first has been handled, so one
    // double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mPmHighway = Utils.findRequiredViewAsType(source, R.id.pm_highway, "field 'mPmHighway'", PlusMinusView.class);
    target.mPmBridge = Utils.findRequiredViewAsType(source, R.id.pm_bridge, "field 'mPmBridge'", PlusMinusView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mPmParking = Utils.findRequiredViewAsType(source, R.id.pm_parking, "field 'mPmParking'", PlusMinusView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onClick'");
    target.mTvRule = Utils.castView(view, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    viewTvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbind being called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mTvStart = null;
    target.mIvPhone = null;
    target.mTvEnd = null;
    target.mIvAvatar = null;
    target.mTvInfo = null;
    target.mRecyclerView = null;
    target.mPmHighway = null;
    target.mPmBridge = null;
    target.mTvPrice = null;
    target.mPmParking = null;
    target.mTvRule = null;
    target.mEtPrice = null;
    target.mSlideView = null;

    // Removing the listeners stops the views from pointing back at the activity after unbind.
    viewIvPhone.setOnClickListener(null);
    viewIvPhone = null;
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;

    this.target = null;
  }
}
