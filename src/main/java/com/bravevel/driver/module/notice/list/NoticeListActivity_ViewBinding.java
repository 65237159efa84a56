/*
 * Looks up the activity's header and recycler views in the given root view and assigns them to its
 * fields. A missing id or a wrong view type fails in findRequiredViewAsType, and the quoted field
 * name is used in the error message.
 */
package com.bravevel.driver.module.notice.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;

public class NoticeListActivity_ViewBinding<T extends NoticeListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NoticeListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mRecList = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'mRecList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared at the end, so a second unbind hits this check and throws
    // IllegalStateException instead of clearing the fields again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mRecList = null;

    this.target = null;
  }
}
