/*
 * Binds the views of a JoinCarPhoneHolder layout to the holder's fields and routes clicks on
 * twelve of them to the holder's single onClick(View). The constructor looks up each required view
 * in source by id, stores every clickable one in a view..view11 field and attaches a debouncing
 * listener. unbind() reverses this: it nulls the holder's fields, detaches each listener and
 * clears the target. A second unbind() call throws.
 */
package com.bravevel.driver.module.login.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class JoinCarPhoneHolder_ViewBinding<T extends JoinCarPhoneHolder> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value here is how unbind() detects that
   * it was already called.
   */
  protected T target;

  /**
   * Each viewN field keeps the clickable view it bound so that unbind() can remove the listener.
   * view11 is declared at the end of the class but has the same role.
   */
  private View view;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  private View view10;

  @UiThread
  public JoinCarPhoneHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // This local shadows the field view. It is reused for each clickable lookup and copied into
    // the matching field right after.
    View view;
    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class. The quoted text names the field in that error.
    target.etIdcardName = Utils.findRequiredViewAsType(source, R.id.et_idcard_name, "field 'etIdcardName'", EditText.class);
    target.etIdcardNum = Utils.findRequiredViewAsType(source, R.id.et_idcard_num, "field 'etIdcardNum'", EditText.class);
    target.evVehCar = Utils.findRequiredViewAsType(source, R.id.et_veh_car, "field 'evVehCar'", EditText.class);
    // Clickable views are fetched untyped first, so the same reference can be cast into the
    // holder's field and also kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.tv_veh_gain, "field 'tvVehGain' and method 'onClick'");
    target.tvVehGain = Utils.castView(view, R.id.tv_veh_gain, "field 'tvVehGain'", TextView.class);
    this.view = view;
    // DebouncingOnClickListener ignores clicks that come while an earlier click is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call this same target method with the clicked view, so that one
        // method receives every one of these clicks.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_veh_delay, "field 'tvVehDelay' and method 'onClick'");
    target.tvVehDelay = Utils.castView(view, R.id.tv_veh_delay, "field 'tvVehDelay'", TextView.class);
    this.view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etVehMotor = Utils.findRequiredViewAsType(source, R.id.et_veh_motor, "field 'etVehMotor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_veh_post, "field 'tvVehPost' and method 'onClick'");
    target.tvVehPost = Utils.castView(view, R.id.tv_veh_post, "field 'tvVehPost'", TextView.class);
    this.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etVehCarPlate = Utils.findRequiredViewAsType(source, R.id.et_veh_car_plate, "field 'etVehCarPlate'", EditText.class);
    target.tvCarPlateError = Utils.findRequiredViewAsType(source, R.id.tv_car_plate_error, "field 'tvCarPlateError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_brand, "field 'tvCarBrand' and method 'onClick'");
    target.tvCarBrand = Utils.castView(view, R.id.tv_car_brand, "field 'tvCarBrand'", TextView.class);
    this.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tvCarBrandType' and method 'onClick'");
    target.tvCarBrandType = Utils.castView(view, R.id.tv_car_type, "field 'tvCarBrandType'", TextView.class);
    this.view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_color, "field 'tvCarColor' and method 'onClick'");
    target.tvCarColor = Utils.castView(view, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    this.view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_area, "field 'tvOpenArea' and method 'onClick'");
    target.tvOpenArea = Utils.castView(view, R.id.tv_open_area, "field 'tvOpenArea'", TextView.class);
    this.view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Layout containers such as llSeatsView are bound for the holder to use but get no listener.
    target.llSeatsView = Utils.findRequiredViewAsType(source, R.id.ll_seats_view, "field 'llSeatsView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_seats, "field 'tvSeats' and method 'onClick'");
    target.tvSeats = Utils.castView(view, R.id.tv_seats, "field 'tvSeats'", TextView.class);
    this.view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_next, "field 'tvBtnNext' and method 'onClick'");
    target.tvBtnNext = Utils.castView(view, R.id.tv_btn_next, "field 'tvBtnNext'", TextView.class);
    this.view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onClick'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    this.view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llFleet = Utils.findRequiredViewAsType(source, R.id.ll_fleet, "field 'llFleet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_fleet, "field 'tvFleet' and method 'onClick'");
    target.tvFleet = Utils.castView(view, R.id.tv_fleet, "field 'tvFleet'", TextView.class);
    this.view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llOpenRoute = Utils.findRequiredViewAsType(source, R.id.ll_open_route, "field 'llOpenRoute'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_open_route, "field 'tvOpenRoute' and method 'onClick'");
    target.tvOpenRoute = Utils.castView(view, R.id.tv_open_route, "field 'tvOpenRoute'", TextView.class);
    // The last clickable view goes into view11, the field declared after unbind().
    this.view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * CallSuper requires any overriding unbind() to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and checking it first makes a second call fail with "Bindings
    // already cleared." instead of repeating the cleanup.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields keeps the holder from pointing at the views after the layout is gone.
    // Any later use of them in the holder sees null.
    target.etIdcardName = null;
    target.etIdcardNum = null;
    target.evVehCar = null;
    target.tvVehGain = null;
    target.tvVehDelay = null;
    target.etVehMotor = null;
    target.tvVehPost = null;
    target.etVehCarPlate = null;
    target.tvCarPlateError = null;
    target.tvCarBrand = null;
    target.tvCarBrandType = null;
    target.tvCarColor = null;
    target.tvOpenArea = null;
    target.llSeatsView = null;
    target.tvSeats = null;
    target.tvBtnNext = null;
    target.llCompany = null;
    target.tvCompany = null;
    target.llFleet = null;
    target.tvFleet = null;
    target.llOpenRoute = null;
    target.tvOpenRoute = null;

    // Each listener captures target, so removing it drops the view's reference to the holder.
    // Every viewN must be non-null here, which holds after a complete constructor run.
    view.setOnClickListener(null);
    view = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;

    // Clearing target last is what makes this method callable only once.
    this.target = null;
  }

  private View view11;
}
