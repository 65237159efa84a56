/*
 * ButterKnife binding for HolderCardPoolHome. The constructor finds each annotated view in source
 * by id, casts it to the field's type, and routes the two clickable views to target.onClick.
 * unbind reverses this by nulling the target's view fields, detaching both click listeners and
 * dropping the target.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool;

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

public class HolderCardPoolHome_ViewBinding<T extends HolderCardPoolHome> implements Unbinder {
  protected T target;

  /**
   * Both click views are kept so that unbind can remove their listeners.
   */
  private View nextButtonView;

  private View bankTipView;

  @UiThread
  public HolderCardPoolHome_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested type; the quoted
    // text names the field in that error.
    target.snBankName = Utils.findRequiredViewAsType(source, R.id.sn_bank_name, "field 'snBankName'", SpinnerListView.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", ClearEditText.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etBankNum'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_bank_num_tip, "field 'ivBankTip' and method 'onClick'");
    target.ivBankTip = Utils.castView(view, R.id.iv_bank_num_tip, "field 'ivBankTip'", ImageView.class);
    bankTipView = view;
    // The debouncing listener suppresses rapid repeated taps before forwarding the click to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOpenBank = Utils.findRequiredViewAsType(source, R.id.ll_open_bank, "field 'llOpenBank'", LinearLayout.class);
    target.tvOpenBank = Utils.findRequiredViewAsType(source, R.id.tv_open_bank, "field 'tvOpenBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_next, "field 'tvNextBtn' and method 'onClick'");
    target.tvNextBtn = Utils.castView(view, R.id.tv_home_next, "field 'tvNextBtn'", TextView.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call fails here instead of nulling
    // fields twice.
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
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    this.target = null;
  }
}
