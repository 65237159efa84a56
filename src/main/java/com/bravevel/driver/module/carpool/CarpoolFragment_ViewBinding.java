/*
 * Binds and clears CarpoolFragment's three layout fields for ButterKnife. The constructor looks up
 * each view by id in source and throws if a required view is missing or has the wrong type; unbind
 * sets the fields and the stored target to null.
 */
package com.bravevel.driver.module.carpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;

public class CarpoolFragment_ViewBinding<T extends CarpoolFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CarpoolFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
        target.rlHomeLay = Utils.findRequiredView(source, R.id.rl_home_lay, "field 'rlHomeLay'");
        target.rlConfirmLay = Utils.findRequiredView(source, R.id.rl_confirm_lay, "field 'rlConfirmLay'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared the target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headView = null;
        target.rlHomeLay = null;
        target.rlConfirmLay = null;

        this.target = null;
    }
}
