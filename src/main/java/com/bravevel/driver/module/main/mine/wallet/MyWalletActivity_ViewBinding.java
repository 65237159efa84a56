/*
 * Binds the wallet screen's views into a MyWalletActivity and routes both button clicks to its
 * onClick; unbind reverses this. The constructor looks up each view in source by id and fails if
 * one is missing or of the wrong type. It keeps the two clickable views so unbind can detach their
 * listeners.
 */
package com.bravevel.driver.module.main.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  private View walletWagesView;

  private View bankCardButton;

  @UiThread
  public MyWalletActivity_ViewBinding(final T target, View source) {  
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.payToday = Utils.findRequiredViewAsType(source, R.id.wallet_pay_today, "field 'payToday'", TextView.class);
    target.payTotal = Utils.findRequiredViewAsType(source, R.id.wallet_pay_total, "field 'payTotal'", TextView.class);
    target.payYesToday = Utils.findRequiredViewAsType(source, R.id.wallet_pay_yestoday, "field 'payYesToday'", TextView.class);
    // The wages button is both a field and a click target, so it is found once as a plain View,
    // cast separately, and kept for unbind.
    View walletWagesBtn = Utils.findRequiredView(source, R.id.wallet_wages_btn, "field 'walletWages' and method 'onClick'");
    target.walletWages = Utils.castView(walletWagesBtn, R.id.wallet_wages_btn, "field 'walletWages'", TextView.class);
    walletWagesView = walletWagesBtn;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the activity.
    walletWagesBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {  
        target.onClick(v);
      }
    });
    target.mPaytip = Utils.findRequiredViewAsType(source, R.id.wallet_pay_tip, "field 'mPaytip'", TextView.class);
    // The bank card button has no field; it is kept only so unbind can clear its listener.
    bankCardButton = Utils.findRequiredView(source, R.id.wallet_bankcard_btn, "method 'onClick'");
    bankCardButton.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws, since the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.payToday = null;
    target.payTotal = null;
    target.payYesToday = null;
    target.walletWages = null;
    target.mPaytip = null;

    walletWagesView.setOnClickListener(null);
    walletWagesView = null;
    bankCardButton.setOnClickListener(null);
    bankCardButton = null;

    this.target = null;
  }
}
