/*
 * Binds the views of JoinVehicleHolder. ButterKnife.bind finds this class by the holder's class
 * name with the _ViewBinding suffix. The constructor looks up each required view by id, casts it,
 * and assigns it to the holder's fields. It attaches a debouncing listener that forwards clicks to
 * onClick on eight views. unbind clears every field and listener and then the target, so it can
 * run only once.
 */
package com.bravevel.driver.module.login.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class JoinVehicleHolder_ViewBinding<T extends JoinVehicleHolder> implements Unbinder {
    /**
     * Set to null by unbind, which is what a second unbind call detects.
     */
    protected T target;

    /**
     * One reference per clickable view, kept so unbind can detach its listener. The two rl_ views
     * have no holder field and are kept only here.
     */
    private View viewIvCardFront;
    private View viewTvVehGain;
    private View viewTvVehDelay;
    private View viewTvVehPost;
    private View viewIvCardBack;
    private View viewTvBtnNext;
    private View viewRlCardFront;
    private View viewRlCardBack;

    @UiThread
    public JoinVehicleHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTabId = Utils.findRequiredViewAsType(source, R.id.tv_licen_tab_id, "field 'tvTabId'", TextView.class);
        target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_licen_tab_2, "field 'tvTab2'", TextView.class);
        target.tvTabCar = Utils.findRequiredViewAsType(source, R.id.tv_licen_tab_car, "field 'tvTabCar'", TextView.class);
        // A single lookup serves both the field and the click binding.
        view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront' and method 'onClick'");
        target.ivCardFront = Utils.castView(view, R.id.iv_card_front, "field 'ivCardFront'", ImageView.class);
        viewIvCardFront = view;
        // DebouncingOnClickListener absorbs rapid repeated clicks before forwarding to the
        // holder's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.evVehCar = Utils.findRequiredViewAsType(source, R.id.et_veh_car, "field 'evVehCar'", EditText.class);
        target.tvVehCarError = Utils.findRequiredViewAsType(source, R.id.tv_veh_car_error, "field 'tvVehCarError'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_veh_gain, "field 'tvVehGain' and method 'onClick'");
        target.tvVehGain = Utils.castView(view, R.id.tv_veh_gain, "field 'tvVehGain'", TextView.class);
        viewTvVehGain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_veh_delay, "field 'tvVehDelay' and method 'onClick'");
        target.tvVehDelay = Utils.castView(view, R.id.tv_veh_delay, "field 'tvVehDelay'", TextView.class);
        viewTvVehDelay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_veh_post, "field 'tvVehPost' and method 'onClick'");
        target.tvVehPost = Utils.castView(view, R.id.tv_veh_post, "field 'tvVehPost'", TextView.class);
        viewTvVehPost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvfrontTip = Utils.findRequiredViewAsType(source, R.id.tv_card_front_tip, "field 'tvfrontTip'", TextView.class);
        target.tvbackTip = Utils.findRequiredViewAsType(source, R.id.tv_card_back_tip, "field 'tvbackTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onClick'");
        target.ivCardBack = Utils.castView(view, R.id.iv_card_back, "field 'ivCardBack'", ImageView.class);
        viewIvCardBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.etVehMotor = Utils.findRequiredViewAsType(source, R.id.et_veh_motor, "field 'etVehMotor'", EditText.class);
        target.etVehCarPlate = Utils.findRequiredViewAsType(source, R.id.et_veh_car_plate, "field 'etVehCarPlate'", EditText.class);
        target.tvCarPlateError = Utils.findRequiredViewAsType(source, R.id.tv_car_plate_error, "field 'tvCarPlateError'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_next, "field 'tvBtnNext' and method 'onClick'");
        target.tvBtnNext = Utils.castView(view, R.id.tv_btn_next, "field 'tvBtnNext'", TextView.class);
        viewTvBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // These containers are bound only for clicks, so they take no cast.
        view = Utils.findRequiredView(source, R.id.rl_card_front, "method 'onClick'");
        viewRlCardFront = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_card_back, "method 'onClick'");
        viewRlCardBack = view;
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
        // Calling unbind twice throws, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the holder from keeping the view tree reachable.
        target.tvTabId = null;
        target.tvTab2 = null;
        target.tvTabCar = null;
        target.ivCardFront = null;

        target.evVehCar = null;
        target.tvVehCarError = null;
        target.tvVehGain = null;
        target.tvVehDelay = null;
        target.tvVehPost = null;

        target.tvfrontTip = null;
        target.tvbackTip = null;
        target.ivCardBack = null;
        target.etVehMotor = null;
        target.etVehCarPlate = null;
        target.tvCarPlateError = null;

        target.tvBtnNext = null;

        // Each listener captures target, so detaching it before dropping the view reference breaks
        // that link as well.
        viewIvCardFront.setOnClickListener(null);
        viewIvCardFront = null;
        viewTvVehGain.setOnClickListener(null);
        viewTvVehGain = null;
        viewTvVehDelay.setOnClickListener(null);
        viewTvVehDelay = null;
        viewTvVehPost.setOnClickListener(null);
        viewTvVehPost = null;
        viewIvCardBack.setOnClickListener(null);
        viewIvCardBack = null;

        viewTvBtnNext.setOnClickListener(null);
        viewTvBtnNext = null;
        viewRlCardFront.setOnClickListener(null);
        viewRlCardFront = null;
        viewRlCardBack.setOnClickListener(null);
        viewRlCardBack = null;

        this.target = null;
    }
}
