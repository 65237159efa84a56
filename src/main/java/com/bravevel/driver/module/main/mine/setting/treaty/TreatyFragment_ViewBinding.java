/*
 * Connects the tv_peosion_info view in a TreatyFragment layout to the fragment's onClick method,
 * and removes that link on unbind.
 */
package com.bravevel.driver.module.main.mine.setting.treaty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class TreatyFragment_ViewBinding<T extends TreatyFragment> implements Unbinder {
    protected T target;

    private View peosionInfoView;

    @UiThread
    public TreatyFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, and names the bound
        // method in its message.
        view = Utils.findRequiredView(source, R.id.tv_peosion_info, "method 'onClick'");
        peosionInfoView = view;
        // The debouncing listener filters out clicks that come in quick succession before it calls
        // onClick.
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
        // Because target is cleared at the end of the first unbind, a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        peosionInfoView.setOnClickListener(null);
        peosionInfoView = null;

        this.target = null;
    }
}
