/*
 * ButterKnife binding for JoinLicenseHolder: it fills nine view fields from the inflated layout
 * and attaches debounced click listeners to five views, all forwarding to the holder's onClick.
 * The clickable views are the two card images, their two surrounding layouts and the next button;
 * the layouts have no matching field, so their views are kept only in this binding. unbind nulls
 * the fields, detaches every listener and may run only once.
 */
package com.bravevel.driver.module.login.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class JoinLicenseHolder_ViewBinding<T extends JoinLicenseHolder> implements Unbinder {
    protected T target;

    /**
     * Each view that gets a listener is kept here so unbind can detach that listener later.
     */
    private View viewCardFront;
    private View viewCardBack;
    private View viewCardFrontLayout;
    private View viewCardBackLayout;
    private View viewBtnNext;

    @UiThread
    public JoinLicenseHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field in the message.
        target.tvTabId = Utils.findRequiredViewAsType(source, R.id.tv_licen_tab_id, "field 'tvTabId'", TextView.class);
        target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_licen_tab_2, "field 'tvTab2'", TextView.class);
        target.tvTabCar = Utils.findRequiredViewAsType(source, R.id.tv_licen_tab_car, "field 'tvTabCar'", TextView.class);
        target.tvIdentityInfo = Utils.findRequiredViewAsType(source, R.id.tv_identity_info, "field 'tvIdentityInfo'", TextView.class);
        // Views with both a field and a click method are looked up once, then cast for the field
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront' and method 'onClick'");
        target.ivCardFront = Utils.castView(view, R.id.iv_card_front, "field 'ivCardFront'", ImageView.class);
        viewCardFront = view;
        // The debouncing listener drops a click that follows another before the main thread
        // re-enables it, so a quick double tap does not open two photo dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onClick'");
        target.ivCardBack = Utils.castView(view, R.id.iv_card_back, "field 'ivCardBack'", ImageView.class);
        viewCardBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        target.tvfrontTip = Utils.findRequiredViewAsType(source, R.id.tv_card_front_tip, "field 'tvfrontTip'", TextView.class);
        target.tvbackTip = Utils.findRequiredViewAsType(source, R.id.tv_card_back_tip, "field 'tvbackTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_next, "field 'tvBtnNext' and method 'onClick'");
        target.tvBtnNext = Utils.castView(view, R.id.tv_btn_next, "field 'tvBtnNext'", TextView.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        // The layouts are found without a cast because only their click is needed, and they
        // forward to the same onClick as the images.
        view = Utils.findRequiredView(source, R.id.rl_card_front, "method 'onClick'");
        viewCardFrontLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_card_back, "method 'onClick'");
        viewCardBackLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields keeps the holder from referring to views of a released layout.
        target.tvTabId = null;
        target.tvTab2 = null;
        target.tvTabCar = null;
        target.tvIdentityInfo = null;
        target.ivCardFront = null;
        target.ivCardBack = null;
        target.tvfrontTip = null;
        target.tvbackTip = null;
        target.tvBtnNext = null;

        // Listeners are removed so the views no longer reference the holder through this binding.
        viewCardFront.setOnClickListener(null);
        viewCardFront = null;
        viewCardBack.setOnClickListener(null);
        viewCardBack = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewCardFrontLayout.setOnClickListener(null);
        viewCardFrontLayout = null;
        viewCardBackLayout.setOnClickListener(null);
        viewCardBackLayout = null;

        // Clearing target last marks the binding as released for the check at the top.
        this.target = null;
    }
}
