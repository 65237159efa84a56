/*
 * Binds HelpCenterActivity's views from a root view. It looks up each required view by id, fills
 * the activity's rlListenercheck, recycler_view and mTvTag fields, and routes clicks on the four
 * action rows to the activity's onClick. The clicked views are kept so that unbind() can detach
 * their listeners and clear the activity's fields, after which this binding cannot be used again.
 */
package com.bravevel.driver.module.main.mine.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class HelpCenterActivity_ViewBinding<T extends HelpCenterActivity> implements Unbinder {
  protected T target;

  private View viewListenerCheck;

  private View viewContactCustomerService;

  private View viewAdviceFeedback;

  private View viewUploadError;

  @UiThread
  public HelpCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.rl_listener_check, "field 'rlListenercheck' and method 'onClick'");
    target.rlListenercheck = Utils.castView(view, R.id.rl_listener_check, "field 'rlListenercheck'", RelativeLayout.class);
    viewListenerCheck = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_contact_customer_service, "method 'onClick'");
    viewContactCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_advice_feedback, "method 'onClick'");
    viewAdviceFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload_error, "method 'onClick'");
    viewUploadError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws IllegalStateException because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlListenercheck = null;
    target.recycler_view = null;
    target.mTvTag = null;

    // Listeners are detached so that the views no longer reference the activity through their
    // callbacks.
    viewListenerCheck.setOnClickListener(null);
    viewListenerCheck = null;
    viewContactCustomerService.setOnClickListener(null);
    viewContactCustomerService = null;
    viewAdviceFeedback.setOnClickListener(null);
    viewAdviceFeedback = null;
    viewUploadError.setOnClickListener(null);
    viewUploadError = null;

    this.target = null;
  }
}
