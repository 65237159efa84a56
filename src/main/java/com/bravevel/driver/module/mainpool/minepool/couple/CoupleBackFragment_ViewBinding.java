/*
 * Looks up each required view by id in the inflated layout, casts it, and stores it in the
 * fragment's fields. It routes btn_push clicks through a debouncing listener to the fragment's
 * onClick. unbind nulls those fields, removes the click listener and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.bravevel.driver.module.mainpool.minepool.couple;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;

public class CoupleBackFragment_ViewBinding<T extends CoupleBackFragment> implements Unbinder {
  protected T target;

  private View btnPushView;

  @UiThread
  public CoupleBackFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another type, and the quoted field
    // name goes into the error message.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    View view;
    // The button is fetched once as a plain View and kept in btnPushView, so unbind can clear the
    // listener on that same instance.
    view = Utils.findRequiredView(source, R.id.btn_push, "field 'btn_push' and method 'onClick'");
    target.btn_push = Utils.castView(view, R.id.btn_push, "field 'btn_push'", Button.class);
    btnPushView = view;
    // The debouncing listener filters rapid repeat clicks before calling onClick; the fragment's
    // isFastClick check adds a second guard.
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
    // Guards against unbinding twice, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headView = null;
    target.et_content = null;
    target.tv_account = null;
    target.recycler_view = null;
    target.mTvTag = null;
    target.btn_push = null;

    btnPushView.setOnClickListener(null);
    btnPushView = null;

    this.target = null;
  }
}
