/*
 * Binds HolderCardHome's fields to views found by id under the given root. Clicks on the tip icon
 * and the next button are forwarded to target.onClick through debouncing listeners. unbind nulls
 * those fields, removes the listeners, and can run only once.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.ClearEditText;
import com.bravevel.driver.widget.SpinnerListView;

public class HolderCardHome_ViewBinding<T extends HolderCardHome> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View bankTipView;

  private View nextView;

  @UiThread
  public HolderCardHome_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, naming the
    // field in the message.
    target.snBankName = Utils.findRequiredViewAsType(source, R.id.sn_bank_name, "field 'snBankName'", SpinnerListView.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", ClearEditText.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etBankNum'", ClearEditText.class);
    // The view is found once and then cast, because the same reference is needed both for the
    // field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_bank_num_tip, "field 'ivBankTip' and method 'onClick'");
    target.ivBankTip = Utils.castView(view, R.id.iv_bank_num_tip, "field 'ivBankTip'", ImageView.class);
    bankTipView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llOpenBank = Utils.findRequiredViewAsType(source, R.id.ll_open_bank, "field 'llOpenBank'", LinearLayout.class);
    target.tvOpenBank = Utils.findRequiredViewAsType(source, R.id.tv_open_bank, "field 'tvOpenBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_next, "field 'tvNextBtn' and method 'onClick'");
    target.tvNextBtn = Utils.castView(view, R.id.tv_home_next, "field 'tvNextBtn'", TextView.class);
    nextView = view;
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
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.snBankName = null;
    target.etBankCard = null;
    target.etBankNum = null;
    target.ivBankTip = null;
    target.llOpenBank = null;
    target.tvOpenBank = null;
    target.tvNextBtn = null;

    bankTipView.setOnClickListener(null);
    bankTipView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    // Clearing target marks the bindings as released for the check above.
    this.target = null;
  }
}
