/*
 * Binds DispatchFragment's views and click handlers from its inflated layout, and undoes that
 * binding. The constructor looks up each view by id, assigns the ones the fragment keeps as
 * fields, and routes clicks on five views to the fragment's single onClick. unbind must run
 * exactly once after that. It clears the fragment's view fields, detaches every listener and drops
 * the target, so a second call throws.
 */
package com.bravevel.driver.module.dispatch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;

public class DispatchFragment_ViewBinding<T extends DispatchFragment> implements Unbinder {
    protected T target;

    /**
     * References to the clickable views are held here only so unbind can remove their listeners
     * later.
     */
    private View viewTvEmulator;

    private View viewIvNavigate;

    private View viewIvService;

    private View viewIvTraffic;

    private View viewIvLocation;

    @UiThread
    public DispatchFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has the wrong type,
        // naming the field in the message, so layout changes surface at bind time.
        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
        target.mTvTopStart = Utils.findRequiredViewAsType(source, R.id.tv_top_start, "field 'mTvTopStart'", TextView.class);
        target.mTvTopMore = Utils.findRequiredViewAsType(source, R.id.tv_top_more, "field 'mTvTopMore'", TextView.class);
        target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mLayoutSub = Utils.findRequiredViewAsType(source, R.id.layout_sub, "field 'mLayoutSub'", LinearLayout.class);
        // The emulator button is both a field and a click target, so it is found once as a plain
        // View, then cast for the field and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_emulator, "field 'mTvEmulator' and method 'onClick'");
        target.mTvEmulator = Utils.castView(view, R.id.tv_emulator, "field 'mTvEmulator'", Button.class);
        viewTvEmulator = view;
        // ButterKnife's debouncing listener ignores further clicks on any of its views until the
        // main thread re-enables it, so two rapid taps produce one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same target.onClick, which must tell the views apart
                // by v's id.
                target.onClick(v);
            }
        });
        target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
        // Navigate, service, traffic and location have no fragment field; the local reference
        // exists only to detach the listener in unbind.
        view = Utils.findRequiredView(source, R.id.iv_navigate, "method 'onClick'");
        viewIvNavigate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_service, "method 'onClick'");
        viewIvService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_traffic, "method 'onClick'");
        viewIvTraffic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
        viewIvLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so reaching here a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these stops the fragment from holding views after its view hierarchy is gone.
        target.mHeadView = null;
        target.mTvTopStart = null;
        target.mTvTopMore = null;
        target.mTvLeft = null;
        target.mTvRight = null;
        target.mLayoutSub = null;
        target.mTvEmulator = null;
        target.mTvBottom = null;

        // The anonymous listeners capture target, so removing them breaks the view-to-fragment
        // reference.
        viewTvEmulator.setOnClickListener(null);
        viewTvEmulator = null;
        viewIvNavigate.setOnClickListener(null);
        viewIvNavigate = null;
        viewIvService.setOnClickListener(null);
        viewIvService = null;
        viewIvTraffic.setOnClickListener(null);
        viewIvTraffic = null;
        viewIvLocation.setOnClickListener(null);
        viewIvLocation = null;

        this.target = null;
    }
}
