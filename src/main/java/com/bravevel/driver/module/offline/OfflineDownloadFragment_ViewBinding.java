/*
 * Binds the offline download fragment's views with Butter Knife. The constructor looks up every
 * required view in the inflated layout, casts it and stores it on the target. It wires the switch,
 * update-all, download-all and pause-all controls to the target's single onClick, which tells them
 * apart by the view passed in. The four clicked views are also kept here so unbind can detach
 * their listeners. Construction must run on the UI thread after inflation, and unbind must then be
 * called exactly once; it nulls the target's fields and this object's own.
 */
package com.bravevel.driver.module.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class OfflineDownloadFragment_ViewBinding<T extends OfflineDownloadFragment> implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * These four view fields exist only so unbind can remove the click listeners; the fragment's
     * own fields for the same views are cleared separately.
     */
    private View switchView;

    private View updateallView;

    private View downloadallView;

    private View pauseallView;

    @UiThread
    public OfflineDownloadFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing from the layout, and the quoted text
        // names the field in that error, so a layout lacking one of these ids fails here rather
        // than later with a null field.
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
        // For clickable views the lookup and the cast are separate steps, so the same View is both
        // stored on the fragment and remembered here for unbind.
        view = Utils.findRequiredView(source, R.id.tv_switch, "field 'mTvSwitch' and method 'onClick'");
        target.mTvSwitch = Utils.castView(view, R.id.tv_switch, "field 'mTvSwitch'", TextView.class);
        switchView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap on a control triggers one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvUpdateall = Utils.findRequiredViewAsType(source, R.id.tv_updateall, "field 'mTvUpdateall'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_updateall, "field 'mLayoutUpdateall' and method 'onClick'");
        target.mLayoutUpdateall = Utils.castView(view, R.id.layout_updateall, "field 'mLayoutUpdateall'", LinearLayout.class);
        updateallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvDownloadall = Utils.findRequiredViewAsType(source, R.id.tv_downloadall, "field 'mTvDownloadall'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_downloadall, "field 'mLayoutDownloadall' and method 'onClick'");
        target.mLayoutDownloadall = Utils.castView(view, R.id.layout_downloadall, "field 'mLayoutDownloadall'", LinearLayout.class);
        downloadallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvPauseall = Utils.findRequiredViewAsType(source, R.id.tv_pauseall, "field 'mTvPauseall'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_pauseall, "field 'mLayoutPauseall' and method 'onClick'");
        target.mLayoutPauseall = Utils.castView(view, R.id.layout_pauseall, "field 'mLayoutPauseall'", LinearLayout.class);
        pauseallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy is checked first, so a second unbind throws a clear error rather than
        // failing later on the already-nulled view fields.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mLayoutEmpty = null;
        target.mTvSwitch = null;
        target.mTvUpdateall = null;
        target.mLayoutUpdateall = null;
        target.mTvDownloadall = null;
        target.mLayoutDownloadall = null;
        target.mTvPauseall = null;
        target.mLayoutPauseall = null;
        target.mLayoutBottom = null;
        target.mRecyclerView = null;

        // Removing the listeners drops the anonymous classes' reference to the fragment, so the
        // views no longer call back into it after unbinding.
        switchView.setOnClickListener(null);
        switchView = null;
        updateallView.setOnClickListener(null);
        updateallView = null;
        downloadallView.setOnClickListener(null);
        downloadallView = null;
        pauseallView.setOnClickListener(null);
        pauseallView = null;
        // Cleared last, after every step that still reads the target and the view fields.
        this.target = null;
    }
}
