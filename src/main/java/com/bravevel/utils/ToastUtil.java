/*
 * Shows short toasts through the application context, always on the main thread. The previous
 * toast is cancelled first, so only the latest one is on screen.
 */
package com.bravevel.utils;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

import com.bravevel.driver.common.Application;

/**
 * Toast 单例：同一时间只显示一条，新的替换旧的；可在任意线程调用
 */
public class ToastUtil {

    private static final ToastUtil instance = new ToastUtil();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Toast toast;

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        return instance;
    }

    public void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            // Null or empty messages are dropped without showing a toast.
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(msg);
        } else {
            mainHandler.post(() -> showNow(msg));
        }
    }

    public void show(@StringRes int msgRes) {
        show(Application.getContext().getString(msgRes));
    }

    private void showNow(String msg) {
        // toast is touched only here, and this method always runs on the main thread.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(Application.getContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
