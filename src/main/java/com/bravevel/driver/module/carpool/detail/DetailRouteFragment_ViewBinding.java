/*
 * Looks up the fragment's views inside a source view, stores them in the fragment's fields, and
 * routes clicks on five views to the fragment's single onClick method; unbind reverses all of
 * this. The constructor must run on an inflated layout before the fragment reads any bound field.
 * Afterwards unbind may be called once: a second call throws IllegalStateException. The clickable
 * views are also kept in private fields here, so unbind can detach their listeners, including the
 * two that have no field on the fragment.
 */
package com.bravevel.driver.module.carpool.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.slide.SlideView;
import com.bravevel.view.HeadView;

/**
 * Bind 方式 View
 */

public class DetailRouteFragment_ViewBinding<T extends DetailRouteFragment> implements Unbinder {
    /**
     * Held until unbind, which nulls it; a null target is how unbind knows the bindings were
     * already cleared.
     */
    protected T target;

    @UiThread
    public DetailRouteFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
        // findRequiredView throws when the id is missing from the layout, and this description
        // names the field and method in that error. castView then checks the type separately, so
        // one lookup serves both the field and the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_order_going, "field 'tvOrderGoing' and method 'onClick'");
        target.tvOrderGoing = Utils.castView(view, R.id.tv_order_going, "field 'tvOrderGoing'", TextView.class);
        orderGoingView = view;
        // Butter Knife's debouncing listener suppresses repeat clicks that arrive in quick
        // succession, so a double tap yields one doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same onClick, so the fragment must tell the sources
                // apart by the id of v.
                target.onClick(v);
            }
        });
        target.tvRecommendCommission = Utils.findRequiredViewAsType(source, R.id.tv_recommend_commission, "field 'tvRecommendCommission'", TextView.class);
        target.tvRouteSeats = Utils.findRequiredViewAsType(source, R.id.tv_route_seats, "field 'tvRouteSeats'", TextView.class);
        target.tvRouteMoney = Utils.findRequiredViewAsType(source, R.id.tv_route_money, "field 'tvRouteMoney'", TextView.class);
        target.tvOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_origin_address, "field 'tvOriginAddress'", TextView.class);
        target.tvDestAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_dest_address, "field 'tvDestAddress'", TextView.class);
        target.llRouteBottom = Utils.findRequiredViewAsType(source, R.id.ll_route_bottom, "field 'llRouteBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel_allroute, "field 'tvCancelAllRoute' and method 'onClick'");
        target.tvCancelAllRoute = Utils.castView(view, R.id.tv_cancel_allroute, "field 'tvCancelAllRoute'", TextView.class);
        cancelAllRouteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete_allroute, "field 'tvCompleteAllRoute' and method 'onClick'");
        target.tvCompleteAllRoute = Utils.castView(view, R.id.tv_complete_allroute, "field 'tvCompleteAllRoute'", TextView.class);
        completeAllRouteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);
        // iv_home_safe has no field on the fragment, only a click handler, so this view is
        // referenced only through safeView.
        view = Utils.findRequiredView(source, R.id.iv_home_safe, "method 'onClick'");
        safeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home_locate, "method 'onClick'");
        locateView = view;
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
        // Throwing here stops a second unbind from running the cleanup again on already nulled
        // view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headView = null;
        target.tvOrderGoing = null;
        target.tvRecommendCommission = null;
        target.tvRouteSeats = null;
        target.tvRouteMoney = null;
        target.tvOriginAddress = null;
        target.tvDestAddress = null;
        target.llRouteBottom = null;
        target.tvCancelAllRoute = null;
        target.tvCompleteAllRoute = null;
        target.mSlideView = null;

        // Removing the listeners drops each anonymous listener's reference to target, so the views
        // no longer keep the fragment reachable.
        orderGoingView.setOnClickListener(null);
        orderGoingView = null;

        cancelAllRouteView.setOnClickListener(null);
        cancelAllRouteView = null;

        completeAllRouteView.setOnClickListener(null);
        completeAllRouteView = null;

        safeView.setOnClickListener(null);
        safeView = null;

        locateView.setOnClickListener(null);
        locateView = null;

        // Nulled last so the guard above trips on any later call.
        this.target = null;
    }

    /**
     * Set in the constructor and used only by unbind to detach the click listeners.
     */
    private View orderGoingView;
    private View cancelAllRouteView;
    private View completeAllRouteView;
    private View safeView;
    private View locateView;

}
