/*
 * Binds the search screen's four views onto the activity's fields and routes clicks on the city
 * label to onViewClicked, and unbind reverses all of it. The constructor looks each view up in the
 * given root view. A lookup fails if a required view is missing or has the wrong type.
 */
package com.bravevel.driver.module.immediate.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class SearchDestinationActivity_ViewBinding<T extends SearchDestinationActivity> implements Unbinder {
    protected T target;
    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View clickableView;


    @UiThread
    public SearchDestinationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View clickableView = Utils.findRequiredView(source, R.id.tv_activity_destination_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(clickableView, R.id.tv_activity_destination_city, "field 'tvCity'", TextView.class);
        this.clickableView = clickableView;

        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap opens the
        // city picker only once.
        clickableView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });


        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_activity_destination_input, "field 'etInput'", EditText.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list_activity_destination, "field 'list'", RecyclerView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_activity_destination_empty, "field 'ivEmpty'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvCity = null;
        target.etInput = null;
        target.list = null;
        target.ivEmpty = null;

        // Detaches the listener so the view no longer holds a reference to the activity.
        this.clickableView.setOnClickListener(null);
        this.clickableView = null;

        this.target = null;
    }
}
