/*
 * Connects NavigateFragment's annotated view fields to the views in an inflated layout and routes
 * three of those views' clicks to onViewClicked. The constructor looks up each id in source,
 * failing if a required view is missing or has the wrong type. It keeps the three clickable views
 * so that unbind can detach their listeners. unbind reverses all of this once, and a second call
 * throws.
 */
package com.bravevel.driver.module.immediate.navigate;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class NavigateFragment_ViewBinding<T extends NavigateFragment> implements Unbinder {
    protected T target;
    /**
     * These references exist only so that unbind can remove the click listeners it set.
     */
    private android.view.View destinationClickView;
    private android.view.View navigateClickView;
    private android.view.View locationClickView;

    @android.support.annotation.UiThread
    public NavigateFragment_ViewBinding(final T target, android.view.View source) {
        this.target = target;

        target.mNaviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'mNaviView'", com.amap.api.navi.AMapNaviView.class);
        android.view.View view;
        // The destination text is both a bound field and a click target, so one lookup serves both
        // the cast and the listener.
        view = Utils.findRequiredView(source, R.id.tv_activity_immediate_search_destination, "field 'tvDestination' and method 'onViewClicked'");
        target.tvDestination = Utils.castView(view, R.id.tv_activity_immediate_search_destination, "field 'tvDestination'", TextView.class);
        destinationClickView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // dispatched, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fragment_navigate_navigate, "field 'ivNavigate' and method 'onViewClicked'");
        target.ivNavigate = Utils.castView(view, R.id.iv_fragment_navigate_navigate, "field 'ivNavigate'", ImageView.class);
        navigateClickView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fragment_navigate_location, "field 'ivLocation' and method 'onViewClicked'");
        target.ivLocation = Utils.castView(view, R.id.iv_fragment_navigate_location, "field 'ivLocation'", ImageView.class);
        locationClickView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views have no click handlers and are only cast and assigned.
        target.llSupTip = Utils.findRequiredViewAsType(source, R.id.layout_sub_tip, "field 'llSupTip'", LinearLayout.class);
        target.tvLeftDistance = Utils.findRequiredViewAsType(source, R.id.tv_left_distance, "field 'tvLeftDistance'", TextView.class);
        target.tvRightTime = Utils.findRequiredViewAsType(source, R.id.tv_right_tme, "field 'tvRightTime'", TextView.class);
    }

    @Override
    @android.support.annotation.CallSuper
    public void unbind() {
        T target = this.target;
        // target is set to null only at the end of unbind, so a second call ends up here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields keeps the fragment from holding views after its view hierarchy is
        // destroyed.
        target.mNaviView = null;
        target.tvDestination = null;
        target.ivNavigate = null;
        target.ivLocation = null;
        target.llSupTip = null;
        target.tvLeftDistance = null;
        target.tvRightTime = null;

        // The anonymous listeners capture target, so removing them cuts the views' reference back
        // to the fragment.
        destinationClickView.setOnClickListener(null);
        destinationClickView = null;
        navigateClickView.setOnClickListener(null);
        navigateClickView = null;
        locationClickView.setOnClickListener(null);
        locationClickView = null;

        this.target = null;
    }
}
