/*
 * Connects SettingActivity to its layout with ButterKnife. The constructor looks up each required
 * view by id in the source view and casts it where a typed field is wanted. It stores the view on
 * the activity and attaches a debouncing click listener that forwards to the activity's single
 * onClick(View) handler. The private view fields keep every clickable view so unbind() can detach
 * those listeners later. unbind() clears the activity's fields, the listeners and the target, and
 * a second call throws.
 */
package com.bravevel.driver.module.main.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.SwitchView;
import com.bravevel.view.HeadView;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Activity that receives the bound views; unbind() sets it to null, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are held here only so unbind() can remove their listeners; the activity's own
   * fields are nulled separately.
   */
  private View viewTvModify;

  private View viewTvVolume;

  private View viewLayoutReport;

  private View viewTvUpdate;

  private View viewLayoutUpdate;

  private View viewTvAbout;

  private View viewTvExit;

  private View viewLayoutCar;

  private View viewTvOffline;

  private View viewTvAllRule;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from the layout or the view has another type, so every id here must exist in the activity's
    // layout.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    // A view that is both a field and a click target is found once as a plain View, then cast for
    // the field, while the uncast reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'mTvModify' and method 'onClick'");
    target.mTvModify = Utils.castView(view, R.id.tv_modify, "field 'mTvModify'", TextView.class);
    viewTvModify = view;
    // DebouncingOnClickListener drops a click that follows another before its reset is posted, so
    // a quick double tap reaches onClick once; every listener here calls the same onClick, which
    // must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImgSwitch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'mImgSwitch'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.tv_volume, "field 'mTvVolume' and method 'onClick'");
    target.mTvVolume = Utils.castView(view, R.id.tv_volume, "field 'mTvVolume'", TextView.class);
    viewTvVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_report, "field 'flReport' and method 'onClick'");
    target.flReport = Utils.castView(view, R.id.layout_report, "field 'flReport'", FrameLayout.class);
    viewLayoutReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'mTvUpdate' and method 'onClick'");
    target.mTvUpdate = Utils.castView(view, R.id.tv_update, "field 'mTvUpdate'", TextView.class);
    viewTvUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_update, "field 'flUpdate' and method 'onClick'");
    // layout_update is assigned without a cast, so the flUpdate field accepts a plain View;
    // mLayoutCar below is handled the same way.
    target.flUpdate = view;
    viewLayoutUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.updateVers = Utils.findRequiredViewAsType(source, R.id.tv_update_vers, "field 'updateVers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'mTvAbout' and method 'onClick'");
    target.mTvAbout = Utils.castView(view, R.id.tv_about, "field 'mTvAbout'", TextView.class);
    viewTvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'mTvExit' and method 'onClick'");
    target.mTvExit = Utils.castView(view, R.id.tv_exit, "field 'mTvExit'", TextView.class);
    viewTvExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car, "field 'mLayoutCar' and method 'onClick'");
    target.mLayoutCar = view;
    viewLayoutCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'mTvCar'", TextView.class);
    target.mTvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'mTvReport'", TextView.class);
    // tv_offline and tv_all_rule are click targets only, with no activity field, so unbind() just
    // detaches their listeners.
    view = Utils.findRequiredView(source, R.id.tv_offline, "method 'onClick'");
    viewTvOffline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_rule, "method 'onClick'");
    viewTvAllRule = view;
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
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mTvModify = null;
    target.mImgSwitch = null;
    target.mTvVolume = null;
    target.flReport = null;
    target.mTvUpdate = null;
    target.flUpdate = null;
    target.updateVers = null;
    target.mTvAbout = null;
    target.mTvExit = null;
    target.mLayoutCar = null;
    target.mTvCar = null;
    target.mTvReport = null;

    // Each anonymous listener holds the activity through target, so removing the listeners and
    // dropping the view references releases the activity from these views.
    viewTvModify.setOnClickListener(null);
    viewTvModify = null;
    viewTvVolume.setOnClickListener(null);
    viewTvVolume = null;
    viewLayoutReport.setOnClickListener(null);
    viewLayoutReport = null;
    viewTvUpdate.setOnClickListener(null);
    viewTvUpdate = null;
    viewLayoutUpdate.setOnClickListener(null);
    viewLayoutUpdate = null;
    viewTvAbout.setOnClickListener(null);
    viewTvAbout = null;
    viewTvExit.setOnClickListener(null);
    viewTvExit = null;
    viewLayoutCar.setOnClickListener(null);
    viewLayoutCar = null;
    viewTvOffline.setOnClickListener(null);
    viewTvOffline = null;
    viewTvAllRule.setOnClickListener(null);
    viewTvAllRule = null;

    // Clearing target last marks the binding as released and makes any further unbind() throw.
    this.target = null;
  }
}
