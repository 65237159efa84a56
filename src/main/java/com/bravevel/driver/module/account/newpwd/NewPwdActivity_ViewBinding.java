/*
 * Binds NewPwdActivity's five view fields from a root view and sends clicks on the eye icon and
 * submit button to its onClick. Only those two views are kept, so unbind can strip their
 * listeners; the header image and title get no listener. unbind nulls every field and can succeed
 * only once.
 */
package com.bravevel.driver.module.account.newpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class NewPwdActivity_ViewBinding<T extends NewPwdActivity> implements Unbinder {
  protected T target;

  private View ivSwitchView;

  private View btnSubmitView;

  @UiThread
  public NewPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field from the quoted
    // text.
    target.mImgHeadLeft = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onClick'");
    target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    // Kept only so unbind can remove this listener.
    ivSwitchView = view;
    // ButterKnife's debouncing listener forwards the click and ignores further clicks until the
    // next main-loop pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AppCompatButton.class);
    btnSubmitView = view;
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
    // A second unbind throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgHeadLeft = null;
    target.mTvTitle = null;
    target.mEtNewPwd = null;
    target.mIvSwitch = null;
    target.mBtnSubmit = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
