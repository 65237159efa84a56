/*
 * Binds the login fragment's views to fields of a LoginFragment and routes clicks on six of those
 * views to the fragment's single onClick method, then undoes all of it in unbind. The constructor
 * finds each view by id inside the source view, casts it to the field's type and stores it on the
 * target. For every clickable view it also keeps a private reference, so that unbind can later
 * detach that view's listener. unbind may run only once: it clears target, and a second call
 * throws IllegalStateException.
 */
package com.bravevel.driver.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

/**
 * T is bounded by LoginFragment so the fields and onClick can be reached directly; target stays
 * non-null from construction until unbind and serves as the marker for whether bindings are still
 * live.
 */
public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  /**
   * These six fields hold only the views that get click listeners, because unbind must reach them
   * again to remove those listeners; the views that are only assigned to fields need no such
   * reference.
   */
  private View viewIvSwitch;

  private View viewBtnLogin;

  private View viewTvApply;

  private View viewIvPhoneDelete;

  private View viewTvLoginForget;

  private View viewTvTerms;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rbExchangeSpecial = Utils.findRequiredViewAsType(source, R.id.rb_fragment_login_special, "field 'rbExchangeSpecial'", RadioButton.class);
    target.rbExchangeCarpool = Utils.findRequiredViewAsType(source, R.id.rb_fragment_login_carpool, "field 'rbExchangeCarpool'", RadioButton.class);
    target.rgExchange = Utils.findRequiredViewAsType(source, R.id.rg_fragment_login_exchange, "field 'rgExchange'", RadioGroup.class);
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
    target.mEtLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mEtLoginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onClick'");
    target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    viewIvSwitch = view;
    // All six listeners call the same target.onClick, so the fragment tells the views apart by v;
    // DebouncingOnClickListener suppresses rapid repeated clicks before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", AppCompatButton.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'mTvApply' and method 'onClick'");
    target.mTvApply = Utils.castView(view, R.id.tv_apply, "field 'mTvApply'", TextView.class);
    viewTvApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_delete, "field 'mIvPhoneDelete' and method 'onClick'");
    target.mIvPhoneDelete = Utils.castView(view, R.id.iv_phone_delete, "field 'mIvPhoneDelete'", ImageView.class);
    viewIvPhoneDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivTopbg = Utils.findRequiredViewAsType(source, R.id.iv_main_top_bg, "field 'ivTopbg'", ImageView.class);
    // The forgot-password and terms views are looked up only to attach a listener; the target has
    // no field for them, so only the private reference is kept.
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "method 'onClick'");
    viewTvLoginForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_terms, "method 'onClick'");
    viewTvTerms = view;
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
    // target doubles as the cleared flag, so calling unbind twice fails fast instead of hitting
    // the already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbExchangeSpecial = null;
    target.rbExchangeCarpool = null;
    target.rgExchange = null;
    target.mEtLoginPhone = null;
    target.mEtLoginPwd = null;
    target.mIvSwitch = null;
    target.mBtnLogin = null;
    target.mTvApply = null;
    target.mIvPhoneDelete = null;
    target.ivTopbg = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the target.
    viewIvSwitch.setOnClickListener(null);
    viewIvSwitch = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvApply.setOnClickListener(null);
    viewTvApply = null;
    viewIvPhoneDelete.setOnClickListener(null);
    viewIvPhoneDelete = null;
    viewTvLoginForget.setOnClickListener(null);
    viewTvLoginForget = null;
    viewTvTerms.setOnClickListener(null);
    viewTvTerms = null;

    // Nulling target last keeps the guard above valid for any later call.
    this.target = null;
  }
}
