/*
 * Links MyWagesActivity's fields and click handling to its layout. The constructor looks up each
 * required view by ID in source, casts it into the matching target field, and routes clicks from
 * seven views to target.onClick through debouncing listeners. unbind reverses this: it nulls the
 * fields, detaches each listener and drops the target. A missing view or one of the wrong type
 * makes the constructor throw, with the field or method named in the message, and a second unbind
 * throws because the first one clears target.
 */
package com.bravevel.driver.module.main.mine.wallet.wages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.view.refreshview.ExRefreshView;

public class MyWagesActivity_ViewBinding<T extends MyWagesActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a repeated call.
     */
    protected T target;

    /**
     * The clickable views are kept here only so unbind can remove their listeners.
     */
    private View llBillAllView;
    private View  llBillAlreadyView;
    private View  llBillNoneView ;
    private View  imageHeadLeftView;

    /**
     * These three views have no field in the activity; they exist purely as click targets.
     */
    private View setTimeStartView ;
    private View setTimeEndView ;
    private View orderTipView ;

    @UiThread
    public MyWagesActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the ID is not in source, and castView
        // throws when the view has another type; the description string names what needed it.
        view = Utils.findRequiredView(source, R.id.ll_bill_all, "field 'llBillAll' and method 'onClick'");
        target.llBillAll = Utils.castView(view, R.id.ll_bill_all, "field 'llBillAll'", LinearLayout.class);
        llBillAllView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has just passed
        // on, so a fast double tap on a tab reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bill_already, "field 'llBillAlready' and method 'onClick'");
        target.llBillAlready = Utils.castView(view, R.id.ll_bill_already, "field 'llBillAlready'", LinearLayout.class);
        llBillAlreadyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a listener use findRequiredViewAsType, which does the lookup and the cast
        // in one call.
        target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_sart, "field 'tvTimeStart'", TextView.class);
        target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bill_none, "field 'llBillNone' and method 'onClick'");
        target.llBillNone = Utils.castView(view, R.id.ll_bill_none, "field 'llBillNone'", LinearLayout.class);
        llBillNoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.wagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_wages, "field 'wagesRecyclerView'", ExRefreshView.class);
        // The header image's click reaches the activity's onClick, which finishes the screen.
        view = Utils.findRequiredView(source, R.id.img_head_left, "field 'imageView' and method 'onClick'");
        target.imageView = Utils.castView(view, R.id.img_head_left, "field 'imageView'", ImageView.class);
        imageHeadLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPayAttend = Utils.findRequiredViewAsType(source, R.id.tv_wages_attendance, "field 'tvPayAttend'", TextView.class);
        target.tvPayAlready = Utils.findRequiredViewAsType(source, R.id.tv_wages_already, "field 'tvPayAlready'", TextView.class);
        target.tvPayNot = Utils.findRequiredViewAsType(source, R.id.tv_wages_notpay, "field 'tvPayNot'", TextView.class);


        // The lookup still fails if this ID is missing, even though only a listener is attached.
        setTimeStartView = Utils.findRequiredView(source, R.id.ll_set_time_start, "method 'onClick'");
        setTimeStartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        setTimeEndView = Utils.findRequiredView(source, R.id.ll_set_time_end, "method 'onClick'");
        setTimeEndView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        orderTipView = Utils.findRequiredView(source, R.id.ll_bill_order_tip, "method 'onClick'");
        orderTipView.setOnClickListener(new DebouncingOnClickListener() {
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
        // Makes a second unbind fail loudly instead of dereferencing cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears all eleven bound fields, so the activity keeps no reference to these views after
        // unbinding.
        target.llBillAll = null;
        target.llBillAlready = null;
        target.tvTimeStart = null;
        target.tvTimeEnd = null;
        target.llBillNone = null;
        target.tvEmpty = null;
        target.wagesRecyclerView = null;
        target.imageView = null;
        target.tvPayAttend = null;
        target.tvPayAlready = null;
        target.tvPayNot = null;



        // Each listener is removed before its reference is dropped, so these views stop calling
        // the old target.
        llBillAllView.setOnClickListener(null);
        llBillAllView = null;
        llBillAlreadyView.setOnClickListener(null);
        llBillAlreadyView = null;
        llBillNoneView.setOnClickListener(null);
        llBillNoneView = null;
        imageHeadLeftView.setOnClickListener(null);
        imageHeadLeftView = null;
        setTimeStartView.setOnClickListener(null);
        setTimeStartView = null;
        setTimeEndView.setOnClickListener(null);
        setTimeEndView = null;
        orderTipView.setOnClickListener(null);
        orderTipView = null;

        // Cleared last; this is what makes a repeated unbind reach the check above.
        this.target = null;
    }
}
