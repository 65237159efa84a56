/*
 * Binds the two mode labels and the seek bar of a VolumeActivity layout into the activity's
 * fields, and routes clicks on both labels to its onClick. The labels are also kept in private
 * fields, so unbind can remove their listeners after it has cleared the target's fields. unbind
 * drops every reference it set and then clears target.
 */
package com.bravevel.driver.module.main.mine.setting.volume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class VolumeActivity_ViewBinding<T extends VolumeActivity> implements Unbinder {
    protected T target;

    private View systemVolumeView;
    private View immobilizationVolumeView;

    @UiThread
    public VolumeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each label is both a bound field and a click source, so the lookup message names both;
        // if the id is missing, the lookup throws.
        view = Utils.findRequiredView(source, R.id.tv_system_volume, "field 'mTvSystemVolume' and method 'onClick'");
        // castView checks that the found view is a TextView and throws with the field name if it
        // is not.
        target.mTvSystemVolume = Utils.castView(view, R.id.tv_system_volume, "field 'mTvSystemVolume'", TextView.class);
        systemVolumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_immobilization_volume, "field 'mTvImmobilizationVolume' and method 'onClick'");
        target.mTvImmobilizationVolume = Utils.castView(view, R.id.tv_immobilization_volume, "field 'mTvImmobilizationVolume'", TextView.class);
        immobilizationVolumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The seek bar has no click binding, so no private copy is kept for unbind.
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local once, and this.target is set to null only at the end, so any
        // second unbind throws at the check below.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTvSystemVolume = null;
        target.mTvImmobilizationVolume = null;
        target.mSeekBar = null;

        systemVolumeView.setOnClickListener(null);
        systemVolumeView = null;
        immobilizationVolumeView.setOnClickListener(null);
        immobilizationVolumeView = null;

        this.target = null;
    }
}
