/*
 * Full-screen route-settings dialog from the dialog_route_set layout with a close icon and an
 * order-cancel entry; the entry dismisses the dialog and then calls the listener given at
 * construction. Cancel and confirm listeners set through the base-class API are attached to this
 * layout's dialog_cancel and dialog_submit views.
 */
package com.bravevel.driver.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.view.dialog.ExSweetAlertDialog;

/**
 * 路线设置弹窗
 */
public class RouteSetDialog extends ExSweetAlertDialog {

    public RouteSetDialog(Context context, final OnOrderCancelListenter l) {
        super(context, R.layout.dialog_route_set);
        setWidth(android.view.WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(android.view.WindowManager.LayoutParams.MATCH_PARENT);
        setEnterAnimation(R.anim.dialog_selecter_in);
        setExitAnimation(R.anim.dialog_selecter_out);

        findView(R.id.iv_close).setOnClickListener(view -> onCloseClicked(view));
        // The listener is captured only by this lambda, so it is fixed at construction; a null
        // listener leaves the entry acting as a plain close.
        findView(R.id.tv_order_cancel).setOnClickListener(view -> onOrderCancelClicked(l, view));
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onOrderCancelClicked(OnOrderCancelListenter l, View view) {
        // Dismissing before onCancel means the dialog closes even when the listener is null or
        // onCancel throws.
        dismiss();
        if (l != null) {
            l.onCancel();
        }
    }

    @Override
    public ExSweetAlertDialog setCancelClickListener(OnSweetClickListener l) {
        setViewClickListener(R.id.dialog_cancel, l);
        return this;
    }

    @Override
    public ExSweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        setViewClickListener(R.id.dialog_submit, listener);
        return this;
    }

    public TextView getSubmitView() {
        return (TextView) findView(R.id.dialog_submit);
    }

    public TextView getContentView() {
        return (TextView) findView(R.id.dialog_content);
    }

    /**
     * Order cancel callback interface
     */
    public interface OnOrderCancelListenter {
        void onCancel();
    }
}
