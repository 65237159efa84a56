/*
 * Copies seven header views of a SearchOrderFragment.ViewHolder out of a source view into the
 * holder's fields, and clears them again on unbind. The constructor does every lookup at once.
 * unbind nulls each field and then the target reference, so one instance can be unbound only once.
 */
package com.bravevel.driver.module.carpool.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class SearchOrderFragment$ViewHolder_ViewBinding<T extends SearchOrderFragment.ViewHolder> implements Unbinder {

    protected T target;

    @UiThread
    public SearchOrderFragment$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class. The quoted field name is used only in that error message.
        target.tvRouteSeats = Utils.findRequiredViewAsType(source, R.id.tv_route_seats, "field 'tvRouteSeats'", TextView.class);
        target.tvRouteTime = Utils.findRequiredViewAsType(source, R.id.tv_route_time, "field 'tvRouteTime'", TextView.class);
        target.ivSearchLeft = Utils.findRequiredViewAsType(source, R.id.iv_search_left, "field 'ivSearchLeft'", ImageView.class);
        target.llSearchDec = Utils.findRequiredViewAsType(source, R.id.ll_search_dec, "field 'llSearchDec'", LinearLayout.class);
        target.tvSearchDec = Utils.findRequiredViewAsType(source, R.id.tv_search_dec, "field 'tvSearchDec'", TextView.class);
        target.tvOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_origin_address, "field 'tvOriginAddress'", TextView.class);
        target.tvDestAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_dest_address, "field 'tvDestAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of the first unbind, so a second call fails here instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvRouteSeats = null;
        target.tvRouteTime = null;
        target.ivSearchLeft = null;
        target.llSearchDec = null;
        target.tvSearchDec = null;
        target.tvOriginAddress = null;
        target.tvDestAddress = null;

        this.target = null;
    }
}
