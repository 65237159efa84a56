/*
 * Looks up each view that HomeFragment.ViewHolder needs inside a given source view, by layout id,
 * and stores it in the holder's matching field; unbind later sets those fields back to null. The
 * constructor binds everything at once, so a holder that is built without an exception has every
 * field set. unbind may run only once per binding, because it checks the stored target and then
 * clears it.
 */
package com.bravevel.driver.module.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

/**
 * T is bounded by HomeFragment.ViewHolder, so this code can bind that class or any subclass of it.
 */
public class HomeFragment$ViewHolder_ViewBinding<T extends HomeFragment.ViewHolder> implements Unbinder {
  /**
   * Holds the holder being bound, and is set to null at the end of unbind; unbind uses that null
   * to spot a second call.
   */
  protected T target;

  @UiThread
  public HomeFragment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if source has no view with the id, or the view has another type,
    // Utils.findRequiredViewAsType throws, and the quoted field name appears in the error message.
    target.mTvTopInfo = Utils.findRequiredViewAsType(source, R.id.tvTopInfo, "field 'mTvTopInfo'", TextView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvLeftTag = Utils.findRequiredViewAsType(source, R.id.tv_left_tag, "field 'mTvLeftTag'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvRightTag = Utils.findRequiredViewAsType(source, R.id.tv_right_tag, "field 'mTvRightTag'", TextView.class);
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mLayoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'mLayoutOrder'", LinearLayout.class);
    target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", LinearLayout.class);
    target.mTvDispatch = Utils.findRequiredViewAsType(source, R.id.tv_dispatch, "field 'mTvDispatch'", TextView.class);
    target.mLayoutDispatch = Utils.findRequiredViewAsType(source, R.id.layout_dispatch, "field 'mLayoutDispatch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTopInfo = null;
    target.mTvLeft = null;
    target.mTvLeftTag = null;
    target.mTvRight = null;
    target.mTvRightTag = null;
    target.mLayoutTop = null;
    target.mTvTime = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mLayoutOrder = null;
    target.mLayoutMore = null;
    target.mTvDispatch = null;
    target.mLayoutDispatch = null;

    // Cleared last, after every field has been released, so a later unbind hits the check above.
    this.target = null;
  }
}
