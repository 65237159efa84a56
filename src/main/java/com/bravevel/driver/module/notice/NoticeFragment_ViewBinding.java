/*
 * Connects NoticeFragment's ticker, close icon and notice bar to views by id, and routes clicks on
 * all three to the fragment's onClick. The three views are also kept in fields so unbind can
 * remove their listeners before dropping them.
 */
package com.bravevel.driver.module.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.VerticalTextView;

public class NoticeFragment_ViewBinding<T extends NoticeFragment> implements Unbinder {
  protected T target;

  private View tvNoticeView;
  private View imgCloseView;
  private View layoutNoticeView;
  @UiThread
  public NoticeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the id is missing from the layout; the message names both the field
    // and the click method bound to it.
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice' and method 'onClick'");
    target.mTvNotice = Utils.castView(view, R.id.tv_notice, "field 'mTvNotice'", VerticalTextView.class);
    tvNoticeView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not open the
    // list screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onClick'");
    target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_notice, "field 'mLayoutNotice' and method 'onClick'");
    target.mLayoutNotice = Utils.castView(view, R.id.layout_notice, "field 'mLayoutNotice'", LinearLayout.class);
    layoutNoticeView = view;
    // All three listeners call the same onClick, and the fragment tells them apart by switching on
    // the view id.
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

    target.mTvNotice = null;
    target.mImgClose = null;
    target.mLayoutNotice = null;
    // Listeners are removed before the view references are dropped, so the views no longer call
    // into an unbound fragment.
    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    layoutNoticeView.setOnClickListener(null);
    layoutNoticeView = null;

    // Clearing target makes a second unbind throw.
    this.target = null;
  }
}
