/*
 * Binds LaunchActivity's four view fields from a root view and routes clicks on launcher_next to
 * target.onClick; unbind reverses all of it. The findRequiredView calls fail when an id is missing
 * from the layout. launcherNextView keeps the clicked view so that its listener can be removed
 * later.
 */
package com.bravevel.driver.module.launch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class LaunchActivity_ViewBinding<T extends LaunchActivity> implements Unbinder {
  protected T target;

  private View launcherNextView;

  @UiThread
  public LaunchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivLaunch = Utils.findRequiredViewAsType(source, R.id.iv_launch, "field 'ivLaunch'", ImageView.class);
    target.rlStartGuide = Utils.findRequiredViewAsType(source, R.id.launcher_start_guide, "field 'rlStartGuide'", RelativeLayout.class);
    target.launcherViewPager = Utils.findRequiredViewAsType(source, R.id.launcher_viewpager, "field 'launcherViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.launcher_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.launcher_next, "field 'tvNext'", TextView.class);
    launcherNextView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach target.onClick.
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLaunch = null;
    target.rlStartGuide = null;
    target.launcherViewPager = null;
    target.tvNext = null;

    launcherNextView.setOnClickListener(null);
    launcherNextView = null;

    this.target = null;
  }
}
