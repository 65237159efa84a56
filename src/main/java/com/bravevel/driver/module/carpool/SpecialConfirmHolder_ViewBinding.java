/*
 * Wires a SpecialConfirmHolder to its layout. The constructor looks up four required views by id
 * and writes them straight into the holder's package-private fields. It then attaches debouncing
 * click listeners to the safety and locate icons, and both forward to the holder's onClick.
 * unbind() undoes this by clearing the holder's fields, detaching both listeners and dropping the
 * target, so it can run only once.
 */
package com.bravevel.driver.module.carpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.slide.SlideView;

public class SpecialConfirmHolder_ViewBinding<T extends SpecialConfirmHolder> implements Unbinder {
    protected T target;

    private View safeView;
    private View locateView;

    @UiThread
    public SpecialConfirmHolder_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted text names the field in that error message.
        target.mTvTaxiHomeOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress'", TextView.class);
        target.mTvTaxiHomeDestAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_dest_address, "field 'mTvTaxiHomeDestAddress'", TextView.class);
        target.tvBookTime = Utils.findRequiredViewAsType(source, R.id.tv__book_time, "field 'tvBookTime'", TextView.class);
        target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);

        //突发事件
        safeView = Utils.findRequiredView(source, R.id.iv_home_safe, "method 'onClick'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
        // been handled on the main thread, so quick double taps reach onClick once.
        safeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        //定位
        locateView = Utils.findRequiredView(source, R.id.iv_home_locate, "method 'onClick'");
        locateView.setOnClickListener(new DebouncingOnClickListener() {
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
        // target is nulled at the end of this method, so a second unbind throws
        // IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTaxiHomeOriginAddress = null;
        target.mTvTaxiHomeDestAddress = null;
        target.tvBookTime = null;
        target.mSlideView = null;

        // Listeners are removed before the references are dropped, so the icons stop holding the
        // anonymous listeners, which capture target.
        safeView.setOnClickListener(null);
        safeView = null;
        locateView.setOnClickListener(null);
        locateView = null;

        this.target = null;
    }
}
