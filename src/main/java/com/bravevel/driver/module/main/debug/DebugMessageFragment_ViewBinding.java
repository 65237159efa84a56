/*
 * Binds a DebugMessageFragment to its layout with ButterKnife. The constructor finds two
 * RecyclerViews and six buttons in the source view, stores the lists on the fragment and sends
 * every button click to the fragment's single onClick. unbind reverses this, and it can run only
 * once. The buttons are kept in fields only so unbind can detach their listeners.
 */
package com.bravevel.driver.module.main.debug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class DebugMessageFragment_ViewBinding<T extends DebugMessageFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null at its end so that a second
   * call is detected.
   */
  protected T target;

  private View viewBtnAdd;

  private View viewBtnRead;

  private View viewBtnDelete;

  private View viewBtnRefresh;

  private View viewBtnInitPage;

  private View viewBtnNextPage;

  @UiThread
  public DebugMessageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, so a
    // layout without these ids fails when the fragment is bound rather than later.
    target.mRecUnread = Utils.findRequiredViewAsType(source, R.id.recUnread, "field 'mRecUnread'", RecyclerView.class);
    target.mRecAll = Utils.findRequiredViewAsType(source, R.id.recAll, "field 'mRecAll'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onClick'");
    viewBtnAdd = view;
    // All six buttons share target.onClick, so the fragment must tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRead, "method 'onClick'");
    viewBtnRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'onClick'");
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRefresh, "method 'onClick'");
    viewBtnRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInitPage, "method 'onClick'");
    viewBtnInitPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNextPage, "method 'onClick'");
    viewBtnNextPage = view;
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
    // A second unbind throws here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecUnread = null;
    target.mRecAll = null;

    // Clearing the listeners stops the buttons from holding the anonymous listeners, which keep a
    // reference to the fragment.
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewBtnRead.setOnClickListener(null);
    viewBtnRead = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewBtnRefresh.setOnClickListener(null);
    viewBtnRefresh = null;
    viewBtnInitPage.setOnClickListener(null);
    viewBtnInitPage = null;
    viewBtnNextPage.setOnClickListener(null);
    viewBtnNextPage = null;

    this.target = null;
  }
}
