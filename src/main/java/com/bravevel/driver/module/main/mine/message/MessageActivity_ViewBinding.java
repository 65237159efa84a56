/*
 * Binds the three views of MessageActivity by id in the constructor and clears them in unbind.
 * findRequiredViewAsType throws if a view is missing or has another type, so the layout must
 * contain all three ids. unbind nulls target, so calling it a second time throws
 * IllegalStateException.
 */
package com.bravevel.driver.module.main.mine.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;
import com.bravevel.view.refreshview.ExRefreshView;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.ex_refresh_view, "field 'mRefresh'", ExRefreshView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefresh = null;
    target.mHeadView = null;
    target.mTvEmpty = null;

    this.target = null;
  }
}
