/*
 * Binds ReportActivity's views from source and routes clicks on its two report text views to
 * onViewClicked. The constructor looks up each required view and assigns it to the target's
 * fields. It keeps the two clickable views so unbind can remove their listeners. unbind nulls
 * every bound field and can succeed only once.
 */
package com.bravevel.driver.module.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;

public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
    protected T target;


    @UiThread
    public ReportActivity_ViewBinding(final T target, View source) {
        this.target = target;


        // Each required lookup throws, naming the field, if the id is absent or the view has
        // another type, so the layout must contain all four ids.
        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_report_all, "field 'mTvReportAll' and method 'onViewClicked'");
        target.mTvReportAll = Utils.castView(view, R.id.tv_report_all, "field 'mTvReportAll'", TextView.class);
        reportAllView = view;
        // Clicks arriving in quick succession are debounced. Both views share onViewClicked, so
        // the view passed in is what tells them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_report_special, "field 'mTvReportSpecial' and method 'onViewClicked'");
        target.mTvReportSpecial = Utils.castView(view, R.id.tv_report_special, "field 'mTvReportSpecial'", TextView.class);
        reportSpecialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    }

    private View reportAllView;
    private View reportSpecialView;

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because target is nulled at the end, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeadView = null;
        target.mTvReportAll = null;
        target.mTvReportSpecial = null;
        target.mTvNotice = null;

        // Listeners are removed before the saved views are dropped, so the views no longer hold
        // listeners that reference the target.
        this.reportAllView.setOnClickListener(null);
        this.reportAllView = null;
        this.reportSpecialView.setOnClickListener(null);
        this.reportSpecialView = null;

        this.target = null;
    }
}
