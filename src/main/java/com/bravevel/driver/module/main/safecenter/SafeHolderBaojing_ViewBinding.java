/*
 * ButterKnife binding for SafeHolderBaojing. The constructor finds the address TextView and the
 * next button in the source view, assigns the field, and routes button clicks to target.onClick.
 * unbind clears all three references.
 */
package com.bravevel.driver.module.main.safecenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

/**
 * <p>
 * 类功能 头部布局选中报警
 */
public class SafeHolderBaojing_ViewBinding<T extends SafeHolderBaojing> implements Unbinder{

  protected T target;

  private View nextButton;

  @UiThread
  public SafeHolderBaojing_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the layout has no tv_local_address view, naming the field in the message.
    target.tvLoacalAddress = Utils.findRequiredViewAsType(source, R.id.tv_local_address, "field 'tvLoacalAddress'", TextView.class);

    nextButton = Utils.findRequiredView(source, R.id.tv_liaison_modify_next, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that follow too closely.
    nextButton.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws, because the target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLoacalAddress = null;

    nextButton.setOnClickListener(null);
    nextButton = null;

    this.target = null;
  }
}
