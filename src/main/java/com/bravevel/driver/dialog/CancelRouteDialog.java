/*
 * Builds a confirmation dialog whose title, message and cancel button are shown only when the
 * matching constructor text is non-empty. The submit button always stays visible and keeps its
 * layout text unless btnSubmit is given. Click wiring goes straight to the two buttons, and the
 * getters let callers adjust the submit and content views afterwards.
 */
package com.bravevel.driver.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.view.dialog.ExSweetAlertDialog;

public class CancelRouteDialog extends ExSweetAlertDialog {


    public CancelRouteDialog(Context context, String title, String content, String btnCancel, String btnSubmit) {
        super(context, R.layout.dialog_cancel_route);

        setWidth(-1);
        setHeight(-1);
        setEnterAnimation(R.anim.dialog_selecter_in);
        setExitAnimation(R.anim.dialog_selecter_out);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the view, e.g. a null
        // title with a non-empty content gives a message-only dialog.
        findView(R.id.dialog_title).setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        findView(R.id.dialog_content).setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        findView(R.id.dialog_cancel).setVisibility(TextUtils.isEmpty(btnCancel) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            setViewText(R.id.dialog_title, title);
        }
        if (!TextUtils.isEmpty(content)) {
            setViewText(R.id.dialog_content, content);
        }

        if (!TextUtils.isEmpty(btnCancel)) {
            setViewText(R.id.dialog_cancel, btnCancel);
        }
        // Submit has no visibility toggle, so an empty btnSubmit just leaves the text set in the
        // layout.
        if (!TextUtils.isEmpty(btnSubmit)) {
            setViewText(R.id.dialog_submit, btnSubmit);
        }

    }

    @Override
    public ExSweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        setViewClickListener(R.id.dialog_cancel, listener);
        return this;
    }

    @Override
    public ExSweetAlertDialog setConfirmClickListener(final OnSweetClickListener listener) {
        setViewClickListener(R.id.dialog_submit, listener);
        return this;
    }

    public TextView getSubmitView() {
        return (TextView) findView(R.id.dialog_submit);
    }

    /**
     * The returned view may have been hidden at construction, and setting text on it does not make
     * it visible again.
     */
    public TextView getContentView() {
        return (TextView) findView(R.id.dialog_content);
    }
}
