/*
 * Shows a QR loading dialog whose progress view starts animating as soon as the dialog is built,
 * before show() is called.
 */
package com.bravevel.driver.dialog;

import android.content.Context;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.ProgressLoadingView;
import com.bravevel.view.dialog.ExSweetAlertDialog;

/**
 * 二维码加载
 */

public class QrLoadingDialog extends ExSweetAlertDialog {


    public QrLoadingDialog(Context context) {
        super(context, R.layout.dialog_qr_loading);
        ProgressLoadingView progressLoadingView = (ProgressLoadingView) findViewById(R.id.qr_loading_view);
        progressLoadingView.start();
    }
}
