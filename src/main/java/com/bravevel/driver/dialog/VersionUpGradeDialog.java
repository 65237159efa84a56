/*
 * Upgrade prompt that shows the new version number and notes, hides the cancel button and ignore
 * checkbox for forced upgrades, and stores in SP the version the user chose to ignore. After
 * confirm, callers switch it to download mode with showProgress and feed counts to updateProgress,
 * which moves the bar and percentage label and dismisses the dialog once the count reaches
 * maxProgress. setMaxProgress should be called before the first update so percentages are computed
 * against the real total.
 */
package com.bravevel.driver.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.UpgradeEntity;
import com.bravevel.utils.DisplayUtil;
import com.bravevel.utils.SP;
import com.bravevel.view.dialog.ExSweetAlertDialog;

import java.text.DecimalFormat;

/**
 * 版本升级弹窗
 */
public class VersionUpGradeDialog extends ExSweetAlertDialog {
    private final String tag = getClass().getSimpleName();
    ProgressBar progressBar = null;
    /**
     * Divisor used by updateProgress; starts at 100, matching ProgressBar's default max, and
     * tracks the bar's max after setMaxProgress.
     */
    int maxProgress = 100;

    private CheckedTextView checkBox;
    private SP sp;

    public VersionUpGradeDialog(Context context, String cancel, String submit, final UpgradeEntity upgradeEntity, final SP sp) {
        super(context, R.layout.dialog_update_version);
        this.sp = SP.getInstance(context);
        setWidth((int) (DisplayUtil.getScreenWidth(context) * 0.8));
        setViewText(R.id.update_version_title, upgradeEntity.getVersionNo() + " 版本更新内容");
        setViewText(R.id.version_content, upgradeEntity.getVersionTip());
        checkBox = (CheckedTextView) findViewById(R.id.update_checkbox);
        ImageView updateIcon = (ImageView) findViewById(R.id.update_top_icon);
        TextView cancleTxt = (TextView) findViewById(R.id.update_cancel);
        if (cancel != null) {
            setViewText(R.id.update_cancel, cancel);
        }
        if (submit != null) {
            setViewText(R.id.update_ok, submit);
        }
        // A forceFlag of 1 leaves only the confirm button, so the user cannot decline or ignore;
        // any other value shows both the checkbox and cancel.
        if (upgradeEntity.getForceFlag() == 1) {
            //强制升版本
            checkBox.setVisibility(View.GONE);
            cancleTxt.setVisibility(View.GONE);
            updateIcon.setBackground(context.getResources().getDrawable(R.drawable.upda_icon_now));
        } else {
            //非强制升级
            checkBox.setVisibility(View.VISIBLE);
            cancleTxt.setVisibility(View.VISIBLE);
            updateIcon.setBackground(context.getResources().getDrawable(R.drawable.upda_icon_nomal));
        }
        // The box starts checked only when the stored ignored version equals this one, e.g. stored
        // "2.1.0" against version 2.1.0 checks it, while stored "2.0.9" or an empty value leaves
        // it unchecked.
        if (this.sp != null) {
            String igone = this.sp.getString("IGNORE_UPDATE_CHECK", "");
            checkBox.setChecked(!TextUtils.isEmpty(igone) && igone.equals(upgradeEntity.getVersionNo()));
        }
        if (checkBox != null) {
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // CheckedTextView does not toggle itself on click, so the handler flips it;
                    // isChecked holds the state before the flip.
                    boolean isChecked = checkBox.isChecked();
                    Log.v(tag, "onClick checkedTextView checked=" + isChecked + upgradeEntity.getVersionNo());
                    checkBox.setChecked(!isChecked);
                    if (VersionUpGradeDialog.this.sp != null) {
                        // Checking stores this version as ignored; unchecking writes an empty
                        // string, which the startup check above reads as no match.
                        if (!isChecked) {
                            VersionUpGradeDialog.this.sp.putString("IGNORE_UPDATE_CHECK", upgradeEntity.getVersionNo());
                        } else {
                            VersionUpGradeDialog.this.sp.putString("IGNORE_UPDATE_CHECK", "");
                        }
                    }
                }
            });
        }
        initProgressBar();

    }

    @Override
    public ExSweetAlertDialog setCancelClickListener(OnSweetClickListener l) {
        // Binds update_cancel and also hands l to the base implementation, so both receive the
        // same listener.
        setViewClickListener(R.id.update_cancel, l);
        return super.setCancelClickListener(l);
    }

    @Override
    public ExSweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        setViewClickListener(R.id.update_ok, listener);
        return super.setConfirmClickListener(listener);
    }

    private void initProgressBar() {
        // pb_update_progress must exist in the layout, otherwise this call fails with a null
        // pointer; setMaxProgress and updateProgress rely on this field being set here.
        progressBar = (ProgressBar) findViewById(R.id.pb_update_progress);
        progressBar.setVisibility(View.VISIBLE);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    /**
     * The bar and field change only when max differs, so repeated calls with the same total do
     * nothing.
     */
    public void setMaxProgress(int max) {
        if (max != maxProgress) {
            progressBar.setMax(max);
            maxProgress = max;
        }
    }

    public void showProgress() {
        // Blocking outside touches and disabling both buttons prevents a second confirm or a
        // cancel while the download runs.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.ll_progress_view).setVisibility(View.VISIBLE);
        findViewById(R.id.update_cancel).setEnabled(false);
        findViewById(R.id.update_ok).setEnabled(false);
        updateProgress(0);
    }

    public void updateProgress(int current) {
        // Float division avoids integer truncation: 37 of 200 gives 0.185, and the ".0" pattern
        // formats 18.5 as "18.5", though a value below 1 such as 0.5 prints as ".5".
        float pos = current / (float) maxProgress;
        String progressText = new DecimalFormat(".0").format(100 * pos);
        Log.v(tag, "onClick getUpgradeInfo pos=" + progressText + ", " + current + ", " + maxProgress);
        if (current > 0) {
            // At the total the label reads "100%" instead of the formatted "100.0%"; zero or
            // negative counts fall to the branch that shows "0%".
            setViewText(R.id.tv_progress_text, (current == maxProgress ? "100" : progressText) + "%");
            progressBar.setProgress(current);
        } else {
            setViewText(R.id.tv_progress_text, "0%");
            progressBar.setProgress(0);
        }
        // Dismissal happens only when current equals maxProgress exactly, which ends the progress
        // display.
        if (current == maxProgress) {
            dismiss();
        }
    }
}
