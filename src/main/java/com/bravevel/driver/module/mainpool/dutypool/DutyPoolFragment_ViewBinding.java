/*
 * Binds the duty pool fragment's views from a layout root into its fields and routes clicks on
 * five views to the fragment's single onClick method. The constructor looks up each view by
 * resource ID and casts it where the target has a field. It also keeps its own reference to every
 * clickable view, so that unbind can detach the listeners later. unbind undoes both the fields and
 * the listeners and clears target, so it can run only once after construction; a second call
 * throws.
 */
package com.bravevel.driver.module.mainpool.dutypool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.RotateImageView;

public class DutyPoolFragment_ViewBinding<T extends DutyPoolFragment> implements Unbinder {
  /**
   * Fragment that receives the bound fields. It is set to null at the end of unbind, which is how
   * a repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are held apart from target's fields so unbind can clear their listeners,
   * including iv_safe, which has no field on the target.
   */
  private View viewTvSetting;

  private View viewTvOnDuty;

  private View viewTvAllEnd;

  private View viewTvMore;

  private View viewIvSafe;

  @UiThread
  public DutyPoolFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this ID, so a layout missing any of these
    // views fails at bind time instead of later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting' and method 'onClick'");
    target.mTvSetting = Utils.castView(view, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    viewTvSetting = view;
    // All five listeners forward to the same target.onClick, so the fragment must tell clicks
    // apart by the view's ID. The debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_bg is bound as a field only, with no click listener, so no separate reference is kept for
    // unbind.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", RotateImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_on_duty, "field 'mTvOnDuty' and method 'onClick'");
    target.mTvOnDuty = Utils.castView(view, R.id.tv_on_duty, "field 'mTvOnDuty'", TextView.class);
    viewTvOnDuty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_duty_all_end, "field 'tvAllEnd' and method 'onClick'");
    target.tvAllEnd = Utils.castView(view, R.id.tv_duty_all_end, "field 'tvAllEnd'", TextView.class);
    viewTvAllEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fragment_duty_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_fragment_duty_more, "field 'tvMore'", Button.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_safe is only wired for clicks; the fragment gets no field for it, and this reference is
    // the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.iv_safe, "method 'onClick'");
    viewIvSafe = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSetting = null;
    target.mIvBg = null;
    target.mTvOnDuty = null;
    target.tvAllEnd = null;
    target.tvMore = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, which capture target.
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewTvOnDuty.setOnClickListener(null);
    viewTvOnDuty = null;
    viewTvAllEnd.setOnClickListener(null);
    viewTvAllEnd = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewIvSafe.setOnClickListener(null);
    viewIvSafe = null;

    this.target = null;
  }
}
