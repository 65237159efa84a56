/*
 * Butter Knife binding that finds the header and map views by id in the source view and assigns
 * them to the activity's fields. unbind clears those fields and can succeed only once.
 */
package com.bravevel.driver.module.amap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.bravevel.driver.R;
import com.bravevel.view.HeadView;

public class AMapPositionActivity_ViewBinding<T extends AMapPositionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AMapPositionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id, and names the quoted
    // field in the message.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mMapView = null;

    this.target = null;
  }
}
