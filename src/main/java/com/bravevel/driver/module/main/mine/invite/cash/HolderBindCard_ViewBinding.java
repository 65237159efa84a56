/*
 * Connects a HolderBindCard to its layout. The constructor looks up each required view under the
 * source view by id, casts it and writes it into the holder's package-visible fields, and routes
 * taps on the button to the holder's onClick through a debouncing listener. unbind reverses this
 * by nulling the fields, detaching the listener and dropping the target, so a second unbind throws
 * IllegalStateException.
 */
package com.bravevel.driver.module.main.mine.invite.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.ClearEditText;

public class HolderBindCard_ViewBinding<T extends HolderBindCard> implements Unbinder {
  protected T target;

  private View viewCashBtn;

  @UiThread
  public HolderBindCard_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvDrawreward = Utils.findRequiredViewAsType(source, R.id.tv_cash_drawreward, "field 'tvDrawreward'", TextView.class);
    target.recyclerCashType = Utils.findRequiredViewAsType(source, R.id.recyclerview_cash_type, "field 'recyclerCashType'", RecyclerView.class);
    target.llCashAli = Utils.findRequiredViewAsType(source, R.id.ll_cash_type_ali, "field 'llCashAli'", LinearLayout.class);
    target.tvCashEnable = Utils.findRequiredViewAsType(source, R.id.tv_cash_type_enable, "field 'tvCashEnable'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_cash_number, "field 'etNumber'", ClearEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_cash_name, "field 'etName'", ClearEditText.class);
    // The button is looked up once and serves both the field and the click listener; viewCashBtn
    // keeps it so unbind can detach the listener after the holder's field is cleared.
    view = Utils.findRequiredView(source, R.id.tv_cash_btn, "field 'tvNextBtn' and method 'onClick'");
    target.tvNextBtn = Utils.castView(view, R.id.tv_cash_btn, "field 'tvNextBtn'", TextView.class);
    viewCashBtn = view;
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
    target.tvDrawreward = null;
    target.recyclerCashType = null;
    target.llCashAli = null;
    target.tvCashEnable = null;
    target.etNumber = null;
    target.etName = null;
    target.tvNextBtn = null;

    // Removing the listener drops the anonymous class's reference to the target, so the view no
    // longer calls into the holder.
    viewCashBtn.setOnClickListener(null);
    viewCashBtn = null;

    this.target = null;
  }
}
