/*
 * Wires the join screen's header and its nine step containers from an inflated layout into a
 * JoinFragment, and clears them again in unbind. The constructor must run before the fragment uses
 * any of these fields, and unbind may run only once per binding.
 */
package com.bravevel.driver.module.login.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;

/**
 * Generic over T so that a JoinFragment subclass can be bound with the same code; target holds the
 * fragment until unbind sets it to null.
 */
public class JoinFragment_ViewBinding<T extends JoinFragment> implements Unbinder {
    protected T target;

    @UiThread
    public JoinFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or if the view is not a
        // HeadView; the quoted text names the field in that error.
        target.joinHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'joinHeadView'", HeadView.class);
        target.viewHomeHolder = Utils.findRequiredView(source, R.id.rl_join_home_lay, "field 'viewHomeHolder'");
        target.viewIdentityHolder = Utils.findRequiredView(source, R.id.rl_join_identity_lay, "field 'viewIdentityHolder'");
        target.viewFaceHolder = Utils.findRequiredView(source, R.id.rl_join_face_lay, "field 'viewFaceHolder'");
        target.viewFaceImageHolder = Utils.findRequiredView(source, R.id.rl_join_face_image_lay, "field 'viewFaceImageHolder'");
        target.viewPictureHolder = Utils.findRequiredView(source, R.id.rl_join_picture_lay, "field 'viewPictureHolder'");
        target.viewLicenseHolder = Utils.findRequiredView(source, R.id.rl_join_license_lay, "field 'viewLicenseHolder'");
        target.viewVehicleHolder = Utils.findRequiredView(source, R.id.rl_join_vehicle_lay, "field 'viewVehicleHolder'");
        target.viewCarPhoneHolder = Utils.findRequiredView(source, R.id.rl_join_carphone_lay, "field 'viewCarPhoneHolder'");
        target.viewCompleteHolder = Utils.findRequiredView(source, R.id.rl_join_complete_lay, "field 'viewCompleteHolder'");
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws instead of passing silently, because the first call
        // leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.joinHeadView = null;
        target.viewHomeHolder = null;
        target.viewIdentityHolder = null;
        target.viewFaceHolder = null;
        target.viewFaceImageHolder = null;
        target.viewPictureHolder = null;
        target.viewLicenseHolder = null;
        target.viewVehicleHolder = null;
        target.viewCarPhoneHolder = null;
        target.viewCompleteHolder = null;

        this.target = null;
    }
}
