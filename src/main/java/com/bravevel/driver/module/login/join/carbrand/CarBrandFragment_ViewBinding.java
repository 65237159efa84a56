/*
 * Binds CarBrandFragment's view fields to views in the inflated layout and routes clicks on
 * tv_cancel to its onClick. The constructor looks up each required view by id and type. unbind
 * clears those fields, removes the cancel listener and drops the target, and it can run only once.
 */
package com.bravevel.driver.module.login.join.carbrand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.ortlistview.SideBar;

public class CarBrandFragment_ViewBinding<T extends CarBrandFragment> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value means the bindings are already
     * cleared.
     */
    protected T target;

    /**
     * Kept so that unbind can detach the click listener it installed.
     */
    private View cancelView;

    @UiThread
    public CarBrandFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is missing or the view has another type, and the quoted
        // description names the field in that error.
        target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", EditText.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
        target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
        target.tvSide = Utils.findRequiredViewAsType(source, R.id.side_text, "field 'tvSide'", TextView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
        target.llCityHead = Utils.findRequiredViewAsType(source, R.id.ll_city_head, "field 'llCityHead'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        cancelView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_city = null;
        target.list_view = null;
        target.sidrbar = null;
        target.tvSide = null;
        target.tv_empty = null;
        target.tv_title = null;
        target.ll_bg = null;
        target.llCityHead = null;

        // Removing the listener stops the cancel view from keeping the fragment reachable through
        // it.
        cancelView.setOnClickListener(null);
        cancelView = null;

        this.target = null;
    }
}
