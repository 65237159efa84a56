/*
 * Looks up the map_view and ll_map_nail views in the inflated root and assigns them to
 * MapFragment's fields; unbind sets both back to null.
 */
package com.bravevel.driver.module.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.bravevel.driver.R;

public class MapFragment_ViewBinding<T extends MapFragment>
  implements Unbinder
{
  protected T target;

  @UiThread
  public MapFragment_ViewBinding(T paramT, View paramView)
  {
    this.target = paramT;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, naming the field in the message.
    paramT.mMapView = Utils.findRequiredViewAsType(paramView, R.id.map_view, "field 'mMapView'", MapView.class);
    paramT.mLlMapNail = Utils.findRequiredViewAsType(paramView, R.id.ll_map_nail, "field 'mLlMapNail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T localMapFragment = this.target;
    // target is cleared at the end, so a second unbind call throws here.
    if (localMapFragment == null)
      throw new IllegalStateException("Bindings already cleared.");
    localMapFragment.mMapView = null;
    localMapFragment.mLlMapNail = null;
    this.target = null;
  }
}
