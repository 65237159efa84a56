/*
 * Shows a notice dialog whose text is filled with a city name, with three tappable text views that
 * all forward to one listener supplied by the caller. Each time it is shown, the window is resized
 * to 70% of the screen width.
 */
package com.bravevel.driver.module.offline;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.utils.DisplayUtil;

public class OfflineHomeDialog extends Dialog {

    public OfflineHomeDialog(Context context, String city, View.OnClickListener listener) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.dialog_offline_home);
        ((TextView)findViewById(R.id.tv_content)).setText(context.getString(R.string.offline_home_notice_content, city!=null?city:"当前城市"));
        // All three taps hand the clicked view to the same listener, which must tell them apart by
        // the view's id. The dialog does not dismiss itself here, and a null listener makes each
        // tap do nothing.
        findViewById(R.id.tv1).setOnClickListener(v -> {
            dispatchFirstClick(listener,v);
        });
        findViewById(R.id.tv2).setOnClickListener(v -> {
            dispatchSecondClick(listener,v);
        });
        findViewById(R.id.tv3).setOnClickListener(v -> {
            dispatchThirdClick(listener,v);
        });
    }

    static void dispatchFirstClick(View.OnClickListener listener, View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }

    static void dispatchSecondClick(View.OnClickListener listener, View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }
    static void dispatchThirdClick(View.OnClickListener listener, View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }

    @Override
    public void show() {
        // The width is set after super.show(), so it is applied on every show. For example, a
        // 1080-pixel-wide screen gives 1080 * 0.7 = 756, and the int cast truncates a fraction
        // such as 756.7 down to 756.
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // dialog takes 70% of the screen width
        int mMarginLeft = (int) (DisplayUtil.getScreenWidth(getContext()) * 0.7);
        layoutParams.width = mMarginLeft;
        getWindow().setAttributes(layoutParams);
    }
}
