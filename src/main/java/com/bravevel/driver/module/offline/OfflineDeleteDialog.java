/*
 * Shows a dialog as wide as the screen and as tall as the screen minus the status bar, with delete
 * and cancel buttons. Both buttons dismiss the dialog first and then pass the clicked view to the
 * same listener, so the caller must check the view id to tell delete from cancel. With a null
 * listener, either button just dismisses.
 */
package com.bravevel.driver.module.offline;

import android.content.Context;
import android.view.View;

import com.bravevel.driver.R;
import com.bravevel.utils.DisplayUtil;
import com.bravevel.view.dialog.ExSweetAlertDialog;

public class OfflineDeleteDialog extends ExSweetAlertDialog {

    public OfflineDeleteDialog(Context context, View.OnClickListener listener) {
        super(context, R.layout.dialog_offline_delete);
        setWidth(DisplayUtil.getScreenWidth(context));
        setHeight(DisplayUtil.getScreenHeight(context) - DisplayUtil.getStatusBarHeight(context));
        setEnterAnimation(R.anim.dialog_selecter_in);
        setExitAnimation(R.anim.dialog_selecter_out);
        findViewById(R.id.tv_delete).setOnClickListener(v -> onDialogButtonClick(listener, v));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissAndNotify(listener, v));
    }

    final void onDialogButtonClick(View.OnClickListener listener, View view) {
        dismiss();

        if (listener != null) {
            listener.onClick(view);
        }
    }

    private void dismissAndNotify(View.OnClickListener listener, View view) {
        dismiss();

        if (listener != null) {
            listener.onClick(view);
        }
    }
}
