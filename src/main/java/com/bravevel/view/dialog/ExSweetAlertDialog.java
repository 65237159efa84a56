/*
 * Runs in one of two modes chosen by contentView. When contentView is null, every lifecycle and
 * dismiss override defers to SweetAlertDialog. Otherwise the dialog shows the inflated layout and
 * handles window size and enter/exit animations itself. setWidth and setHeight must be called
 * before the first show(), because onCreate applies them once. The animation resources are read on
 * each start and each dismissal.
 */
package com.bravevel.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * SweetAlertDialog的扩展：
 * new ExSweetAlertDialog(context[, AlertDialogType]) 为普通SweetAlert对话框；
 * new ExSweetAlertDialog(context, layoutResId) 为自定义布局的对话框，子类用findView/setViewText/
 * setViewClickListener操作布局，用setWidth/setHeight、setEnterAnimation/setExitAnimation设置窗口。
 */
public class ExSweetAlertDialog extends SweetAlertDialog {

    public enum AlertDialogType {
        /**
         * Maps to the library's progress type constant, which is passed to the parent constructor.
         */
        PROGRESS_TYPE(SweetAlertDialog.PROGRESS_TYPE);

        final int value;

        AlertDialogType(int value) {
            this.value = value;
        }
    }

    /**
     * 按钮点击回调，参数为当前对话框
     */
    public interface OnSweetClickListener extends SweetAlertDialog.OnSweetClickListener {
        void onClick(ExSweetAlertDialog dialog);

        /**
         * The library calls this overload; it casts the dialog and forwards to the typed onClick,
         * so implementers only write onClick(ExSweetAlertDialog).
         */
        @Override
        default void onClick(SweetAlertDialog dialog) {
            onClick((ExSweetAlertDialog) dialog);
        }
    }

    /** 自定义布局；为null时是普通SweetAlert对话框 */
    protected View contentView;
    private int width;
    private int height;
    private int enterAnimation;
    private int exitAnimation;
    /** showConfirmButton设置的显示状态，null为未设置 */
    private Boolean confirmShown;

    public ExSweetAlertDialog(Context context) {
        super(context);
    }

    public ExSweetAlertDialog(Context context, AlertDialogType type) {
        super(context, type.value);
    }

    public ExSweetAlertDialog(Context context, int layoutResId) {
        super(context);
        // Inflated with a null parent, so the root's XML layout params are not applied; the window
        // size comes from setWidth and setHeight instead.
        contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        setContentView(contentView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's setup runs only in normal mode. The confirm button exists only after that
        // setup, so a showConfirmButton choice made before show is applied here.
        if (contentView == null) {
            super.onCreate(savedInstanceState);
            applyConfirmButton();
            return;
        }
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 0 means unset and leaves the window's current size; MATCH_PARENT and WRAP_CONTENT are
        // negative, so they pass this check.
        if (width != 0) {
            params.width = width;
        }
        if (height != 0) {
            params.height = height;
        }
        window.setAttributes(params);
    }

    @Override
    protected void onStart() {
        // In custom mode the parent's onStart is skipped, and the enter animation, if set, plays
        // on the content view each time the dialog starts.
        if (contentView == null) {
            super.onStart();
        } else if (enterAnimation != 0) {
            contentView.startAnimation(AnimationUtils.loadAnimation(getContext(), enterAnimation));
        }
    }

    @Override
    public void cancel() {
        if (contentView == null) {
            super.cancel();
        } else {
            // Routing cancel here makes back presses and outside touches play the exit animation
            // before closing.
            dismissWithAnimation();
        }
    }

    @Override
    public void dismissWithAnimation() {
        if (contentView == null) {
            super.dismissWithAnimation();
            return;
        }
        // With no exit animation, or a dialog that is not showing, the dialog closes at once.
        if (exitAnimation == 0 || !isShowing()) {
            dismiss();
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(getContext(), exitAnimation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting the dismiss lets the animation callback return before the window is
                // removed.
                contentView.post(ExSweetAlertDialog.this::dismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(animation);
    }

    public ExSweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        super.setConfirmClickListener(listener);
        return this;
    }

    public ExSweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        super.setCancelClickListener(listener);
        return this;
    }

    @Override
    public ExSweetAlertDialog showCancelButton(boolean isShow) {
        super.showCancelButton(isShow);
        return this;
    }

    /**
     * 普通SweetAlert对话框中显示/隐藏确认按钮
     */
    public ExSweetAlertDialog showConfirmButton(boolean isShow) {
        confirmShown = isShow;
        applyConfirmButton();
        return this;
    }

    private void applyConfirmButton() {
        // The button is looked up only in normal mode with a stored choice. Before the parent has
        // built its views the lookup finds nothing, and the call does nothing.
        View button = contentView == null && confirmShown != null ? findViewById(cn.pedant.SweetAlert.R.id.confirm_button) : null;
        if (button != null) {
            button.setVisibility(confirmShown ? View.VISIBLE : View.GONE);
        }
    }

    public ExSweetAlertDialog cancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public ExSweetAlertDialog setOutsideCancelable(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Only for custom-layout dialogs; in normal mode contentView is null.
     */
    public View findView(int id) {
        return contentView.findViewById(id);
    }

    public void setViewText(int id, CharSequence text) {
        ((TextView) findView(id)).setText(text);
    }

    /**
     * 点击布局中id对应的控件时回调listener
     */
    public void setViewClickListener(int id, final OnSweetClickListener listener) {
        // A null listener still installs a click handler, which then does nothing.
        findView(id).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(ExSweetAlertDialog.this);
            }
        });
    }

    /**
     * 窗口宽度（px，或WindowManager.LayoutParams.MATCH_PARENT / WRAP_CONTENT）
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setEnterAnimation(int animRes) {
        this.enterAnimation = animRes;
    }

    public void setExitAnimation(int animRes) {
        this.exitAnimation = animRes;
    }
}
