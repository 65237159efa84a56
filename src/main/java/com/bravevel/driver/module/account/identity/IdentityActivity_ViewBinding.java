/*
 * Connects IdentityActivity's annotated fields to views found under a source view and routes taps
 * on the next view to the activity's onClick. The constructor looks up each view by id and fails
 * if a required one is missing. unbind clears those fields and the listener, and it can run only
 * once.
 */
package com.bravevel.driver.module.account.identity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.HeadView;

public class IdentityActivity_ViewBinding<T extends IdentityActivity> implements Unbinder {

    protected T target;

    private View nextView;

    @UiThread
    public IdentityActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.hvTitle = Utils.findRequiredViewAsType(source, R.id.title_activity_identity, "field 'hvTitle'", HeadView.class);
        target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'mEtId'", EditText.class);

        // The next view is kept in a field so that unbind can remove the listener set on it.
        nextView = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
        target.mTvNext = Utils.castView(nextView, R.id.tv_next, "field 'mTvNext'",
                TextView.class);

        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession
        // before calling onClick, which adds to the activity's own isFastClick check.
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.hvTitle = null;
        target.mTvNotice = null;
        target.mEtPhone = null;
        target.mEtId = null;
        target.mTvNext = null;

        nextView.setOnClickListener(null);
        nextView = null;

        this.target = null;
    }
}
