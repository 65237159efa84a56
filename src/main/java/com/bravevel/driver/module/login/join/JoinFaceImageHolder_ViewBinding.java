/*
 * Connects a JoinFaceImageHolder to its layout. The constructor fills the holder's next button and
 * its two image fields, and it sends taps on the next button and the identity info area to the
 * holder's onClick. unbind clears those fields, detaches both listeners and drops the target. The
 * next button is both a field and a click source, so it is looked up once and then cast.
 */
package com.bravevel.driver.module.login.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class JoinFaceImageHolder_ViewBinding<T extends JoinFaceImageHolder> implements Unbinder {
    protected T target;

    private View viewIdentityInfo;

    private View viewBtnNext;

    @UiThread
    public JoinFaceImageHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_btn_next, "field 'tvBtnNext' and method 'onClick'");
        // castView throws if the view found for this id is not a TextView, so the layout must use
        // a TextView here.
        target.tvBtnNext = Utils.castView(view, R.id.tv_btn_next, "field 'tvBtnNext'", TextView.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.faceImg = Utils.findRequiredViewAsType(source, R.id.iv_face_img_bg, "field 'faceImg'", ImageView.class);
        target.faceCamera = Utils.findRequiredViewAsType(source, R.id.iv_face_camera, "field 'faceCamera'", ImageView.class);
        // The identity area is only a click source, so the holder gets no field for it; it is kept
        // here only so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.rl_identity_info, "method 'onClick'");
        viewIdentityInfo = view;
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
        // Calling unbind a second time throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvBtnNext = null;
        target.faceImg = null;
        target.faceCamera = null;

        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewIdentityInfo.setOnClickListener(null);
        viewIdentityInfo = null;

        this.target = null;
    }
}
