/*
 * Connects OfflineActivity's fields and click handler to the views of its layout: the constructor
 * finds each required view under source, assigns it to the matching field, and routes clicks on
 * the back button and both tabs into target.onClick. The three clickable views are also kept here
 * so unbind can detach their listeners and null every field; after that, a second unbind throws
 * IllegalStateException.
 */
package com.bravevel.driver.module.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class OfflineActivity_ViewBinding<T extends OfflineActivity> implements Unbinder {
  protected T target;

  private View imgBackView;

  private View tvLeftView;

  private View tvRightView;

  @UiThread
  public OfflineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    // Clicks go through a debouncing listener, so rapid repeat taps on these views can be dropped
    // before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onClick'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pager gets no click listener, so it is the only bound view not kept in a field for
    // unbind.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgBack = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mViewPager = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    // Cleared last so the null check at the start of unbind can detect a repeated call.
    this.target = null;
  }
}
