/*
 * ButterKnife binding for MineFragment. The constructor finds each required view in the inflated
 * layout, writes the fragment's fields and gives every clickable view a debouncing listener that
 * forwards to onClick. Each clickable view is also kept in a private field so unbind can detach
 * its listener. unbind nulls the fragment's view fields, removes all eleven listeners and drops
 * the target, so a second call throws.
 */
package com.bravevel.driver.module.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the binding as already cleared.
   */
  protected T target;

  /**
   * These private references cover every clicked view, including ids the fragment has no field
   * for, so unbind can remove each listener.
   */
  private View myWalletView;

  private View passengersEvaluationView;

  private View assessStatisticalView;

  private View messageCenterView;

  private View helperCenterView;

  private View settingView;

  private View switchTaxiAccountView;

  private View inviteView;

  private View taskCenterView;

  private View contactCenterView;

  private View carpoolView;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each click target; its value is copied into a private field before the next
    // lookup overwrites it.
    View view;
    target.iv_driver_avatar = Utils.findRequiredViewAsType(source, R.id.iv_driver_avatar, "field 'iv_driver_avatar'", ImageView.class);
    target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
    target.tv_licence_plate = Utils.findRequiredViewAsType(source, R.id.tv_licence_plate, "field 'tv_licence_plate'", TextView.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    // The wallet row fills a field and also takes a listener, so its description names both.
    view = Utils.findRequiredView(source, R.id.rl_my_wallet, "field 'rl_my_wallet' and method 'onClick'");
    target.rl_my_wallet = view;
    myWalletView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled; doClick forwards to the fragment's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_passengers_evaluation, "field 'rl_passengers_evaluation' and method 'onClick'");
    target.rl_passengers_evaluation = view;
    passengersEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_assess_statistical, "field 'rl_assess_statistical' and method 'onClick'");
    target.rl_assess_statistical = view;
    assessStatisticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_center, "field 'rl_message_center' and method 'onClick'");
    target.rl_message_center = view;
    messageCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_helper_center, "field 'rl_helper_center' and method 'onClick'");
    target.rl_helper_center = view;
    helperCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rl_setting' and method 'onClick'");
    target.rl_setting = view;
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_switch_taxi_account, "field 'rl_switch_taxi_account' and method 'onClick'");
    target.rl_switch_taxi_account = view;
    switchTaxiAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The label is a field only and gets no listener.
    target.rl_switch_taxi_account_str = Utils.findRequiredViewAsType(source, R.id.rl_switch_taxi_account_str, "field 'rl_switch_taxi_account_str'", TextView.class);
    // Invite, task, contact and carpool have no fragment field, only the handler, so this class
    // alone holds them.
    view = Utils.findRequiredView(source, R.id.ll_my_invite, "method 'onClick'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_task_center, "method 'onClick'");
    taskCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact_center, "method 'onClick'");
    contactCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_carpool, "method 'onClick'");
    carpoolView = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the fragment from holding the old layout's views after unbinding.
    target.iv_driver_avatar = null;
    target.tv_driver_name = null;
    target.tv_licence_plate = null;
    target.tv_car_type = null;
    target.rl_my_wallet = null;
    target.rl_passengers_evaluation = null;
    target.rl_assess_statistical = null;
    target.rl_message_center = null;
    target.rl_helper_center = null;
    target.rl_setting = null;
    target.rl_switch_taxi_account = null;
    target.rl_switch_taxi_account_str = null;

    // Removing each listener drops the reference its anonymous class holds to the fragment.
    myWalletView.setOnClickListener(null);
    myWalletView = null;
    passengersEvaluationView.setOnClickListener(null);
    passengersEvaluationView = null;
    assessStatisticalView.setOnClickListener(null);
    assessStatisticalView = null;
    messageCenterView.setOnClickListener(null);
    messageCenterView = null;
    helperCenterView.setOnClickListener(null);
    helperCenterView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    switchTaxiAccountView.setOnClickListener(null);
    switchTaxiAccountView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    taskCenterView.setOnClickListener(null);
    taskCenterView = null;
    contactCenterView.setOnClickListener(null);
    contactCenterView = null;
    carpoolView.setOnClickListener(null);
    carpoolView = null;

    // Clearing target last makes any later unbind hit the guard above.
    this.target = null;
  }
}
