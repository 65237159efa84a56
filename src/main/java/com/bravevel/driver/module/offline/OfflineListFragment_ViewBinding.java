/*
 * ButterKnife binding that finds OfflineListFragment's annotated views in the inflated layout,
 * wires the clear button to onClick, and undoes both in unbind. The constructor fills the
 * fragment's fields. unbind nulls them, detaches the listener and clears target, so it can succeed
 * only once per binding.
 */
package com.bravevel.driver.module.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class OfflineListFragment_ViewBinding<T extends OfflineListFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener after the target's field has been nulled.
     */
    private View clearView;

    @UiThread
    public OfflineListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when an id is absent or the view has the wrong type, so the
        // layout must contain all five views.
        target.mEdInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'mEdInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_clear, "field 'mImgClear' and method 'onClick'");
        target.mImgClear = Utils.castView(view, R.id.img_clear, "field 'mImgClear'", ImageView.class);
        clearView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a burst of taps reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick();
            }
        });
        target.mLayoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'mLayoutInput'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second unbind fails here because the first one sets target to null at its end.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mEdInput = null;
        target.mImgClear = null;
        target.mLayoutInput = null;
        target.mRecyclerView = null;
        target.mLayoutEmpty = null;
        clearView.setOnClickListener(null);
        clearView = null;
        this.target = null;
    }
}
