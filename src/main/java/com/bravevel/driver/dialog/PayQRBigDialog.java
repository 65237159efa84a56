/*
 * Shows a QR code for a string at 80% of the screen width and closes when the code is tapped.
 * Without a logo, the bitmap is generated at the dialog's width. With a logo, it is generated at
 * 300 dp converted to pixels, and QRCodeUtil embeds the logo.
 */
package com.bravevel.driver.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bravevel.driver.R;
import com.bravevel.driver.util.QRCodeUtil;
import com.bravevel.utils.DisplayUtil;
import com.bravevel.view.dialog.ExSweetAlertDialog;

/**
 * 大图二维码
 * Dialog
 */

public class PayQRBigDialog extends ExSweetAlertDialog {

    /**
     * Passes a null logo, which takes the plain-code branch.
     */
    public PayQRBigDialog(Context context, String content) {
        this(context, content, null);
    }

    public PayQRBigDialog(Context context, String content, Bitmap logo) {
        super(context, R.layout.dialog_pay_qr);
        setWidth( (int) (DisplayUtil.getScreenWidth(context) * 0.8));
        ImageView qrImageView = (ImageView) findView(R.id.iv_qr_big);
        if (logo == null) {
            int size = (int)(DisplayUtil.getScreenWidth(context) * 0.8);
            qrImageView.setImageBitmap(QRCodeUtil.createQRCode(content, size, size));
        } else {
            // The size is 300 dp times the screen density: density 3.0 gives a 900-pixel square,
            // regardless of the 80% dialog width set above.
            int size = (int) (300 * context.getResources().getDisplayMetrics().density);
            qrImageView.setImageBitmap(QRCodeUtil.createQRCodeWithLogo(
                    content, size, size, logo, null));
        }

        qrImageView.setOnClickListener(v -> onQrClick(v));
    }

    private void onQrClick(View v) {
        dismiss();
    }

}
