/*
 * Connects MinePoolFragment to its inflated layout. The constructor looks up each required view by
 * id, stores the ones the fragment declares as fields, and attaches a listener to every clickable
 * view that forwards to the fragment's onClick. Each clickable view is also kept in a private
 * field of this class, because views that only take clicks have no field on the fragment and
 * unbind must still reach them. unbind reverses the work: it nulls the fragment's fields, removes
 * every listener and drops the target, so a second unbind call is refused.
 */
package com.bravevel.driver.module.mainpool.minepool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class MinePoolFragment_ViewBinding<T extends MinePoolFragment> implements Unbinder {
  /**
   * The bound fragment; it is non-null from construction until unbind, where its null value marks
   * the binding as spent.
   */
  protected T target;

  private View viewMainLeft;

  private View viewMyWallet;

  private View viewPassengersEvaluation;

  private View viewAssessStatistical;

  private View viewMessageCenter;

  private View viewHelperCenter;

  private View viewSetting;

  private View viewMyInvite;

  private View viewTaskCenter;

  private View viewContactCenter;

  private View viewCoupleBack;

  private View viewMyCarpool;

  private View viewMyIncome;

  private View viewRouteCode;

  private View viewRoutePoolSel;

  private View viewRouteBill;

  private View viewRouteModify;

  @UiThread
  public MinePoolFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method tied to this id, for the error raised when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_main_left, "field 'ivMainLeft' and method 'onClick'");
    // castView checks that the found view is an ImageView before it is stored on the fragment.
    target.ivMainLeft = Utils.castView(view, R.id.iv_main_left, "field 'ivMainLeft'", ImageView.class);
    // The same view goes to both the fragment field and the private field, and unbind clears the
    // two separately.
    viewMainLeft = view;
    // Every listener only forwards the clicked view to target.onClick, which picks the action by
    // id, so adding a clickable row means a new block here and a case there.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // Display-only views use findRequiredViewAsType, which does the lookup and the type check in
    // one step and attaches no listener.
    target.iv_driver_avatar = Utils.findRequiredViewAsType(source, R.id.iv_driver_avatar, "field 'iv_driver_avatar'", ImageView.class);
    target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
    target.tv_licence_plate = Utils.findRequiredViewAsType(source, R.id.tv_licence_plate, "field 'tv_licence_plate'", TextView.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.tvMineDays = Utils.findRequiredViewAsType(source, R.id.tv_mine_days, "field 'tvMineDays'", TextView.class);
    target.tvMine_OrderCount = Utils.findRequiredViewAsType(source, R.id.tv_mine_ordercount, "field 'tvMine_OrderCount'", TextView.class);
    target.tvRouteHadModity = Utils.findRequiredViewAsType(source, R.id.tv_route_had_modify, "field 'tvRouteHadModity'", TextView.class);
    // Layout rows are stored as plain View, so any view type with this id satisfies the binding.
    view = Utils.findRequiredView(source, R.id.rl_my_wallet, "field 'rl_my_wallet' and method 'onClick'");
    target.rl_my_wallet = view;
    viewMyWallet = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.rl_passengers_evaluation, "field 'rl_passengers_evaluation' and method 'onClick'");
    target.rl_passengers_evaluation = view;
    viewPassengersEvaluation = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.rl_assess_statistical, "field 'rl_assess_statistical' and method 'onClick'");
    target.rl_assess_statistical = view;
    viewAssessStatistical = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.rl_message_center, "field 'rl_message_center' and method 'onClick'");
    target.rl_message_center = view;
    viewMessageCenter = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.rl_helper_center, "field 'rl_helper_center' and method 'onClick'");
    target.rl_helper_center = view;
    viewHelperCenter = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rl_setting' and method 'onClick'");
    target.rl_setting = view;
    viewSetting = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // tvRouteCodeTime is bound mid-way, after the rows with fragment fields and before the
    // click-only rows.
    target.tvRouteCodeTime = Utils.findRequiredViewAsType(source, R.id.tv_route_code_time, "field 'tvRouteCodeTime'", TextView.class);
    // From here on the ids have no fragment field, so the description names only the method and
    // the view lives just in this class.
    view = Utils.findRequiredView(source, R.id.ll_my_invite, "method 'onClick'");
    viewMyInvite = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.rl_task_center, "method 'onClick'");
    viewTaskCenter = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.rl_contact_center, "method 'onClick'");
    viewContactCenter = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.rl_couple_back, "method 'onClick'");
    viewCoupleBack = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // rl_my_carpool gets a listener but has no case in the fragment's switch, so its clicks end in
    // the default branch.
    view = Utils.findRequiredView(source, R.id.rl_my_carpool, "method 'onClick'");
    viewMyCarpool = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.rl_my_income, "method 'onClick'");
    viewMyIncome = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // Taps here reach the membership expiry check in the fragment's onClick.
    view = Utils.findRequiredView(source, R.id.ll_route_code, "method 'onClick'");
    viewRouteCode = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.rl_route_pool_sel, "method 'onClick'");
    viewRoutePoolSel = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.rl_route_bill, "method 'onClick'");
    viewRouteBill = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // Taps here reach the audit status check before area selection can open.
    view = Utils.findRequiredView(source, R.id.ll_route_modify, "method 'onClick'");
    viewRouteModify = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the check and all writes below use one reference.
    T target = this.target;
    // A second unbind, or any call after target was cleared, throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the fifteen fragment fields set in the constructor are cleared; click-only views never
    // had one.
    target.ivMainLeft = null;
    target.iv_driver_avatar = null;
    target.tv_driver_name = null;
    target.tv_licence_plate = null;
    target.tv_car_type = null;
    target.tvMineDays = null;
    target.tvMine_OrderCount = null;
    target.tvRouteHadModity = null;
    target.rl_my_wallet = null;
    target.rl_passengers_evaluation = null;
    target.rl_assess_statistical = null;
    target.rl_message_center = null;
    target.rl_helper_center = null;
    target.rl_setting = null;
    target.tvRouteCodeTime = null;

    // Each listener is removed before its field is dropped, so the views stop calling into the
    // fragment even if they outlive this binding.
    viewMainLeft.setOnClickListener(null);
    viewMainLeft = null;
    viewMyWallet.setOnClickListener(null);
    viewMyWallet = null;
    viewPassengersEvaluation.setOnClickListener(null);
    viewPassengersEvaluation = null;
    viewAssessStatistical.setOnClickListener(null);
    viewAssessStatistical = null;
    viewMessageCenter.setOnClickListener(null);
    viewMessageCenter = null;
    viewHelperCenter.setOnClickListener(null);
    viewHelperCenter = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewMyInvite.setOnClickListener(null);
    viewMyInvite = null;
    viewTaskCenter.setOnClickListener(null);
    viewTaskCenter = null;
    viewContactCenter.setOnClickListener(null);
    viewContactCenter = null;
    viewCoupleBack.setOnClickListener(null);
    viewCoupleBack = null;
    viewMyCarpool.setOnClickListener(null);
    viewMyCarpool = null;
    viewMyIncome.setOnClickListener(null);
    viewMyIncome = null;
    viewRouteCode.setOnClickListener(null);
    viewRouteCode = null;
    viewRoutePoolSel.setOnClickListener(null);
    viewRoutePoolSel = null;
    viewRouteBill.setOnClickListener(null);
    viewRouteBill = null;
    viewRouteModify.setOnClickListener(null);
    viewRouteModify = null;

    // Cleared last, because it is the flag the null check at the top of unbind relies on.
    this.target = null;
  }
}
