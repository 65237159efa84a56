/*
 * Connects SafeCenterFragment's four @BindView fields to views found under a layout root, and
 * clears them again on unbind.
 */
package com.bravevel.driver.module.main.safecenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;

public class SafeCenterFragment_ViewBinding<T extends SafeCenterFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SafeCenterFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source, with the quoted field name in the
    // message, so the layout must contain all four views.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.rlBaoJingLay = Utils.findRequiredView(source, R.id.rl_safe_110_lay, "field 'rlBaoJingLay'");
    target.rlMobileLay = Utils.findRequiredView(source, R.id.rl_safe_mobile_lay, "field 'rlMobileLay'");
    target.rlLocalLay = Utils.findRequiredView(source, R.id.rl_safe_local_lay, "field 'rlLocalLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once: clearing target makes a second call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headView = null;
    target.rlBaoJingLay = null;
    target.rlMobileLay = null;
    target.rlLocalLay = null;

    this.target = null;
  }
}
