// Stand-in for StatusBarUtil (not served): sets the window's status bar colour and light/dark icons.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    /** The bar takes the colour darkened by statusBarAlpha (0 keeps it, 255 gives black). */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        // Below Lollipop nothing changes here, while StatusBarUtil tints a KitKat status bar with
        // a view of its own.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        float keep = 1 - statusBarAlpha / 255f;
        window.setStatusBarColor(Color.argb(Color.alpha(color), (int) (Color.red(color) * keep + 0.5f),
                (int) (Color.green(color) * keep + 0.5f), (int) (Color.blue(color) * keep + 0.5f)));
    }

    /** Dark status bar icons, for a light bar. */
    public static void setLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
