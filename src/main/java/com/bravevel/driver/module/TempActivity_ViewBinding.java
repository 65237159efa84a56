/*
 * Binds TempActivity's navigation map field to its view, and clears the field again in unbind.
 */
package com.bravevel.driver.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.bravevel.driver.R;

public class TempActivity_ViewBinding<T extends TempActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TempActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no navi_view or it is not an AMapNaviView.
    target.mNaviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'mNaviView'", AMapNaviView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNaviView = null;

    this.target = null;
  }
}
