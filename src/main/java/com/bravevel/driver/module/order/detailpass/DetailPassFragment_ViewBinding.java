/*
 * Binds the views of the pass-order detail layout to fields of a DetailPassFragment and routes
 * clicks to it. The constructor looks up each view by id in the inflated source, assigns it to the
 * target, and attaches a debouncing listener to six views, every one of which forwards to the
 * target's single onClick. unbind reverses this by clearing the target's fields, detaching the
 * listeners and dropping the target. The fragment must call unbind once, after its views are gone,
 * so that neither side keeps the other alive.
 */
package com.bravevel.driver.module.order.detailpass;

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
import com.bravevel.driver.widget.CircleImageView;
import com.bravevel.driver.widget.slide.SlideView;
import com.bravevel.view.HeadView;

public class DetailPassFragment_ViewBinding<T extends DetailPassFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the six click listeners; two of these views have no field on
     * the target at all.
     */
    private View viewSetTopRight;
    private View viewNavi;
    private View viewPhone;
    private View viewSetRight;
    private View viewHomeSafe;
    private View viewHomeLocate;

    /**
     * Every lookup is required: a missing id or a view of the wrong type throws at once with the
     * quoted field description, so a layout change that drops or retypes one of these views fails
     * here on bind rather than later in the fragment.
     */
    @UiThread
    public DetailPassFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);

        target.llTopMsg = Utils.findRequiredViewAsType(source, R.id.ll_top_msg, "field 'llTopMsg'", LinearLayout.class);

        target.tvTopOrigin = Utils.findRequiredViewAsType(source, R.id.tv_top_origin, "field 'tvTopOrigin'", TextView.class);

        // Looked up as a plain View first so the same reference can both be cast into the field
        // and carry the click listener.
        viewSetTopRight = Utils.findRequiredView(source, R.id.iv_set_top_right, "field 'ivSetTopRight' and method 'onClick'");
        target.ivSetTopRight = Utils.castView(viewSetTopRight, R.id.iv_set_top_right, "field 'ivSetTopRight'", ImageView.class);
        // The debouncing listener drops rapid repeat clicks, so a double tap reaches onClick once;
        // the target tells the views apart by v's id.
        viewSetTopRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvTopTime = Utils.findRequiredViewAsType(source, R.id.tv_top_time, "field 'tvTopTime'", TextView.class);

        target.iconView = Utils.findRequiredViewAsType(source, R.id.iv_icon_circle, "field 'iconView'", CircleImageView.class);

        target.tvPassName = Utils.findRequiredViewAsType(source, R.id.tv_pass_name, "field 'tvPassName'", TextView.class);

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);

        target.tvSeats = Utils.findRequiredViewAsType(source, R.id.tv_seats, "field 'tvSeats'", TextView.class);

        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);

        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);

        target.tvOrderFare = Utils.findRequiredViewAsType(source, R.id.tv_order_fare, "field 'tvOrderFare'", TextView.class);

        viewNavi = Utils.findRequiredView(source, R.id.iv_route_navi, "field 'ivNavi' and method 'onClick'");
        target.ivNavi = Utils.castView(viewNavi, R.id.iv_route_navi, "field 'ivNavi'", ImageView.class);
        viewNavi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        viewPhone = Utils.findRequiredView(source, R.id.iv_route_phone, "field 'ivPhone' and method 'onClick'");
        target.ivPhone = Utils.castView(viewPhone, R.id.iv_route_phone, "field 'ivPhone'", ImageView.class);
        viewPhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        viewSetRight = Utils.findRequiredView(source, R.id.iv_set_right, "field 'ivSetRight' and method 'onClick'");
        target.ivSetRight = Utils.castView(viewSetRight, R.id.iv_set_right, "field 'ivSetRight'", ImageView.class);
        viewSetRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvPinJia = Utils.findRequiredViewAsType(source, R.id.tv_pinjia, "field 'tvPinJia'", TextView.class);

        target.llSlideLay = Utils.findRequiredViewAsType(source, R.id.ll_slide_lay, "field 'llSlideLay'", LinearLayout.class);

        target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);

        // Click-only binding: this view and the next are not stored on the target, so the fragment
        // can react to them only through onClick.
        viewHomeSafe = Utils.findRequiredView(source, R.id.iv_home_safe, "method 'onClick'");
        viewHomeSafe.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewHomeLocate = Utils.findRequiredView(source, R.id.iv_home_locate, "method 'onClick'");//位置
        viewHomeLocate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because target is cleared at the end of the
     * first.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every view field so the fragment keeps no views after its layout is destroyed.
        target.headView = null;
        target.llTopMsg = null;
        target.tvTopOrigin = null;
        target.ivSetTopRight = null;
        target.tvTopTime = null;
        target.iconView = null;
        target.tvPassName = null;
        target.tvTime = null;
        target.tvSeats = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.tvOrderFare = null;
        target.ivNavi = null;
        target.ivPhone = null;
        target.ivSetRight = null;
        target.tvPinJia = null;
        target.llSlideLay = null;
        target.mSlideView = null;

        // Removing the listeners breaks the reference from each view back to the target through
        // the anonymous click classes.
        viewSetTopRight.setOnClickListener(null);
        viewSetTopRight = null;
        viewNavi.setOnClickListener(null);
        viewNavi = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewSetRight.setOnClickListener(null);
        viewSetRight = null;
        viewHomeSafe.setOnClickListener(null);
        viewHomeSafe = null;
        viewHomeLocate.setOnClickListener(null);
        viewHomeLocate = null;

        this.target = null;
    }
}
