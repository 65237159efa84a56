/*
 * Binds AboutActivity's text views from a layout root and sends clicks on the website, phone and
 * name views to the activity's onClick. The constructor looks up every view when the binding is
 * made. unbind() later clears those fields and listeners, and it can run only once.
 */
package com.bravevel.driver.module.main.mine.setting.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  /**
   * unbind() sets this to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind() can detach their listeners.
   */
  private View viewTvWebsite;

  private View viewTvPhone;

  private View viewTvName;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the layout lacks the id or the view has another type.
    // The quoted text names the field in that error.
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_website, "field 'mTvWebsite' and method 'onClick'");
    target.mTvWebsite = Utils.castView(view, R.id.tv_website, "field 'mTvWebsite'", TextView.class);
    viewTvWebsite = view;
    // The debouncing listener ignores further clicks until the UI thread re-enables it, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onClick'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mTvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'mTvCopyright'", TextView.class);
    // tv_name has no field on the activity and is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.tv_name, "method 'onClick'");
    viewTvName = view;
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

    target.mTvVersion = null;
    target.mTvWebsite = null;
    target.mTvPhone = null;
    target.mTvIntroduce = null;
    target.mTvCopyright = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    viewTvWebsite.setOnClickListener(null);
    viewTvWebsite = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;

    this.target = null;
  }
}
