/*
 * Binds the background image and start text of a GuideItemFragment and sends clicks on the start
 * text to its onClick. It keeps the clicked view so unbind can remove the listener.
 */
package com.bravevel.driver.module.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class GuideItemFragment_ViewBinding<T extends GuideItemFragment> implements Unbinder {
  protected T target;

  private View startView;

  @UiThread
  public GuideItemFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    View view;
    // The view is looked up once and used for both the field and the click listener. The
    // description names both uses, so an error for a missing tv_start reports each one.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onClick'");
    target.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    startView = view;
    // DebouncingOnClickListener ignores further clicks until it resets, so a rapid double tap does
    // not run onClick twice.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick();
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws because target was set to null the first time.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mIvBg = null;
    target.mTvStart = null;

    // Removing the listener keeps a view that outlives the binding from calling back into the
    // fragment.
    startView.setOnClickListener(null);
    startView = null;

    this.target = null;
  }
}
