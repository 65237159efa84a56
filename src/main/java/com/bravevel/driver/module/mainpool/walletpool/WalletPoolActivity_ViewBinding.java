/*
 * Looks up the wallet screen's views by id, stores them in the activity's fields, and connects the
 * wages and bank-card buttons to the activity's onClick. The constructor does every lookup against
 * the source view. unbind undoes each step and works only once, because it clears target and
 * throws on a second call.
 */
package com.bravevel.driver.module.mainpool.walletpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;

public class WalletPoolActivity_ViewBinding<T extends WalletPoolActivity> implements Unbinder {
  protected T target;

  private View walletWagesView;

  private View bankCardButtonView;

  @UiThread
  public WalletPoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so a layout change fails at bind time.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.payToday = Utils.findRequiredViewAsType(source, R.id.wallet_pay_today, "field 'payToday'", TextView.class);
    target.payTotal = Utils.findRequiredViewAsType(source, R.id.wallet_pay_total, "field 'payTotal'", TextView.class);
    target.payYesToday = Utils.findRequiredViewAsType(source, R.id.wallet_pay_yestoday, "field 'payYesToday'", TextView.class);
    View view;
    // The wages button is both a field and a click source, so its view is also kept here so its
    // listener can be cleared on unbind.
    view = Utils.findRequiredView(source, R.id.wallet_wages_btn, "field 'walletWages' and method 'onClick'");
    target.walletWages = Utils.castView(view, R.id.wallet_wages_btn, "field 'walletWages'", TextView.class);
    walletWagesView = view;
    // The debouncing listener ignores a second click that arrives in quick succession, so a double
    // tap does not launch two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPaytip = Utils.findRequiredViewAsType(source, R.id.wallet_pay_tip, "field 'mPaytip'", TextView.class);
    // The bank-card button has no field in the activity. Only its listener is set, and the view is
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.wallet_bankcard_btn, "method 'onClick'");
    bankCardButtonView = view;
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
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.payToday = null;
    target.payTotal = null;
    target.payYesToday = null;
    target.walletWages = null;
    target.mPaytip = null;

    // The listeners are cleared before the views are dropped, so the buttons no longer hold a
    // reference back to the activity.
    walletWagesView.setOnClickListener(null);
    walletWagesView = null;
    bankCardButtonView.setOnClickListener(null);
    bankCardButtonView = null;

    this.target = null;
  }
}
