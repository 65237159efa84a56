/*
 * Full-screen dialog from the dialog_list_dec layout that offers two choices and a close button;
 * each choice dismisses the dialog first and then reports a numeric type to the listener passed at
 * construction. The base class's cancel and confirm setters are redirected onto this layout's own
 * dialog_cancel and dialog_submit views.
 */
package com.bravevel.driver.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.view.dialog.ExSweetAlertDialog;

/**
 * 路线列表描述弹窗
 */
public class RouteListDecDialog extends ExSweetAlertDialog {

    /**
     * Selection callback: 1 for the early option, 2 for the distance option
     */
    public interface OnDecSelListener {
        void onSelected(int type);
    }

    public RouteListDecDialog(Context context, final OnDecSelListener l) {
        super(context, R.layout.dialog_list_dec);
        setWidth(android.view.WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(android.view.WindowManager.LayoutParams.MATCH_PARENT);
        setEnterAnimation(R.anim.dialog_selecter_in);
        setExitAnimation(R.anim.dialog_selecter_out);

        // The listener lives only inside these lambdas, so it is fixed at construction and cannot
        // be swapped later; with a null listener both options still close the dialog.
        findView(R.id.dialog_early).setOnClickListener(view -> onEarlyClicked(l, view));
        findView(R.id.dialog_distance).setOnClickListener(view -> onDistanceClicked(l, view));
        findView(R.id.dialog_close).setOnClickListener(view -> onCloseClicked(view));
    }

    final void onEarlyClicked(OnDecSelListener l, View view) {
        // Dismissal runs before the null check, so the dialog closes whether or not a listener was
        // supplied.
        dismiss();
        if (l != null) {
            l.onSelected(1);
        }
    }

    private void onDistanceClicked(OnDecSelListener l, View view) {
        dismiss();
        if (l != null) {
            l.onSelected(2);
        }
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public ExSweetAlertDialog setCancelClickListener(OnSweetClickListener l) {
        // Attaches to dialog_cancel in this layout rather than the base view; returning this keeps
        // the builder-style chaining of the base API.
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

}
