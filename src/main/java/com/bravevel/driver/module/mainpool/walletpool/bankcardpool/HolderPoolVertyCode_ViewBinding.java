/*
 * Connects HolderPoolVertyCode to its layout: the constructor looks up each required view by id,
 * assigns the target's fields and routes clicks on the verify, check-box, next and about views
 * into target.onClick. The four clicked views are also kept here so unbind can detach their
 * listeners. unbind clears the target's view fields and those listeners, and may be called only
 * once per binding.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.ClearEditText;

public class HolderPoolVertyCode_ViewBinding<T extends HolderPoolVertyCode> implements Unbinder {
  protected T target;

  private View verifyBtnView;

  private View checkBankCardView;

  private View nextBtnView;

  private View aboutVertyCodeView;

  /**
   * Each findRequiredView call throws if its id is absent from source, naming the field or method
   * in the message, so a layout missing one of these views fails here rather than later.
   */
  @UiThread
  public HolderPoolVertyCode_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_login_verify, "field 'etCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_btn, "field 'mTvVerifyBtn' and method 'onClick'");
    target.mTvVerifyBtn = Utils.castView(view, R.id.tv_verify_btn, "field 'mTvVerifyBtn'", TextView.class);
    verifyBtnView = view;
    // DebouncingOnClickListener drops a second click arriving right after the first, so a quick
    // double tap cannot request two images or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_bankcard, "field 'checkBankCard' and method 'onClick'");
    target.checkBankCard = Utils.castView(view, R.id.check_bankcard, "field 'checkBankCard'", CheckedTextView.class);
    checkBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_next, "field 'tvNextBtn' and method 'onClick'");
    target.tvNextBtn = Utils.castView(view, R.id.tv_home_next, "field 'tvNextBtn'", TextView.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is only a click target; the holder keeps no field for it, so only the local
    // reference is stored.
    view = Utils.findRequiredView(source, R.id.tv_about_vertycode, "method 'onClick'");
    aboutVertyCodeView = view;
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
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etCode = null;
    target.mTvVerifyBtn = null;
    target.checkBankCard = null;
    target.tvNextBtn = null;

    // Removing the listeners stops the views, which may outlive this binding, from keeping the
    // target alive through the anonymous listeners.
    verifyBtnView.setOnClickListener(null);
    verifyBtnView = null;
    checkBankCardView.setOnClickListener(null);
    checkBankCardView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    aboutVertyCodeView.setOnClickListener(null);
    aboutVertyCodeView = null;

    this.target = null;
  }
}
