/*
 * Binds the header views of an order-detail ViewHolder and then releases them. The constructor
 * looks up fifteen views in the source view by resource id, casts each one to its field's type and
 * stores it on the target. unbind sets each of those fields back to null and drops the target.
 * Calling unbind a second time throws IllegalStateException, because the first call has already
 * nulled target.
 */
package com.bravevel.driver.module.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.CircleImageView;
import com.bravevel.view.TextViewPlus;

public class OrderDetailFragment$ViewHolder_ViewBinding<T extends OrderDetailFragment.ViewHolder> implements Unbinder {
    /**
     * Receives the looked-up views; unbind sets it to null, which marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public OrderDetailFragment$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with that id or the view is not of the given
        // class; the quoted field name appears in that error message.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
        target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
        target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'mLayoutInfo'", LinearLayout.class);
        target.mIvPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
        target.mTvMore1 = Utils.findRequiredViewAsType(source, R.id.tv_more1, "field 'mTvMore1'", TextViewPlus.class);
        target.mTvMore2 = Utils.findRequiredViewAsType(source, R.id.tv_more2, "field 'mTvMore2'", TextViewPlus.class);
        target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", LinearLayout.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvStatusNotice = Utils.findRequiredViewAsType(source, R.id.tv_status_notice, "field 'mTvStatusNotice'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvPriceDetail = Utils.findRequiredViewAsType(source, R.id.tv_price_detail, "field 'mTvPriceDetail'", TextView.class);
        target.llQrLayout = Utils.findRequiredViewAsType(source, R.id.ll_qr_layout, "field 'llQrLayout'", LinearLayout.class);
        // qrLine only has to exist; it is stored as a plain View with no cast.
        target.qrLine = Utils.findRequiredView(source, R.id.view_qr_line, "field 'qrLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind ends here, because the first call nulls target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTime = null;
        target.mIvAvatar = null;
        target.mTvStart = null;
        target.mTvEnd = null;
        target.mLayoutInfo = null;
        target.mIvPhone = null;
        target.mTvMore1 = null;
        target.mTvMore2 = null;
        target.mLayoutMore = null;
        target.mTvStatus = null;
        target.mTvStatusNotice = null;
        target.mTvPrice = null;
        target.mTvPriceDetail = null;
        target.llQrLayout = null;
        target.qrLine = null;

        // Cleared last, so the check above fires on any later call.
        this.target = null;
    }
}
