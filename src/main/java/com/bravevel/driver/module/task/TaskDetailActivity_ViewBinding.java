/*
 * Binds TaskDetailActivity's header, name, status, progress bar, progress, date, time,
 * requirement, award and description views into the activity's fields, and clears them again on
 * unbind. No click handlers are attached, so unbind only has to null the fields. Each lookup
 * throws if its id is missing or the view has another type, so the source layout must contain all
 * ten.
 */
package com.bravevel.driver.module.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;

public class TaskDetailActivity_ViewBinding<T extends TaskDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TaskDetailActivity_ViewBinding(T target, View source) {
    // target is stored first. If a lookup below throws, the fields after it stay unset.
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvRequire = Utils.findRequiredViewAsType(source, R.id.tv_require, "field 'mTvRequire'", TextView.class);
    target.mTvAward = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'mTvAward'", TextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mTvName = null;
    target.mTvStatus = null;
    target.mProgressBar = null;
    target.mTvProgress = null;
    target.mTvDate = null;
    target.mTvTime = null;
    target.mTvRequire = null;
    target.mTvAward = null;
    target.mTvDescribe = null;

    // Clearing target is what makes the next unbind call fail at the check above.
    this.target = null;
  }
}
