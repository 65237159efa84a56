/*
 * Shows an uploading animation that starts as soon as the dialog is built, with setShowLoading to
 * start or stop it when the dialog is reused.
 */
package com.bravevel.driver.dialog;

import android.content.Context;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.ImageUploadingView;
import com.bravevel.view.dialog.ExSweetAlertDialog;

public class ImageUploadDialog extends ExSweetAlertDialog {
    public ImageUploadDialog(Context context) {
        super(context, R.layout.dialog_img_uploading);
        ((ImageUploadingView)findViewById(R.id.qr_loading_view)).start();
    }

    /**
     * 开始/停止加载动画（对话框复用时再次显示用）
     */
    public void setShowLoading(boolean show) {
        ImageUploadingView loadingView = (ImageUploadingView) findViewById(R.id.qr_loading_view);
        // Checking isRunning first makes repeated calls with the same flag no-ops, so start is
        // never sent to a view already running and stop never to one already stopped.
        if (show && !loadingView.isRunning()) {
            loadingView.start();
        } else if (!show && loadingView.isRunning()) {
            loadingView.stop();
        }
    }
}
