/*
 * Looks up the ViewPager and TabLayout of a MainActivity by id and writes them straight into its
 * fields. unbind() nulls those fields again.
 */
package com.bravevel.driver.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name appears in that error message.
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mainViewPager'", ViewPager.class);
    target.mTabMain = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'mTabMain'", TabLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind() throws, because the first one cleared target.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mainViewPager = null;
    target.mTabMain = null;

    this.target = null;
  }
}
