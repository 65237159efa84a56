/*
 * Butter Knife binding that assigns the fragment's navigation view, found by R.id.navi_view, and
 * clears it on unbind.
 */
package com.bravevel.driver.module.amap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.bravevel.driver.R;

public class ANavigateFragment_ViewBinding<T extends ANavigateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ANavigateFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mNaviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'mNaviView'", AMapNaviView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so the bindings can be released only once; a repeat
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNaviView = null;

    this.target = null;
  }
}
