/*
 * Butter Knife binding for CoupleHistoryActivity: the constructor looks up the empty-state label
 * and the refresh list in the given view and stores them in the activity's fields, and unbind
 * clears those fields again.
 */
package com.bravevel.driver.module.mainpool.minepool.couple.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.refreshview.ExRefreshView;

public class CoupleHistoryActivity_ViewBinding<T extends CoupleHistoryActivity>  implements Unbinder {
    protected T target;

    @UiThread
    public CoupleHistoryActivity_ViewBinding(T target, View view) {
        this.target = target;
        // Required lookups throw if the id is missing or the view has a different type, so a bad
        // layout fails when binding rather than later.
        target.tvEmpty = Utils.findRequiredViewAsType(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.refreshView = Utils.findRequiredViewAsType(view, R.id.recycler_view_couple, "field 'refreshView'", ExRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.tvEmpty = null;
        target.refreshView = null;
        this.target = null;
    }
}
