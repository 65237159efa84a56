/*
 * Binds a HolderCashNow to its layout. The constructor fills the five view fields by id and gives
 * both the next button and the modify link a debouncing listener that calls the holder's onClick,
 * which tells the two apart by view id. unbind clears the fields, detaches both listeners and
 * drops the target, throwing IllegalStateException if called a second time.
 */
package com.bravevel.driver.module.main.mine.invite.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.ClearEditText;

public class HolderCashNow_ViewBinding<T extends HolderCashNow> implements Unbinder {
  protected T target;

  private View viewNumberModify;

  private View viewCashBtn;

  @UiThread
  public HolderCashNow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvDrawreward = Utils.findRequiredViewAsType(source, R.id.tv_cash_drawreward, "field 'tvDrawreward'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_cash_money, "field 'etMoney'", ClearEditText.class);
    target.tvPayname = Utils.findRequiredViewAsType(source, R.id.tv_cash_payname, "field 'tvPayname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_cash_name, "field 'tvName'", TextView.class);
    // The button view is reused for the field and its listener, and kept in viewCashBtn for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_cash_btn, "field 'tvNextBtn' and method 'onClick'");
    target.tvNextBtn = Utils.castView(view, R.id.tv_cash_btn, "field 'tvNextBtn'", TextView.class);
    viewCashBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The modify link has no field in the holder; it is kept here only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_number_modify, "method 'onClick'");
    viewNumberModify = view;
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
    target.etMoney = null;
    target.tvPayname = null;
    target.tvName = null;
    target.tvNextBtn = null;

    // Listeners are cleared before the references are dropped so neither view keeps calling into
    // the holder.
    viewCashBtn.setOnClickListener(null);
    viewCashBtn = null;

    viewNumberModify.setOnClickListener(null);
    viewNumberModify = null;

    this.target = null;
  }
}
