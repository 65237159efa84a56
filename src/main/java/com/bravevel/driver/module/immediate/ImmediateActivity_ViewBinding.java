/*
 * Finds the title header, map container and slide control in the given root view and stores them
 * on the activity. unbind clears all three again.
 */
package com.bravevel.driver.module.immediate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.slide.SlideView;
import com.bravevel.view.HeadView;

public class ImmediateActivity_ViewBinding<T extends ImmediateActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ImmediateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has a different type, so a layout mismatch shows up at bind time rather than at first use.
    target.hvTitle =
        Utils.findRequiredViewAsType(source, R.id.hv_activity_immediate_title, "field 'hvTitle'", HeadView.class);
    target.flContainer =
        Utils.findRequiredViewAsType(source, R.id.fl_activity_immediate_map, "field 'flContainer'", FrameLayout.class);
    target.slideNext =
        Utils.findRequiredViewAsType(source, R.id.slide_activity_immediate_next, "field 'slideNext'", SlideView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws because the first call set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.hvTitle = null;
    target.flContainer = null;
    target.slideNext = null;

    this.target = null;
  }
}
