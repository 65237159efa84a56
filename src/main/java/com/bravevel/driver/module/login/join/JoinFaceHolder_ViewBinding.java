/*
 * Wires the face-capture layout to a JoinFaceHolder. The constructor looks up the camera texture
 * view and the crop image into the holder's fields, and it routes taps on the face background and
 * face rule views to the holder's onClick. unbind reverses all of this. The two clicked views are
 * kept in fields only so that unbind can detach their listeners.
 */
package com.bravevel.driver.module.login.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.RoundTextureView;

public class JoinFaceHolder_ViewBinding<T extends JoinFaceHolder> implements Unbinder {
    protected T target;

    private View viewFaceRule;

    private View viewFaceBg;

    @UiThread
    public JoinFaceHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or if the view is not of
        // the given class, so the layout must contain both views with those types.
        target.textureView = Utils.findRequiredViewAsType(source, R.id.ttv_camera2_view, "field 'textureView'", RoundTextureView.class);
        target.ivCameraCrap = Utils.findRequiredViewAsType(source, R.id.iv_camera_crap, "field 'ivCameraCrap'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_face_bg, "method 'onClick'");
        viewFaceBg = view;
        // Both listeners ignore rapid repeat taps and pass the clicked view on, so onClick tells
        // the two sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_face_rule, "method 'onClick'");
        viewFaceRule = view;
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
        // A second unbind fails here because the first one clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textureView = null;
        target.ivCameraCrap = null;

        viewFaceBg.setOnClickListener(null);
        viewFaceBg = null;
        viewFaceRule.setOnClickListener(null);
        viewFaceRule = null;

        this.target = null;
    }
}
