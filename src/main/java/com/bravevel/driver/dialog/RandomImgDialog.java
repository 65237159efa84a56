/*
 * Shows a non-cancelable image check. The image bytes are decoded into a bitmap, the user types
 * the code into a VerifyCodeEditText, and each input is forwarded to a RandomEditTextListener. A
 * retry link asks a RandomRetryListener for a new image and clears the input; the caller then
 * supplies the new bytes through updateImage. show() also raises the soft keyboard after a short
 * delay.
 */
package com.bravevel.driver.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.VerifyCodeEditText;
import com.bravevel.view.dialog.ExSweetAlertDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 显示登陆随机图片
 */

public class RandomImgDialog extends ExSweetAlertDialog {

    /**
     * Retry taps do nothing until setRetryListener supplies a listener.
     */
    private RandomRetryListener retryListener;
    private RandomEditTextListener editTextListener;
    /**
     * Kept so the delayed keyboard task can reach the input method service, and checked by
     * updateImage.
     */
    private Context context;

    public RandomImgDialog(Context context, String url, String code, byte [] imageDate, RandomEditTextListener background) {
        super(context, R.layout.dialog_random_img);
        cancelable(false);
        this.context = context;
        this.editTextListener = background;
        ImageView iconImageView = (ImageView) findViewById(R.id.iv_random_img);

        // A null array decodes to a null bitmap, which leaves the image view empty.
        iconImageView.setImageBitmap(decodeImage(imageDate, null));
        findViewById(R.id.iv_random_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("", "getRandomImg onClick iv_random_ close");
                onCloseClick();
            }
        });
        findViewById(R.id.tv_random_retry).setOnClickListener(v -> onRetryClick(v));
        VerifyCodeEditText verifyCodeEditText = (VerifyCodeEditText) findViewById(R.id.verify_code_view);
        verifyCodeEditText.setVerifyCodeEditTextListener(code1 -> onVerifyCodeInput(code1));

    }

    private void onRetryClick(View v) {
        Log.v("", "getRandomImg onClick tv_random_ retry");
        if (retryListener != null) {
            // The input is cleared only when a listener exists, so a typed code does not carry
            // over to a newly requested image.
            retryListener.onRetry();
            clearVerifyCode();
        }
    }

    private void onVerifyCodeInput(String code) {
        if (editTextListener != null) {
            editTextListener.onCodeInput(code);
        }
    }

    @Override
    public void show() {
        super.show();
        // Called after super.show() so the dialog window exists by the time the keyboard is
        // toggled.
        showSoftInput(context);
    }

    /**
     * Decodes the whole array and passes opts through when present. BitmapFactory returns null
     * when the bytes are not a decodable image.
     */
    public static Bitmap decodeImage(byte[] data, BitmapFactory.Options opts) {
        if (null != data) {
            if (null != opts) {
                return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
            } else {
                return BitmapFactory.decodeByteArray(data, 0, data.length);

            }
        } else {
            return null;
        }
    }

    private static void showSoftInput(Context context) {
        Log.v("", "afterTextChanged_dt dialog showSoftInput");

        // The 200 ms delay on a Timer thread gives the dialog time to appear. toggleSoftInput
        // shows the keyboard if it is hidden and hides it if it is already shown.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            }
        }, 200);
    }

    /**
     * Null or empty data is ignored, so the previous image stays in place.
     */
    public void updateImage(byte[] data) {
        if (context != null && data != null && data.length > 0) {
            ImageView iconImageView = (ImageView) findViewById(R.id.iv_random_img);
            iconImageView.setImageBitmap(decodeImage(data, null));
        }
    }

    public void clearVerifyCode() {
        VerifyCodeEditText verifyCodeEditText = (VerifyCodeEditText) findViewById(R.id.verify_code_view);
        verifyCodeEditText.clearCode();
    }

    /**
     * Dismisses first, then clears the code, so the input is empty if the same dialog is shown
     * again.
     */
    private void onCloseClick() {
        dismiss();
        clearVerifyCode();
    }

    public void setRetryListener(RandomRetryListener listener) {
        this.retryListener = listener;
    }

    public interface RandomRetryListener{
        void onRetry();
    }

    public interface RandomEditTextListener {
        void onCodeInput(String code);
    }

}
