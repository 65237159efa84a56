/*
 * Connects SafeHolderLocal to its layout. It finds the checkbox and the map view in the source
 * view, assigns them to the holder's fields, and routes clicks on the checkbox and the rule text
 * to the holder's onClick through debouncing listeners. The two clickable views are kept so that
 * unbind can detach their listeners.
 */
package com.bravevel.driver.module.main.safecenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.bravevel.driver.R;

public class SafeHolderLocal_ViewBinding<T extends SafeHolderLocal> implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind call is detected.
     */
    protected T target;

    private View checkView;
    private View ruleView;

    @UiThread
    public SafeHolderLocal_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, and the message names the field and
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.check_safe_local, "field 'checkSendlocal' and method 'onClick'");
        target.checkSendlocal = Utils.castView(view, R.id.check_safe_local, "field 'checkSendlocal'", CheckedTextView.class);
        checkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.tv_safe_mobile_rule, "method 'onClick'");
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the holder's fields, detaches both click listeners, then clears target. A second call
     * finds target null and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.checkSendlocal = null;
        target.mMapView = null;

        checkView.setOnClickListener(null);
        checkView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;

        this.target = null;
    }
}
