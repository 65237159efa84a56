/*
 * Attaches the views of the wages detail screen to the fields of a WagesDetailActivity and sends
 * clicks on two of them to its onClick method. The constructor does all lookups and listener
 * wiring in one pass over the given root view, and unbind undoes it. Call the constructor once,
 * then unbind once; after unbind the target is gone, so a second unbind throws.
 */
package com.bravevel.driver.module.main.mine.wallet.wagesdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;

public class WagesDetailActivity_ViewBinding<T extends WagesDetailActivity>
        implements Unbinder {
    /**
     * Set to null by unbind; a null here is how unbind knows the bindings were already cleared.
     */
    protected T target;
    /**
     * Kept only so unbind can remove the click listener it set on this view.
     */
    private View ivOpenMoreView;
    /**
     * This view has no field on the target, so this reference is the only handle unbind has to
     * remove its listener.
     */
    private View llBillDetailsMoreView;
    @UiThread
    public WagesDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Throws if the id is not in the layout or the view is not a RecyclerView; the quoted text
        // names the field in that error message.
        target.billRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_bill_detail, "field 'billRecyclerView'", RecyclerView.class);
        target.tvBillCode = Utils.findRequiredViewAsType(source, R.id.tv_bill_code, "field 'tvBillCode'", TextView.class);
        target.tvBillStatus = Utils.findRequiredViewAsType(source, R.id.tv_bill_status, "field 'tvBillStatus'", TextView.class);
        target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
        target.tvBillAmount = Utils.findRequiredViewAsType(source, R.id.tv_bill_amount, "field 'tvBillAmount'", TextView.class);

        target.tvBillStart = Utils.findRequiredViewAsType(source, R.id.tv_bill_start, "field 'tvBillStart'", TextView.class);
        target.tvBillEnd = Utils.findRequiredViewAsType(source, R.id.tv_bill_end, "field 'tvBillEnd'", TextView.class);
        target.llBillAll = Utils.findRequiredViewAsType(source, R.id.ll_bill_all, "field 'llBillAll'", LinearLayout.class);

        target.tvBillOrderAcount = Utils.findRequiredViewAsType(source, R.id.tv_bill_order_acount, "field 'tvBillOrderAcount'", TextView.class);
        target.tvBillTppfree = Utils.findRequiredViewAsType(source, R.id.tv_bill_tppfree, "field 'tvBillTppfree'", TextView.class);
        target.tvBillPayType = Utils.findRequiredViewAsType(source, R.id.tv_bill_paytype, "field 'tvBillPayType'", TextView.class);
        View view;
        // The view is looked up without a type first because it fills a field and also gets a
        // click listener, so the error text names both uses.
        view = Utils.findRequiredView(source, R.id.iv_bill_more, "field 'ivOpenMore' and method 'onClick'");
        target.ivOpenMore = Utils.castView(view, R.id.iv_bill_more, "field 'ivOpenMore'", ImageView.class);
        ivOpenMoreView = view;
        // The debouncing listener ignores repeat clicks that arrive before it re-enables, so a
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // Only a listener is bound here; both clickable views share target.onClick, which must
        // tell them apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.ll_bill_details_more, "method 'onClick'");
        llBillDetailsMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call lands here because the first call nulled this.target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.billRecyclerView = null;
        target.tvBillCode = null;
        target.tvBillStatus = null;
        target.tvBillDate = null;
        target.tvBillAmount = null;

        target.tvBillStart = null;
        target.tvBillEnd = null;
        target.llBillAll = null;

        target.tvBillOrderAcount = null;
        target.tvBillTppfree = null;
        target.tvBillPayType = null;

        target.ivOpenMore = null;

        // Removing the listener first stops the view from keeping the anonymous listener, and
        // through it the target, reachable after unbind.
        ivOpenMoreView.setOnClickListener(null);
        ivOpenMoreView = null;

        llBillDetailsMoreView.setOnClickListener(null);
        llBillDetailsMoreView = null;

        this.target = null;
    }
}
