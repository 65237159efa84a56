/*
 * Shows a tip dialog 80% of the screen wide and as tall as the screen minus the status bar, using
 * custom enter and exit animations. The title, content and cancel views are hidden when their text
 * is empty. The submit view stays visible and keeps its layout text unless submits is given.
 * Callers bind the buttons through the two setters and can change text afterwards through the
 * exposed views.
 */
package com.bravevel.driver.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.utils.DisplayUtil;
import com.bravevel.view.dialog.ExSweetAlertDialog;

public class MsgTipDialog extends ExSweetAlertDialog {
    public MsgTipDialog(Context context, String title, String content, String cancels, String submits) {
        super(context, R.layout.dialog_msg_tip);
        setWidth((int) (DisplayUtil.getScreenWidth(getContext()) * 0.8));
        // For example, a screen 1920 pixels high with a 72-pixel status bar gives a height of
        // 1848.
        setHeight(DisplayUtil.getScreenHeight(getContext()) - DisplayUtil.getStatusBarHeight(getContext()));
        setEnterAnimation(R.anim.dialog_selecter_in);
        setExitAnimation(R.anim.dialog_selecter_out);
        findView(R.id.dialog_title).setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        findView(R.id.dialog_content).setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        findView(R.id.dialog_cancel).setVisibility(TextUtils.isEmpty(cancels) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(title)) {
            setViewText(R.id.dialog_title, title);
        }

        if (!TextUtils.isEmpty(content)) {
            setViewText(R.id.dialog_content, content);
        }

        if (!TextUtils.isEmpty(cancels)) {
            setViewText(R.id.dialog_cancel, cancels);
        }

        if (!TextUtils.isEmpty(submits)) {
            setViewText(R.id.dialog_submit, submits);
        }
        findView(R.id.dialog_title).setVisibility(TextUtils.isEmpty(title)?View.GONE:View.VISIBLE);
    }

    @Override
    public ExSweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        setViewClickListener(R.id.dialog_cancel, listener);
        return this;
    }


    @Override
    public ExSweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        setViewClickListener(R.id.dialog_submit, listener);
        return this;
    }


    /**
     * Exposes the submit and content views so callers can change their text or style after
     * construction.
     */
    public TextView getSubmitView() {
        return (TextView) findView(R.id.dialog_submit);
    }

    public TextView getContentView() {
        return (TextView) findView(R.id.dialog_content);
    }

}
