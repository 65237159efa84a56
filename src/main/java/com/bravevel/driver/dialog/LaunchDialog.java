/*
 * Builds a launch prompt that is 80% of the screen wide and 65% tall, with an optional title, body
 * and up to two buttons; each part is hidden when its text is empty. A rule link inside opens the
 * user agreement URL from the parsed config in WebActivity. The two setters attach caller handlers
 * to the layout's confirm and cancel buttons.
 */
package com.bravevel.driver.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bravevel.driver.R;
import com.bravevel.driver.configurl.MyConfig;
import com.bravevel.driver.configurl.ParseUtils;
import com.bravevel.driver.module.web.WebActivity;
import com.bravevel.utils.DisplayUtil;
import com.bravevel.view.dialog.ExSweetAlertDialog;

/**
 * 启动弹框选择提示
 */
public class LaunchDialog extends ExSweetAlertDialog {

    public LaunchDialog(Context context, String title, String content, String cancels, String confirms) {
        super(context, R.layout.dialog_launch);
        setViewText(R.id.dialog_title, title);
        // The cast truncates, so a 1080-pixel-wide screen gives (int)(1080 * 0.8) = 864.
        setWidth((int) (DisplayUtil.getScreenWidth(context) * 0.8));
        setHeight((int) (DisplayUtil.getScreenHeight(context) * 0.65));
        findViewById(R.id.dialog_content).setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        findViewById(R.id.dialog_title).setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        findViewById(R.id.dialog_cancel_button).setVisibility(TextUtils.isEmpty(cancels) ? View.GONE : View.VISIBLE);
        findViewById(R.id.dialog_confirm_button).setVisibility(TextUtils.isEmpty(confirms) ? View.GONE : View.VISIBLE);
        // The divider between the buttons shows only when both labels are set, since a single
        // button has nothing to separate.
        if (TextUtils.isEmpty(cancels) || TextUtils.isEmpty(confirms)) {
            findViewById(R.id.line_btn).setVisibility(View.GONE);
        }
        Log.v("", "TwoSelectorDialog content=" + content);

        // Text is set only for non-empty strings, so views that are hidden keep their layout
        // defaults.
        if (!TextUtils.isEmpty(content)) {
            setViewText(R.id.dialog_content, content);
        }
        if (!TextUtils.isEmpty(confirms)) {
            setViewText(R.id.dialog_confirm_button, confirms);
        }
        if (!TextUtils.isEmpty(cancels)) {
            setViewText(R.id.dialog_cancel_button, cancels);
        }
        findView(R.id.tv_launch_rule).setOnClickListener(v -> showUserAgreement(context, v));
    }

    /**
     * Does nothing when no config is loaded or it carries no agreement URL. The page title comes
     * from the login_terms string resource.
     */
    private void showUserAgreement(Context context, View v) {
        MyConfig config = ParseUtils.getInstance().getConfig();
        if (config != null && !TextUtils.isEmpty(config.getUserAgreement())) {
            Log.v("", "config.getUserAgreement()=" + config.getUserAgreement());
            WebActivity.start(getContext(), config.getUserAgreement(),
                    context.getResources().getString(R.string.login_terms));
        }
    }


    @Override
    public ExSweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        setViewClickListener(R.id.dialog_confirm_button, listener);
        return this;
    }

    @Override
    public ExSweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        setViewClickListener(R.id.dialog_cancel_button, listener);
        return this;
    }
}
