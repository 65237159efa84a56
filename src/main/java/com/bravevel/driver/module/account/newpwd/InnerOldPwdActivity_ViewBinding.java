/*
 * Binds InnerOldPwdActivity's view fields from a root view and routes clicks on the clear icon,
 * eye icon and submit button to its onClick. The constructor looks up each view by id and keeps
 * the three clickable views, so unbind can detach their listeners and null every field. unbind can
 * succeed only once per binding.
 */
package com.bravevel.driver.module.account.newpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;

public class InnerOldPwdActivity_ViewBinding<T extends InnerOldPwdActivity> implements Unbinder {
  protected T target;

  private View ivPswdClearView;

  private View ivSwitchView;

  private View btnSubmitView;

  @UiThread
  public InnerOldPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_pswd_clear, "field 'ivPswdClear' and method 'onClick'");
    target.ivPswdClear = Utils.castView(view, R.id.iv_pswd_clear, "field 'ivPswdClear'", ImageView.class);
    // Kept only so unbind can remove this listener later.
    ivPswdClearView = view;
    // ButterKnife's debouncing listener passes the click to onClick and then ignores further
    // clicks until it re-enables itself on the next main-loop pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onClick'");
    target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    ivSwitchView = view;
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
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mEtNewPwd = null;
    target.ivPswdClear = null;
    target.mIvSwitch = null;
    target.mBtnSubmit = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    ivPswdClearView.setOnClickListener(null);
    ivPswdClearView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // Clearing target is what makes a repeated unbind fail the check above.
    this.target = null;
  }
}
