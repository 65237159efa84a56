/*
 * Looks up each view the activity declares by id under the given root, casts it to its field type
 * and assigns it. Clicks on the push button go to the activity's onClick through a debouncing
 * listener. unbind reverses all of this, clearing the fields, detaching the listener and dropping
 * the target, so it can run only once per binding.
 */
package com.bravevel.driver.module.main.mine.help.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.XScrollView;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View btnPushView;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View view) {
    this.target = target;

    // Each lookup is required; a missing id or a view of the wrong type stops binding with an
    // exception that names the field.
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'scroll_view'", XScrollView.class);
    target.et_content = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_account = Utils.findRequiredViewAsType(view, R.id.tv_account, "field 'tv_account'", TextView.class);
    // The button is both a field and a click source. It is found once as a plain View, cast
    // separately, and kept in btnPushView so unbind can detach its listener.
    View view2 = Utils.findRequiredView(view, R.id.btn_push, "field 'btn_push' and method 'onClick'");
    target.btn_push = Utils.castView(view2, R.id.btn_push, "field 'btn_push'", Button.class);
    btnPushView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.mTvTag = Utils.findRequiredViewAsType(view, R.id.tv_tag, "field 'mTvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipe_refresh_layout = null;
    target.scroll_view = null;
    target.et_content = null;
    target.tv_account = null;
    target.btn_push = null;
    target.recycler_view = null;
    target.mTvTag = null;

    // Removing the listener releases the anonymous listener's reference to target.
    btnPushView.setOnClickListener(null);
    btnPushView = null;
    this.target = null;
  }
}
