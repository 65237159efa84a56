/*
 * Centered two-button dialog from the dialog_two_select layout, 80% of the screen wide, that fills
 * title, content and button texts from constructor strings and hides any of title, content and
 * cancel left empty. Callers attach handlers through the base cancel and confirm setters, which
 * here bind to dialog_cancel and dialog_submit, and can later hide the cancel side with
 * setCancelHidden.
 */
package com.bravevel.driver.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.utils.DisplayUtil;
import com.bravevel.view.dialog.ExSweetAlertDialog;

/**
 * Two select dialog
 */
public class TwoSelectDialog extends ExSweetAlertDialog {

    public TwoSelectDialog(Context context, String title, String content, String cancel, String submit) {
        super(context, R.layout.dialog_two_select);
        // On a 1080 px wide screen this gives 864 px; the int cast drops any fraction.
        setWidth((int)(DisplayUtil.getScreenWidth(context) * 0.8));
        // TextUtils.isEmpty treats null and "" alike, so passing null hides the view; submit is
        // never hidden and keeps its layout text when its string is empty.
        findView(R.id.dialog_title).setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        findView(R.id.dialog_content).setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        findView(R.id.dialog_cancel).setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            setViewText(R.id.dialog_title, title);
        }
        if (!TextUtils.isEmpty(content)) {
            setViewText(R.id.dialog_content, content);
        }
        if (!TextUtils.isEmpty(cancel)) {
            setViewText(R.id.dialog_cancel, cancel);
        }
        if (!TextUtils.isEmpty(submit)) {
            setViewText(R.id.dialog_submit, submit);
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

    public TextView getCancelView() {
        return (TextView) findView(R.id.dialog_cancel);
    }

    public TextView getSubmitView() {
        return (TextView) findView(R.id.dialog_submit);
    }

    public TextView getContentView() {
        return (TextView) findView(R.id.dialog_content);
    }

    /**
     * Cancel and the dividing line are hidden or shown together so no stray divider remains beside
     * a single button.
     */
    public void setCancelHidden(boolean hide) {
        TextView cancel = (TextView) findView(R.id.dialog_cancel);
        View line = findView(R.id.dialog_line);
        int visible = hide ? View.GONE : View.VISIBLE;
        cancel.setVisibility(visible);
        line.setVisibility(visible);
        // The background switch happens only when hiding, giving submit the single-button
        // drawable; showing cancel again does not change submit's background.
        if (hide) {
            applySubmitOneBackground();
        }
    }

    private void applySubmitOneBackground() {
        TextView submit = (TextView) findView(R.id.dialog_submit);
        // Context.getDrawable(int) needs API level 21 or later.
        submit.setBackground(getContext().getDrawable(R.drawable.dialog_one_right_bg));
    }

}
