/*
 * Shows a full-screen confirm dialog for a revised destination, using the entity's address
 * followed by its address detail as the body. The title, body and cancel views are hidden when
 * their text is empty, and the submit label is replaced only when submits is given. The setters
 * bind caller listeners to the cancel and submit views, and the getters expose the submit and
 * content views for later changes.
 */
package com.bravevel.driver.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.ReviseDestEntity;
import com.bravevel.view.dialog.ExSweetAlertDialog;

public class ReviseDestDialog extends ExSweetAlertDialog {
    public ReviseDestDialog(Context context, String title, ReviseDestEntity orderDetailEntity, String cancels, String submits) {
        super(context, R.layout.dialog_revise_dest);
        // The two parts are joined with no separator. Java string concatenation turns a null part
        // into the text "null", so with a null detail the body reads "<address>null" and is still
        // shown.
        String content = orderDetailEntity.getDestAddress()+ orderDetailEntity.getDestAddressDetail();
        setWidth(-1);
        setHeight(-1);
        setEnterAnimation(R.anim.dialog_selecter_in);
        setExitAnimation(R.anim.dialog_selecter_out);
        findView(R.id.dialog_title).setVisibility(TextUtils.isEmpty(title)?View.GONE:View.VISIBLE);
        findView(R.id.dialog_content).setVisibility(TextUtils.isEmpty(content)?View.GONE:View.VISIBLE);
        findView(R.id.dialog_cancel).setVisibility(TextUtils.isEmpty(cancels)?View.GONE:View.VISIBLE);

        if(!TextUtils.isEmpty(title)){
            setViewText(R.id.dialog_title,title);
        }

        // The body text is set only when non-empty, matching the visibility rule above.
        if(!TextUtils.isEmpty(content)){
            setViewText(R.id.dialog_content,content);
        }

        if(!TextUtils.isEmpty(cancels)){
            setViewText(R.id.dialog_cancel,cancels);
        }

        if(!TextUtils.isEmpty(submits)){
            setViewText(R.id.dialog_submit,submits);
        }
    }

    @Override
    public ExSweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        setViewClickListener(R.id.dialog_cancel,listener);
        return this ;
    }


    @Override
    public ExSweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        setViewClickListener(R.id.dialog_submit,listener);
        return this ;
    }


    /**
     * Exposes the submit view so callers can restyle or relabel it after construction.
     */
    public TextView getSubmitView(){
        return (TextView) findView(R.id.dialog_submit);
    }

    public TextView getContentView(){
        return (TextView) findView(R.id.dialog_content);
    }
}
