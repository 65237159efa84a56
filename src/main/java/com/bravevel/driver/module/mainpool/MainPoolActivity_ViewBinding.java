/*
 * Binds and clears MainPoolActivity's two views for ButterKnife. The constructor finds vp_main and
 * tab_main in the source view and stores them on the target. unbind nulls both fields and drops
 * the target, so a second call to unbind throws.
 */
package com.bravevel.driver.module.mainpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class MainPoolActivity_ViewBinding<T extends MainPoolActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MainPoolActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another class; the
        // quoted field name goes into that error.
        target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mainViewPager'", ViewPager.class);
        target.mTabMain = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'mTabMain'", TabLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mainViewPager = null;
        target.mTabMain = null;

        this.target = null;
    }
}
